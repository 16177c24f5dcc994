/*
 * Writes petty-cash headers and details and reads the highest header code. Each public method
 * passes its fixed table name to a package-private variant, so DAOCajchica1 reuses the same SQL on
 * its own tables. Every method connects through the static DB helper, works on its shared stmt or
 * resultset, and disconnects in finally, so each call stands alone rather than sharing a
 * transaction. A caller takes ultCod() plus 1 as the code, saves the header with alta and then the
 * detail with altadet under the same code.
 */
package Controler;

import Model.CajchicaVO;
import Model.DetcajchicaVO;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Petty-cash boxes (header table cajchica, prefix caj_; detail table
 * detcajchica, prefix dcaj_, linked by the header code).
 */
public class DAOCajchica {

    public static boolean alta(CajchicaVO caja) {
        return alta(caja, "cajchica");
    }

    /** Shared with DAOCajchica1, whose tables have the same columns under other names. */
    static boolean alta(CajchicaVO caja, String tabla) {
        try {
            DB.conecta();
            // The table name is joined into the SQL text because a bound parameter cannot name a
            // table; the callers shown pass only fixed names.
            String alta = "insert into " + tabla + " (caj_codigo, caj_caja, caj_fecha, caj_hora, caj_total, caj_totacomulado, "
                    + "caj_usuario, caj_cerrado, caj_observacion, caj_responsable, caj_deposito)"
                    + "values(?,?,?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(alta);
            // A null DB.stmt means nothing was prepared, so the method stops before binding.
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            DB.stmt.setInt(1, caja.getCodigo());
            DB.stmt.setString(2, caja.getCaja());
            DB.stmt.setString(3, caja.getFecha());
            DB.stmt.setString(4, caja.getHora());
            DB.stmt.setDouble(5, caja.getTotal());
            DB.stmt.setDouble(6, caja.getTotacomulado());
            DB.stmt.setInt(7, caja.getUsuario());
            DB.stmt.setInt(8, caja.getCerrado());
            DB.stmt.setString(9, caja.getObservacion());
            DB.stmt.setString(10, caja.getResponsable());
            DB.stmt.setInt(11, caja.getCaj_deposito());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar caja chica " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    public static boolean altadet(DetcajchicaVO detalle) {
        return altadet(detalle, "detcajchica");
    }

    static boolean altadet(DetcajchicaVO detalle, String tabla) {
        try {
            DB.conecta();
            // Only dcaj_codigo is written: the header code that ties this detail row to its
            // header.
            DB.executeSqlPs("insert into " + tabla + " (dcaj_codigo) values(?)");
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            DB.stmt.setInt(1, detalle.getCodigo());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar detalle de caja chica " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /** Returns max(caj_codigo), 0 for an empty table or on error; the caller adds 1. */
    public static int ultCod() {
        return ultCod("cajchica");
    }

    static int ultCod(String tabla) {
        try {
            DB.conecta();
            int ultimo = 0;
            DB.executeSQLQuery("select max(caj_codigo) as codigo from " + tabla);
            // Over an empty table max is NULL, and getInt reads it as 0.
            while (DB.resultset.next()) {
                ultimo = DB.resultset.getInt("codigo");
            }
            return ultimo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo " + e);
            e.printStackTrace();
            // To the caller, this error result looks the same as an empty table.
            return 0;
        } finally {
            DB.desconecta();
        }
    }
}
