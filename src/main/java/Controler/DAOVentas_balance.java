package Controler;

public class DAOVentas_balance {
}
