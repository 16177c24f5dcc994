package Controler;

public class DAOLaboratorio {
}
