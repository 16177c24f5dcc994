/*
 * Runs caller-supplied SQL through the static DB helper and maps each row to a value object; the
 * three list methods share the same connect, query, read, disconnect shape and differ only in the
 * column names they read. The queries must select those names or labels, or the first failing
 * getInt or getString sends control to the catch, which shows a dialog and returns whatever rows
 * were already added.
 */
package Controler;

import Model.DepositoVO;
import Model.EmpresaVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Deposits (table deposito, prefix dep_) and the lists built from the caller's own query: deposits,
 * vehicle origins and companies. Each list is empty on error.
 */
public class DAODeposito {

    /** Runs a query over deposito; dep_nro and dep_descripcion are read. */
    public static List<DepositoVO> lisdepoSQL(String sql) {
        // Declared outside the try, so the returned list is never null; on a failure it holds the
        // rows read before it.
        List<DepositoVO> lista = new ArrayList<>();
        try {
            DB.conecta();
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                DepositoVO deposito = new DepositoVO();
                deposito.setCodigo(DB.resultset.getInt("dep_nro"));
                // trim maps a NULL description to an empty string before storing it.
                deposito.setDescripcion(trim(DB.resultset.getString("dep_descripcion")));
                lista.add(deposito);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar depositos " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return lista;
    }

    /** Runs a query that selects the columns codigo and descripcion (vehicle origins). */
    public static List<DepositoVO> lisorigenSQL(String sql) {
        // The query has to alias its columns as codigo and descripcion, since those labels are
        // read instead of table columns; for example select x as codigo, y as descripcion.
        List<DepositoVO> lista = new ArrayList<>();
        try {
            DB.conecta();
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                DepositoVO origen = new DepositoVO();
                origen.setCodigo(DB.resultset.getInt("codigo"));
                origen.setDescripcion(trim(DB.resultset.getString("descripcion")));
                lista.add(origen);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar origenes " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return lista;
    }

    /**
     * Runs a query over empresa: the company, its owner and the seller data printed in the
     * contracts.
     */
    public static List<EmpresaVO> ListaEmpresa(String sql) {
        List<EmpresaVO> lista = new ArrayList<>();
        try {
            DB.conecta();
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                EmpresaVO empresa = new EmpresaVO();
                // Every empresa column read below must appear in the caller's query; a query
                // selecting only emp_cod and emp_empresa would fail on emp_cedula.
                empresa.setCodigo(DB.resultset.getInt("emp_cod"));
                empresa.setEmpresa(trim(DB.resultset.getString("emp_empresa")));
                empresa.setCedula(trim(DB.resultset.getString("emp_cedula")));
                empresa.setPropietario(trim(DB.resultset.getString("emp_propietario")));
                empresa.setRucpropietario(trim(DB.resultset.getString("emp_rucpropietario")));
                empresa.setVendedornombre(trim(DB.resultset.getString("emp_vendedornombre")));
                empresa.setVendedorruc(trim(DB.resultset.getString("emp_vendedorruc")));
                empresa.setVendedornacionalidad(trim(DB.resultset.getString("emp_vendedornacionalidad")));
                empresa.setVendedorestadocivil(trim(DB.resultset.getString("emp_vendedorestadocivil")));
                lista.add(empresa);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar empresas " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return lista;
    }

    /**
     * Shared null-safe trim: NULL text becomes an empty string, other text loses surrounding
     * spaces.
     */
    private static String trim(String valor) {
        return valor == null ? "" : valor.trim();
    }
}
