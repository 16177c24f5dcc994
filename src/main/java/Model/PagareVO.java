package Model;

public class PagareVO {
}
