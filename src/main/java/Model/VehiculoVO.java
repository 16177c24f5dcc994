package Model;

public class VehiculoVO {
}
