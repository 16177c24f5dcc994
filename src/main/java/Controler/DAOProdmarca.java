package Controler;

public class DAOProdmarca {
}
