package Controler;

public class DAOIngresarStocks {
}
