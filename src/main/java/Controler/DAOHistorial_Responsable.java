/*
 * Inserts one history row into historial_responsable on the caller's connection, recording a
 * credit, client, new and previous values, date, time, user, machine and sector. It returns the
 * generated id of the row, or 0 when the insert did not affect exactly one row or no key came
 * back.
 */
package Controler;

import Model.Historial_ResponsableVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class DAOHistorial_Responsable 
{
    //------------------------------------------------------
    //                   insert
    //------------------------------------------------------  
    public static int insert(Connection con, Historial_ResponsableVO historial) 
        throws Exception
    {
        int retornar = 0;
        // Nine columns in the order the setters below bind them; hr_nuevo and hr_anterior are
        // stored as ints.
        String insert = "INSERT INTO historial_responsable (hr_credito,hr_cliente,hr_nuevo,"
                + "hr_anterior,hr_fecha,hr_hora,hr_usuario,hr_maquina,hr_sector)"
                + "values(?,?,?,?,?,?,?,?,?)";

        PreparedStatement ps = con.prepareStatement(insert, Statement.RETURN_GENERATED_KEYS);    
        ps.setInt(1, historial.getHr_credito());
        ps.setString(2, historial.getHr_cliente());
        ps.setInt(3, historial.getHr_nuevo());
        ps.setInt(4, historial.getHr_anterior());
        ps.setString(5, historial.getHr_fecha());
        ps.setString(6, historial.getHr_hora());
        ps.setInt(7, historial.getHr_usuario());
        ps.setString(8,historial.getHr_maquina());
        ps.setString(9,historial.getHr_sector());
               
        int row = ps.executeUpdate();
        if (row == 1) {
        ResultSet result = ps.getGeneratedKeys();
        // Only the first generated column is read, taken as the new row's integer id.
        if (result.next()) { retornar = result.getInt(1);}
        result.close();
        }
        ps.close();
        return retornar;
    }    
}
