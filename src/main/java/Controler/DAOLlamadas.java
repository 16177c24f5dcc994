package Controler;

public class DAOLlamadas {
}
