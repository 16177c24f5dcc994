package Controler;

public class DAOResponsable {
}
