package Model;

public class Listado_asigarchoferesVO {
}
