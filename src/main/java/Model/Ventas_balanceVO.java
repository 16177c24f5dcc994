package Model;

public class Ventas_balanceVO {
}
