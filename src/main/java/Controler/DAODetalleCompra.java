/*
 * Writes and removes purchase-detail rows in the detalle_compra table, always on a connection the
 * caller passes in. insert turns one DetalleCompraVO into one row, storing the code of each
 * referenced object plus two amounts it derives itself. eliminarDetallePorNroCompra removes every
 * detail row of one purchase. Neither method commits, rolls back or closes the connection, so the
 * caller decides the transaction and the connection's lifetime.
 */
package Controler;

import Model.DetalleCompraVO;

import java.sql.Connection;
import java.sql.PreparedStatement;

public class DAODetalleCompra {    
     //---------------------
    //        insert
    //---------------------
    /**
     * Este metodo recibe por parametro un detalle compra y lo inserta en la base
     * de datos.
     * @param con
     * @param detalle_compra
     * @throws Exception 
     */    
    public static void insert(Connection con, DetalleCompraVO detalle_compra) 
        throws Exception
    {                              
        // The 18 columns here and the 18 placeholders must stay in the same order, because each
        // setter below binds by position (1 is dc_compra, 18 is dc_parcial).
        String insert = "INSERT INTO detalle_compra ("
                + "dc_compra,dc_chasis,dc_marca,dc_modelo,dc_anio,dc_color,"
                + "dc_tipo,dc_procedencia,dc_importador,dc_precio_compra,"
                + "dc_obs,dc_estado, dc_ubicacion, dc_chofer,dc_entrega,"
                + "dc_saldo,dc_pagado,dc_parcial)"
                + "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        
        PreparedStatement ps = con.prepareStatement(insert); 
        // Each referenced object (compra, marca, modelo and the rest) must be non-null, since its
        // code is read directly; a null one throws NullPointerException before anything is
        // written.
        ps.setInt(1, detalle_compra.getCompra().getCodigo());        
        ps.setString(2, detalle_compra.getChasis());
        ps.setInt(3, detalle_compra.getMarca().getCodigo());        
        ps.setInt(4, detalle_compra.getModelo().getCodigo());        
        ps.setInt(5, detalle_compra.getAnio().getCodigo());        
        ps.setInt(6, detalle_compra.getColor().getCodigo());        
        ps.setInt(7, detalle_compra.getTipo().getCodigo());        
        ps.setInt(8, detalle_compra.getProcedencia().getCodigo());        
        ps.setInt(9, detalle_compra.getImportador().getCodigo());        
        ps.setDouble(10, detalle_compra.getPrecioCompra());
        ps.setString(11, detalle_compra.getObs());
        ps.setInt(12, detalle_compra.getEstado());        
        // The location is bound through getUbc_id rather than getCodigo like the other references.
        ps.setInt(13, detalle_compra.getUbicacion().getUbc_id());   
        ps.setInt(14, detalle_compra.getEmpleado().getCodigo());       
        ps.setDouble(15, detalle_compra.getEntrega());        
        // dc_saldo is derived, not read from the VO: purchase price minus delivery, e.g. 10000 -
        // 2500 = 7500. Nothing clamps it, so a delivery above the price stores a negative balance.
        ps.setDouble(16,detalle_compra.getPrecioCompra()-detalle_compra.getEntrega());        
        ps.setInt(17, detalle_compra.getPagado());      
        
        // dc_parcial takes the delivery amount only when pagado is 0. For example pagado 0 with
        // entrega 2500 stores 2500, and any other pagado value stores 0.
        if(detalle_compra.getPagado() == 0) ps.setDouble(18, detalle_compra.getEntrega());
        else ps.setDouble(18, 0);
        
        ps.executeUpdate();
        ps.close();
    }
    
    /**
     * Deletes all rows whose dc_compra matches, and matching none is not an error. A null idCompra
     * throws NullPointerException when it is unboxed for setInt.
     */
    public static void eliminarDetallePorNroCompra(Connection con, Integer idCompra ) throws Exception {
        String modify = "delete from detalle_compra where dc_compra = ? ";
        PreparedStatement ps = con.prepareStatement(modify);
        ps.setInt(1, idCompra);
    
        ps.executeUpdate();
        ps.close();        
    }
}
