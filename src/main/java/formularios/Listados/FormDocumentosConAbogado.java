/*
 * Lists open, undeleted credits whose lawyer field holds something other than blank or 0, handing
 * ListadoBase the headers, widths, query, search expression and order. fila formats each row. It
 * passes null for the total label and the date column and has no importe of its own. The inner
 * join drops credits that have no matching client row.
 */
package formularios.Listados;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Credits whose documents were handed to a lawyer (venc_abogado set), with their debt.
 */
public class FormDocumentosConAbogado extends ListadoBase implements InterfaceSeguridad {

    private int usuario = 0;
    private UsuarioVO usua;

    public FormDocumentosConAbogado(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "DOCUMENTOS CON ABOGADO", "CLIENTE / ABOGADO", null,
                new String[]{"NRO CREDITO", "CLIENTE", "TELEFONO", "DEUDA", "MONEDA", "DIAS ATRASO", "ABOGADO"},
                new int[]{80, 260, 100, 110, 90, 80, 150},
                "SELECT venc_nro, venc_cliente || ' - ' || trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente, trim(cli_tel) as telefono, venc_saldo, venc_moneda, venc_diasatraso, "
                        + "trim(venc_abogado::text) as abogado "
                        + "FROM ventacre inner join clientes on cli_cedula = venc_cliente "
                        + "WHERE venc_borrado = 0 and venc_cancelado = 0 and coalesce(trim(venc_abogado::text), '') not in ('', '0') ",
                null, "(venc_cliente || ' ' || trim(cli_nombre) || ' ' || trim(cli_apelli) || ' ' || coalesce(venc_abogado::text, ''))", "venc_nro");
    }

    @Override
    protected String[] fila(ResultSet rs) throws SQLException {
        // MONEDA reads a venc_moneda of 1 as GUARANIES and any other value, 2 or 0 alike, as
        // DOLARES.
        return new String[]{
            rs.getInt("venc_nro") + "",
            ut.trim(rs.getString("cliente")),
            ut.trim(rs.getString("telefono")),
            ut.cambDecimal(rs.getDouble("venc_saldo")),
            rs.getInt("venc_moneda") == 1 ? "GUARANIES" : "DOLARES",
            rs.getInt("venc_diasatraso") + "",
            ut.trim(rs.getString("abogado"))
        };
    }

    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario = usuari;
        this.usua = usua;
    }
}
