package Model;

public class Clasificacion_pinturaVO {
}
