package Controler;

public class DAODetalleCierreCliente {
}
