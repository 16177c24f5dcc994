/*
 * Fills a date-range query form: the ConsultaPorFechas superclass gets the title, the filter
 * label, eight column names and eight widths, and this class overrides cargar to add the rows to
 * the inherited modelo. Only credits with venc_tipoperacion 10 are listed, the kind that
 * FormBuscadorDeudasParaCorregir creates.
 */
package formularios;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;

import View.ConsultaPorFechas;

import java.sql.SQLException;

import jdbc.DB;

/**
 * Accounts modified, refinanced or unified in a date range: the credits of operation type 10 with
 * the credit they replaced (venc_operacion_relacionada), the client, the total and the balance.
 */
public class FormClienteModificadosoRefinanciados extends ConsultaPorFechas implements InterfaceSeguridad {

    public FormClienteModificadosoRefinanciados(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "CUENTAS MODIFICADAS - REFINANCIADAS", "CLIENTE", 1005, false,
                new String[]{"NRO. CRED.", "FECHA", "CLIENTE", "TIPO", "CRED. ANTERIOR", "MONEDA", "TOTAL", "SALDO"},
                new int[]{70, 80, 280, 110, 100, 80, 110, 110});
    }

    private int usuario = 0;

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    /**
     * desde and hasta are bound as dd/mm/yyyy text and both sides go through to_date, so between
     * includes both end days. filtro goes to ilike unchanged and is matched against the cedula and
     * against 'nombre apellido'.
     */
    @Override
    protected void cargar(String desde, String hasta, String filtro) throws SQLException {
        // The balance adds installment total minus amount delivered over unpaid, undeleted
        // installments, and is 0 when there are none.
        String sql = "select venc_nro, venc_fecha, venc_cliente, cli_nombre, cli_apelli, venc_tipomodi, venc_operacion_relacionada, venc_moneda, venc_totalc, "
                + "(select coalesce(sum(vcta_totcuota - vcta_entrega), 0) from vencuota where vcta_nrocredito = venc_nro and vcta_borrado = 0 and vcta_pagado = 0) saldo "
                + "from ventacre left join clientes on trim(cli_cedula) = trim(venc_cliente) "
                + "where venc_borrado = 0 and venc_tipoperacion = 10 and to_date(venc_fecha, 'dd/mm/yyyy') between to_date(?, 'dd/mm/yyyy') and to_date(?, 'dd/mm/yyyy') "
                + "and (venc_cliente ilike ? or coalesce(cli_nombre, '')||' '||coalesce(cli_apelli, '') ilike ?) order by venc_nro";
        DB.executeSqlPs(sql);
        DB.stmt.setString(1, desde);
        DB.stmt.setString(2, hasta);
        DB.stmt.setString(3, filtro);
        DB.stmt.setString(4, filtro);
        DB.resultset = DB.stmt.executeQuery();
        while (DB.resultset.next()) {
            String[] dat = new String[8];
            int tipomodi = DB.resultset.getInt("venc_tipomodi");
            dat[0] = String.valueOf(DB.resultset.getInt("venc_nro"));
            dat[1] = ut.trim(DB.resultset.getString("venc_fecha"));
            dat[2] = ut.trim(DB.resultset.getString("venc_cliente")) + " - " + ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli"));
            // venc_tipomodi 1 and 2 are shown as modification and refinancing; any other value,
            // such as 3 from unification mode, is shown as UNIFICACION.
            dat[3] = tipomodi == 1 ? "MODIFICACION" : tipomodi == 2 ? "REFINANCIACION" : "UNIFICACION";
            // Number of the credit that was replaced; after a unification this is only the first
            // of the credits that were selected.
            dat[4] = String.valueOf(DB.resultset.getInt("venc_operacion_relacionada"));
            // Currency code 1 is shown as GUARANIES and any other code as DOLARES.
            dat[5] = DB.resultset.getInt("venc_moneda") == 1 ? "GUARANIES" : "DOLARES";
            dat[6] = ut.cambDecimal(DB.resultset.getDouble("venc_totalc"));
            dat[7] = ut.cambDecimal(DB.resultset.getDouble("saldo"));
            modelo.addRow(dat);
        }
    }
}
