package Controler;

public class DAOCaja_ahorro {
}
