package Controler;

public class DAOResultado_balance {
}
