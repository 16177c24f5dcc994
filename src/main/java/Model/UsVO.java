/*
 * Declares an empty class with only a no-argument constructor and no state.
 */
package Model;

public class UsVO {


    public UsVO() {
    }
}
