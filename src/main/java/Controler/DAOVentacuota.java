package Controler;

public class DAOVentacuota {
}
