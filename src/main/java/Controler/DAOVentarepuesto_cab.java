package Controler;

public class DAOVentarepuesto_cab {
}
