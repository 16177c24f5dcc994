package Model;

public class ProveedoresVO {
}
