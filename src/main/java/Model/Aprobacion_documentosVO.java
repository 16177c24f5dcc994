package Model;

public class Aprobacion_documentosVO {
}
