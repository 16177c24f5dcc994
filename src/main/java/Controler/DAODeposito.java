package Controler;

public class DAODeposito {
}
