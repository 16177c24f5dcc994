package Model;

public class DepstockVO {
}
