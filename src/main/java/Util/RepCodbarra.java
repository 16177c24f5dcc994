package Util;

public class RepCodbarra {
}
