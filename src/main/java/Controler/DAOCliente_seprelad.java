package Controler;

public class DAOCliente_seprelad {
}
