package Model;

public class DepositoVO {
}
