package Controler;

public class DAOLiquidacion_cvs {
}
