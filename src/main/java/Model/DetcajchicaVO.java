package Model;

public class DetcajchicaVO {
}
