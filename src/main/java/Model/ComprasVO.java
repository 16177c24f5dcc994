package Model;

public class ComprasVO {
}
