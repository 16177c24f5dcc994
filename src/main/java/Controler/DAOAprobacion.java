/*
 * Reads and writes credit-approval records in aprobacion_creditos, and looks up their attached
 * documents. alta, modify and busca use a Connection supplied by the caller, leave it open and let
 * exceptions propagate, so the caller controls commit and close. idaprobacion, creditoaprobado and
 * documento use the static statement, result set and connection held in DB, so their calls must
 * not overlap. They return 0 when nothing matches or on any error. updateEstado opens its own
 * connection through Conexion and reports failure with a dialog.
 */
package Controler;

import Model.AprobacionVO;

import Util.OsObjectArray;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

public class DAOAprobacion {

    /**
     * Inserts one approval and returns its generated id. executeUpdate first puts the row count
     * into id, and only a returned key overwrites it. So if the driver returns no key, the caller
     * gets the count (normally 1) instead of an id. If nothing is inserted, the result is 0.
     */
    public static Integer alta(Connection con, AprobacionVO aprobar) throws Exception {
        Integer id = 0;
        String alta = "insert into aprobacion_creditos (cedula,fecha,estado,motivo,vendedorid,usuario,maquina,borrado)"
                + "values(?,?,?,?,?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(alta, Statement.RETURN_GENERATED_KEYS);

        ps.setString(1, aprobar.getCedula());
        ps.setString(2, aprobar.getFecha());
        ps.setInt(3, aprobar.getEstado());
        ps.setString(4, aprobar.getMotivo());
        ps.setInt(5, aprobar.getVendedorid());
        ps.setInt(6, aprobar.getUsuario());
        ps.setString(7, aprobar.getMaquina());
        ps.setInt(8, aprobar.getBorrado());
        id = ps.executeUpdate();
        if (id > 0) {
            ResultSet rs = ps.getGeneratedKeys();
            if (rs.next()) {
                id = rs.getInt(1);
            }
            rs.close();
        }
        System.err.println("ps : " + ps.toString());
        ps.close();
        return id;
    }

    /**
     * Only vendedorid, motivo and estado are rewritten. The row is chosen by the id carried in
     * aprobar, which is appended to the SQL text.
     */
    public static void modify(Connection con, AprobacionVO aprobar) throws Exception {
        String modify = "UPDATE aprobacion_creditos SET vendedorid=?,motivo=?,estado=? WHERE id = " + aprobar.getId();
        PreparedStatement ps = con.prepareStatement(modify);
        ps.setInt(1, aprobar.getVendedorid());
        ps.setString(2, aprobar.getMotivo());
        ps.setInt(3, aprobar.getEstado());
        ps.executeUpdate();
        ps.close();
    }

    /**
     * Always returns an object, never null. If no row matches, or the row is not marked borrado
     * '0', every field keeps its default. Only six of the selected columns are copied, with nombre
     * built from the left-joined client name.
     */
    public static AprobacionVO busca(Connection con, int codigo) throws Exception {
        String busca = "Select ap.id,ap.cedula,ap.fecha,ap.estado,ap.motivo,ap.usuario,ap.vendedorid,ap.maquina,ap.borrado,ap.fechabd,\n"
                + "trim(cli_nombre) || ' ' || trim(cli_apelli) as nombre\n"
                + "from aprobacion_creditos ap\n"
                + "left join clientes on cli_cedula=ap.cedula where borrado='0' and ap.id=" + codigo;
        PreparedStatement ps = con.prepareStatement(busca);
        ResultSet rs = ps.executeQuery();
        AprobacionVO ap = new AprobacionVO();
        if (rs.next()) {
            ap.setId(rs.getInt("id"));
            ap.setCedula(rs.getString("cedula"));
            ap.setNombre(rs.getString("nombre"));
            ap.setVendedorid(rs.getInt("vendedorid"));
            ap.setMotivo(rs.getString("motivo"));
            ap.setEstado(rs.getInt("estado"));
        }
        rs.close();
        ps.close();
        return ap;
    }

    /**
     * Returns the lowest id among non-deleted approvals for this cedula that still have estado 0,
     * or 0 if none is found or the query fails.
     */
    public static int idaprobacion(String cedula) {
        int venta = 0;
        try {
            DB.conecta();
            String sql = "SELECT id,cedula FROM aprobacion_creditos where borrado=0 and estado=0 and cedula=? order by id asc ";
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, cedula);
            ResultSet rs = DB.stmt.executeQuery();
            if (rs.next()) {

                venta = rs.getInt("id");

            }
            rs.close();
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();

        }
        return venta;
    }

    /**
     * Same lookup as idaprobacion, but for estado 1, so it gives the oldest approved request for
     * the cedula, or 0.
     */
    public static int creditoaprobado(String cedula) {
        int venta = 0;
        try {
            DB.conecta();
            String sql = "SELECT id,cedula FROM aprobacion_creditos where borrado='0' and estado='1' and cedula=? order by id asc ";
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, cedula);
            ResultSet rs = DB.stmt.executeQuery();
            if (rs.next()) {

                venta = rs.getInt("id");

            }
            rs.close();
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();

        }
        return venta;
    }

    /**
     * The estado entry in params is turned into text, trimmed and parsed. For example, " 1 "
     * becomes 1, while a missing or non-numeric value makes parseInt throw, which ends in the
     * dialog and false.
     */
    public boolean updateEstado(int id, OsObjectArray params) {
        Connection con = Conexion.conectar();
        String sql = "UPDATE aprobacion_creditos "
                + "SET estado=? "
                + "WHERE id=?";

        // Aliasing con as cn lets try-with-resources close the connection on success and on
        // failure alike.
        try (Connection cn = con; PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setInt(1, Integer.parseInt(String.valueOf(params.getValue("estado")).trim()));
            ps.setInt(2, id);
            ps.executeUpdate();
            ps.close();
            return true;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al actualizar aprobaciones .!" + ex);
            return false;
        }
    }

    /**
     * Gives the id of the non-deleted link between approval id and document doc, or 0 when the
     * approval has no such document.
     */
    public static int documento(int id,int doc) {
        int venta = 0;
        try {
            DB.conecta();
            String sql = "SELECT id FROM aprobacion_creditos_documentos where borrado=0 and aprobacionid=" + id + " and documentoid="+doc;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {

                venta = DB.resultset.getInt("id");

            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();

        }
        return venta;
    }

}
