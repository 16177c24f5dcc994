package Model;

public class CategoriasVO {
}
