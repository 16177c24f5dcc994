package Controler;

public class DAOBalance_dolares {
}
