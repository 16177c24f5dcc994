package Model;

public class DetalleCierreClienteVO {
}
