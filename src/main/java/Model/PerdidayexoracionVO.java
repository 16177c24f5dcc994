package Model;

public class PerdidayexoracionVO {
}
