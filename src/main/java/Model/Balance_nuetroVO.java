package Model;

public class Balance_nuetroVO {
}
