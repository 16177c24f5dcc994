package Model;

public class MontorecargacvVO {
}
