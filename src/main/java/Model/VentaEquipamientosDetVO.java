/*
 * Carries one String, detallePro, stored and returned as given and null until setDetallePro runs.
 */
package Model;

public class VentaEquipamientosDetVO {

    private String detallePro;

    public VentaEquipamientosDetVO() {
    }

    public String getDetallePro() {
        return detallePro;
    }

    public void setDetallePro(String detallePro) {
        this.detallePro = detallePro;
    }
}
