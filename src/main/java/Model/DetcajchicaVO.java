/*
 * Adds no fields; each instance is a CodigoVO built with arguments 0, 0.
 */
package Model;

public class DetcajchicaVO extends CodigoVO {

    public DetcajchicaVO() {
        super(0, 0);
    }
}
