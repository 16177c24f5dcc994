package Model;

public class DetticketsVO {
}
