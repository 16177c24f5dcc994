package Model;

public class ProveedorsVO {
}
