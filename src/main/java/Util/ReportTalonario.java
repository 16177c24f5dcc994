package Util;

public class ReportTalonario {
}
