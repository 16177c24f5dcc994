package Controler;

public class DAORca {
}
