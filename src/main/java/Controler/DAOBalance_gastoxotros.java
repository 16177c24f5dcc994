package Controler;

public class DAOBalance_gastoxotros {
}
