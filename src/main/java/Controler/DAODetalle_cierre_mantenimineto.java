package Controler;

public class DAODetalle_cierre_mantenimineto {
}
