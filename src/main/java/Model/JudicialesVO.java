package Model;

public class JudicialesVO {
}
