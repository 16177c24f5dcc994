package Util;

public class ReportContrato1 {
}
