package Controler;

public class DAOGasto {
}
