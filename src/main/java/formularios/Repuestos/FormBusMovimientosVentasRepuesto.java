/*
 * Lists one row per line of each spare-part sale that is not deleted, with the sale header and the
 * client. The query, the date column, the search expression and the ordering are handed to
 * ListadoBase. fila turns each result row into the eight displayed columns, and importe gives that
 * row's line amount. IMPRIMIR exports the listed rows to PDF.
 */
package formularios.Repuestos;

import formularios.Listados.ListadoBase;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Spare-part sales with their lines (ventarepuesto_cab and ventarepuesto_det) by date, sale number
 * or client, to look up and reprint a sale (IMPRIMIR prints the rows listed).
 */
public class FormBusMovimientosVentasRepuesto extends ListadoBase {

    public FormBusMovimientosVentasRepuesto(javax.swing.JDialog parent, boolean modal) {
        // The inner join leaves out sales that have no lines. The left join keeps sales whose
        // cedula is not in clientes; for these the coalesce makes the client column read "cedula -
        // ". The search expression joins the sale number, cedula and names, so any of them can
        // match.
        super(parent, modal, "MOVIMIENTOS DE VENTAS DE REPUESTOS", "NRO. VENTA / CLIENTE", "TOTAL:",
                new String[]{"VENTA", "FECHA", "CLIENTE", "CODIGO", "DESCRIPCION", "CANTIDAD", "PRECIO", "TOTAL"},
                new int[]{60, 90, 220, 100, 230, 70, 90, 100},
                "SELECT ver_codigo, ver_fecha, ver_cedula || ' - ' || coalesce(trim(cli_nombre) || ' ' || trim(cli_apelli), '') as cliente, vrd_codigopro, vrd_detallepro, vrd_cantidad, vrd_precio, vrd_monto "
                + "FROM ventarepuesto_cab inner join ventarepuesto_det on vrd_venta = ver_codigo left join clientes on cli_cedula = ver_cedula WHERE ver_borrado = 0",
                "ver_fecha", "(ver_codigo || ' ' || ver_cedula || ' ' || coalesce(cli_nombre, '') || ' ' || coalesce(cli_apelli, ''))",
                "ver_codigo, vrd_codigo", 100);
        // An empty table is not exported.
        agregarBoton("IMPRIMIR", "/graficos/os_imprimir.png", 670, new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                if (tabla.getRowCount() > 0) {
                    ut.exportarTablaAPDF(tabla, FormBusMovimientosVentasRepuesto.this, "VENTAS DE REPUESTOS");
                }
            }
        });
    }

    @Override
    protected String[] fila(ResultSet rs) throws SQLException {
        // The values follow the order of the eight headers given to the constructor; quantity,
        // price and amount are formatted with cambDecimal.
        return new String[]{
            rs.getInt("ver_codigo") + "",
            ut.trim(rs.getString("ver_fecha")),
            ut.trim(rs.getString("cliente")),
            ut.trim(rs.getString("vrd_codigopro")),
            ut.trim(rs.getString("vrd_detallepro")),
            ut.cambDecimal(rs.getDouble("vrd_cantidad")),
            ut.cambDecimal(rs.getDouble("vrd_precio")),
            ut.cambDecimal(rs.getDouble("vrd_monto"))
        };
    }

    @Override
    protected double importe(ResultSet rs) throws SQLException {
        // Returns the raw line amount as a double, not the formatted text shown in the TOTAL
        // column.
        return rs.getDouble("vrd_monto");
    }
}
