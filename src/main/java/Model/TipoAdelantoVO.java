package Model;

public class TipoAdelantoVO {
}
