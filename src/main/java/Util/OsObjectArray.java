package Util;

public class OsObjectArray {
}
