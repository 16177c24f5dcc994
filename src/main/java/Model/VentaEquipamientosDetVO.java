package Model;

public class VentaEquipamientosDetVO {
}
