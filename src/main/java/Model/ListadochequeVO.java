package Model;

public class ListadochequeVO {
}
