package Controler;

public class DAOOtros_ingresos {
}
