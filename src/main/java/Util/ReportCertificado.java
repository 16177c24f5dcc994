package Util;

public class ReportCertificado {
}
