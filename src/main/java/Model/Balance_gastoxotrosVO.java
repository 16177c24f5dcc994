package Model;

public class Balance_gastoxotrosVO {
}
