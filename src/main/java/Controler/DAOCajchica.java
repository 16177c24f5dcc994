package Controler;

public class DAOCajchica {
}
