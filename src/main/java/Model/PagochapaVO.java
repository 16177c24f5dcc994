package Model;

public class PagochapaVO {
}
