package Util;

public class ReportPagare {
}
