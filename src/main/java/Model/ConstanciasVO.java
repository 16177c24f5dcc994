package Model;

public class ConstanciasVO {
}
