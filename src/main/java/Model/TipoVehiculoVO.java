package Model;

public class TipoVehiculoVO {
}
