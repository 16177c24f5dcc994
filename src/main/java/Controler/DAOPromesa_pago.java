package Controler;

public class DAOPromesa_pago {
}
