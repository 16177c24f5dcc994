package Model;

public class Cab_Cierre_MantenimientoVO {
}
