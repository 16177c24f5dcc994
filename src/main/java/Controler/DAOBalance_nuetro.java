package Controler;

public class DAOBalance_nuetro {
}
