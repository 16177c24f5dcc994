package Model;

public class TipocantVO {
}
