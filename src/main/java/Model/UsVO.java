package Model;

public class UsVO {
}
