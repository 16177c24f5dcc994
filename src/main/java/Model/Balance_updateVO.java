package Model;

public class Balance_updateVO {
}
