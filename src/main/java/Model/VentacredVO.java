package Model;

public class VentacredVO {
}
