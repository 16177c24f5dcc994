package Model;

public class Resultado_balanceVO {
}
