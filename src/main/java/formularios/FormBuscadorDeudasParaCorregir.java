/*
 * Lets the user pick open credits of a client and replace them with one new credit. buscar lists
 * credits that are neither deleted nor cancelled whose cedula or full name contain the typed text,
 * with the pending balance and count of unpaid installments worked out from vencuota. Each
 * selection change fills the balance field through sumarSeleccion. generar checks the input and
 * then, in one transaction, inserts the new ventacre row and its installments and cancels every
 * selected credit, committing only when all of it succeeds. setTipo switches the mode after
 * construction; the constructor starts in mode 1.
 */
package formularios;

import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Finds the open credits of the clients whose name or cedula contain the text typed and replaces
 * the selected one by a new credit of operation type 10 for its pending balance, in the number of
 * monthly installments given from the first due date given. setTipo(1) modifies the debt (the new
 * balance may be changed), setTipo(2) refinances it (the balance stays). The old credit is closed
 * (venc_cancelado = 1) and the new one keeps its number in venc_operacion_relacionada.
 */
public class FormBuscadorDeudasParaCorregir extends javax.swing.JDialog {

    public FormBuscadorDeudasParaCorregir(java.awt.Frame parent, boolean modal, int usuario) {
        super(parent, modal);
        this.usuario = usuario;
        initComponents();
        tabla.setModel(modelo);
        // Later code reads these columns by index: 0 the credit number, 2 the text 'cedula -
        // name', 4 the currency text and 6 the formatted balance.
        modelo.setDataVector((Object[][]) null, new String[]{"NRO. CRED.", "FECHA", "CLIENTE", "CHASIS", "MONEDA", "TOTAL", "SALDO", "CUOTAS PEND."});
        tabla.getColumnModel().getColumn(2).setPreferredWidth(250);
        tabla.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        txtPrimerVencimiento.setDate(new Date());
        // Called after initComponents because it changes txtSaldo and tabla, which are created
        // there.
        setTipo(1);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtBuscar = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel2 = new javax.swing.JLabel();
        txtSaldo = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtCuotas = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        txtPrimerVencimiento = new com.toedter.calendar.JDateChooser();
        btnGenerar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        java.awt.event.KeyAdapter teclas = new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                botonGen(evt);
            }
        };
        jLabel1.setText("CLIENTE (NOMBRE / C.I.)");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 12, -1, -1));
        txtBuscar.addKeyListener(teclas);
        // A second listener on the search field: Enter runs the search, while the shared teclas
        // listener still handles F5, F11 and Escape.
        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    buscar();
                }
            }
        });
        jPanel1.add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 10, 400, -1));

        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.addKeyListener(teclas);
        // Each selection change overwrites txtSaldo with the sum of the selected balances, in mode
        // 1 as well, where the user may then edit that value.
        tabla.getSelectionModel().addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                sumarSeleccion();
            }
        });
        jScrollPane1.setViewportView(tabla);
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, 860, 300));

        jLabel2.setText("NUEVO SALDO");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 362, 100, -1));
        txtSaldo.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtSaldo.addKeyListener(teclas);
        jPanel1.add(txtSaldo, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 360, 140, -1));

        jLabel3.setText("CANT. CUOTAS");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 362, 100, -1));
        txtCuotas.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtCuotas.addKeyListener(teclas);
        jPanel1.add(txtCuotas, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 360, 60, -1));

        jLabel4.setText("PRIMER VENC.");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 362, 100, -1));
        txtPrimerVencimiento.setDateFormatString("dd/MM/yyyy");
        jPanel1.add(txtPrimerVencimiento, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 360, 120, -1));

        btnGenerar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Accept.png"))); // NOI18N
        btnGenerar.setText("F5: GENERAR");
        btnGenerar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                generar();
            }
        });
        jPanel1.add(btnGenerar, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 400, 150, 30));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11: SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 400, 150, 30));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        setSize(new java.awt.Dimension(895, 480));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private final TableModel modelo = new TableModel();
    private final utGen ut = new utGen();
    /**
     * User number from the constructor, written to usuariosct of the new credit.
     */
    protected int usuario;
    /**
     * 1 modification, 2 refinancing, 3 unification of several credits; stored in venc_tipomodi.
     */
    private int tipo = 1;

    /**
     * 1: MODIFICAR DEUDA, the new balance may be typed; 2: REFINANCIAR DEUDA, the balance is kept;
     * 3: UNIFICAR CUENTAS, several credits of one client become one.
     */
    public void setTipo(int tipo) {
        this.tipo = tipo;
        setTitle(tipo == 1 ? "MODIFICAR DEUDA" : tipo == 2 ? "REFINANCIAR DEUDA" : "UNIFICAR CUENTAS");
        // Only mode 1 lets the balance be typed; in modes 2 and 3 it stays what sumarSeleccion
        // computed from the selection.
        txtSaldo.setEditable(tipo == 1);
        // Mode 3 allows several rows so their balances can be added together; the other modes
        // allow a single row.
        tabla.setSelectionMode(tipo == 3 ? javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION
                : javax.swing.ListSelectionModel.SINGLE_SELECTION);
    }

    private void buscar() {
        // Rows are removed from last to first so the indexes still to be removed stay valid.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        // The text is wrapped in % so ilike matches it anywhere, ignoring case; an empty field
        // gives %% and lists every open credit.
        String filtro = "%" + txtBuscar.getText().trim() + "%";
        // saldo adds installment total minus amount delivered over the credit's unpaid, undeleted
        // installments, and pendientes counts the same installments; coalesce shows 0 when there
        // are none. The left join on trimmed cedulas keeps credits with no matching client, whose
        // name columns then come back null.
        String sql = "select venc_nro, venc_fecha, venc_cliente, cli_nombre, cli_apelli, venc_chasis, venc_moneda, venc_totalc, "
                + "(select coalesce(sum(vcta_totcuota - vcta_entrega), 0) from vencuota where vcta_nrocredito = venc_nro and vcta_borrado = 0 and vcta_pagado = 0) saldo, "
                + "(select count(*) from vencuota where vcta_nrocredito = venc_nro and vcta_borrado = 0 and vcta_pagado = 0) pendientes "
                + "from ventacre left join clientes on trim(cli_cedula) = trim(venc_cliente) "
                + "where venc_borrado = 0 and venc_cancelado = 0 "
                + "and (venc_cliente ilike ? or coalesce(cli_nombre,'')||' '||coalesce(cli_apelli,'') ilike ?) order by venc_cliente, venc_nro";
        try {
            DB.conecta();
            // executeSqlPs prepares the statement into DB.stmt; both placeholders take the same
            // filter, once against the cedula and once against 'nombre apellido'.
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, filtro);
            DB.stmt.setString(2, filtro);
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                String[] dat = new String[8];
                dat[0] = String.valueOf(DB.resultset.getInt("venc_nro"));
                dat[1] = ut.trim(DB.resultset.getString("venc_fecha"));
                // Column 2 starts with the cedula followed by ' - '; generar splits on that
                // separator to compare clients, so this format must be kept.
                dat[2] = ut.trim(DB.resultset.getString("venc_cliente")) + " - " + ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli"));
                dat[3] = ut.trim(DB.resultset.getString("venc_chasis"));
                // The numeric code stays in front of the name, for example '1 - GUARANIES';
                // generar compares this whole text to make sure all selected credits share a
                // currency.
                dat[4] = DB.resultset.getInt("venc_moneda") + (DB.resultset.getInt("venc_moneda") == 1 ? " - GUARANIES" : " - DOLARES");
                dat[5] = ut.cambDecimal(DB.resultset.getDouble("venc_totalc"));
                // Formatted with ut.cambDecimal here and parsed back with ut.cambNumero in
                // sumarSeleccion.
                dat[6] = ut.cambDecimal(DB.resultset.getDouble("saldo"));
                dat[7] = String.valueOf(DB.resultset.getInt("pendientes"));
                modelo.addRow(dat);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar creditos " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    private void sumarSeleccion() {
        // With no rows selected the field is set to 0. For example, two selected rows with
        // balances 1500000 and 500000 give 2000000.
        double saldo = 0;
        for (int fila : tabla.getSelectedRows()) {
            saldo += ut.cambNumero(tabla.getValueAt(fila, 6).toString());
        }
        txtSaldo.setText(ut.cambDecimal(saldo));
    }

    private void generar() {
        int[] filas = tabla.getSelectedRows();
        int cuotas;
        try {
            // An empty or non-numeric count becomes 0, which the check below rejects.
            cuotas = Integer.parseInt(txtCuotas.getText().trim());
        } catch (NumberFormatException e) {
            cuotas = 0;
        }
        double saldo = ut.cambNumero(txtSaldo.getText());
        // Rejects an empty selection, fewer than two rows in mode 3, a count or balance of zero or
        // less, or no first due date.
        if (filas.length == 0 || (tipo == 3 && filas.length < 2) || cuotas <= 0 || saldo <= 0 || txtPrimerVencimiento.getDate() == null) {
            JOptionPane.showMessageDialog(this, tipo == 3 ? "Seleccione dos o mas creditos, cantidad de cuotas y primer vencimiento!"
                    : "Seleccione el credito, cantidad de cuotas y primer vencimiento!");
            return;
        }
        // The client is the cedula before ' - ' in column 2; every selected row must have the same
        // cedula and the same currency text as the first one.
        String cliente = tabla.getValueAt(filas[0], 2).toString().split(" - ")[0].trim();
        String moneda = tabla.getValueAt(filas[0], 4).toString();
        for (int fila : filas) {
            if (!tabla.getValueAt(fila, 2).toString().split(" - ")[0].trim().equals(cliente) || !tabla.getValueAt(fila, 4).toString().equals(moneda)) {
                JOptionPane.showMessageDialog(this, "Los creditos deben ser del mismo cliente y moneda!");
                return;
            }
        }
        // Auto-commit is turned off on this one connection, so the new credit, its installments
        // and the cancellations are committed together or rolled back together.
        Connection con = Conexion.conectar();
        int nuevo = 0;
        try {
            con.setAutoCommit(false);
            // The first selected credit is the source row: the client, sale number, currency and
            // chassis of the new credit are copied from it, and its number becomes
            // venc_operacion_relacionada.
            int viejo = Integer.parseInt(tabla.getValueAt(filas[0], 0).toString());
            // The new number is the highest venc_nro plus one, for example 1 when ventacre is
            // empty.
            PreparedStatement ps = con.prepareStatement("select coalesce(max(venc_nro), 0) + 1 nro from ventacre");
            ResultSet rs = ps.executeQuery();
            rs.next();
            nuevo = rs.getInt("nro");
            rs.close();
            ps.close();
            DateTimeFormatter formato = DateTimeFormatter.ofPattern("dd/MM/yyyy");
            // The chosen date is written as dd/MM/yyyy text and parsed into a LocalDate so that
            // months can be added for each installment.
            LocalDate primero = LocalDate.parse(ut.dataString(txtPrimerVencimiento.getDate()), formato);
            // Installment amount rounded to two decimals: a balance of 1000 in 3 installments
            // gives 333.33.
            double montoCuota = Math.round(saldo / cuotas * 100) / 100.0;
            // Inserts the new credit by selecting the source row. Total and balance both take
            // saldo, the amount delivered is 0, venc_tipoperacion is 10 and venc_tipomodi takes
            // the mode. The order of the question marks must match the setters below.
            ps = con.prepareStatement("insert into ventacre(venc_nro, venc_cliente, venc_fecha, venc_fechac, venc_cantcuota, venc_fechaini, "
                    + "venc_montxcuot, venc_totalc, venc_entretot, venc_saldo, venc_borrado, venc_cancelado, venc_numventa, venc_tipoperacion, "
                    + "venc_tipomodi, venc_moneda, venc_operacion_relacionada, venc_chasis, maquinasct, usuariosct) "
                    + "select ?, venc_cliente, ?, ?, ?, ?, ?, ?, 0, ?, 0, 0, venc_numventa, 10, ?, venc_moneda, venc_nro, venc_chasis, ?, ? "
                    + "from ventacre where venc_nro = ?");
            ps.setInt(1, nuevo);
            // Both the credit date and venc_fechac take today's date from ut.fechaActual.
            ps.setString(2, ut.fechaActual());
            ps.setString(3, ut.fechaActual());
            ps.setInt(4, cuotas);
            ps.setString(5, primero.format(formato));
            ps.setDouble(6, montoCuota);
            ps.setDouble(7, saldo);
            ps.setDouble(8, saldo);
            ps.setInt(9, tipo);
            // Machine name and user number go into the audit columns maquinasct and usuariosct.
            ps.setString(10, ut.nombrePC());
            ps.setInt(11, usuario);
            ps.setInt(12, viejo);
            ps.executeUpdate();
            ps.close();
            // vcta_nro is the current maximum plus one, worked out on each insert, so the
            // installments inserted in this loop get consecutive numbers. Client and sale number
            // are read from the new credit row inserted just before, which this same transaction
            // can already see.
            ps = con.prepareStatement("insert into vencuota(vcta_nro, vcta_nrocredito, vcta_numcuota, vcta_fechavenci, vcta_totcuota, "
                    + "vcta_entrega, vcta_pagado, vcta_borrado, vcta_cliente, vcta_numventa, vcta_tipocuota) "
                    + "select (select coalesce(max(vcta_nro), 0) + 1 from vencuota), venc_nro, ?, ?, ?, 0, 0, 0, venc_cliente, venc_numventa, 'C' "
                    + "from ventacre where venc_nro = ?");
            // For 1000 in 3: installments 1 and 2 are 333.33 and the third is 1000 − 666.66 =
            // 333.34. Due dates are the first date plus 0, 1 and 2 months; plusMonths moves a day
            // past the end of a shorter month to its last day, so 31/01 is followed by the end of
            // February.
            for (int i = 1; i <= cuotas; i++) {
                // The last installment takes the rounding difference.
                double monto = i < cuotas ? montoCuota : saldo - montoCuota * (cuotas - 1);
                ps.setInt(1, i);
                ps.setString(2, primero.plusMonths(i - 1).format(formato));
                ps.setDouble(3, monto);
                ps.setInt(4, nuevo);
                ps.executeUpdate();
            }
            ps.close();
            // Every selected credit, not only the source one, is marked as cancelled, so they all
            // drop out of buscar's list.
            ps = con.prepareStatement("update ventacre set venc_cancelado = 1 where venc_nro = ?");
            for (int fila : filas) {
                ps.setInt(1, Integer.parseInt(tabla.getValueAt(fila, 0).toString()));
                ps.executeUpdate();
            }
            ps.close();
            // Nothing written above is visible to other connections until this commit.
            con.commit();
        } catch (Exception e) {
            // Any failure undoes every insert and update; the method then returns without the
            // success message or a reload.
            try {
                con.rollback();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            JOptionPane.showMessageDialog(this, "NO SE PUDO GENERAR LA NUEVA DEUDA " + e);
            e.printStackTrace();
            return;
        } finally {
            try {
                // Closed in finally on both paths, after the commit or after the rollback.
                con.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Reached only after a commit; buscar then shows the list without the cancelled credits.
        JOptionPane.showMessageDialog(this, "Generado el credito nro. " + nuevo);
        buscar();
    }

    private void botonGen(KeyEvent e) {
        // F5 runs the generate action and F11 or Escape closes the dialog, the same as clicking
        // the buttons.
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnGenerar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11 || e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGenerar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBuscar;
    private javax.swing.JTextField txtCuotas;
    private com.toedter.calendar.JDateChooser txtPrimerVencimiento;
    private javax.swing.JTextField txtSaldo;
    // End of variables declaration//GEN-END:variables
}
