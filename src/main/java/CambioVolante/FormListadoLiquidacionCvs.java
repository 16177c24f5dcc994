/*
 * Lists steering-wheel-change settlements in the header grid inherited from
 * FormCierreMantenimiento, shows the payments of the selected one in the detail grid, and prints
 * its receipt again. cargar and cargarDetalle override the base form's loading hooks and fill its
 * modelo and modeloDetalle. The reprint builds the receipt only from what those two grids hold at
 * the moment, so it always matches the last detail loaded. cargar uses the shared DB statement
 * without opening a connection itself, and passes any SQLException on to its caller.
 */
package CambioVolante;

import CalvoFen.FormCierreMantenimiento;

import Controler.DAOPagoCv;

import Model.PagocambiovolanteVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.reportCobrador;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Settlements of the steering-wheel-change workers (liquidacion_cvs, written by ListadoPagarCV)
 * loaded between two dates. Selecting one lists its payments (pagocambiovolante rows of
 * pgc_codigoliquidacion) and REIMPRIMIR prints its receipt again with the same report.
 */
public class FormListadoLiquidacionCvs extends FormCierreMantenimiento implements InterfaceSeguridad {

    /**
     * User id received through Login; 0 until Login is called.
     */
    private int usuario = 0;

    public FormListadoLiquidacionCvs(java.awt.Frame parent, boolean modal) {
        // The header columns follow the select in cargar by position. btnImprimirActionPerformed
        // reads header columns 1 to 6 and detail columns 0 to 2 by index, so reordering these
        // arrays changes what the receipt prints.
        super(parent, modal, "LISTADO DE LIQUIDACIONES - CAMBIO DE VOLANTE",
                new String[]{"NRO", "FECHA", "FUNCIONARIO", "TRABAJO", "ADELANTO", "DEUDA", "COBRADO"},
                new int[]{60, 130, 240, 110, 110, 110, 110},
                new String[]{"CHASIS", "CONCEPTOS", "MONTO", "FECHA"});
        javax.swing.JButton btnImprimir = new javax.swing.JButton();
        btnImprimir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnImprimir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_imprimir.png"))); // NOI18N
        btnImprimir.setText("REIMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        // Before SALIR, the last component of the form.
        getContentPane().add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 495, 120, -1),
                getContentPane().getComponentCount() - 1);
    }

    /**
     * Same rows and header as the receipt ListadoPagarCV prints when it pays.
     */
    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {
        int fila = tabla.getSelectedRow();
        // A header row must be selected and the detail grid must hold at least one payment;
        // otherwise nothing is printed.
        if (fila < 0 || modeloDetalle.getRowCount() == 0) {
            JOptionPane.showMessageDialog(this, "Seleccione una liquidacion con pagos!");
            return;
        }
        List<String[]> lista = new ArrayList<String[]>();
        for (int i = 0; i < modeloDetalle.getRowCount(); i++) {
            // Each receipt line is {"chassis - concepts", amount}; the FECHA detail column is not
            // printed.
            lista.add(new String[]{modeloDetalle.getValueAt(i, 0) + " - " + modeloDetalle.getValueAt(i, 1), modeloDetalle.getValueAt(i, 2).toString()});
        }
        // The order differs from the grid: funcionario (column 2) goes first, then fecha (column
        // 1), then the four amounts.
        String[] dato = new String[6];
        dato[0] = tabla.getValueAt(fila, 2).toString();
        dato[1] = tabla.getValueAt(fila, 1).toString();
        dato[2] = tabla.getValueAt(fila, 3).toString();
        dato[3] = tabla.getValueAt(fila, 4).toString();
        dato[4] = tabla.getValueAt(fila, 5).toString();
        dato[5] = tabla.getValueAt(fila, 6).toString();
        new reportCobrador().runReportListadoLiquidaCvs(lista, dato);
    }

    /**
     * Settlements not deleted whose load date (fechacarga, dd/MM/yyyy text) is in the range, both
     * ends included, newest first.
     */
    @Override
    protected void cargar(String desde, String hasta) throws SQLException {
        // fechacarga is text, so both it and the two parameters go through to_date to compare real
        // dates rather than strings. The left join keeps settlements whose worker is missing from
        // funcionariocvs, and coalesce makes them read "code - " instead of a null joined text.
        DB.executeSqlPs("select l.id, l.fecha, l.funcionario || ' - ' || coalesce(trim(f.nombre), '') as funcionario,"
                + " l.trabajo, l.adelanto, l.deuda, l.cobrado"
                + " from liquidacion_cvs l left join funcionariocvs f on f.id = l.funcionario"
                + " where l.borrado = 0"
                + " and to_date(l.fechacarga, 'dd/MM/yyyy') between to_date(?, 'dd/MM/yyyy') and to_date(?, 'dd/MM/yyyy')"
                + " order by l.id desc");
        // desde and hasta must use the same dd/MM/yyyy form as the to_date mask.
        DB.stmt.setString(1, desde);
        DB.stmt.setString(2, hasta);
        DB.resultset = DB.stmt.executeQuery();
        while (DB.resultset.next()) {
            // One grid row per settlement in the header's column order, with id kept as an int.
            modelo.addRow(new Object[]{DB.resultset.getInt("id"), DB.resultset.getString("fecha"),
                DB.resultset.getString("funcionario"), ut.cambDecimal(DB.resultset.getDouble("trabajo")),
                ut.cambDecimal(DB.resultset.getDouble("adelanto")), ut.cambDecimal(DB.resultset.getDouble("deuda")),
                ut.cambDecimal(DB.resultset.getDouble("cobrado"))});
        }
    }

    /**
     * The payments of the settlement.
     */
    @Override
    protected void cargarDetalle(int liquidacion) {
        // Rows are removed from the last one down so the indexes of the rows still to remove do
        // not shift; the previous settlement's payments are cleared even when the new one has
        // none.
        for (int i = modeloDetalle.getRowCount() - 1; i >= 0; i--) {
            modeloDetalle.removeRow(i);
        }
        List<PagocambiovolanteVO> lista = DAOPagoCv.listarPagocambiovolante(liquidacion);
        // With a null list the detail grid stays empty, and the reprint then refuses to print.
        if (lista == null) {
            return;
        }
        for (PagocambiovolanteVO pago : lista) {
            // Values go into CHASIS, CONCEPTOS, MONTO and FECHA in that order.
            modeloDetalle.addRow(new Object[]{ut.trim(pago.getPgc_chasis()), pago.getPgc_tipos(), ut.cambDecimal(pago.getPgc_monto()), pago.getPgc_fecha()});
        }
    }

    /**
     * Only the user id is kept; the login flag and the UsuarioVO are ignored.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }
}
