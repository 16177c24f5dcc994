package Model;

public class Ubicacion_repuestoVO {
}
