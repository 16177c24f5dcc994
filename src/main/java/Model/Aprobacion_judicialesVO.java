package Model;

public class Aprobacion_judicialesVO {
}
