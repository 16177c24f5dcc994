package Model;

public class Ingreso_egresoVO {
}
