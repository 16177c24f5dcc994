package Controler;

public class DAOInteres {
}
