/*
 * Reads employees from empleado, mapping every row through the single leer helper. Most methods
 * use the static DB helper and disconnect in finally, returning null on error after a dialog;
 * listaEmplXCargo instead runs on the caller's connection and lets exceptions propagate.
 */
package Controler;

import Model.EmpleadoVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Data access for table empleado (emp_nro, emp_nombre, emp_apelli, emp_numced, emp_cargo,
 * emp_borrado). The lists leave out deleted employees.
 */
public class DAOEmpleado {

    /**
     * Reads the five columns common to every query here from the current row; the caller must
     * already have advanced the ResultSet with next().
     */
    private static EmpleadoVO leer(ResultSet rs) throws Exception {
        EmpleadoVO emp = new EmpleadoVO();
        emp.setCodigo(rs.getInt("emp_nro"));
        emp.setNombre(rs.getString("emp_nombre"));
        emp.setApellido(rs.getString("emp_apelli"));
        emp.setNumced(rs.getString("emp_numced"));
        emp.setCargo(rs.getString("emp_cargo"));
        return emp;
    }

    /**
     * With no match this returns an empty EmpleadoVO (codigo 0); null only signals an error.
     */
    public static EmpleadoVO buscaEmpl(int codigo) {
        try {
            DB.conecta();
            // Created before the loop, so with no match the empty object is returned; with several
            // rows the last one read wins.
            EmpleadoVO emp = new EmpleadoVO();
            DB.executeSqlPs("select * from empleado where emp_nro=?");
            DB.stmt.setInt(1, codigo);
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                emp = leer(DB.resultset);
            }
            return emp;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar empleado " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /** Employees not deleted, by code. */
    public static List<EmpleadoVO> listaEmpl() {
        return listar("select * from empleado where emp_borrado=0 order by emp_nro");
    }

    /** Collectors (emp_cobrador = 1) not deleted, by code. */
    public static List<EmpleadoVO> ListCobrador() {
        return listar("select * from empleado where emp_borrado=0 and emp_cobrador=1 order by emp_nro");
    }

    private static List<EmpleadoVO> listar(String query) {
        try {
            DB.conecta();
            // Unlike the list methods of the other DAOs, this list is created inside the try, so
            // an error returns null instead of an empty list and callers must check for null.
            List<EmpleadoVO> lista = new ArrayList<EmpleadoVO>();
            DB.executeSQLQuery(query);
            while (DB.resultset.next()) {
                lista.add(leer(DB.resultset));
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar empleados " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Runs the caller's query, which must return the empleado columns plus "areas".
     */
    public static List<EmpleadoVO> lis_empSQL(String sql) {
        try {
            DB.conecta();
            List<EmpleadoVO> lista = new ArrayList<EmpleadoVO>();
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                EmpleadoVO emp = leer(DB.resultset);
                // The query must supply a column labelled areas, otherwise this getString throws
                // and the method returns null.
                emp.setAreas(DB.resultset.getString("areas"));
                lista.add(emp);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar empleados " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Employees not deleted whose emp_cargo is one of the codes given as "array[13]" or
     * "array[13,14]", on the caller's connection.
     */
    public static List<EmpleadoVO> listaEmplXCargo(Connection con, String cargos) throws Exception {
        List<EmpleadoVO> lista = new ArrayList<EmpleadoVO>();
        String sql = "select * from empleado where emp_borrado=0"
                + " and trim(emp_cargo) = any(string_to_array(?, ',')) order by emp_nombre";
        PreparedStatement ps = con.prepareStatement(sql);
        // Strips everything but digits and commas, turning the caller's "array[13,14]" into
        // "13,14" and "array[13]" into "13", which string_to_array splits into {13,14} or {13}.
        ps.setString(1, cargos.replaceAll("[^0-9,]", ""));
        ResultSet rs = ps.executeQuery();
        while (rs.next()) {
            lista.add(leer(rs));
        }
        rs.close();
        ps.close();
        return lista;
    }
}
