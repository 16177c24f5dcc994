package Model;

public class PagoventaVO {
}
