package Model;

public class Pagar_chaperiaVO {
}
