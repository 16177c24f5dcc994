package Model;

public class Detalle_GastoVO {
}
