package Controler;

public class DAOProductos {
}
