package Model;

public class TipoperacionVO {
}
