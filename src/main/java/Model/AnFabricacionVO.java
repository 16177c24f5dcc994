package Model;

public class AnFabricacionVO {
}
