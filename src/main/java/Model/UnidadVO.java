package Model;

public class UnidadVO {
}
