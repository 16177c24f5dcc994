package Model;

public class AprobacionVO {
}
