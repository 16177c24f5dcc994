package Controler;

public class DAOCliente {
}
