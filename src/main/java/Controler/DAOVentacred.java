/*
 * Reads and writes credit records in the ventacre table and the parallel ventacre_chapa table,
 * mapping each row to and from VentacredVO with nested ClienteVO and CotizacionVO objects. Most
 * operations come in two forms. One opens its own link through the static DB helper, binds
 * parameters on the shared DB.stmt, reports failures in a JOptionPane dialog, returns false, null,
 * 0 or "0", and closes the link in finally. The other takes the caller's Connection, throws on
 * failure and closes only its own statement, so several calls can share one connection and a
 * transaction the caller controls. The self-connecting forms all use the static DB.stmt and
 * DB.resultset fields, so each must finish before the next one starts. obtenerArticulos reaches
 * into DAOVentaaceite_cab, DAOVentaEquipamientosCab and DAOVentarepuesto_cab to describe the items
 * behind a credit.
 */
package Controler;

import Model.ClienteVO;
import Model.CotizacionVO;
import Model.VentaEquipamientosCabVO;
import Model.VentaEquipamientosDetVO;
import Model.Ventaaceite_cabVO;
import Model.Ventaaceite_detVO;
import Model.VentacredVO;

import Util.utGen;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.CadConexion;
import jdbc.DB;

public class DAOVentacred {

    /**
     * Inserts one credit row on its own connection, binding 30 placeholders by position in the
     * same order as the column list. Adding a column means changing the column list, the ? count
     * and the index of every later setter together. Returns true once executeUpdate completes, and
     * false after showing the error dialog. Callers learn only whether the insert succeeded, not
     * why it failed.
     */
    public static boolean alta(VentacredVO ventac) {
        try {
            // utGen is created only to supply the machine name written to maquinasct.
            utGen ut = new utGen();
            // Opens the shared static connection; every path out of the try reaches desconecta in
            // finally.
            DB.conecta();
            String alta = "insert into ventacre(venc_nro, venc_cliente, venc_fecha, venc_fechac, venc_tippago, venc_tipcobro, venc_cantcuota, venc_fechaini, venc_interescre, "
                    + "venc_montxcuot, venc_totalc, venc_entretot, venc_saldo, venc_cdolar, venc_creal, venc_cpeso, venc_ceuro, venc_borrado, venc_cancelado, venc_cobrador,"
                    + "venc_numventa,venc_tipoperacion, venc_fechaentrega, venc_inientrega, venc_moneda, venc_empleado, venc_responsable,"
                    + "maquinasct,  venc_operacion_relacionada, usuariosct)"
                    + "values(?, ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // executeSqlPs leaves the prepared statement in DB.stmt, and the setters below fill it
            // by position.
            DB.executeSqlPs(alta);
            DB.stmt.setInt(1, ventac.getCodigo());
            // The client's cedula is trimmed before storing. A VO with no cliente or with a null
            // cedula throws here, which ends in the dialog and a false result.
            DB.stmt.setString(2, ventac.getCliente().getCedula().trim());
            DB.stmt.setString(3, ventac.getFecha());
            DB.stmt.setString(4, ventac.getFechacarga());
            DB.stmt.setInt(5, ventac.getTipopago());
            DB.stmt.setInt(6, ventac.getTipcobro());
            DB.stmt.setInt(7, ventac.getCantcuota());
            DB.stmt.setString(8, ventac.getFechaini());
            DB.stmt.setDouble(9, ventac.getInteres());
            DB.stmt.setDouble(10, ventac.getMontoxcuo());
            DB.stmt.setDouble(11, ventac.getTotalcredit());
            DB.stmt.setDouble(12, ventac.getEntrega());
            DB.stmt.setDouble(13, ventac.getSaldo());
            // The four exchange rates come from the day's quotation attached to the VO, so
            // getCotizaciondia must not be null when this runs.
            DB.stmt.setDouble(14, ventac.getCotizaciondia().getDolarventa());
            DB.stmt.setDouble(15, ventac.getCotizaciondia().getRealventa());
            DB.stmt.setDouble(16, ventac.getCotizaciondia().getPesoventa());
            DB.stmt.setDouble(17, ventac.getCotizaciondia().getEuroventa());
            DB.stmt.setInt(18, ventac.getBorrado());
            // A new credit is always stored as not cancelled, whatever getCancelado holds.
            DB.stmt.setInt(19, 0);
            DB.stmt.setInt(20, ventac.getCobrador());
            DB.stmt.setInt(21, ventac.getNumventa());
            DB.stmt.setInt(22, ventac.getTipoperacion());
            DB.stmt.setString(23, ventac.getFecentrega());
            DB.stmt.setDouble(24, ventac.getInientrega());
            DB.stmt.setInt(25, ventac.getMoneda());
            DB.stmt.setInt(26, ventac.getEmpleado());
            DB.stmt.setInt(27, ventac.getResponsable());
            // maquinasct records the name of the machine that saved the row, as utGen reports it
            // at insert time.
            DB.stmt.setString(28, ut.nombrePC());
            DB.stmt.setInt(29, ventac.getOperacionRelacionada());
            DB.stmt.setInt(30, ventac.getUsuario());
            // Any rejection by the database surfaces here and is turned into the dialog and a
            // false result, with nothing inserted by this call.
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            // JOptionPane dialogs are modal, so the method does not return until the user
            // dismisses the message.
            JOptionPane.showMessageDialog(null, "Error al grabar credito!!!" + e);
            e.printStackTrace();
            return false;
        } finally {
            // Runs on both success and failure, so the link opened above is released even when a
            // setter throws.
            DB.desconecta();
        }
    }

    /**
     * Inserts the same credit row through the caller's connection and lets any exception
     * propagate, so the caller can roll back the surrounding work. Unlike the self-connecting
     * alta, the last placeholder carries the chasis in venc_chasis, and usuariosct is not written.
     */
    public static void alta(Connection con, VentacredVO ventac) throws Exception {
        utGen ut = new utGen();
        String alta = "insert into ventacre(venc_nro, venc_cliente, venc_fecha, venc_fechac, venc_tippago, venc_tipcobro, venc_cantcuota, venc_fechaini, venc_interescre, "
                + "venc_montxcuot, venc_totalc, venc_entretot, venc_saldo, venc_cdolar, venc_creal, venc_cpeso, venc_ceuro, venc_borrado, venc_cancelado, venc_cobrador,"
                + "venc_numventa,venc_tipoperacion, venc_fechaentrega, venc_inientrega, venc_moneda, venc_empleado, venc_responsable,\n"
                + "maquinasct,venc_operacion_relacionada,venc_chasis)"
                + "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        // Prepared on the caller's connection; commit or rollback is left to the caller, and the
        // connection itself stays open.
        PreparedStatement ps = con.prepareStatement(alta);
        ps.setInt(1, ventac.getCodigo());
        ps.setString(2, ventac.getCliente().getCedula().trim());
        ps.setString(3, ventac.getFecha());
        ps.setString(4, ventac.getFechacarga());
        ps.setInt(5, ventac.getTipopago());
        ps.setInt(6, ventac.getTipcobro());
        ps.setInt(7, ventac.getCantcuota());
        ps.setString(8, ventac.getFechaini());
        ps.setDouble(9, ventac.getInteres());
        ps.setDouble(10, ventac.getMontoxcuo());
        ps.setDouble(11, ventac.getTotalcredit());
        ps.setDouble(12, ventac.getEntrega());
        ps.setDouble(13, ventac.getSaldo());
        ps.setDouble(14, ventac.getCotizaciondia().getDolarventa());
        ps.setDouble(15, ventac.getCotizaciondia().getRealventa());
        ps.setDouble(16, ventac.getCotizaciondia().getPesoventa());
        ps.setDouble(17, ventac.getCotizaciondia().getEuroventa());
        ps.setInt(18, ventac.getBorrado());
        // As in the other alta, a new credit starts as not cancelled.
        ps.setInt(19, 0);
        ps.setInt(20, ventac.getCobrador());
        ps.setInt(21, ventac.getNumventa());
        ps.setInt(22, ventac.getTipoperacion());
        ps.setString(23, ventac.getFecentrega());
        ps.setDouble(24, ventac.getInientrega());
        ps.setInt(25, ventac.getMoneda());
        ps.setInt(26, ventac.getEmpleado());
        ps.setInt(27, ventac.getResponsable());
        ps.setString(28, ut.nombrePC());
        ps.setInt(29, ventac.getOperacionRelacionada());
        // Placeholder 30 maps to venc_chasis, the last name in this column list.
        ps.setString(30, ventac.getChasis());
        ps.executeUpdate();
        ps.close();
    }

