package Model;

public class Cuenta_cajadeahorroVO {
}
