package Controler;

public class DAOPagochaperia_cabecera {
}
