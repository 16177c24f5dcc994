package Model;

public class Balance_dolaresVO {
}
