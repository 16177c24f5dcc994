package Model;

public class GastosdeplayaVO {
}
