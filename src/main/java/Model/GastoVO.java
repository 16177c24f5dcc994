package Model;

public class GastoVO {
}
