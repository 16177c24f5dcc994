package Controler;

public class DAOPagare {
}
