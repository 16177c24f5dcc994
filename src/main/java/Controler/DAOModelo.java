package Controler;

public class DAOModelo {
}
