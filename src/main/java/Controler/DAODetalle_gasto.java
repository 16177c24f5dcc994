package Controler;

public class DAODetalle_gasto {
}
