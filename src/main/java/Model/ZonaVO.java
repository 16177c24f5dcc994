package Model;

public class ZonaVO {
}
