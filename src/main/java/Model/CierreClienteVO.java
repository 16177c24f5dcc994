package Model;

public class CierreClienteVO {
}