    /**
     * Inserts into the separate ventacre_chapa table with 28 columns, ending at maquinasct; this
     * table gets no related operation or user id. The delivered amount venc_entretot is written as
     * 0 regardless of getEntrega. Errors are reported with the same dialog text as alta, so the
     * message alone does not show which table failed.
     */
    public static boolean altaCuentaDeudaChapa(VentacredVO ventac) {
        try {
            utGen ut = new utGen();
            DB.conecta();
            String alta = "insert into ventacre_chapa(venc_nro, venc_cliente, venc_fecha, venc_fechac, venc_tippago, venc_tipcobro, venc_cantcuota, venc_fechaini, venc_interescre, "
                    + "venc_montxcuot, venc_totalc, venc_entretot, venc_saldo, venc_cdolar, venc_creal, venc_cpeso, venc_ceuro, venc_borrado, venc_cancelado, venc_cobrador,"
                    + "venc_numventa,venc_tipoperacion, venc_fechaentrega, venc_inientrega, venc_moneda, venc_empleado, venc_responsable,"
                    + "maquinasct)"
                    + "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // Uses the same shared DB.stmt as alta, so the two calls cannot be interleaved.
            DB.executeSqlPs(alta);
            DB.stmt.setInt(1, ventac.getCodigo());
            DB.stmt.setString(2, ventac.getCliente().getCedula().trim());
            DB.stmt.setString(3, ventac.getFecha());
            DB.stmt.setString(4, ventac.getFechacarga());
            DB.stmt.setInt(5, ventac.getTipopago());
            DB.stmt.setInt(6, ventac.getTipcobro());
            DB.stmt.setInt(7, ventac.getCantcuota());
            DB.stmt.setString(8, ventac.getFechaini());
            DB.stmt.setDouble(9, ventac.getInteres());
            DB.stmt.setDouble(10, ventac.getMontoxcuo());
            DB.stmt.setDouble(11, ventac.getTotalcredit());
            // The delivered total is fixed at 0 for this kind of account.
            DB.stmt.setDouble(12, 0);
            DB.stmt.setDouble(13, ventac.getSaldo());
            DB.stmt.setDouble(14, ventac.getCotizaciondia().getDolarventa());
            DB.stmt.setDouble(15, ventac.getCotizaciondia().getRealventa());
            DB.stmt.setDouble(16, ventac.getCotizaciondia().getPesoventa());
            DB.stmt.setDouble(17, ventac.getCotizaciondia().getEuroventa());
            DB.stmt.setInt(18, ventac.getBorrado());
            // A new account starts as not cancelled.
            DB.stmt.setInt(19, 0);
            DB.stmt.setInt(20, ventac.getCobrador());
            DB.stmt.setInt(21, ventac.getNumventa());
            DB.stmt.setInt(22, ventac.getTipoperacion());
            DB.stmt.setString(23, ventac.getFecentrega());
            DB.stmt.setDouble(24, ventac.getInientrega());
            DB.stmt.setInt(25, ventac.getMoneda());
            DB.stmt.setInt(26, ventac.getEmpleado());
            DB.stmt.setInt(27, ventac.getResponsable());
            DB.stmt.setString(28, ut.nombrePC());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar credito!!!" + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Inserts a credit into ventacre that also stores getGeneradoporliquidacion in
     * venc_generadoporliquidacion. Like altaCuentaDeudaChapa, it writes 0 as the delivered amount.
     * It binds 29 placeholders, with maquinasct last.
     */
    public static boolean altaLiquidacion(VentacredVO ventac) {
        try {
            utGen ut = new utGen();
            DB.conecta();
            String alta = "insert into ventacre(venc_nro, venc_cliente, venc_fecha, venc_fechac, venc_tippago, venc_tipcobro, venc_cantcuota, venc_fechaini, venc_interescre, "
                    + "venc_montxcuot, venc_totalc, venc_entretot, venc_saldo, venc_cdolar, venc_creal, venc_cpeso, venc_ceuro, venc_borrado, venc_cancelado, venc_cobrador,"
                    + "venc_numventa,venc_tipoperacion, venc_fechaentrega, venc_inientrega, venc_moneda, venc_empleado, venc_responsable, "
                    + "venc_generadoporliquidacion,maquinasct)"
                    + "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(alta);
            DB.stmt.setInt(1, ventac.getCodigo());
            DB.stmt.setString(2, ventac.getCliente().getCedula().trim());
            DB.stmt.setString(3, ventac.getFecha());
            DB.stmt.setString(4, ventac.getFechacarga());
            DB.stmt.setInt(5, ventac.getTipopago());
            DB.stmt.setInt(6, ventac.getTipcobro());
            DB.stmt.setInt(7, ventac.getCantcuota());
            DB.stmt.setString(8, ventac.getFechaini());
            DB.stmt.setDouble(9, ventac.getInteres());
            DB.stmt.setDouble(10, ventac.getMontoxcuo());
            DB.stmt.setDouble(11, ventac.getTotalcredit());
            // The delivered total is written as 0 instead of using getEntrega.
            DB.stmt.setDouble(12, 0);
            DB.stmt.setDouble(13, ventac.getSaldo());
            DB.stmt.setDouble(14, ventac.getCotizaciondia().getDolarventa());
            DB.stmt.setDouble(15, ventac.getCotizaciondia().getRealventa());
            DB.stmt.setDouble(16, ventac.getCotizaciondia().getPesoventa());
            DB.stmt.setDouble(17, ventac.getCotizaciondia().getEuroventa());
            DB.stmt.setInt(18, ventac.getBorrado());
            DB.stmt.setInt(19, 0);
            DB.stmt.setInt(20, ventac.getCobrador());
            DB.stmt.setInt(21, ventac.getNumventa());
            DB.stmt.setInt(22, ventac.getTipoperacion());
            DB.stmt.setString(23, ventac.getFecentrega());
            DB.stmt.setDouble(24, ventac.getInientrega());
            DB.stmt.setInt(25, ventac.getMoneda());
            DB.stmt.setInt(26, ventac.getEmpleado());
            DB.stmt.setInt(27, ventac.getResponsable());
            // Placeholder 28 is the liquidation value and 29 is the machine name, matching the
            // order of the last two names in the column list.
            DB.stmt.setInt(28, ventac.getGeneradoporliquidacion());
            DB.stmt.setString(29, ut.nombrePC());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar credito!!!" + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Same liquidation insert on the caller's connection; exceptions propagate instead of opening
     * a dialog, and the connection is left open for further work in the same transaction.
     */
    public static void altaLiquidacion(Connection con, VentacredVO ventac) throws Exception {
        utGen ut = new utGen();
        String alta = "insert into ventacre(venc_nro, venc_cliente, venc_fecha, venc_fechac, venc_tippago, venc_tipcobro, venc_cantcuota, venc_fechaini, venc_interescre, "
                + "venc_montxcuot, venc_totalc, venc_entretot, venc_saldo, venc_cdolar, venc_creal, venc_cpeso, venc_ceuro, venc_borrado, venc_cancelado, venc_cobrador,"
                + "venc_numventa,venc_tipoperacion, venc_fechaentrega, venc_inientrega, venc_moneda, venc_empleado, venc_responsable, "
                + "venc_generadoporliquidacion,maquinasct)"
                + "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(alta);
        ps.setInt(1, ventac.getCodigo());
        ps.setString(2, ventac.getCliente().getCedula().trim());
        ps.setString(3, ventac.getFecha());
        ps.setString(4, ventac.getFechacarga());
        ps.setInt(5, ventac.getTipopago());
        ps.setInt(6, ventac.getTipcobro());
        ps.setInt(7, ventac.getCantcuota());
        ps.setString(8, ventac.getFechaini());
        ps.setDouble(9, ventac.getInteres());
        ps.setDouble(10, ventac.getMontoxcuo());
        ps.setDouble(11, ventac.getTotalcredit());
        // As in the self-connecting form, the delivered amount is always 0.
        ps.setDouble(12, 0);
        ps.setDouble(13, ventac.getSaldo());
        ps.setDouble(14, ventac.getCotizaciondia().getDolarventa());
        ps.setDouble(15, ventac.getCotizaciondia().getRealventa());
        ps.setDouble(16, ventac.getCotizaciondia().getPesoventa());
        ps.setDouble(17, ventac.getCotizaciondia().getEuroventa());
        ps.setInt(18, ventac.getBorrado());
        ps.setInt(19, 0);
        ps.setInt(20, ventac.getCobrador());
        ps.setInt(21, ventac.getNumventa());
        ps.setInt(22, ventac.getTipoperacion());
        ps.setString(23, ventac.getFecentrega());
        ps.setDouble(24, ventac.getInientrega());
        ps.setInt(25, ventac.getMoneda());
        ps.setInt(26, ventac.getEmpleado());
        ps.setInt(27, ventac.getResponsable());
        ps.setInt(28, ventac.getGeneradoporliquidacion());
        ps.setString(29, ut.nombrePC());
        ps.executeUpdate();
        ps.close();
    }

    /**
     * Inserts a chapa credit into ventacre with 45 columns: the 25 shared credit columns, then the
     * chapa-specific columns from venc_chapa to venc_ubicacioncv, including usuariosct and
     * maquinasct in the middle. venc_borrado and venc_cancelado are both written as 0, so the new
     * row is visible to the list queries at once.
     */
    public static boolean altaChapa(VentacredVO ventac) {
        try {
            utGen ut = new utGen();
            DB.conecta();
            String alta = "insert into ventacre(venc_nro, venc_cliente, venc_fecha, venc_fechac, venc_tippago, venc_tipcobro, venc_cantcuota, venc_fechaini, venc_interescre, "
                    + "venc_montxcuot, venc_totalc, venc_entretot, venc_saldo, venc_cdolar, venc_creal, venc_cpeso, venc_ceuro, venc_borrado, venc_cancelado, venc_cobrador,"
                    + "venc_numventa,venc_tipoperacion, venc_fechaentrega, venc_inientrega, venc_moneda,"
                    + "venc_chapa, venc_chasis, venc_escribania, venc_ubicacion, venc_montoventa, venc_tipo , usuariosct, maquinasct, venc_nrodeorden,venc_liquidacionverificacion,venc_resultadoverificacion,venc_nroescritura,venc_fechaescritura,venc_nroentradachapa,venc_empresavendedora, venc_numerochapa,venc_entregadocedulaverde, venc_entregadochapa, venc_costo,venc_ubicacioncv)"
                    + "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(alta);
            DB.stmt.setInt(1, ventac.getCodigo());
            DB.stmt.setString(2, ventac.getCliente().getCedula().trim());
            DB.stmt.setString(3, ventac.getFecha());
            DB.stmt.setString(4, ventac.getFechacarga());
            DB.stmt.setInt(5, ventac.getTipopago());
            DB.stmt.setInt(6, ventac.getTipcobro());
            DB.stmt.setInt(7, ventac.getCantcuota());
            DB.stmt.setString(8, ventac.getFechaini());
            DB.stmt.setDouble(9, ventac.getInteres());
            DB.stmt.setDouble(10, ventac.getMontoxcuo());
            DB.stmt.setDouble(11, ventac.getTotalcredit());
            DB.stmt.setDouble(12, ventac.getEntrega());
            DB.stmt.setDouble(13, ventac.getSaldo());
            DB.stmt.setDouble(14, ventac.getCotizaciondia().getDolarventa());
            DB.stmt.setDouble(15, ventac.getCotizaciondia().getRealventa());
            DB.stmt.setDouble(16, ventac.getCotizaciondia().getPesoventa());
            DB.stmt.setDouble(17, ventac.getCotizaciondia().getEuroventa());
            // The deleted flag is written as 0 here instead of taking getBorrado as alta does.
            DB.stmt.setInt(18, 0);
            DB.stmt.setInt(19, 0);
            DB.stmt.setInt(20, ventac.getCobrador());
            DB.stmt.setInt(21, ventac.getNumventa());
            DB.stmt.setInt(22, ventac.getTipoperacion());
            DB.stmt.setString(23, ventac.getFecentrega());
            DB.stmt.setDouble(24, ventac.getInientrega());
            DB.stmt.setInt(25, ventac.getMoneda());
            // From placeholder 26 on, the order differs from alta: chapa data comes first, and the
            // user id and machine name sit at 32 and 33.
            DB.stmt.setInt(26, ventac.getChapa());
            DB.stmt.setString(27, ventac.getChasis());
            DB.stmt.setInt(28, ventac.getEscribania());
            DB.stmt.setString(29, ventac.getUbicacion());
            DB.stmt.setDouble(30, ventac.getMontoventa());
            DB.stmt.setString(31, ventac.getTipo());
            DB.stmt.setInt(32, ventac.getUsuario());
            DB.stmt.setString(33, ut.nombrePC());
            // From here on most values are strings. Only 42, 43 and 45 are ints and 44 is a
            // double, so a change in a column's type must be matched by the setter used.
            DB.stmt.setString(34, ventac.getNrodeorden());
            DB.stmt.setString(35, ventac.getLiquidacionverificacion());
            DB.stmt.setString(36, ventac.getResultadoverificacion());
            DB.stmt.setString(37, ventac.getNroescritura());
            DB.stmt.setString(38, ventac.getFechaescritura());
            DB.stmt.setString(39, ventac.getNroentradachapa());
            DB.stmt.setString(40, ventac.getEmpresavendedora());
            DB.stmt.setString(41, ventac.getNumerochapa());
            DB.stmt.setInt(42, ventac.getEntregadocedulaverde());
            DB.stmt.setInt(43, ventac.getEntregadochapa());
            DB.stmt.setDouble(44, ventac.getVenc_costo());
            DB.stmt.setInt(45, ventac.getVenc_ubicacioncv());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar credito!!!" + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Same 45-column chapa insert on the caller's connection. It returns true only after
     * executeUpdate completes, and any failure leaves as an exception, so a caller never receives
     * false.
     */
    public static boolean altaChapa(Connection con, VentacredVO ventac) throws Exception {
        utGen ut = new utGen();
        String alta = "insert into ventacre(venc_nro, venc_cliente, venc_fecha, venc_fechac, venc_tippago, venc_tipcobro, venc_cantcuota, venc_fechaini, venc_interescre, "
                + "venc_montxcuot, venc_totalc, venc_entretot, venc_saldo, venc_cdolar, venc_creal, venc_cpeso, venc_ceuro, venc_borrado, venc_cancelado, venc_cobrador,"
                + "venc_numventa,venc_tipoperacion, venc_fechaentrega, venc_inientrega, venc_moneda,"
                + "venc_chapa, venc_chasis, venc_escribania, venc_ubicacion, venc_montoventa, venc_tipo , usuariosct, maquinasct, venc_nrodeorden,venc_liquidacionverificacion,venc_resultadoverificacion,venc_nroescritura,venc_fechaescritura,venc_nroentradachapa,venc_empresavendedora, venc_numerochapa,venc_entregadocedulaverde, venc_entregadochapa, venc_costo,venc_ubicacioncv)"
                + "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(alta);
        ps.setInt(1, ventac.getCodigo());
        ps.setString(2, ventac.getCliente().getCedula().trim());
        ps.setString(3, ventac.getFecha());
        ps.setString(4, ventac.getFechacarga());
        ps.setInt(5, ventac.getTipopago());
        ps.setInt(6, ventac.getTipcobro());
        ps.setInt(7, ventac.getCantcuota());
        ps.setString(8, ventac.getFechaini());
        ps.setDouble(9, ventac.getInteres());
        ps.setDouble(10, ventac.getMontoxcuo());
        ps.setDouble(11, ventac.getTotalcredit());
        ps.setDouble(12, ventac.getEntrega());
        ps.setDouble(13, ventac.getSaldo());
        ps.setDouble(14, ventac.getCotizaciondia().getDolarventa());
        ps.setDouble(15, ventac.getCotizaciondia().getRealventa());
        ps.setDouble(16, ventac.getCotizaciondia().getPesoventa());
        ps.setDouble(17, ventac.getCotizaciondia().getEuroventa());
        // Deleted and cancelled flags are both forced to 0, as in the self-connecting form.
        ps.setInt(18, 0);
        ps.setInt(19, 0);
        ps.setInt(20, ventac.getCobrador());
        ps.setInt(21, ventac.getNumventa());
        ps.setInt(22, ventac.getTipoperacion());
        ps.setString(23, ventac.getFecentrega());
        ps.setDouble(24, ventac.getInientrega());
        ps.setInt(25, ventac.getMoneda());
        ps.setInt(26, ventac.getChapa());
        ps.setString(27, ventac.getChasis());
        ps.setInt(28, ventac.getEscribania());
        ps.setString(29, ventac.getUbicacion());
        ps.setDouble(30, ventac.getMontoventa());
        ps.setString(31, ventac.getTipo());
        ps.setInt(32, ventac.getUsuario());
        ps.setString(33, ut.nombrePC());
        ps.setString(34, ventac.getNrodeorden());
        ps.setString(35, ventac.getLiquidacionverificacion());
        ps.setString(36, ventac.getResultadoverificacion());
        ps.setString(37, ventac.getNroescritura());
        ps.setString(38, ventac.getFechaescritura());
        ps.setString(39, ventac.getNroentradachapa());
        ps.setString(40, ventac.getEmpresavendedora());
        ps.setString(41, ventac.getNumerochapa());
        ps.setInt(42, ventac.getEntregadocedulaverde());
        ps.setInt(43, ventac.getEntregadochapa());
        ps.setDouble(44, ventac.getVenc_costo());
        ps.setInt(45, ventac.getVenc_ubicacioncv());
        ps.executeUpdate();
        ps.close();
        return true;
    }

    /**
     * Returns the highest venc_nro in ventacre. On an empty table, max yields SQL NULL, which JDBC
     * getInt reads as 0. An empty table and a failed query therefore both return 0; only the
     * dialog marks the failure.
     */
    public static int ultimoCod() {
        try {
            DB.conecta();
            int ultimo = 0;
            String query = "select max(venc_nro) as codigo from ventacre";
            DB.executeSQLQuery(query);
            // The aggregate query always produces one row, so the loop body runs once.
            while (DB.resultset.next()) {
                ultimo = DB.resultset.getInt("codigo");
            }
            return ultimo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo " + e);
            return 0;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Same maximum read through the caller's connection, inside whatever transaction the caller
     * has open; errors propagate instead of returning 0.
     */
    public static int ultimoCod(Connection con) throws Exception {
        int ultimo = 0;
        String query = "select max(venc_nro) as codigo from ventacre";
        PreparedStatement ps = con.prepareStatement(query);
        ResultSet rs = ps.executeQuery();
        while (rs.next()) {
            ultimo = rs.getInt("codigo");
        }
        rs.close();
        ps.close();
        return ultimo;
    }

    /**
     * Same maximum as ultimoCod, but over ventacre_chapa, the table altaCuentaDeudaChapa writes.
     * Empty table and failure again both give 0.
     */
    public static int ultimoCodChapa() {
        try {
            DB.conecta();
            int ultimo = 0;
            String query = "select max(venc_nro) as codigo from ventacre_chapa";
            DB.executeSQLQuery(query);
            while (DB.resultset.next()) {
                ultimo = DB.resultset.getInt("codigo");
            }
            return ultimo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo " + e);
            return 0;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Lists open credits, meaning not cancelled and not deleted, optionally for one client,
     * ordered by credit number. The operation type reported is the computed v_tipoperacion:
     * venc_nuevotipoperacion when it is set and non-zero, otherwise venc_tipoperacion. For
     * example, nuevotipoperacion NULL with tipoperacion 8 reports 8, nuevotipoperacion 0 with 8
     * also reports 8, and nuevotipoperacion 13 reports 13. Returns null, not an empty list, after
     * a failure.
     */
    public static List<VentacredVO> listar(String cliente) {
        try {
            DB.conecta();
            // The list is created before the query runs, so a query with no matches returns it
            // empty rather than null.
            List<VentacredVO> lista = new ArrayList<VentacredVO>();
            String listar = "select *, CASE\n"
                    + "        WHEN venc_nuevotipoperacion IS NOT NULL AND venc_nuevotipoperacion <> 0 THEN venc_nuevotipoperacion\n"
                    + "        ELSE venc_tipoperacion\n"
                    + "    END AS v_tipoperacion from ventacre where venc_cancelado=0 and venc_borrado = 0";
            // A null, blank or "0" client means all clients. For example, " 0 " trims to "0" and
            // lists everyone, while " 1234 " filters on "1234".
            boolean filtraCliente = cliente != null && cliente.trim().length() > 0 && !cliente.trim().equals("0");
            if (filtraCliente) {
                // Both sides are trimmed, so padding in the stored cedula does not prevent a
                // match.
                listar = listar.concat(" and trim(venc_cliente)=?");
            }
            // The ORDER BY is appended after the optional filter, so the WHERE conditions stay
            // together.
            listar = listar + " order by venc_nro";
            DB.executeSqlPs(listar);
            // The parameter is bound only when the filter clause was added; without the clause the
            // statement has no placeholder to bind.
            if (filtraCliente) {
                DB.stmt.setString(1, cliente.trim());
            }
            // The result is kept in the shared DB.resultset field, the same one executeSQLQuery
            // fills in other methods.
            DB.resultset = DB.stmt.executeQuery();
            // Logs the SQL text with its ? placeholder, not the bound client value.
            System.out.println("listar cuotas -> " + listar);
            while (DB.resultset.next()) {
                VentacredVO venc = new VentacredVO();
                venc.setCodigo(DB.resultset.getInt("venc_nro"));
                venc.setCliente(new ClienteVO());
                // A null venc_cliente makes trim throw, which aborts the whole listing and returns
                // null rather than skipping that row.
                venc.getCliente().setCedula(DB.resultset.getString("venc_cliente").trim());
                venc.setFecha(DB.resultset.getString("venc_fecha"));
                venc.setFechacarga(DB.resultset.getString("venc_fechac"));
                venc.setTipopago(DB.resultset.getInt("venc_tippago"));
                venc.setTipcobro(DB.resultset.getInt("venc_tipcobro"));
                // Reads the computed alias, not the stored venc_tipoperacion.
                venc.setTipoperacion(DB.resultset.getInt("v_tipoperacion"));
                venc.setCantcuota(DB.resultset.getInt("venc_cantcuota"));
                venc.setFechaini(DB.resultset.getString("venc_fechaini"));
                venc.setInteres(DB.resultset.getDouble("venc_interescre"));
                venc.setMontoxcuo(DB.resultset.getDouble("venc_montxcuot"));
                venc.setTotalcredit(DB.resultset.getDouble("venc_totalc"));
                venc.setEntrega(DB.resultset.getDouble("venc_entretot"));
                venc.setSaldo(DB.resultset.getDouble("venc_saldo"));
                venc.setCotizaciondia(new CotizacionVO());
                venc.getCotizaciondia().setDolarventa(DB.resultset.getDouble("venc_cdolar"));
                venc.getCotizaciondia().setRealventa(DB.resultset.getDouble("venc_creal"));
                venc.getCotizaciondia().setPesoventa(DB.resultset.getDouble("venc_cpeso"));
                venc.getCotizaciondia().setEuroventa(DB.resultset.getDouble("venc_ceuro"));
                venc.setBorrado(DB.resultset.getInt("venc_borrado"));
                venc.setCancelado(DB.resultset.getInt("venc_cancelado"));
                venc.setCobrador(DB.resultset.getInt("venc_cobrador"));
                venc.setNumventa(DB.resultset.getInt("venc_numventa"));
                venc.setFecentrega(DB.resultset.getString("venc_fechaentrega"));
                venc.setInientrega(DB.resultset.getDouble("venc_inientrega"));
                venc.setNumventa(DB.resultset.getInt("venc_numventa"));
                venc.setMoneda(DB.resultset.getInt("venc_moneda"));
                venc.setCobrar(DB.resultset.getInt("venc_cobrar"));
                venc.setChapa(DB.resultset.getInt("venc_chapa"));
                venc.setChasis(DB.resultset.getString("venc_chasis"));
                venc.setVenc_observacion(DB.resultset.getString("venc_observacion"));
                venc.setResponsable(DB.resultset.getInt("venc_responsable"));
                venc.setOperacionRelacionada(DB.resultset.getInt("venc_operacion_relacionada"));
                lista.add(venc);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar creditos de cliente!!!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Applies the same client filter and mapping as listar, restricted to rows with venc_fact=1.
     * It reports the stored venc_tipoperacion rather than the computed override.
     */
    public static List<VentacredVO> listarFact(String cliente) {
        try {
            DB.conecta();
            List<VentacredVO> lista = new ArrayList<VentacredVO>();

            // venc_fact=1 is part of the base text, so the optional client clause is appended with
            // "and", as in listar.
            String listar = "select * from ventacre where venc_fact=1 and venc_cancelado=0 and venc_borrado = 0";
            boolean filtraCliente = cliente != null && cliente.trim().length() > 0 && !cliente.trim().equals("0");
            if (filtraCliente) {
                listar = listar.concat(" and trim(venc_cliente)=?");
            }
            listar = listar + " order by venc_nro";
            DB.executeSqlPs(listar);
            if (filtraCliente) {
                DB.stmt.setString(1, cliente.trim());
            }
            DB.resultset = DB.stmt.executeQuery();
            System.out.println("listar cuotas -> " + listar);
            while (DB.resultset.next()) {
                VentacredVO venc = new VentacredVO();
                venc.setCodigo(DB.resultset.getInt("venc_nro"));
                venc.setCliente(new ClienteVO());
                venc.getCliente().setCedula(DB.resultset.getString("venc_cliente").trim());
                venc.setFecha(DB.resultset.getString("venc_fecha"));
                venc.setFechacarga(DB.resultset.getString("venc_fechac"));
                venc.setTipopago(DB.resultset.getInt("venc_tippago"));
                venc.setTipcobro(DB.resultset.getInt("venc_tipcobro"));
                // The raw column is used here, so a row with venc_nuevotipoperacion set shows a
                // different type than listar would show.
                venc.setTipoperacion(DB.resultset.getInt("venc_tipoperacion"));
                venc.setCantcuota(DB.resultset.getInt("venc_cantcuota"));
                venc.setFechaini(DB.resultset.getString("venc_fechaini"));
                venc.setInteres(DB.resultset.getDouble("venc_interescre"));
                venc.setMontoxcuo(DB.resultset.getDouble("venc_montxcuot"));
                venc.setTotalcredit(DB.resultset.getDouble("venc_totalc"));
                venc.setEntrega(DB.resultset.getDouble("venc_entretot"));
                venc.setSaldo(DB.resultset.getDouble("venc_saldo"));
                venc.setCotizaciondia(new CotizacionVO());
                venc.getCotizaciondia().setDolarventa(DB.resultset.getDouble("venc_cdolar"));
                venc.getCotizaciondia().setRealventa(DB.resultset.getDouble("venc_creal"));
                venc.getCotizaciondia().setPesoventa(DB.resultset.getDouble("venc_cpeso"));
                venc.getCotizaciondia().setEuroventa(DB.resultset.getDouble("venc_ceuro"));
                venc.setBorrado(DB.resultset.getInt("venc_borrado"));
                venc.setCancelado(DB.resultset.getInt("venc_cancelado"));
                venc.setCobrador(DB.resultset.getInt("venc_cobrador"));
                venc.setNumventa(DB.resultset.getInt("venc_numventa"));
                venc.setFecentrega(DB.resultset.getString("venc_fechaentrega"));
                venc.setInientrega(DB.resultset.getDouble("venc_inientrega"));
                venc.setNumventa(DB.resultset.getInt("venc_numventa"));
                venc.setMoneda(DB.resultset.getInt("venc_moneda"));
                venc.setCobrar(DB.resultset.getInt("venc_cobrar"));
                venc.setChapa(DB.resultset.getInt("venc_chapa"));
                venc.setChasis(DB.resultset.getString("venc_chasis"));
                venc.setVenc_observacion(DB.resultset.getString("venc_observacion"));
                venc.setResponsable(DB.resultset.getInt("venc_responsable"));
                venc.setOperacionRelacionada(DB.resultset.getInt("venc_operacion_relacionada"));
                lista.add(venc);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar creditos de cliente!!!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Lists open accounts from ventacre_chapa with the same client filter as listar. It maps fewer
     * columns, leaving observation, responsable and related operation unset on each VO.
     */
    public static List<VentacredVO> listarCuentaChapa(String cliente) {
        try {
            DB.conecta();
            List<VentacredVO> lista = new ArrayList<VentacredVO>();

            // Reads ventacre_chapa, the table altaCuentaDeudaChapa writes and ultimoCodChapa
            // numbers.
            String listar = "select * from ventacre_chapa where venc_cancelado=0 and venc_borrado = 0";
            boolean filtraCliente = cliente != null && cliente.trim().length() > 0 && !cliente.trim().equals("0");
            if (filtraCliente) {
                listar = listar.concat(" and trim(venc_cliente)=?");
            }
            listar = listar + " order by venc_nro";
            DB.executeSqlPs(listar);
            if (filtraCliente) {
                DB.stmt.setString(1, cliente.trim());
            }
            DB.resultset = DB.stmt.executeQuery();
            System.out.println("listar cuotas -> " + listar);
            while (DB.resultset.next()) {
                VentacredVO venc = new VentacredVO();
                venc.setCodigo(DB.resultset.getInt("venc_nro"));
                venc.setCliente(new ClienteVO());
                venc.getCliente().setCedula(DB.resultset.getString("venc_cliente").trim());
                venc.setFecha(DB.resultset.getString("venc_fecha"));
                venc.setFechacarga(DB.resultset.getString("venc_fechac"));
                venc.setTipopago(DB.resultset.getInt("venc_tippago"));
                venc.setTipcobro(DB.resultset.getInt("venc_tipcobro"));
                venc.setTipoperacion(DB.resultset.getInt("venc_tipoperacion"));
                venc.setCantcuota(DB.resultset.getInt("venc_cantcuota"));
                venc.setFechaini(DB.resultset.getString("venc_fechaini"));
                venc.setInteres(DB.resultset.getDouble("venc_interescre"));
                venc.setMontoxcuo(DB.resultset.getDouble("venc_montxcuot"));
                venc.setTotalcredit(DB.resultset.getDouble("venc_totalc"));
                venc.setEntrega(DB.resultset.getDouble("venc_entretot"));
                venc.setSaldo(DB.resultset.getDouble("venc_saldo"));
                venc.setCotizaciondia(new CotizacionVO());
                venc.getCotizaciondia().setDolarventa(DB.resultset.getDouble("venc_cdolar"));
                venc.getCotizaciondia().setRealventa(DB.resultset.getDouble("venc_creal"));
                venc.getCotizaciondia().setPesoventa(DB.resultset.getDouble("venc_cpeso"));
                venc.getCotizaciondia().setEuroventa(DB.resultset.getDouble("venc_ceuro"));
                venc.setBorrado(DB.resultset.getInt("venc_borrado"));
                venc.setCancelado(DB.resultset.getInt("venc_cancelado"));
                venc.setCobrador(DB.resultset.getInt("venc_cobrador"));
                venc.setNumventa(DB.resultset.getInt("venc_numventa"));
                venc.setFecentrega(DB.resultset.getString("venc_fechaentrega"));
                venc.setInientrega(DB.resultset.getDouble("venc_inientrega"));
                venc.setNumventa(DB.resultset.getInt("venc_numventa"));
                venc.setMoneda(DB.resultset.getInt("venc_moneda"));
                venc.setCobrar(DB.resultset.getInt("venc_cobrar"));
                venc.setChapa(DB.resultset.getInt("venc_chapa"));
                venc.setChasis(DB.resultset.getString("venc_chasis"));
                lista.add(venc);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar creditos de cliente!!!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Writes back the delivered total, balance and cancelled flag of one credit, identified by
     * both its number and its trimmed client cedula. Returns true even when no row matched,
     * because the update count from executeUpdate is not checked.
     */
    public static boolean updateCredito(VentacredVO credito) {
        try {
            DB.conecta();
            String update = "update ventacre set venc_entretot=?, venc_saldo=?, venc_cancelado=?  where venc_nro=? and trim(venc_cliente)=?";
            DB.executeSqlPs(update);
            DB.stmt.setDouble(1, credito.getEntrega());
            DB.stmt.setDouble(2, credito.getSaldo());
            // getCancelado is bound with setDouble; the int widens, so 1 is sent as 1.0.
            DB.stmt.setDouble(3, credito.getCancelado());
            DB.stmt.setInt(4, credito.getCodigo());
            // Because the client is matched as well as the number, a VO whose cedula differs from
            // the stored one updates nothing.
            DB.stmt.setString(5, credito.getCliente().getCedula().trim());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al actualizar credito!!! " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Same three-column update on the caller's connection; the caller decides when the change is
     * committed, and errors propagate.
     */
    public static void updateCredito(Connection con, VentacredVO credito) throws Exception {

        String update = "update ventacre set venc_entretot=?, venc_saldo=?, venc_cancelado=?  where venc_nro=? and trim(venc_cliente)=?";
        PreparedStatement ps = con.prepareStatement(update);
        ps.setDouble(1, credito.getEntrega());
        ps.setDouble(2, credito.getSaldo());
        ps.setDouble(3, credito.getCancelado());
        ps.setInt(4, credito.getCodigo());
        ps.setString(5, credito.getCliente().getCedula().trim());
        ps.executeUpdate();
        ps.close();
    }

    /**
     * Loads one non-deleted credit by client and number. When nothing matches, it returns a fresh
     * VentacredVO with no fields set rather than null, so callers cannot detect a miss with a null
     * check. Null is returned only after an error dialog. If several rows matched, the loop would
     * leave the values of the last one.
     */
    public static VentacredVO Busca(VentacredVO credito) {
        try {
            DB.conecta();
            VentacredVO venc = new VentacredVO();
            // Client and number are both parameters, and deleted rows are excluded, so a
            // soft-deleted credit looks the same as a missing one.
            String listar = "select * from ventacre where trim(venc_cliente)=? and venc_nro=? and venc_borrado = 0";
            DB.executeSqlPs(listar);
            DB.stmt.setString(1, credito.getCliente().getCedula().trim());
            DB.stmt.setInt(2, credito.getCodigo());
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                venc.setCodigo(DB.resultset.getInt("venc_nro"));
                venc.setCliente(new ClienteVO());
                venc.getCliente().setCedula(DB.resultset.getString("venc_cliente").trim());
                venc.setFecha(DB.resultset.getString("venc_fecha"));
                venc.setFechacarga(DB.resultset.getString("venc_fechac"));
                venc.setTipopago(DB.resultset.getInt("venc_tippago"));
                venc.setTipcobro(DB.resultset.getInt("venc_tipcobro"));
                venc.setCantcuota(DB.resultset.getInt("venc_cantcuota"));
                venc.setFechaini(DB.resultset.getString("venc_fechaini"));
                venc.setInteres(DB.resultset.getDouble("venc_interescre"));
                venc.setMontoxcuo(DB.resultset.getDouble("venc_montxcuot"));
                venc.setTotalcredit(DB.resultset.getDouble("venc_totalc"));
                venc.setEntrega(DB.resultset.getDouble("venc_entretot"));
                venc.setSaldo(DB.resultset.getDouble("venc_saldo"));
                venc.setCotizaciondia(new CotizacionVO());
                // Reads the stored venc_tipoperacion, not the override that listar computes.
                venc.setTipoperacion(DB.resultset.getInt("venc_tipoperacion"));
                venc.getCotizaciondia().setDolarventa(DB.resultset.getDouble("venc_cdolar"));
                venc.getCotizaciondia().setRealventa(DB.resultset.getDouble("venc_creal"));
                venc.getCotizaciondia().setPesoventa(DB.resultset.getDouble("venc_cpeso"));
                venc.getCotizaciondia().setEuroventa(DB.resultset.getDouble("venc_ceuro"));
                venc.setBorrado(DB.resultset.getInt("venc_borrado"));
                venc.setCancelado(DB.resultset.getInt("venc_cancelado"));
                venc.setCobrador(DB.resultset.getInt("venc_cobrador"));
                venc.setNumventa(DB.resultset.getInt("venc_numventa"));
                venc.setFecentrega(DB.resultset.getString("venc_fechaentrega"));
                venc.setInientrega(DB.resultset.getDouble("venc_inientrega"));
                venc.setResponsable(DB.resultset.getInt("venc_responsable"));
            }
            return venc;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar creditos de cliente!!!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Same lookup on the caller's connection. A miss likewise yields an unfilled VO, and errors
     * are thrown instead of shown.
     */
    public static VentacredVO Busca(Connection con, VentacredVO credito) throws Exception {
        VentacredVO venc = new VentacredVO();
        String listar = "select * from ventacre where trim(venc_cliente)=? and venc_nro=? and venc_borrado = 0";
        PreparedStatement ps = con.prepareStatement(listar);
        ps.setString(1, credito.getCliente().getCedula().trim());
        ps.setInt(2, credito.getCodigo());
        ResultSet rs = ps.executeQuery();
        while (rs.next()) {
            venc.setCodigo(rs.getInt("venc_nro"));
            venc.setCliente(new ClienteVO());
            venc.getCliente().setCedula(rs.getString("venc_cliente").trim());
            venc.setFecha(rs.getString("venc_fecha"));
            venc.setFechacarga(rs.getString("venc_fechac"));
            venc.setTipopago(rs.getInt("venc_tippago"));
            venc.setTipcobro(rs.getInt("venc_tipcobro"));
            venc.setCantcuota(rs.getInt("venc_cantcuota"));
            venc.setFechaini(rs.getString("venc_fechaini"));
            venc.setInteres(rs.getDouble("venc_interescre"));
            venc.setMontoxcuo(rs.getDouble("venc_montxcuot"));
            venc.setTotalcredit(rs.getDouble("venc_totalc"));
            venc.setEntrega(rs.getDouble("venc_entretot"));
            venc.setSaldo(rs.getDouble("venc_saldo"));
            venc.setCotizaciondia(new CotizacionVO());
            venc.setTipoperacion(rs.getInt("venc_tipoperacion"));
            venc.getCotizaciondia().setDolarventa(rs.getDouble("venc_cdolar"));
            venc.getCotizaciondia().setRealventa(rs.getDouble("venc_creal"));
            venc.getCotizaciondia().setPesoventa(rs.getDouble("venc_cpeso"));
            venc.getCotizaciondia().setEuroventa(rs.getDouble("venc_ceuro"));
            venc.setBorrado(rs.getInt("venc_borrado"));
            venc.setCancelado(rs.getInt("venc_cancelado"));
            venc.setCobrador(rs.getInt("venc_cobrador"));
            venc.setNumventa(rs.getInt("venc_numventa"));
            venc.setFecentrega(rs.getString("venc_fechaentrega"));
            venc.setInientrega(rs.getDouble("venc_inientrega"));
            venc.setResponsable(rs.getInt("venc_responsable"));
        }
        rs.close();
        ps.close();
        return venc;
    }

    /**
     * Loads a non-deleted credit by number alone and fills more fields than Busca, including
     * clientedeposita, observation, currency, related operation and chasis. Like Busca, a miss
     * returns an unfilled VO and an error returns null.
     */
    public static VentacredVO BuscaCon(int credito) {
        try {
            DB.conecta();
            VentacredVO venc = new VentacredVO();
            // The number is an int, so the text concatenated into the query contains only digits
            // and an optional minus sign.
            String listar = "select * from ventacre where venc_nro=" + credito + " and venc_borrado = 0";
            DB.executeSQLQuery(listar);
            while (DB.resultset.next()) {
                venc.setCodigo(DB.resultset.getInt("venc_nro"));
                venc.setCliente(new ClienteVO());
                venc.getCliente().setCedula(DB.resultset.getString("venc_cliente").trim());
                venc.setFecha(DB.resultset.getString("venc_fecha"));
                venc.setFechacarga(DB.resultset.getString("venc_fechac"));
                venc.setTipopago(DB.resultset.getInt("venc_tippago"));
                venc.setTipcobro(DB.resultset.getInt("venc_tipcobro"));
                venc.setCantcuota(DB.resultset.getInt("venc_cantcuota"));
                venc.setFechaini(DB.resultset.getString("venc_fechaini"));
                venc.setInteres(DB.resultset.getDouble("venc_interescre"));
                venc.setMontoxcuo(DB.resultset.getDouble("venc_montxcuot"));
                venc.setTotalcredit(DB.resultset.getDouble("venc_totalc"));
                venc.setEntrega(DB.resultset.getDouble("venc_entretot"));
                venc.setSaldo(DB.resultset.getDouble("venc_saldo"));
                venc.setCotizaciondia(new CotizacionVO());
                venc.getCotizaciondia().setDolarventa(DB.resultset.getDouble("venc_cdolar"));
                venc.getCotizaciondia().setRealventa(DB.resultset.getDouble("venc_creal"));
                venc.getCotizaciondia().setPesoventa(DB.resultset.getDouble("venc_cpeso"));
                venc.getCotizaciondia().setEuroventa(DB.resultset.getDouble("venc_ceuro"));
                venc.setBorrado(DB.resultset.getInt("venc_borrado"));
                venc.setCancelado(DB.resultset.getInt("venc_cancelado"));
                venc.setCobrador(DB.resultset.getInt("venc_cobrador"));
                venc.setNumventa(DB.resultset.getInt("venc_numventa"));
                venc.setFecentrega(DB.resultset.getString("venc_fechaentrega"));
                venc.setInientrega(DB.resultset.getDouble("venc_inientrega"));
                venc.setClientedeposita(DB.resultset.getInt("venc_clientedeposita"));
                venc.setNumventa(DB.resultset.getInt("venc_numventa"));
                venc.setVenc_observacion(DB.resultset.getString("venc_observacion"));
                venc.setMoneda(DB.resultset.getInt("venc_moneda"));
                venc.setOperacionRelacionada(DB.resultset.getInt("venc_operacion_relacionada"));
                venc.setChasis(DB.resultset.getString("venc_chasis"));
            }
            return venc;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar creditos de cliente!!!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Same lookup by number through the caller's connection. Its mapping stops at venc_moneda, so
     * related operation and chasis stay unset on the returned VO.
     */
    public static VentacredVO BuscaCon(Connection con, int credito) throws Exception {
        VentacredVO venc = new VentacredVO();
        String listar = "select * from ventacre where venc_nro=" + credito + " and venc_borrado = 0";
        PreparedStatement ps = con.prepareStatement(listar);
        ResultSet rs = ps.executeQuery();
        while (rs.next()) {
            venc.setCodigo(rs.getInt("venc_nro"));
            venc.setCliente(new ClienteVO());
            venc.getCliente().setCedula(rs.getString("venc_cliente").trim());
            venc.setFecha(rs.getString("venc_fecha"));
            venc.setFechacarga(rs.getString("venc_fechac"));
            venc.setTipopago(rs.getInt("venc_tippago"));
            venc.setTipcobro(rs.getInt("venc_tipcobro"));
            venc.setCantcuota(rs.getInt("venc_cantcuota"));
            venc.setFechaini(rs.getString("venc_fechaini"));
            venc.setInteres(rs.getDouble("venc_interescre"));
            venc.setMontoxcuo(rs.getDouble("venc_montxcuot"));
            venc.setTotalcredit(rs.getDouble("venc_totalc"));
            venc.setEntrega(rs.getDouble("venc_entretot"));
            venc.setSaldo(rs.getDouble("venc_saldo"));
            venc.setCotizaciondia(new CotizacionVO());
            venc.getCotizaciondia().setDolarventa(rs.getDouble("venc_cdolar"));
            venc.getCotizaciondia().setRealventa(rs.getDouble("venc_creal"));
            venc.getCotizaciondia().setPesoventa(rs.getDouble("venc_cpeso"));
            venc.getCotizaciondia().setEuroventa(rs.getDouble("venc_ceuro"));
            venc.setBorrado(rs.getInt("venc_borrado"));
            venc.setCancelado(rs.getInt("venc_cancelado"));
            venc.setCobrador(rs.getInt("venc_cobrador"));
            venc.setNumventa(rs.getInt("venc_numventa"));
            venc.setFecentrega(rs.getString("venc_fechaentrega"));
            venc.setInientrega(rs.getDouble("venc_inientrega"));
            venc.setClientedeposita(rs.getInt("venc_clientedeposita"));
            venc.setNumventa(rs.getInt("venc_numventa"));
            venc.setVenc_observacion(rs.getString("venc_observacion"));
            venc.setMoneda(rs.getInt("venc_moneda"));
        }
        rs.close();
        ps.close();
        return venc;
    }

    /**
     * Finds the credit tied to a sale number through venc_numventa and fills only the schedule and
     * amount fields. It does not filter deleted rows, and it reads just the first row returned.
     * With several matching credits, the one chosen depends on the order the database returns
     * them.
     */
    public static VentacredVO Buscanumventa(int credito) {
        try {
            DB.conecta();
            VentacredVO venc = new VentacredVO();
            String listar = "select * from ventacre where venc_numventa=" + credito + "";
            DB.executeSQLQuery(listar);
            System.out.println("" + listar);
            // if, not while: only the first matching row is read.
            if (DB.resultset.next()) {
                venc.setCodigo(DB.resultset.getInt("venc_nro"));
                venc.setFecha(DB.resultset.getString("venc_fecha"));
                venc.setTipopago(DB.resultset.getInt("venc_tippago"));
                venc.setTipcobro(DB.resultset.getInt("venc_tipcobro"));
                venc.setCantcuota(DB.resultset.getInt("venc_cantcuota"));
                venc.setFechaini(DB.resultset.getString("venc_fechaini"));
                venc.setMontoxcuo(DB.resultset.getDouble("venc_montxcuot"));
                venc.setTotalcredit(DB.resultset.getDouble("venc_totalc"));
                venc.setEntrega(DB.resultset.getDouble("venc_entretot"));
                venc.setSaldo(DB.resultset.getDouble("venc_saldo"));
                venc.setNumventa(DB.resultset.getInt("venc_numventa"));
            }
            return venc;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar creditos de cliente!!!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Reads venc_otromonto for the credit with the given number. cod is trimmed and parsed as a
     * long, so a null or non-numeric argument ends in the dialog and 0. A credit that does not
     * exist also returns 0.
     */
    public static int otromonto(String cod) {
        try {
            DB.conecta();
            int ultimo = 0;
            // The alias codigo is reused from ultimoCod; here it holds venc_otromonto.
            String query = "select venc_otromonto as codigo from ventacre where venc_nro=?";
            DB.executeSqlPs(query);
            // Trimming lets surrounding spaces pass, so " 42 " binds 42, while "4 2" fails to
            // parse.
            DB.stmt.setLong(1, Long.parseLong(cod.trim()));
            DB.resultset = DB.stmt.executeQuery();
            System.out.println(query);
            while (DB.resultset.next()) {
                ultimo = DB.resultset.getInt("codigo");
                System.out.println("otromonto " + ultimo);
            }
            return ultimo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo " + e);
            return 0;
        } finally {
            DB.desconecta();
        }

    }

    /**
     * Same read as otromonto, keyed by the sale number venc_numventa. If several credits share
     * that sale number, the value from the last row read is returned.
     */
    public static int otromontoVenta(String cod) {
        try {
            DB.conecta();
            int ultimo = 0;
            String query = "select venc_otromonto as codigo from ventacre where venc_numventa=?";
            DB.executeSqlPs(query);
            DB.stmt.setLong(1, Long.parseLong(cod.trim()));
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                ultimo = DB.resultset.getInt("codigo");
                System.out.println("otromonto " + ultimo);
            }
            return ultimo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo " + e);
            return 0;
        } finally {
            DB.desconecta();
        }

    }

    /**
     * Same lookup on the cash-sale header table ventacab, keyed by ven_nro and reading
     * ven_otromonto instead of the credit table.
     */
    public static int otromontoContado(String cod) {
        try {
            DB.conecta();
            int ultimo = 0;
            String query = "select ven_otromonto as codigo from ventacab where ven_nro=?";
            DB.executeSqlPs(query);
            DB.stmt.setLong(1, Long.parseLong(cod.trim()));
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                ultimo = DB.resultset.getInt("codigo");
                System.out.println("otromonto " + ultimo);
            }
            return ultimo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo " + e);
            return 0;
        } finally {
            DB.desconecta();
        }

    }

    /**
     * Returns venc_montototal for a credit number as text formatted by utGen.cambDecimal, so a
     * missing credit yields the formatted form of 0. A failure returns the literal "0" without
     * passing through the formatter.
     */
    public static String monto(String cod) {
        try {
            DB.conecta();
            double ultimo = 0;
            String query = "select venc_montototal as codigo from ventacre where venc_nro=?";
            DB.executeSqlPs(query);
            DB.stmt.setLong(1, Long.parseLong(cod.trim()));
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                ultimo = DB.resultset.getDouble("codigo");
                System.out.println("monto " + ultimo);
            }
            // cambDecimal turns the double into the display string returned to the caller.
            utGen ut = new utGen();
            return ut.cambDecimal(ultimo);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo " + e);
            return "0";
        } finally {
            DB.desconecta();
        }

    }

    /**
     * Returns the same venc_montototal as monto, but as a raw double. A miss, a non-numeric cod or
     * a query failure all return 0.
     */
    public static double montodo(String cod) {
        try {
            DB.conecta();
            double ultimo = 0;
            String query = "select venc_montototal as codigo from ventacre where venc_nro=?";
            DB.executeSqlPs(query);
            DB.stmt.setLong(1, Long.parseLong(cod.trim()));
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                ultimo = DB.resultset.getDouble("codigo");
                System.out.println("monto " + ultimo);
            }
            utGen ut = new utGen();
            return ultimo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo " + e);
            return 0;
        } finally {
            DB.desconecta();
        }

    }

    /**
     * Same raw total as montodo, keyed by the sale number venc_numventa; with several matching
     * credits, the last row read wins.
     */
    public static double montodoVenta(String cod) {
        try {
            DB.conecta();
            double ultimo = 0;
            String query = "select venc_montototal as codigo from ventacre where venc_numventa=?";
            DB.executeSqlPs(query);
            DB.stmt.setLong(1, Long.parseLong(cod.trim()));
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                ultimo = DB.resultset.getDouble("codigo");
                System.out.println("monto " + ultimo);
            }
            utGen ut = new utGen();
            return ultimo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo " + e);
            return 0;
        } finally {
            DB.desconecta();
        }

    }

    /**
     * Raw total from the cash-sale header ventacab, keyed by ven_nro, for sales that have no
     * credit row.
     */
    public static double montodoContado(String cod) {
        try {
            DB.conecta();
            double ultimo = 0;
            String query = "select ven_montototal as codigo from ventacab where ven_nro=?";
            DB.executeSqlPs(query);
            DB.stmt.setLong(1, Long.parseLong(cod.trim()));
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                ultimo = DB.resultset.getDouble("codigo");
                System.out.println("monto " + ultimo);
            }
            utGen ut = new utGen();
            return ultimo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo " + e);
            return 0;
        } finally {
            DB.desconecta();
        }

    }

    /**
     * Returns venc_chapa for a non-deleted credit number, or 0 when none is found or the query
     * fails. The VentacredVO serves only as a temporary holder for the value.
     */
    public static int BuscaChapa(int credito) {
        int volver = 0;
        try {
            DB.conecta();
            VentacredVO venc = new VentacredVO();
            String listar = "select venc_chapa from ventacre where venc_nro = " + credito + " and venc_borrado = 0";
            DB.executeSQLQuery(listar);
            if (DB.resultset.next()) {
                venc.setChapa(DB.resultset.getInt("venc_chapa"));
                volver = venc.getChapa();
            }
            // The link is released before returning, and finally calls desconecta again
            // afterwards.
            DB.desconecta();
            return volver;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar " + e);
            return 0;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Returns a VO carrying only venc_responsable for the credit number. A miss leaves every field
     * unset, and an error returns null. Deleted rows are not excluded.
     */
    public static VentacredVO BuscanumResponsable(int credito) {
        try {
            DB.conecta();
            VentacredVO venc = new VentacredVO();
            String listar = "select venc_responsable from ventacre where venc_nro=" + credito + "";
            DB.executeSQLQuery(listar);
            System.out.println("" + listar);
            if (DB.resultset.next()) {
                venc.setResponsable(DB.resultset.getInt("venc_responsable"));
            }
            return venc;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar responsable de cliente!!!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Same responsable lookup through the caller's connection. The statement and result set are
     * closed here; the connection is not.
     */
    public static VentacredVO BuscanumResponsable(Connection con, int credito) throws Exception {
        VentacredVO venc = new VentacredVO();
        String listar = "select venc_responsable from ventacre where venc_nro=" + credito + "";
        System.out.println("->>>>>>>>>" + listar);
        PreparedStatement ps = con.prepareStatement(listar);
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            venc.setResponsable(rs.getInt("venc_responsable"));
        }
        rs.close();
        ps.close();
        return venc;
    }

    /**
     * Builds one summary row per client with a positive summed balance, from non-deleted credits
     * whose operation type is 8 or 0. Total, delivered and balance are summed; every other column
     * is the maximum across that client's credits, so fields in one row can come from different
     * credits. For example, credits 10 (saldo 100) and 15 (saldo 250) give codigo 15 and saldo
     * 350. Rows are ordered by summed balance, largest first. Cancelled credits are not excluded
     * by their flag; only the saldo > 0 condition removes settled ones.
     */
    public static List<VentacredVO> listar1() {
        try {
            DB.conecta();
            List<VentacredVO> lista = new ArrayList<VentacredVO>();

            // The inner join keeps only credits whose trimmed cedula matches a clients row, so a
            // credit without a client record is left out of the totals.
            String listar = "select  max(venc_nro) as venc_nro, max(venc_cliente) as venc_cliente , max(venc_fecha) as venc_fecha,"
                    + "max(venc_fechac) as venc_fechac, max(venc_tippago) as venc_tippago,max(venc_tipcobro) as venc_tipcobro,"
                    + "max(venc_tipoperacion) as venc_tipoperacion, max(venc_cantcuota) as venc_cantcuota, max(venc_fechaini) as venc_fechaini, max(venc_interescre) as venc_interescre,"
                    + "max(venc_montxcuot) as venc_montxcuot, sum(venc_totalc) as venc_totalc, sum(venc_entretot) as venc_entretot, sum(venc_saldo) as venc_saldo,"
                    + " max(venc_borrado) as venc_borrado, max(venc_cancelado) as venc_cancelado, max(venc_cobrador) as venc_cobrador,"
                    + "max(venc_numventa) as venc_numventa, max(venc_fechaentrega) as venc_fechaentrega, max(venc_inientrega) as venc_inientrega, max(cli_nombre) as cli_nombre,"
                    + " max(cli_apelli) as cli_apelli from ventacre inner join clientes on trim(ventacre.venc_cliente) = trim(clientes.cli_cedula) "
                    + "where  ventacre.venc_borrado = 0 and (venc_tipoperacion = 8 or venc_tipoperacion=0) and venc_saldo > 0 "
                    + "group by venc_cliente order by sum(venc_saldo )desc";

            // No parameters are bound, so the plain query helper is used instead of executeSqlPs.
            DB.executeSQLQuery(listar);
            System.out.println("sql> " + listar);
            while (DB.resultset.next()) {
                VentacredVO venc = new VentacredVO();
                venc.setCodigo(DB.resultset.getInt("venc_nro"));
                venc.setCliente(new ClienteVO());
                venc.getCliente().setCedula(DB.resultset.getString("venc_cliente").trim());
                // Names come from the joined clients row. The cedula is trimmed, but the names are
                // not.
                venc.getCliente().setNombre(DB.resultset.getString("cli_nombre"));
                venc.getCliente().setApellido(DB.resultset.getString("cli_apelli"));
                venc.setFecha(DB.resultset.getString("venc_fecha"));
                venc.setFechacarga(DB.resultset.getString("venc_fechac"));
                venc.setTipopago(DB.resultset.getInt("venc_tippago"));
                venc.setTipcobro(DB.resultset.getInt("venc_tipcobro"));
                venc.setTipoperacion(DB.resultset.getInt("venc_tipoperacion"));
                venc.setCantcuota(DB.resultset.getInt("venc_cantcuota"));
                venc.setFechaini(DB.resultset.getString("venc_fechaini"));
                venc.setInteres(DB.resultset.getDouble("venc_interescre"));
                venc.setMontoxcuo(DB.resultset.getDouble("venc_montxcuot"));
                venc.setTotalcredit(DB.resultset.getDouble("venc_totalc"));
                venc.setEntrega(DB.resultset.getDouble("venc_entretot"));
                venc.setSaldo(DB.resultset.getDouble("venc_saldo"));
                venc.setBorrado(DB.resultset.getInt("venc_borrado"));
                venc.setCancelado(DB.resultset.getInt("venc_cancelado"));
                venc.setCobrador(DB.resultset.getInt("venc_cobrador"));
                venc.setNumventa(DB.resultset.getInt("venc_numventa"));
                venc.setFecentrega(DB.resultset.getString("venc_fechaentrega"));
                venc.setInientrega(DB.resultset.getDouble("venc_inientrega"));
                lista.add(venc);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar creditos de cliente!!!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Describes the items of the sale linked to a credit as a comma-separated list and picks the
     * source by operation type. Type 13 reads lines through DAOVentaaceite_cab, 14 through
     * DAOVentaEquipamientosCab, and 15 takes the detail string from DAOVentarepuesto_cab; any
     * other type gives an empty string. It opens its own link through CadConexion. On an exception
     * it prints the stack trace and returns whatever text was built so far.
     */
    public static String obtenerArticulos(int tipoOperacion, Integer operacionRelacionada) {
        String res = "";
        try {
            CadConexion.conectar();
            // The type checks are separate ifs, but an int can match at most one of them.
            if (tipoOperacion == 13) {
                System.out.println("estoy buscando aceites");
                Ventaaceite_cabVO venta = DAOVentaaceite_cab.obtener(CadConexion.getConn(), operacionRelacionada);
                // If obtener returns null, getListaItems throws, and the catch returns the text
                // built so far, which is empty at this point.
                List<Ventaaceite_detVO> lista = venta.getListaItems();
                // indice counts the items already appended, and a separator follows an item only
                // while indice is below the list size. Items A, B and C produce "A, B, C"; a
                // single item gets no trailing comma, and an empty list leaves res empty.
                int indice = 0;
                for (Ventaaceite_detVO item : lista) {
                    res += item.getVed_detallepro();
                    indice++;
                    if (indice < lista.size() ) {
                        res += ", ";
                    }
                }
            }
            if (tipoOperacion == 14) {
                VentaEquipamientosCabVO venta = DAOVentaEquipamientosCab.obtener(CadConexion.getConn(), operacionRelacionada);
                List<VentaEquipamientosDetVO> lista =venta.getListaItems();
                 int indice = 0;
                for (VentaEquipamientosDetVO item : lista) {
                    res += item.getDetallePro();
                    indice++;
                    if (indice < lista.size() ) {
                        res += ", ";
                    }
                }
            }
            if (tipoOperacion == 15) {
                // The type-15 text comes from a lookup by int; unboxing a null
                // operacionRelacionada throws here and is caught below.
                res += DAOVentarepuesto_cab.buscaDetalle(operacionRelacionada.intValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return res;
        } finally {
            // CadConexion.close runs in finally on both paths, after the catch has already chosen
            // the partial result to return.
            CadConexion.close();
        }
        return res;
    }

    /**
     * Builds the same description on the caller's connection, which is not closed here. The inner
     * catch prints and swallows any Exception, so callers receive the partial text instead of an
     * error. The outer catch rethrows Throwable unchanged, so only throwables that are not
     * Exceptions leave this method.
     */
    public static String obtenerArticulos(Connection con, int tipoOperacion, Integer operacionRelacionada) {
        String res = "";
        try {
            try {
                if (tipoOperacion == 13) {
                    System.out.println("estoy buscando aceites");
                    Ventaaceite_cabVO venta = DAOVentaaceite_cab.obtener(con, operacionRelacionada);
                    List<Ventaaceite_detVO> lista = venta.getListaItems();
                    int indice = 0;
                    for (Ventaaceite_detVO item : lista) {
                        res += item.getVed_detallepro();
                        indice++;
                        if (indice < lista.size() ) {
                            res += ", ";
                        }
                    }
                }
                if (tipoOperacion == 14) {
                    VentaEquipamientosCabVO venta = DAOVentaEquipamientosCab.obtener(con, operacionRelacionada);
                    List<VentaEquipamientosDetVO> lista =venta.getListaItems();
                     int indice = 0;
                    for (VentaEquipamientosDetVO item : lista) {
                        res += item.getDetallePro();
                        indice++;
                        if (indice < lista.size() ) {
                            res += ", ";
                        }
                    }

                }
                if (tipoOperacion == 15) {
                    // Unlike the other two branches, type 15 does not pass con to its lookup.
                    res += DAOVentarepuesto_cab.buscaDetalle(operacionRelacionada.intValue());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return res;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Soft-deletes every ventacre row whose operation type and related operation match by setting
     * venc_borrado to 1. Those rows then disappear from the lookups that filter on venc_borrado =
     * 0. The second argument is matched against venc_operacion_relacionada, and several rows can
     * change in one call.
     */
    public static void cancelarDeuda(Connection con, Integer tipoOperacion, Integer idVentaCre) throws Exception {
        String alta = "UPDATE ventacre SET venc_borrado=1 WHERE venc_tipoperacion=? and venc_operacion_relacionada=? ;";
        PreparedStatement ps = con.prepareStatement(alta);
        ps.setInt(1, tipoOperacion);
        ps.setInt(2, idVentaCre);
        ps.executeUpdate();
        ps.close();
    }

    /**
     * Reverses cancelarDeuda for the same pair of values by setting venc_borrado back to 0, so the
     * rows reappear in the filtered lookups. Rows already at 0 are rewritten unchanged.
     */
    public static void activarDeuda(Connection con, Integer tipoOperacion, Integer idVentaCre) throws Exception {
        String alta = "UPDATE ventacre SET venc_borrado=0 WHERE venc_tipoperacion=? and venc_operacion_relacionada=? ;";
        PreparedStatement ps = con.prepareStatement(alta);
        ps.setInt(1, tipoOperacion);
        ps.setInt(2, idVentaCre);
        ps.executeUpdate();
        ps.close();
    }

    /**
     * Fetches a credit number with its client cedula and the client's names, upper-cased and
     * trimmed. The left join keeps the credit when no client matches, leaving the names null; the
     * match ignores case and padding on both sides. If no credit has that number, the returned VO
     * has no cliente set. Deleted rows are not excluded.
     */
    public static VentacredVO obenterDeuda(Connection con, int id) throws Exception {
        VentacredVO credito = new VentacredVO();
        String sql = "select\n"
                + "venc_nro,\n"
                + "venc_cliente,\n"
                + "upper(trim(cli_nombre)) cli_nombre,\n"
                + "upper(trim(cli_apelli)) cli_apelli\n"
                + "from ventacre\n"
                + "left join clientes on upper(trim(venc_cliente))=upper(trim(cli_cedula))\n"
                + "where venc_nro=?";
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setInt(1, id);
        System.out.println(ps.toString());
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            credito.setCodigo(rs.getInt("venc_nro"));
            credito.setCliente(new ClienteVO());
            // The cedula is stored as read, untrimmed, unlike the other lookups here.
            credito.getCliente().setCedula(rs.getString("venc_cliente"));
            credito.getCliente().setNombre(rs.getString("cli_nombre"));
            credito.getCliente().setApellido(rs.getString("cli_apelli"));
        }
        rs.close();
        ps.close();
        return credito;

    }

    /**
     * Lists open credits of operation type 12 with venc_seguro=1. It uses the same optional client
     * filter and mapping as listar, but reports the stored venc_tipoperacion, which the WHERE
     * clause has already fixed at 12.
     */
    public static List<VentacredVO> listarSeguro(String cliente) {
        try {
            DB.conecta();
            List<VentacredVO> lista = new ArrayList<VentacredVO>();
            String listar = "select * from ventacre where venc_cancelado=0 and venc_borrado = 0 and venc_tipoperacion=12 and venc_seguro=1";
            // The same rule as listar applies: a null, blank or "0" client lists every matching
            // credit.
            boolean filtraCliente = cliente != null && cliente.trim().length() > 0 && !cliente.trim().equals("0");
            if (filtraCliente) {
                listar = listar.concat(" and trim(venc_cliente)=?");
            }
            listar = listar + " order by venc_nro";
            DB.executeSqlPs(listar);
            if (filtraCliente) {
                DB.stmt.setString(1, cliente.trim());
            }
            DB.resultset = DB.stmt.executeQuery();
            System.out.println("listar cuotas -> " + listar);
            while (DB.resultset.next()) {
                VentacredVO venc = new VentacredVO();
                venc.setCodigo(DB.resultset.getInt("venc_nro"));
                venc.setCliente(new ClienteVO());
                venc.getCliente().setCedula(DB.resultset.getString("venc_cliente").trim());
                venc.setFecha(DB.resultset.getString("venc_fecha"));
                venc.setFechacarga(DB.resultset.getString("venc_fechac"));
                venc.setTipopago(DB.resultset.getInt("venc_tippago"));
                venc.setTipcobro(DB.resultset.getInt("venc_tipcobro"));
                venc.setTipoperacion(DB.resultset.getInt("venc_tipoperacion"));
                venc.setCantcuota(DB.resultset.getInt("venc_cantcuota"));
                venc.setFechaini(DB.resultset.getString("venc_fechaini"));
                venc.setInteres(DB.resultset.getDouble("venc_interescre"));
                venc.setMontoxcuo(DB.resultset.getDouble("venc_montxcuot"));
                venc.setTotalcredit(DB.resultset.getDouble("venc_totalc"));
                venc.setEntrega(DB.resultset.getDouble("venc_entretot"));
                venc.setSaldo(DB.resultset.getDouble("venc_saldo"));
                venc.setCotizaciondia(new CotizacionVO());
                venc.getCotizaciondia().setDolarventa(DB.resultset.getDouble("venc_cdolar"));
                venc.getCotizaciondia().setRealventa(DB.resultset.getDouble("venc_creal"));
                venc.getCotizaciondia().setPesoventa(DB.resultset.getDouble("venc_cpeso"));
                venc.getCotizaciondia().setEuroventa(DB.resultset.getDouble("venc_ceuro"));
                venc.setBorrado(DB.resultset.getInt("venc_borrado"));
                venc.setCancelado(DB.resultset.getInt("venc_cancelado"));
                venc.setCobrador(DB.resultset.getInt("venc_cobrador"));
                venc.setNumventa(DB.resultset.getInt("venc_numventa"));
                venc.setFecentrega(DB.resultset.getString("venc_fechaentrega"));
                venc.setInientrega(DB.resultset.getDouble("venc_inientrega"));
                venc.setNumventa(DB.resultset.getInt("venc_numventa"));
                venc.setMoneda(DB.resultset.getInt("venc_moneda"));
                venc.setCobrar(DB.resultset.getInt("venc_cobrar"));
                venc.setChapa(DB.resultset.getInt("venc_chapa"));
                venc.setChasis(DB.resultset.getString("venc_chasis"));
                venc.setVenc_observacion(DB.resultset.getString("venc_observacion"));
                venc.setResponsable(DB.resultset.getInt("venc_responsable"));
                venc.setOperacionRelacionada(DB.resultset.getInt("venc_operacion_relacionada"));
                lista.add(venc);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar creditos de cliente!!!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }

}
