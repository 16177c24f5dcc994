package Util;

public class ReportRecAdelanto {
}
