/*
 * Links a document to an approval through two int ids and keeps a description, a path and a
 * borrado value. All are plain fields that start at 0 or null.
 */
package Model;

public class Aprobacion_documentosVO {
    private int aprobacionid;
    private int documentoid;
    private String descripcion;
    /**
     * Stored exactly as given; nothing here checks that the path leads anywhere.
     */
    private String ruta;
    private int borrado;

    public Aprobacion_documentosVO() {
    }

    public int getAprobacionid() {
        return aprobacionid;
    }

    public void setAprobacionid(int aprobacionid) {
        this.aprobacionid = aprobacionid;
    }

    public int getDocumentoid() {
        return documentoid;
    }

    public void setDocumentoid(int documentoid) {
        this.documentoid = documentoid;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getRuta() {
        return ruta;
    }

    public void setRuta(String ruta) {
        this.ruta = ruta;
    }

    public int getBorrado() {
        return borrado;
    }

    public void setBorrado(int borrado) {
        this.borrado = borrado;
    }
}
