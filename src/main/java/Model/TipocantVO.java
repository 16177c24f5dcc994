/*
 * Empty bean with only a public no-arg constructor; it holds no state and declares no accessors.
 */
package Model;

public class TipocantVO {


    public TipocantVO() {
    }
}
