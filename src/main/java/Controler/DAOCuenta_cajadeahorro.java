package Controler;

public class DAOCuenta_cajadeahorro {
}
