package Model;

public class DepstockCargaVO {
}
