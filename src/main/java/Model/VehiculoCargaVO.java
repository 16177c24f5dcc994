package Model;

public class VehiculoCargaVO {
}
