package Controler;

public class DAOBalance_guaranies {
}
