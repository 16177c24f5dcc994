package Model;

public class CajchicaVO {
}
