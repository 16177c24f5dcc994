package Controler;

public class DAOPagoFacturas {
}
