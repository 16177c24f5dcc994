package Controler;

public class DAOAuditoria_desbloqueo {
}
