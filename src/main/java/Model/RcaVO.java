package Model;

public class RcaVO {
}
