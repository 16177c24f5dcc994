package Controler;

public class DAOBalance_update {
}
