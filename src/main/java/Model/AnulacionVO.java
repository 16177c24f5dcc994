package Model;

public class AnulacionVO {
}
