package Model;

public class ProcedenciaVO {
}
