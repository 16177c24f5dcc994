package Model;

public class CiudadVO {
}
