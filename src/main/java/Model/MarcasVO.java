package Model;

public class MarcasVO {
}
