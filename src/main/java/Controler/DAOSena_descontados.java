package Controler;

public class DAOSena_descontados {
}
