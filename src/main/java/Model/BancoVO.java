package Model;

public class BancoVO {
}
