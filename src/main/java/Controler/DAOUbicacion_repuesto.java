package Controler;

public class DAOUbicacion_repuesto {
}
