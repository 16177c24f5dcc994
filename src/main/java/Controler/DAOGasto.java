package Controler;

import Model.GastoVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Data access for table gasto (g_nro is the code). An expense paid from the cash box
 * (ingresarencaja 1) is also written as an ingresoegreso movement with origin 'GASTO', operation
 * code g_nro and the amount as credit, except in altaSinEgreIng and altaParaChaperia, whose
 * callers record the movement themselves or not at all.
 */
public class DAOGasto {

    /**
     * The caller owns con, and nothing here commits or closes it. g_borrado is fixed at 0 in the
     * SQL, so the 18 placeholders cover the other 18 columns.
     */
    private static void insertar(Connection con, GastoVO gasto) throws Exception {
        String insert = "insert into gasto (g_nro, g_caja, g_fecha, g_monto, g_moneda, g_usuario, g_fechacarga,"
                + " g_motivo, g_deposito, g_tipgasto, g_valor, g_ingresarencaja, g_numfactura, g_codbanco,"
                + " g_nrodeposito, g_adelanto_monto, g_deuda_monto, g_funcionario, g_borrado)"
                + " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,0)";
        PreparedStatement ps = con.prepareStatement(insert);
        ps.setInt(1, gasto.getCodigo());
        ps.setString(2, gasto.getCaja());
        ps.setString(3, gasto.getFecha());
        ps.setDouble(4, gasto.getMonto());
        ps.setInt(5, gasto.getMoneda());
        ps.setInt(6, gasto.getUsuario());
        ps.setString(7, gasto.getFechacarga());
        ps.setString(8, gasto.getMotivo());
        ps.setInt(9, gasto.getG_deposito());
        ps.setInt(10, gasto.getG_tipgasto());
        ps.setDouble(11, gasto.getValor());
        ps.setInt(12, gasto.getIngresarencaja());
        ps.setString(13, gasto.getG_numfactura());
        ps.setInt(14, gasto.getG_codbanco());
        ps.setString(15, gasto.getG_nrodeposito());
        ps.setDouble(16, gasto.getG_adelanto_monto());
        ps.setDouble(17, gasto.getG_deuda_monto());
        ps.setInt(18, gasto.getG_funcionario());
        ps.executeUpdate();
        ps.close();
    }

    private static void egreso(Connection con, GastoVO gasto) throws Exception {
        // Only expenses paid from the cash box (ingresarencaja 1) get a movement. The movement is
        // dated with g_fecha, not the load date.
        if (gasto.getIngresarencaja() == 1) {
            DAOIngresoEgreso.insertarConFecha(con, "GASTO", gasto.getCodigo(), gasto.getMotivo(),
                    gasto.getMoneda(), 0, gasto.getMonto(), gasto.getUsuario(), gasto.getFecha());
        }
    }

    /** Inserts the expense and, when paid from the cash box, its cash movement. */
    public static void alta(Connection con, GastoVO gasto) throws Exception {
        // The row goes first, then the movement, on one connection. A caller holding a transaction
        // can therefore roll back both if the movement fails.
        insertar(con, gasto);
        egreso(con, gasto);
    }

    /** Same as alta(Connection, GastoVO): the expense entered in View.FormGasto. */
    public static void altagasto(Connection con, GastoVO gasto) throws Exception {
        alta(con, gasto);
    }

    /** Only the gasto row; the body-shop payment screens write the cash movement themselves. */
    public static void altaParaChaperia(Connection con, GastoVO gasto) throws Exception {
        insertar(con, gasto);
    }

    /** alta on a connection of its own; errors are shown and give false. */
    public static boolean alta(GastoVO gasto) {
        // Each call gets a fresh connection, closed in finally whether the insert worked or not.
        Connection con = Conexion.conectar();
        try {
            alta(con, gasto);
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar gasto " + e);
            e.printStackTrace();
            return false;
        } finally {
            cerrar(con);
        }
    }

    /** Only the gasto row, without a cash movement. */
    public static boolean altaSinEgreIng(GastoVO gasto) {
        Connection con = Conexion.conectar();
        try {
            insertar(con, gasto);
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar gasto " + e);
            e.printStackTrace();
            return false;
        } finally {
            cerrar(con);
        }
    }

