package Util;

public class ReporteJudicial {
}
