package Model;

public class AdelantoschapistaVO {
}
