package Util;

public class ImpNotadis {
}