    /**
     * Close errors are only printed, so they never change the returned result.
     */
    private static void cerrar(Connection con) {
        try {
            if (con != null) {
                con.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates the expense g_nro = codigo and the amount, currency and text of its cash movement,
     * if it has one.
     */
    public static void modificaciongasto(Connection con, GastoVO gasto) throws Exception {
        // g_adelanto_monto, g_deuda_monto, g_funcionario and g_borrado are not updated and keep
        // the values set by the insert.
        String update = "update gasto set g_caja=?, g_fecha=?, g_monto=?, g_moneda=?, g_usuario=?, g_fechacarga=?,"
                + " g_motivo=?, g_deposito=?, g_tipgasto=?, g_valor=?, g_ingresarencaja=?, g_numfactura=?,"
                + " g_codbanco=?, g_nrodeposito=? where g_nro=?";
        PreparedStatement ps = con.prepareStatement(update);
        ps.setString(1, gasto.getCaja());
        ps.setString(2, gasto.getFecha());
        ps.setDouble(3, gasto.getMonto());
        ps.setInt(4, gasto.getMoneda());
        ps.setInt(5, gasto.getUsuario());
        ps.setString(6, gasto.getFechacarga());
        ps.setString(7, gasto.getMotivo());
        ps.setInt(8, gasto.getG_deposito());
        ps.setInt(9, gasto.getG_tipgasto());
        ps.setDouble(10, gasto.getValor());
        ps.setInt(11, gasto.getIngresarencaja());
        ps.setString(12, gasto.getG_numfactura());
        ps.setInt(13, gasto.getG_codbanco());
        ps.setString(14, gasto.getG_nrodeposito());
        ps.setInt(15, gasto.getCodigo());
        ps.executeUpdate();
        ps.close();

        // This touches only live movements (ie_borrado 0) of this expense. Their date is not
        // changed. Changing ingresarencaja here neither creates nor removes a movement.
        String mov = "update ingresoegreso set ie_moneda=?, ie_credito=?, ie_descripcion=?, ie_usuario=?"
                + " where ie_origen='GASTO' and ie_codoperacion=? and ie_borrado=0";
        ps = con.prepareStatement(mov);
        ps.setInt(1, gasto.getMoneda());
        ps.setDouble(2, gasto.getMonto());
        ps.setString(3, gasto.getMotivo());
        ps.setInt(4, gasto.getUsuario());
        ps.setInt(5, gasto.getCodigo());
        ps.executeUpdate();
        ps.close();
    }

    /** g_usuario of expense codigo, 0 when there is none. */
    public static int saberUsuario(Connection con, int codigo) throws Exception {
        // The result is also 0 when the stored g_usuario is itself 0.
        int usuario = 0;
        PreparedStatement ps = con.prepareStatement("select g_usuario from gasto where g_nro=?");
        ps.setInt(1, codigo);
        ResultSet rs = ps.executeQuery();
        while (rs.next()) {
            usuario = rs.getInt("g_usuario");
        }
        rs.close();
        ps.close();
        return usuario;
    }

    /**
     * With no match this returns an empty GastoVO (codigo 0); null only signals an error.
     */
    public static GastoVO buscaGasto(int codigo) {
        try {
            DB.conecta();
            GastoVO gasto = new GastoVO();
            DB.executeSqlPs("select * from gasto where g_nro=?");
            DB.stmt.setInt(1, codigo);
            DB.resultset = DB.stmt.executeQuery();
            // g_adelanto_monto, g_deuda_monto and g_funcionario are not read back, so they stay at
            // the VO's defaults.
            while (DB.resultset.next()) {
                gasto.setCodigo(DB.resultset.getInt("g_nro"));
                gasto.setCaja(DB.resultset.getString("g_caja"));
                gasto.setFecha(DB.resultset.getString("g_fecha"));
                gasto.setMonto(DB.resultset.getDouble("g_monto"));
                gasto.setMoneda(DB.resultset.getInt("g_moneda"));
                gasto.setUsuario(DB.resultset.getInt("g_usuario"));
                gasto.setFechacarga(DB.resultset.getString("g_fechacarga"));
                gasto.setMotivo(DB.resultset.getString("g_motivo"));
                gasto.setG_deposito(DB.resultset.getInt("g_deposito"));
                gasto.setG_tipgasto(DB.resultset.getInt("g_tipgasto"));
                gasto.setValor(DB.resultset.getDouble("g_valor"));
                gasto.setIngresarencaja(DB.resultset.getInt("g_ingresarencaja"));
                gasto.setG_numfactura(DB.resultset.getString("g_numfactura"));
                gasto.setG_codbanco(DB.resultset.getInt("g_codbanco"));
                gasto.setG_nrodeposito(DB.resultset.getString("g_nrodeposito"));
            }
            return gasto;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar gasto " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Highest g_nro, or 0 for an empty table or on error; callers add 1 for the next code.
     */
    public static int ultimoCod() {
        // Runs on DB's own connection, so rows not yet committed on another connection are not
        // counted. Inside a transaction, use ultimoCod(Connection).
        return max("select max(g_nro) as codigo from gasto");
    }

    /** Highest oi_codigo of table otros_ingresos, or 0. */
    public static int ultimoCodOtros() {
        return max("select max(oi_codigo) as codigo from otros_ingresos");
    }

    /**
     * The query must name its single column codigo.
     */
    private static int max(String query) {
        try {
            int codigo = 0;
            DB.conecta();
            DB.executeSQLQuery(query);
            while (DB.resultset.next()) {
                codigo = DB.resultset.getInt("codigo");
            }
            return codigo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al solicitar ultimo codigo");
            e.printStackTrace();
            return 0;
        } finally {
            DB.desconecta();
        }
    }

    /** Highest g_nro on the caller's connection, so it sees rows of the open transaction. */
    public static int ultimoCod(Connection con) throws Exception {
        int codigo = 0;
        // There is no coalesce here. An empty table yields NULL, which getInt reads as 0, so the
        // caller's + 1 still gives 1.
        PreparedStatement ps = con.prepareStatement("select max(g_nro) as codigo from gasto");
        ResultSet rs = ps.executeQuery();
        while (rs.next()) {
            codigo = rs.getInt("codigo");
        }
        rs.close();
        ps.close();
        return codigo;
    }
}
