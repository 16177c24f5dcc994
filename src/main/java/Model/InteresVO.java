package Model;

public class InteresVO {
}
