/*
 * Lists the unpaid balance of installments due between two chosen dates, grouped by month and
 * split by currency, in a table beside a bar chart. The constructor sets up the table and defaults
 * the range to today through six months ahead. BUSCAR runs buscar, which clears the table and the
 * three month lists, runs one grouped query, fills the table and the lists row by row, then
 * repaints the chart. The inner Grafico panel keeps no data of its own: each time it paints it
 * reads the enclosing dialog's lists, so it draws whatever buscar last left in them.
 */
package Cobranzas;

import Util.TableModel;
import Util.utGen;

import java.awt.Color;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JTable;

import jdbc.DB;

/**
 * Installments still to collect (vencuota not paid, of credits not deleted nor cancelled) whose due
 * date falls between two dates, summed by month and currency, shown as a table and as a bar chart
 * (guaranies and dollars each scaled to their own maximum).
 */
public class FormListadoGrafico extends javax.swing.JDialog {

    private TableModel modelo = new TableModel();
    private utGen ut = new utGen();
    /**
     * Parallel lists filled by buscar, where index i in meses, guaranies and dolares belongs to
     * the same month. Grafico indexes all three by the size of meses, so they are cleared together
     * and appended together.
     */
    private List<String> meses = new ArrayList<String>();
    private List<Double> guaranies = new ArrayList<Double>();
    private List<Double> dolares = new ArrayList<Double>();

