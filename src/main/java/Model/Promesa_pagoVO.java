package Model;

public class Promesa_pagoVO {
}
