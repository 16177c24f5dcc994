/*
 * Lists the undeleted installments of the credits, one row per installment, sorted by credit and
 * then by installment number, through the settings passed to ListadoBase. fila formats the nine
 * cells and importe returns the installment's remaining balance. No date column is given, only a
 * search over credit number, client id and client name.
 */
package formularios.Listados;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Installments of the credits matching the filter (vencuota): due date, amount, delivered, balance
 * and state.
 */
public class FormHistorialCreditoResumido extends ListadoBase {

    public FormHistorialCreditoResumido(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "HISTORIAL DE CREDITO RESUMIDO", "CREDITO / CLIENTE", "SALDO:",
                new String[]{"CREDITO", "CLIENTE", "CUOTA", "VENCIMIENTO", "MONTO CUOTA", "ENTREGA", "SALDO", "ULT. PAGO", "ESTADO"},
                new int[]{70, 230, 60, 100, 100, 100, 100, 100, 90},
                "SELECT vcta_nrocredito, trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente, vcta_numcuota, vcta_fechavenci, vcta_totcuota, vcta_entrega, vcta_totcuota - vcta_entrega as saldo, "
                        + "vcta_fechaultpago, CASE WHEN vcta_pagado = 1 THEN 'PAGADO' ELSE 'PENDIENTE' END as estado "
                        + "FROM vencuota left join clientes on cli_cedula = vcta_cliente WHERE vcta_borrado = 0 ",
                null, "(vcta_nrocredito || ' ' || vcta_cliente || ' ' || coalesce(cli_nombre, '') || ' ' || coalesce(cli_apelli, ''))", "vcta_nrocredito, vcta_numcuota");
    }

    @Override
    protected String[] fila(ResultSet rs) throws SQLException {
        // SALDO comes from the query as amount minus delivered, so an installment of 500000 with
        // 200000 paid shows 300000. ESTADO is PAGADO only when vcta_pagado is 1, and PENDIENTE
        // otherwise, null included.
        return new String[]{
            rs.getInt("vcta_nrocredito") + "",
            ut.trim(rs.getString("cliente")),
            rs.getInt("vcta_numcuota") + "",
            ut.trim(rs.getString("vcta_fechavenci")),
            ut.cambDecimal(rs.getDouble("vcta_totcuota")),
            ut.cambDecimal(rs.getDouble("vcta_entrega")),
            ut.cambDecimal(rs.getDouble("saldo")),
            ut.trim(rs.getString("vcta_fechaultpago")),
            ut.trim(rs.getString("estado"))
        };
    }

    @Override
    protected double importe(ResultSet rs) throws SQLException {
        return rs.getDouble("saldo");
    }
}
