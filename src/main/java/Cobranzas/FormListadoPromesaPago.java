package Cobranzas;

import java.sql.SQLException;

import jdbc.DB;

/**
 * Listing of the payment promises (table promesa_pago, written by FormLlamadasNew) whose promised
 * date falls between two dates, optionally for one responsible user. The caller puts the operation
 * code in lboperacionppromesa; only promises of that operation are listed.
 */
public class FormListadoPromesaPago extends FormListadoLLamadaAgenda {

    /**
     * This is public so the caller can set the operation code before searching. The text must
     * parse as an integer, or cargar throws. buscar catches and prints that, and the list stays
     * empty.
     */
    public javax.swing.JLabel lboperacionppromesa = new javax.swing.JLabel();

    public FormListadoPromesaPago(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "LISTADO DE PROMESAS DE PAGO",
                new String[]{"FECHA FIJADA", "CREDITO", "CLIENTE", "TELEFONO", "USUARIO", "OBSERVACION"},
                new int[]{90, 70, 260, 110, 100, 450});
        // With "0" the list shows only promises whose pp_operacion is 0.
        lboperacionppromesa.setText("0");
        // Before SALIR, the last component of the form.
        getContentPane().add(lboperacionppromesa, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 20, 40, 20),
                getContentPane().getComponentCount() - 1);
    }

    /**
     * Promises whose promised date (pp_fecfijada, dd/MM/yyyy text) falls in the range, both ends
     * included, ordered by that date.
     */
    @Override
    protected void cargar(String desde, String hasta, int responsable) throws SQLException {
        String sql = "select pp_fecfijada, pp_credito,"
                + " trim(pp_clicedula) || ' - ' || trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente, trim(cli_tel) as telefono,"
                + " trim(us_login) as login, pp_observacion"
                + " from promesa_pago left join usuario on us_nro = pp_usuario"
                + " left join clientes on trim(cli_cedula) = trim(pp_clicedula)"
                + " where pp_operacion = ?"
                + " and to_date(pp_fecfijada, 'dd/MM/yyyy') between to_date(?, 'dd/MM/yyyy') and to_date(?, 'dd/MM/yyyy')";
        if (responsable > 0) {
            sql += " and pp_usuario = ?";
        }
        // Promises on the same date are ordered by credit number.
        sql += " order by to_date(pp_fecfijada, 'dd/MM/yyyy'), pp_credito";
        DB.executeSqlPs(sql);
        // The operation takes parameter 1, so the dates are 2 and 3 and the optional user is 4.
        // This differs from the inherited query.
        DB.stmt.setInt(1, Integer.parseInt(lboperacionppromesa.getText().trim()));
        DB.stmt.setString(2, desde);
        DB.stmt.setString(3, hasta);
        if (responsable > 0) {
            DB.stmt.setInt(4, responsable);
        }
        DB.resultset = DB.stmt.executeQuery();
        while (DB.resultset.next()) {
            cantidad++;
            modelo.addRow(new Object[]{DB.resultset.getString("pp_fecfijada"), DB.resultset.getInt("pp_credito"),
                DB.resultset.getString("cliente"), DB.resultset.getString("telefono"),
                DB.resultset.getString("login"), DB.resultset.getString("pp_observacion")});
        }
    }
}
