package Controler;

public class DAOPagochaperia {
}
