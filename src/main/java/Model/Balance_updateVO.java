/*
 * Mutable holder for one record made of two int fields, fila and moneda, and five String fields
 * column_a through column_e, each read and written only through its getter and setter. Setters
 * store what they are given with no range or null check, so a fila or moneda of 0 and a null
 * column are both accepted as is.
 */
package Model;

public class Balance_updateVO {
    private int fila;
    private int moneda;
    private String column_a;
    private String column_b;
    private String column_c;
    private String column_d;
    private String column_e;

    /**
     * Leaves fila and moneda at 0 and all five columns null, so callers must set every value they
     * intend to read back.
     */
    public Balance_updateVO() {
    }

    public int getFila() {
        return fila;
    }

    public void setFila(int fila) {
        this.fila = fila;
    }

    public int getMoneda() {
        return moneda;
    }

    public void setMoneda(int moneda) {
        this.moneda = moneda;
    }

    public String getColumn_a() {
        return column_a;
    }

    public void setColumn_a(String column_a) {
        this.column_a = column_a;
    }

    public String getColumn_b() {
        return column_b;
    }

    public void setColumn_b(String column_b) {
        this.column_b = column_b;
    }

    public String getColumn_c() {
        return column_c;
    }

    public void setColumn_c(String column_c) {
        this.column_c = column_c;
    }

    public String getColumn_d() {
        return column_d;
    }

    public void setColumn_d(String column_d) {
        this.column_d = column_d;
    }

    public String getColumn_e() {
        return column_e;
    }

    public void setColumn_e(String column_e) {
        this.column_e = column_e;
    }
}
