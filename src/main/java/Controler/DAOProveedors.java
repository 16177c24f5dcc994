package Controler;

public class DAOProveedors {
}
