/*
 * A plain mutable holder: a no-argument constructor plus one getter and one setter for each of its
 * eleven String fields, with nothing computed or checked between them. A value read back is
 * exactly the one last set, or null if its setter never ran.
 */
package Model;

/**
 * Company data printed on tickets and documents: the single row of table parametro.
 */
public class ParametroVO {
    /**
     * Every field is a String, so values such as ruc and telefono keep leading zeros, spaces and
     * separators exactly as supplied, because no numeric parsing happens here.
     */
    private String razon, ruc, direccion, telefono, ciudad, memo1, memo2, memo3, memopagare,
            memocodbarra, messa;

    /**
     * Leaves all eleven fields null, so reading a field before its setter runs returns null.
     */
    public ParametroVO() {
    }

    public String getRazon() {
        return razon;
    }

    /**
     * No setter checks its argument, so null or an empty string is stored as given and replaces
     * any earlier value.
     */
    public void setRazon(String razon) {
        this.razon = razon;
    }

    public String getRuc() {
        return ruc;
    }

    public void setRuc(String ruc) {
        this.ruc = ruc;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getCiudad() {
        return ciudad;
    }

    public void setCiudad(String ciudad) {
        this.ciudad = ciudad;
    }

    public String getMemo1() {
        return memo1;
    }

    public void setMemo1(String memo1) {
        this.memo1 = memo1;
    }

    public String getMemo2() {
        return memo2;
    }

    public void setMemo2(String memo2) {
        this.memo2 = memo2;
    }

    public String getMemo3() {
        return memo3;
    }

    public void setMemo3(String memo3) {
        this.memo3 = memo3;
    }

    public String getMemopagare() {
        return memopagare;
    }

    public void setMemopagare(String memopagare) {
        this.memopagare = memopagare;
    }

    public String getMemocodbarra() {
        return memocodbarra;
    }

    public void setMemocodbarra(String memocodbarra) {
        this.memocodbarra = memocodbarra;
    }

    public String getMessa() {
        return messa;
    }

    /**
     * Like the other setters, this overwrites the previous value with no trimming or length limit.
     */
    public void setMessa(String messa) {
        this.messa = messa;
    }
}
