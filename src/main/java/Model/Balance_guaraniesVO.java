package Model;

public class Balance_guaraniesVO {
}
