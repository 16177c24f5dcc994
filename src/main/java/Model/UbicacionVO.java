package Model;

public class UbicacionVO {
}
