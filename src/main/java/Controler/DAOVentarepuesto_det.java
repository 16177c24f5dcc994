package Controler;

public class DAOVentarepuesto_det {
}
