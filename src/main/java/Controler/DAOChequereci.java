package Controler;

public class DAOChequereci {
}
