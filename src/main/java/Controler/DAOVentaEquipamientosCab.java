package Controler;

public class DAOVentaEquipamientosCab {
}
