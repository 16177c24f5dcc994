package Model;

public class Prod_marcaVO {
}
