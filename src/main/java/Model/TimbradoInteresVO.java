package Model;

public class TimbradoInteresVO {
}
