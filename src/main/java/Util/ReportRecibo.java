package Util;

public class ReportRecibo {
}
