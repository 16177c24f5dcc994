/*
 * Declares no fields and only an empty constructor, so an instance carries no data.
 */
package Model;

public class AreasVO {

    public AreasVO() {
    }
}
