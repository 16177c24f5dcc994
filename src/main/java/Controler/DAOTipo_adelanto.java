package Controler;

public class DAOTipo_adelanto {
}
