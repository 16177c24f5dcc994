package Controler;

public class DAOAdelantoschapista {
}
