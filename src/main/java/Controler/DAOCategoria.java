package Controler;

public class DAOCategoria {
}
