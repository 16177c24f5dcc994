/*
 * Holds a list of VentaEquipamientosDetVO items, stored and returned by reference and null until
 * setListaItems is called.
 */
package Model;

import java.util.List;

public class VentaEquipamientosCabVO {

    private List<VentaEquipamientosDetVO> listaItems;

    public VentaEquipamientosCabVO() {
    }

    public List<VentaEquipamientosDetVO> getListaItems() {
        return listaItems;
    }

    public void setListaItems(List<VentaEquipamientosDetVO> listaItems) {
        this.listaItems = listaItems;
    }
}
