package Util;

public class reportDetalleVenta {
}
