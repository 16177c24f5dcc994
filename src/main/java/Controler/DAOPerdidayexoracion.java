package Controler;

public class DAOPerdidayexoracion {
}
