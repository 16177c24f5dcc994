package Controler;

public class DAOAprobacion_Documentos {
}
