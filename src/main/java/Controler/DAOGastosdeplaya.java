package Controler;

public class DAOGastosdeplaya {
}
