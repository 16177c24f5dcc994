package Model;

public class Cliente_sepreladVO {
}
