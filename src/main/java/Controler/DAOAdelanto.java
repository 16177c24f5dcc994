package Controler;

public class DAOAdelanto {
}
