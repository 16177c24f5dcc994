package Model;

public class Auditoria_desbloqueoVO {
}
