package Model;

public class Productos_grillaVO {
}
