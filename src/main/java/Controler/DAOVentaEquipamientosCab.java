/*
 * Builds a VentaEquipamientosCabVO whose only filled content is its item list, taken from
 * venta_equipamientos_det rows joined to their header by veqd_venta = veqc_codigo. The statement
 * and result set are closed after reading, while the connection stays with the caller.
 */
package Controler;

import Model.VentaEquipamientosCabVO;
import Model.VentaEquipamientosDetVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class DAOVentaEquipamientosCab {

    /**
     * The equipment sale with its item list, read on the caller's connection. An unknown sale
     * gives an empty list; errors reach the caller.
     */
    public static VentaEquipamientosCabVO obtener(Connection con, Integer codigoDeVenta) throws Exception {
        VentaEquipamientosCabVO venta = new VentaEquipamientosCabVO();
        venta.setListaItems(new ArrayList<VentaEquipamientosDetVO>());
        String sql = "select veqd_detallepro from venta_equipamientos_cab"
                + " inner join venta_equipamientos_det on veqd_venta=veqc_codigo"
                + " where veqc_codigo=? order by veqd_codigo";
        PreparedStatement ps = con.prepareStatement(sql);
        // setInt takes an int, so a null codigoDeVenta fails with a NullPointerException at
        // unboxing before the query runs.
        ps.setInt(1, codigoDeVenta);
        ResultSet rs = ps.executeQuery();
        // Only veqd_detallepro is copied into each item; items follow veqd_codigo order.
        while (rs.next()) {
            VentaEquipamientosDetVO det = new VentaEquipamientosDetVO();
            det.setDetallePro(rs.getString("veqd_detallepro"));
            venta.getListaItems().add(det);
        }
        rs.close();
        ps.close();
        return venta;
    }
}
