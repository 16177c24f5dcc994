package Model;

public class ImportadorVO {
}
