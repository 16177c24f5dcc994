package Controler;

public class DAOCab_Cierre_Mantenimiento {
}
