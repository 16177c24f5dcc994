package Controler;

public class DAOTimbradoInteres {
}
