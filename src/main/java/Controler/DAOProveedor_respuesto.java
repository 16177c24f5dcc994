package Controler;

public class DAOProveedor_respuesto {
}
