package Controler;

public class DAOTipoperacion {
}
