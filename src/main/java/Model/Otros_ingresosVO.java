package Model;

public class Otros_ingresosVO {
}
