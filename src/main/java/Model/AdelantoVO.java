package Model;

public class AdelantoVO {
}
