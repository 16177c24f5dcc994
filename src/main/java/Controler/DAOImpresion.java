package Controler;

public class DAOImpresion {
}
