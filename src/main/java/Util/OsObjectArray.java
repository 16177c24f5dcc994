package Util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named values handed to a DAO method in one argument: add("estado", 1), then getValue("estado").
 */
public class OsObjectArray {

    private final Map<String, Object> valores = new LinkedHashMap<>();

    /**
     * A repeated name replaces the value but keeps its first place. Returns this so that calls
     * chain.
     */
    public OsObjectArray add(String nombre, Object valor) {
        valores.put(nombre, valor);
        return this;
    }

    /** The value stored under the name, or null. */
    public Object getValue(String nombre) {
        return valores.get(nombre);
    }
}