    public FormListadoGrafico(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        modelo.setDataVector(null, new String[]{"MES", "CUOTAS", "GUARANIES", "DOLARES"});
        tabla.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        tabla.getTableHeader().setReorderingAllowed(false);
        // Calendar.add moves the month forward by six and clamps the day of month when the target
        // month is shorter.
        Calendar hasta = Calendar.getInstance();
        hasta.add(Calendar.MONTH, 6);
        txtDesde.setDate(new Date());
        txtHasta.setDate(hasta.getTime());
        setLocationRelativeTo(null);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtDesde = new com.toedter.calendar.JDateChooser();
        txtHasta = new com.toedter.calendar.JDateChooser();
        btnBuscar = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        // Creating the panel as Grafico, although the field is declared as a plain JPanel, is what
        // makes panelGrafico draw bars instead of just its background and border.
        panelGrafico = new Grafico();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("CUOTAS A COBRAR - GRAFICO");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel1.setText("DESDE:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 50, 20));
        getContentPane().add(txtDesde, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 20, 130, -1));

        jLabel2.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel2.setText("HASTA:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 20, 50, 20));
        getContentPane().add(txtHasta, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 20, 130, -1));

        btnBuscar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 18, 120, -1));

        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 55, 420, 400));

        panelGrafico.setBackground(new java.awt.Color(255, 255, 255));
        panelGrafico.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        getContentPane().add(panelGrafico, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 55, 560, 400));

        btnSalir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_anular.png"))); // NOI18N
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(890, 467, 120, -1));

        setSize(new java.awt.Dimension(1050, 550));
    }// </editor-fold>//GEN-END:initComponents

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        buscar();
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Unpaid balance (vcta_totcuota - vcta_entrega) by month of vcta_fechavenci (dd/MM/yyyy text),
     * venc_moneda 1 as guaranies and anything else as dollars.
     */
    private void buscar() {
        // Counting down from the last index keeps every index still to visit in range while the
        // row count shrinks.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        // These are cleared even when a date is missing, so the repaint at the end then draws an
        // empty panel.
        meses.clear();
        guaranies.clear();
        dolares.clear();
        if (txtDesde.getDate() != null && txtHasta.getDate() != null) {
            try {
                DB.conecta();
                // The due date is stored as dd/MM/yyyy text, so to_date parses it both for the
                // range filter and for the group key. Turning it into yyyy/MM text puts every
                // installment of one month into one group. Because that text starts with the year,
                // order by 1 gives calendar order across year ends. cuotas counts the installments
                // of both currencies together.
                DB.executeSqlPs("select to_char(to_date(vcta_fechavenci, 'dd/MM/yyyy'), 'yyyy/MM') as mes, count(*) as cuotas,"
                        + " sum(case when venc_moneda = 1 then vcta_totcuota - vcta_entrega else 0 end) as guaranies,"
                        + " sum(case when venc_moneda = 1 then 0 else vcta_totcuota - vcta_entrega end) as dolares"
                        + " from vencuota inner join ventacre on venc_nro = vcta_nrocredito"
                        + " where vcta_pagado = 0 and vcta_borrado = 0 and venc_borrado = 0 and venc_cancelado = 0"
                        + " and to_date(vcta_fechavenci, 'dd/MM/yyyy') between to_date(?, 'dd/MM/yyyy') and to_date(?, 'dd/MM/yyyy')"
                        + " group by 1 order by 1");
                // Both ends are bound as text from ut.dataString, and the SQL parses them with the
                // 'dd/MM/yyyy' pattern, so they must follow it. The between test includes both
                // ends.
                DB.stmt.setString(1, ut.dataString(txtDesde.getDate()));
                DB.stmt.setString(2, ut.dataString(txtHasta.getDate()));
                DB.resultset = DB.stmt.executeQuery();
                while (DB.resultset.next()) {
                    // The lists keep the raw doubles for scaling the bars, while the table gets
                    // the same sums passed through ut.cambDecimal.
                    meses.add(DB.resultset.getString("mes"));
                    guaranies.add(DB.resultset.getDouble("guaranies"));
                    dolares.add(DB.resultset.getDouble("dolares"));
                    modelo.addRow(new Object[]{DB.resultset.getString("mes"), DB.resultset.getInt("cuotas"),
                        ut.cambDecimal(DB.resultset.getDouble("guaranies")), ut.cambDecimal(DB.resultset.getDouble("dolares"))});
                }
            } catch (Exception e) {
                // On failure, the rows read so far stay in the table and the lists, and the chart
                // still repaints below.
                e.printStackTrace();
            } finally {
                DB.desconecta();
            }
        }
        // A repaint is needed because Grafico draws only from the lists. This line is reached on
        // every path, including when a date is missing.
        panelGrafico.repaint();
    }

    /**
     * One pair of bars per month: guaranies in blue, dollars in green.
     */
    private class Grafico extends javax.swing.JPanel {

        @Override
        protected void paintComponent(Graphics g) {
            super.paintComponent(g);
            // With no months there is nothing to scale, and returning here also avoids dividing
            // the width by zero below.
            if (meses.isEmpty()) {
                return;
            }
            // Each currency is scaled to its own largest month, so both series can fill the full
            // height. Starting both maxima at 1 keeps the divisor nonzero when every sum is 0.
            double maxGs = 1, maxUs = 1;
            for (int i = 0; i < meses.size(); i++) {
                maxGs = Math.max(maxGs, guaranies.get(i));
                maxUs = Math.max(maxUs, dolares.get(i));
            }
            // The drawing area leaves 20 pixels at the top and 40 below for the month labels. Each
            // month gets an equal slot of the width that remains after 20 pixels on each side. For
            // the 560 by 400 panel and 6 months, alto = 340, ancho = 520 / 6 = 86 and barra = 28.
            int alto = getHeight() - 60;
            int ancho = (getWidth() - 40) / meses.size();
            // Each bar takes a third of the slot, with a floor of 2 pixels so a bar stays visible
            // when the slot is very narrow. The remaining third of the slot is the gap before the
            // next month.
            int barra = Math.max(ancho / 3, 2);
            for (int i = 0; i < meses.size(); i++) {
                int x = 20 + i * ancho;
                // Heights are proportional to the currency's own maximum and truncated to whole
                // pixels. A month of 500 against a maximum of 1000, with alto 340, gives 170
                // pixels.
                int hGs = (int) (alto * guaranies.get(i) / maxGs);
                int hUs = (int) (alto * dolares.get(i) / maxUs);
                g.setColor(new Color(70, 110, 190));
                // Bars grow upward from the baseline at y = 20 + alto, so each top is that
                // baseline minus the height. With alto 340 and a height of 170, the bar starts at
                // y 190.
                g.fillRect(x, 20 + alto - hGs, barra, hGs);
                g.setColor(new Color(60, 160, 90));
                g.fillRect(x + barra, 20 + alto - hUs, barra, hUs);
                g.setColor(Color.BLACK);
                // The yyyy/MM label is drawn under the left end of the slot, 20 pixels above the
                // panel's bottom edge.
                g.drawString(meses.get(i), x, getHeight() - 20);
            }
            g.setColor(new Color(70, 110, 190));
            g.drawString("GUARANIES", 20, 15);
            g.setColor(new Color(60, 160, 90));
            g.drawString("DOLARES", 110, 15);
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JPanel panelGrafico;
    private javax.swing.JTable tabla;
    private com.toedter.calendar.JDateChooser txtDesde;
    private com.toedter.calendar.JDateChooser txtHasta;
    // End of variables declaration//GEN-END:variables
}
