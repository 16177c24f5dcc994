package Model;

public class Caja_ahorroVO {
}
