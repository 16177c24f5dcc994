package Model;

public class PagocambiovolanteVO {
}
