package Util;

public class repgastiList {
}
