package Model;

public class Listado_ingresarstockVO {
}
