package Model;

public class TipoOperacionMantenimientoVO {
}
