/*
 * Inserts entries built from an EntrasaleVO into several tables (entrasale, entrasalereclamo,
 * entrasale_repuestos, entrasale_pintura and entra_sale_equipamientos) and reads the highest es_id
 * of entrasale_repuestos. Two styles sit side by side. The boolean methods and ultimoCodRepuesto
 * open their own connection with DB.conecta, use the statement or result set that DB holds in
 * static fields after executeSqlPs or executeSQLQuery, and call DB.desconecta in finally; they
 * report failure by returning false or 0. The methods that take a Connection leave connection
 * handling and transactions to the caller and let exceptions propagate.
 */
package Controler;

import Model.EntrasaleVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOEntrasale {
    //------------------------------------------------------
    //                   insert
    //------------------------------------------------------
    public static boolean insert(EntrasaleVO entrasale)
    {
        // Returns true only after executeUpdate completes; any exception is printed and control
        // falls through to the final return false.
        try{
            DB.conecta();
            String insert = "INSERT INTO entrasale (es_origen,es_descripcion,"
                    + "es_moneda,es_debito,es_credito,es_pc,es_fecha,es_hora,es_borrado "
                    + ")values( ?,?,?,?,?,?,?,?,?)";
            // The prepared statement is read back from DB.stmt, so binding must follow this call
            // directly, before any other DB call can replace it.
            DB.executeSqlPs(insert);
                        
            // If no statement was prepared the method returns false; the finally block still runs,
            // so the connection opened above is released on this path too.
            if(DB.stmt == null) return false;                     
            
            // Nine parameters in column order; fecha and hora are bound as strings, so they are
            // stored in whatever format the VO holds.
            DB.stmt.setString(1, entrasale.getEs_origen());
            DB.stmt.setString(2, entrasale.getEs_descripcion());
            DB.stmt.setInt(3, entrasale.getEs_moneda());
            DB.stmt.setDouble(4, entrasale.getEs_debito());
            DB.stmt.setDouble(5, entrasale.getEs_credito());
            DB.stmt.setString(6, entrasale.getEs_pc());  
            DB.stmt.setString(7, entrasale.getEs_fecha());
            DB.stmt.setString(8, entrasale.getEs_hora());
            DB.stmt.setInt(9, entrasale.getEs_borrado());           
            
            // The row count is not checked; any update that completes without throwing counts as
            // success.
            DB.stmt.executeUpdate();           
                                    
            return true;
        }catch(Exception e)
        {
            e.printStackTrace();
        }finally 
        {
            // Runs on success, on the early return and after an exception, so every path
            // disconnects.
            DB.desconecta();
        }
        // Reached only after an exception was caught and printed.
        return false;
    }
    
    //------------------------------------------------------
    //                   insertreclamo
    //------------------------------------------------------
    public static boolean insertreclamo(EntrasaleVO entrasale)
    {
        // Same flow and the same nine columns as insert, but writes to entrasalereclamo; the two
        // bindings must be kept in step if either table changes.
        try{
            DB.conecta();
            String insert = "INSERT INTO entrasalereclamo (es_origen,es_descripcion,"
                    + "es_moneda,es_debito,es_credito,es_pc,es_fecha,es_hora,es_borrado "
                    + ")values( ?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
                        
            // A missing statement again yields false, with the connection closed by finally.
            if(DB.stmt == null) return false;                     
            
            DB.stmt.setString(1, entrasale.getEs_origen());
            DB.stmt.setString(2, entrasale.getEs_descripcion());
            DB.stmt.setInt(3, entrasale.getEs_moneda());
            DB.stmt.setDouble(4, entrasale.getEs_debito());
            DB.stmt.setDouble(5, entrasale.getEs_credito());
            DB.stmt.setString(6, entrasale.getEs_pc());  
            DB.stmt.setString(7, entrasale.getEs_fecha());
            DB.stmt.setString(8, entrasale.getEs_hora());
            DB.stmt.setInt(9, entrasale.getEs_borrado());           
            
            DB.stmt.executeUpdate();           
                                    
            // True means one update completed without throwing; the count itself is not inspected.
            return true;
        }catch(Exception e)
        {
            e.printStackTrace();
        }finally 
        {
            DB.desconecta();
        }
        return false;
    }
    
    //------------------------------------------------------
    //                   insertRepuesto
    //------------------------------------------------------
    public static boolean insertRepuesto(EntrasaleVO entrasale)
    {
        // Self-connecting insert into entrasale_repuestos with eleven parameters: the nine shared
        // columns plus es_venta and es_usuario.
        try{
            DB.conecta();
            String insert = "INSERT INTO entrasale_repuestos (es_origen,es_descripcion,"
                    + "es_moneda,es_debito,es_credito,es_pc,es_fecha,es_hora,es_borrado, es_venta, es_usuario "
                    + ")values( ?,?,?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
                        
            // Without a prepared statement the method returns false and nothing is written.
            if(DB.stmt == null) return false;                     
            
            DB.stmt.setString(1, entrasale.getEs_origen());
            DB.stmt.setString(2, entrasale.getEs_descripcion());
            DB.stmt.setInt(3, entrasale.getEs_moneda());
            DB.stmt.setDouble(4, entrasale.getEs_debito());
            DB.stmt.setDouble(5, entrasale.getEs_credito());
            DB.stmt.setString(6, entrasale.getEs_pc());  
            DB.stmt.setString(7, entrasale.getEs_fecha());
            DB.stmt.setString(8, entrasale.getEs_hora());
            DB.stmt.setInt(9, entrasale.getEs_borrado());  
            // The venta and usuario values are bound as ints, in the tenth and eleventh positions
            // matching the column list.
            DB.stmt.setInt(10, entrasale.getEs_venta()); 
            DB.stmt.setInt(11, entrasale.getEs_usuario()); 
            
            DB.stmt.executeUpdate();           
                                    
            return true;
        }catch(Exception e)
        {
            // Errors go only to the stack trace; the caller sees just the false result.
            e.printStackTrace();
        }finally 
        {
            DB.desconecta();
        }
        return false;
    }
    
    
    //------------------------------------------------------
    //                   insert cierre
    //------------------------------------------------------
    public static boolean insertRepuestoCierre(EntrasaleVO entrasale)
    {
        // Like insertRepuesto, but adds es_cierre as a twelfth parameter, so the cierre value is
        // recorded only through this method.
        try{
            DB.conecta();
            String insert = "INSERT INTO entrasale_repuestos (es_origen,es_descripcion,"
                    + "es_moneda,es_debito,es_credito,es_pc,es_fecha,es_hora,es_borrado, es_venta, es_usuario, es_cierre "
                    + ")values( ?,?,?,?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
                        
              // No prepared statement means false is returned and finally still disconnects.
              if(DB.stmt == null) return false;                     
            
            DB.stmt.setString(1, entrasale.getEs_origen());
            DB.stmt.setString(2, entrasale.getEs_descripcion());
            DB.stmt.setInt(3, entrasale.getEs_moneda());
            DB.stmt.setDouble(4, entrasale.getEs_debito());
            DB.stmt.setDouble(5, entrasale.getEs_credito());
            DB.stmt.setString(6, entrasale.getEs_pc());  
            DB.stmt.setString(7, entrasale.getEs_fecha());
            DB.stmt.setString(8, entrasale.getEs_hora());
            DB.stmt.setInt(9, entrasale.getEs_borrado());  
            DB.stmt.setInt(10, entrasale.getEs_venta()); 
            DB.stmt.setInt(11, entrasale.getEs_usuario()); 
            // es_cierre is bound last to match its place at the end of the column list.
            DB.stmt.setInt(12, entrasale.getEs_cierre()); 
            
            DB.stmt.executeUpdate();           
                                    
            return true;
        }catch(Exception e)
        {
            e.printStackTrace();
        }finally 
        {
            DB.desconecta();
        }
        return false;
    }
    
    //---------------------
    //        altasale
    //---------------------
    public static void altasale(Connection con, EntrasaleVO entrasale) 
        throws Exception
    {
        // Same columns and parameter order as insertRepuesto, but runs on the caller's connection
        // and throws instead of returning false, so it can take part in the caller's transaction.
        String alta = "INSERT INTO entrasale_repuestos (es_origen,es_descripcion,"
                    + "es_moneda,es_debito,es_credito,es_pc,es_fecha,es_hora,es_borrado, es_venta, es_usuario "
                    + ")values( ?,?,?,?,?,?,?,?,?,?,?)";
        
        // The statement belongs to this method and is closed here, while the connection stays open
        // for the caller.
        PreparedStatement ps = con.prepareStatement(alta); 
        
        ps.setString(1, entrasale.getEs_origen());
        ps.setString(2, entrasale.getEs_descripcion());
        ps.setInt(3, entrasale.getEs_moneda());
        ps.setDouble(4, entrasale.getEs_debito());
        ps.setDouble(5, entrasale.getEs_credito());
        ps.setString(6, entrasale.getEs_pc());  
        ps.setString(7, entrasale.getEs_fecha());
        ps.setString(8, entrasale.getEs_hora());
        ps.setInt(9, entrasale.getEs_borrado());  
        ps.setInt(10, entrasale.getEs_venta()); 
        ps.setInt(11, entrasale.getEs_usuario()); 
              
        ps.executeUpdate();
        ps.close();
    }
    
    //------------------------------------------------------
    //                   insertRepuestoConnection
    //------------------------------------------------------
    public static void insertRepuestoConnection(Connection con, EntrasaleVO entrasale_repuestos) 
        throws Exception
    {
        
        // Uses the same SQL and bindings as altasale on the caller's connection; a column change
        // must be applied to both, and to insertRepuesto.
        String insert = "INSERT INTO entrasale_repuestos ("
                + "es_origen,es_descripcion,"
                + "es_moneda,es_debito,es_credito,es_pc,es_fecha,"
                + "es_hora,es_borrado,es_venta,es_usuario "
                + ")values( ?,?,?,?,?,?,?,?,?,?,?)";
        
        PreparedStatement ps = con.prepareStatement(insert);
        
        ps.setString(1, entrasale_repuestos.getEs_origen());
        ps.setString(2, entrasale_repuestos.getEs_descripcion());
        ps.setInt(3, entrasale_repuestos.getEs_moneda());
        ps.setDouble(4, entrasale_repuestos.getEs_debito());
        ps.setDouble(5, entrasale_repuestos.getEs_credito());
        ps.setString(6, entrasale_repuestos.getEs_pc());  
        ps.setString(7, entrasale_repuestos.getEs_fecha());
        ps.setString(8, entrasale_repuestos.getEs_hora());
        ps.setInt(9, entrasale_repuestos.getEs_borrado()); 
        ps.setInt(10, entrasale_repuestos.getEs_venta()); 
        ps.setInt(11, entrasale_repuestos.getEs_usuario()); 
       
        ps.executeUpdate();           
                                    
        ps.close();
    }
    
    
    //------------------------------------------------------
    //                   insertEquipamientos
    //------------------------------------------------------
    public static Integer insertEquipamientos(Connection con, EntrasaleVO entrasale) 
        throws Exception
    {
        // Stays 0 unless a generated key is read, so 0 means no key was obtained.
        Integer codigoGenerado=0;
         String sql = "INSERT INTO entra_sale_equipamientos (es_origen,es_descripcion,"
                    + "es_moneda,es_debito,es_credito,es_pc,es_fecha,es_hora,es_borrado, es_venta, es_usuario "
                    + ")values( ?,?,?,?,?,?,?,?,?,?,?)";
            
            // RETURN_GENERATED_KEYS is needed for getGeneratedKeys below to return the new row's
            // id.
            PreparedStatement ps = con.prepareStatement(sql,Statement.RETURN_GENERATED_KEYS);
            
             ps.setString(1, entrasale.getEs_origen());
            ps.setString(2, entrasale.getEs_descripcion());
            ps.setInt(3, entrasale.getEs_moneda());
            ps.setDouble(4, entrasale.getEs_debito());
            ps.setDouble(5, entrasale.getEs_credito());
            ps.setString(6, entrasale.getEs_pc());  
            ps.setString(7, entrasale.getEs_fecha());
            ps.setString(8, entrasale.getEs_hora());
            ps.setInt(9, entrasale.getEs_borrado());  
            ps.setInt(10, entrasale.getEs_venta()); 
            ps.setInt(11, entrasale.getEs_usuario());  
            
            // executeUpdate returns the number of rows inserted, which should be 1 for a
            // single-row INSERT.
            Integer filaAfectada = ps.executeUpdate();
            
             // The key is read only when exactly one row was inserted; any other count returns 0.
             if(filaAfectada==1)
                {
                    ResultSet rs = ps.getGeneratedKeys();
                    // Only the first generated column is read, taken as the new row's integer id.
                    if (rs.next())
                    {codigoGenerado = rs.getInt(1); rs.close();}
                }
                
       ps.close();
       return codigoGenerado;
        
    }
    
    /** Retorna el ultimo  codigo de repuesto en la BD */
    public static int ultimoCodRepuesto()
    {
        try{
            
            DB.conecta();
            int ultimo=0;
            // MAX over the table yields exactly one row; on an empty table the value is SQL NULL,
            // which getInt turns into 0.
            String query = "select max(es_id) as codigo from entrasale_repuestos";
            DB.executeSQLQuery(query);            
            // The loop keeps the value from the last row read; with this aggregate query there is
            // a single row.
            while(DB.resultset.next())
            {
                ultimo = DB.resultset.getInt("codigo");               
            }
            return ultimo;
            
        }catch(Exception e){
            // On failure a dialog shows the error and the method returns 0, so callers cannot tell
            // a failure from an empty table.
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo "+e);            
        }finally{   DB.desconecta();}
        return 0;
    }
      //------------------------------------------------------
    //                   insertPintura
    //------------------------------------------------------
    public static boolean insertPintura(EntrasaleVO entrasale)
    {
        try{
            DB.conecta();
            // The target columns use the esp_ prefix, but the values come from the same es_
            // getters; thirteen parameters, ending with the operation code and the type.
            String insert = "INSERT INTO entrasale_pintura(esp_origen,esp_descripcion,"
                    + "esp_moneda,esp_debito,esp_credito,esp_pc,esp_fecha,esp_hora,esp_borrado,esp_venta,esp_usuario,esp_codigo_operacion,esp_tipo"
                    + ")values( ?,?,?,?,?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
                        
            // No statement means false, and finally still disconnects.
            if(DB.stmt == null) return false;                     
            
            DB.stmt.setString(1, entrasale.getEs_origen());
            DB.stmt.setString(2, entrasale.getEs_descripcion());
            DB.stmt.setInt(3, entrasale.getEs_moneda());
            DB.stmt.setDouble(4, entrasale.getEs_debito());
            DB.stmt.setDouble(5, entrasale.getEs_credito());
            DB.stmt.setString(6, entrasale.getEs_pc());  
            DB.stmt.setString(7, entrasale.getEs_fecha());
            DB.stmt.setString(8, entrasale.getEs_hora());
            DB.stmt.setInt(9, entrasale.getEs_borrado());   
            DB.stmt.setInt(10, entrasale.getEs_venta());
            DB.stmt.setInt(11, entrasale.getEs_usuario());
            DB.stmt.setInt(12, entrasale.getEs_codigo_operacion());
            // es_tipo is the last placeholder and must stay last in the column list.
            DB.stmt.setInt(13, entrasale.getEs_tipo());               
            
            DB.stmt.executeUpdate();           
                                    
            return true;
        }catch(Exception e)
        {
            e.printStackTrace();
        }finally 
        {
            DB.desconecta();
        }
        return false;
    }
}
