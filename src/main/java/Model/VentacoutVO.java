package Model;

public class VentacoutVO {
}
