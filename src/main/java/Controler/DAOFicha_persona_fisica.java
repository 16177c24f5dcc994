/*
 * Stores and reads personal records in ficha_persona_fisica. insert writes one record on the
 * caller's connection and returns the number of rows inserted. idaprobacion opens its own DB
 * connection to find a record id by cedula and returns 0 when nothing matches or an error occurs.
 * busca loads selected fields for one id on the caller's connection into a new VO.
 */
package Controler;

import Model.Ficha_persona_fisicaVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import jdbc.DB;

public class DAOFicha_persona_fisica  
{
    //------------------------------------------------------
    //                   insert
    //------------------------------------------------------  
    public static int insert(Connection con, Ficha_persona_fisicaVO datos) 
        throws Exception
    {
        int retornar = 0;
        String insert = "INSERT INTO ficha_persona_fisica (fi_cedula,fi_correo,fi_direccion,"
                + "fi_propositocomercial,fi_regimen,fi_expuesta,fi_usuario,fi_pc"
                + ")values( ?,?,?,?,?,?,?,?)";

        // The statement is prepared with RETURN_GENERATED_KEYS so the generated id can be read
        // after the insert.
        PreparedStatement ps = con.prepareStatement(insert, Statement.RETURN_GENERATED_KEYS);    

        ps.setString(1,datos.getFi_cedula());
        ps.setString(2, datos.getFi_correo());
        ps.setString(3, datos.getFi_direccion());
        ps.setInt(4, datos.getFi_propositocomercial());
        ps.setInt(5, datos.getFi_regimen());
        ps.setInt(6, datos.getFi_expuesta());
        ps.setInt(7, datos.getFi_usuario());
        ps.setString(8,datos.getFi_pc());
               
        // A successful single-row insert gives row == 1, and the generated key is read only in
        // that case.
        int row = ps.executeUpdate();
        if (row == 1) {
         ResultSet result = ps.getGeneratedKeys();
        if (result.next()) 
        { retornar = result.getInt(1);} 
        result.close();
        }

        ps.close();          
        // The caller receives the affected row count, normally 1, not the generated id.
        return row;      
    }
    
    public static int idaprobacion(String empleado)
    {
        int venta= 0;
        try {
            DB.conecta();
            String sql ="SELECT fi_id,fi_cedula FROM ficha_persona_fisica where fi_cedula=? ";
            DB.executeSqlPs(sql);
            // The cedula is trimmed before binding, so surrounding spaces do not prevent a match;
            // a null argument throws, is caught, and the method returns 0.
            DB.stmt.setString(1, empleado.trim());
            ResultSet rs = DB.stmt.executeQuery();
            // Only the first matching row is used if several records share a cedula.
            if(rs.next())
            {
                venta = rs.getInt("fi_id");
            }        
            rs.close();
            DB.desconecta();
        } catch (Exception e) {e.printStackTrace();} 
            return venta;       
    }
    
    public static Ficha_persona_fisicaVO busca(Connection con, int codigo) 
        throws Exception
    {    
    
        // The numeric id is placed directly in the SQL text, so the statement has no parameters to
        // bind.
        String busca = "Select fi_id,fi_correo,fi_direccion,fi_propositocomercial,"
                + "fi_regimen,fi_expuesta from ficha_persona_fisica "
                + "where fi_id="+codigo;

        PreparedStatement ps = con.prepareStatement(busca);

        ResultSet rs = ps.executeQuery();
        // The VO is built before the lookup, so an unknown id returns an empty VO with default
        // field values rather than null; fi_cedula is never filled because it is not selected.
        Ficha_persona_fisicaVO ap = new Ficha_persona_fisicaVO();

        if(rs.next())
        {
           ap.setFi_id(rs.getInt("fi_id"));
           ap.setFi_correo(rs.getString("fi_correo"));
           ap.setFi_direccion(rs.getString("fi_direccion"));
           ap.setFi_propositocomercial(rs.getInt("fi_propositocomercial"));
           ap.setFi_regimen(rs.getInt("fi_regimen"));
           ap.setFi_expuesta(rs.getInt("fi_expuesta"));
        }        
        rs.close();
        ps.close();

        return ap;	              
    }
    
}
