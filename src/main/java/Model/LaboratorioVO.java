package Model;

public class LaboratorioVO {
}
