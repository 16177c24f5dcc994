package Model;

public class Detalle_Cierre_Mantenimiento {
}
