package Model;

public class ClienteVO {
}
