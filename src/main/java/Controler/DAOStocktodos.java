package Controler;

public class DAOStocktodos {
}
