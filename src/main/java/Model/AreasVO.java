package Model;

public class AreasVO {
}
