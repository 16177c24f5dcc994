package Controler;

public class DAOProveedores {
}
