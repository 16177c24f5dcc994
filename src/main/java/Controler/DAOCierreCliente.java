package Controler;

public class DAOCierreCliente {
}
