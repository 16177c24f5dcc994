package Model;

public class Sena_descontadosVO {
}
