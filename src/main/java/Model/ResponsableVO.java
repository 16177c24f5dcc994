package Model;

public class ResponsableVO {
}
