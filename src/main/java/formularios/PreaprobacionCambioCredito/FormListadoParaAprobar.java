/*
 * Lists the credit change requests that are not deleted and still have estado 0, with client,
 * type, balance, currency and requesting user, and lets the user approve or reject the selected
 * one. The query, the search expression and the key column are handed to ListadoBase, and fila
 * turns each result row into the nine table columns. Both buttons call cambiarEstado, which
 * updates the request by pap_id, stamps the user number stored by Login and the current date and
 * time, and then reloads the list.
 */
package formularios.PreaprobacionCambioCredito;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;

import formularios.Listados.ListadoBase;

import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * The pending requests to modify or refinance a credit (preaprobacion_credito, estado 0) that
 * FormBuscadorDeudasParaCorregirPreaprobacion sends. APROBAR and RECHAZAR close a request (estado
 * 1 or 2) with the user and date.
 */
public class FormListadoParaAprobar extends ListadoBase implements InterfaceSeguridad {

    /**
     * Number of the logged-in user, stored by Login and written as pap_usuarioaprueba; it stays 0
     * until Login runs.
     */
    private int usuario = 0;
    private UsuarioVO usua;

    public FormListadoParaAprobar(java.awt.Frame parent, boolean modal) {
        // pap_tipo 2 shows as REFINANCIAR and any other value as MODIFICAR. The search expression
        // wraps the client names in coalesce because the left join leaves them null when no client
        // matches, and a null would make the whole concatenation null. This way such requests can
        // still be found by credit or cedula.
        super(parent, modal, "LISTADO PARA APROBAR CAMBIOS DE CREDITO", "CREDITO / CLIENTE", null,
                new String[]{"NRO", "FECHA", "CREDITO", "CLIENTE", "SOLICITUD", "SALDO", "MONEDA", "MOTIVO", "USUARIO"},
                new int[]{50, 110, 70, 230, 100, 100, 80, 220, 90},
                "SELECT pap_id, pap_fecha || ' ' || pap_hora as fecha, pap_credito, pap_cliente || ' - ' || trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente, "
                + "CASE WHEN pap_tipo = 2 THEN 'REFINANCIAR' ELSE 'MODIFICAR' END as tipo, pap_saldo, pap_moneda, pap_motivo, us_login "
                + "FROM preaprobacion_credito left join clientes on cli_cedula = pap_cliente left join usuario on us_nro = pap_usuario "
                + "WHERE pap_borrado = 0 and pap_estado = 0",
                null, "(pap_credito || ' ' || pap_cliente || ' ' || coalesce(cli_nombre, '') || ' ' || coalesce(cli_apelli, ''))",
                "pap_id", 100);
        agregarBoton("APROBAR", "/graficos/Accept.png", 510, new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cambiarEstado(1);
            }
        });
        agregarBoton("RECHAZAR", "/graficos/cancel16.png", 670, new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cambiarEstado(2);
            }
        });
    }

    @Override
    protected String[] fila(ResultSet rs) throws SQLException {
        // The values follow the order of the nine column headers; moneda 1 shows as GUARANIES and
        // any other code as DOLARES.
        return new String[]{
            rs.getInt("pap_id") + "",
            ut.trim(rs.getString("fecha")),
            rs.getInt("pap_credito") + "",
            ut.trim(rs.getString("cliente")),
            ut.trim(rs.getString("tipo")),
            ut.cambDecimal(rs.getDouble("pap_saldo")),
            rs.getInt("pap_moneda") == 1 ? "GUARANIES" : "DOLARES",
            ut.trim(rs.getString("pap_motivo")),
            ut.trim(rs.getString("us_login"))
        };
    }

    /**
     * Closes the selected request: 1 approved, 2 rejected, with the user and the date.
     */
    private void cambiarEstado(int estado) {
        if (tabla.getSelectedRow() < 0) {
            JOptionPane.showMessageDialog(this, "Seleccione una solicitud!");
            return;
        }
        // Column 0 is NRO, the pap_id that the update uses as its key.
        String codigo = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
        if (JOptionPane.showConfirmDialog(this, (estado == 1 ? "¿Aprobar" : "¿Rechazar") + " la solicitud " + codigo + "?",
                "Confirmación", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }
        try {
            DB.conecta();
            DB.executeSqlPs("UPDATE preaprobacion_credito SET pap_estado = ?, pap_usuarioaprueba = ?, pap_fechaaprueba = ? WHERE pap_id = ?");
            DB.stmt.setInt(1, estado);
            DB.stmt.setInt(2, usuario);
            DB.stmt.setString(3, ut.fechaActual() + " " + ut.getHora());
            DB.stmt.setInt(4, Integer.parseInt(codigo));
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Error al actualizar la solicitud " + e);
        } finally {
            DB.desconecta();
        }
        // Reloads even after a failed update; an approved or rejected request no longer has estado
        // 0, so it drops out of the list.
        buscar();
    }

    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario = usuari;
        this.usua = usua;
    }
}
