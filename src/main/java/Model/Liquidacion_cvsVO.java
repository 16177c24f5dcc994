package Model;

public class Liquidacion_cvsVO {
}
