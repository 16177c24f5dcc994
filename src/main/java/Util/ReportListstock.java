package Util;

public class ReportListstock {
}
