package Model;

public class Pagochaperia_cabeceraVO {
}
