package Model;

public class ColorVO {
}
