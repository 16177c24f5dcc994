package Model;

public class VentaEquipamientosCabVO {
}
