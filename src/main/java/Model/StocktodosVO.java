package Model;

public class StocktodosVO {
}
