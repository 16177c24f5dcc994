package Model;

public class PagochaperiaVO {
}
