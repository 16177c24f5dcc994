/*
 * Persists a balance result: a header row in resultado_balance and detail rows in
 * resultadobalance_detalle that point back to it through resultado_balance_id. No id is generated
 * here: max returns the highest existing header id, and insertBalance writes whatever id is set on
 * the VO, which each detail must then carry. Every method connects and disconnects on its own in
 * finally.
 */
package Controler;

import Model.Resultado_balanceVO;
import Model.Resultadobalance_detalleVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOResultado_balance {

    /**
     * Highest id of resultado_balance, or 0 for an empty table or on error.
     */
    public static int max() {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "select max(id) as cod from resultado_balance";
            DB.executeSQLQuery(sql);
            // The aggregate returns one row; on an empty table max(id) is SQL NULL and getInt
            // reads NULL as 0.
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("cod");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return volver;
    }

    /**
     * Stores the balance header with the id the caller set. Returns false, after a message, when
     * the insert fails.
     */
    public static boolean insertBalance(Resultado_balanceVO balance) {
        try {
            DB.conecta();
            String alta = "insert into resultado_balance(id, fecha, hora, cotizacion, bienes, movgs, movus, ventadolar, ventaguarani,"
                    + " pyedolares, pyeguaranies, gastodolares, gastoguaranies, total, usuario, maquina, borrado, anterior, resultado)"
                    + "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(alta);
            // Checked before binding, so a missing statement ends with a dialog and false instead
            // of an exception thrown by the first setter.
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            // Parameters 1 to 19 follow the column list exactly; adding or moving a column means
            // renumbering every setter after it. The id is taken from the VO unchanged.
            DB.stmt.setInt(1, balance.getId());
            DB.stmt.setString(2, balance.getFecha());
            DB.stmt.setString(3, balance.getHora());
            // The exchange rate and every amount are bound as double, so they carry binary
            // floating-point precision from the Java side.
            DB.stmt.setDouble(4, balance.getCotizacion());
            DB.stmt.setDouble(5, balance.getBienes());
            DB.stmt.setDouble(6, balance.getMovgs());
            DB.stmt.setDouble(7, balance.getMovus());
            DB.stmt.setDouble(8, balance.getVentadolar());
            DB.stmt.setDouble(9, balance.getVentaguarani());
            DB.stmt.setDouble(10, balance.getPyedolares());
            DB.stmt.setDouble(11, balance.getPyeguaranies());
            DB.stmt.setDouble(12, balance.getGastodolares());
            DB.stmt.setDouble(13, balance.getGastoguaranies());
            DB.stmt.setDouble(14, balance.getTotal());
            DB.stmt.setInt(15, balance.getUsuario());
            DB.stmt.setString(16, balance.getMaquina());
            DB.stmt.setInt(17, balance.getBorrado());
            DB.stmt.setDouble(18, balance.getAnterior());
            DB.stmt.setDouble(19, balance.getResultado());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar balance " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Stores one detail line of a saved balance. Returns false, after a message, when the insert
     * fails.
     */
    public static boolean insertDetalle(Resultadobalance_detalleVO detalle) {
        try {
            DB.conecta();
            String alta = "insert into resultadobalance_detalle(resultado_balance_id, detalle, activo, pasivo, observacion, codigo, moneda)"
                    + "values(?,?,?,?,?,?,?)";
            DB.executeSqlPs(alta);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            // This must be the id written by insertBalance for the line to belong to that balance.
            DB.stmt.setInt(1, detalle.getResultado_balance_id());
            DB.stmt.setString(2, detalle.getDetalle());
            // activo and pasivo are separate per-line amounts; codigo is bound as text while
            // moneda is an int.
            DB.stmt.setDouble(3, detalle.getActivo());
            DB.stmt.setDouble(4, detalle.getPasivo());
            DB.stmt.setString(5, detalle.getObservacion());
            DB.stmt.setString(6, detalle.getCodigo());
            DB.stmt.setInt(7, detalle.getMoneda());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar detalle del balance " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
