package View;

import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.sql.SQLException;
import java.util.Date;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * The read-only consultations of a date range with a text filter (expenses, expense history, salary
 * advances, other incomes, collected installments, plates, rescissions): two dates, the filter, the
 * rows found and a count, with the guaranies and dollar totals when the listing has amounts. Each
 * one passes its title, filter caption (null for the ones with no text filter, such as the expenses
 * by type and the sales by seller), columns and width and fills the table in cargar.
 */
public abstract class ConsultaPorFechas extends javax.swing.JDialog {

    /**
     * How much narrower than the wide consultation (1105) this one is laid out.
     */
    private final int menos;
    /**
     * true when the summary shows the guaranies and dollar totals added with sumar.
     */
    private final boolean totales;
    private double totalGs = 0;
    private double totalUs = 0;

    protected ConsultaPorFechas(java.awt.Frame parent, boolean modal, String titulo, String filtro, int ancho,
            boolean totales, String[] columnas, int[] anchos) {
        super(parent, modal);
        // With ancho 805, menos is 300. The buttons then sit at x 650, the table is 770 wide and
        // the dialog 805, keeping the right-hand side aligned.
        this.menos = 1105 - ancho;
        this.totales = totales;
        initComponents();
        setTitle(titulo);
        // Without a text filter, the label and field are taken off the panel. The field stays
        // empty, so the pattern passed to cargar is just "%%".
        if (filtro == null) {
            jPanel1.remove(jLabel2);
            jPanel1.remove(txtFiltro);
        } else {
            jLabel2.setText(filtro);
        }
        tabla.setModel(modelo);
        // A null data vector clears the rows and sets the headers. anchos must not be longer than
        // columnas, or getColumn throws.
        modelo.setDataVector((Object[][]) null, columnas);
        for (int i = 0; i < anchos.length; i++) {
            tabla.getColumnModel().getColumn(i).setPreferredWidth(anchos[i]);
        }
        txtDesde.setDate(new Date());
        txtHasta.setDate(new Date());
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        lblTotal = new javax.swing.JLabel();
        btnSalir = new javax.swing.JButton();
        // This runs from the superclass constructor, before a subclass's own fields are set, so an
        // override must not rely on them.
        btnBuscar = botonBuscar();
        jLabel1 = new javax.swing.JLabel();
        txtDesde = new com.toedter.calendar.JDateChooser();
        txtHasta = new com.toedter.calendar.JDateChooser();
        jLabel2 = new javax.swing.JLabel();
        txtFiltro = new javax.swing.JTextField();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // One listener is shared by the filter and the table: F3 searches, and F11 or Escape
        // closes.
        java.awt.event.KeyAdapter teclas = new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                botonGen(evt);
            }
        };
        jLabel1.setText("DESDE / HASTA");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 12, -1, -1));
        txtDesde.setDateFormatString("dd/MM/yyyy");
        jPanel1.add(txtDesde, new org.netbeans.lib.awtextra.AbsoluteConstraints(105, 10, 120, -1));
        txtHasta.setDateFormatString("dd/MM/yyyy");
        jPanel1.add(txtHasta, new org.netbeans.lib.awtextra.AbsoluteConstraints(235, 10, 120, -1));
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 12, -1, -1));
        txtFiltro.addKeyListener(teclas);
        txtFiltro.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    btnBuscar.doClick();
                }
            }
        });
        jPanel1.add(txtFiltro, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 10, 200, -1));

        btnBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        btnBuscar.setText("F3: BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buscar();
            }
        });
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(950 - menos, 8, 130, -1));

        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.addKeyListener(teclas);
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                // A double click on empty space below the rows leaves no selection, and modificar
                // is not called.
                if (evt.getClickCount() == 2 && tabla.getSelectedRow() >= 0) {
                    modificar();
                }
            }
        });
        jScrollPane1.setViewportView(tabla);
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, 1070 - menos, 400));

        lblTotal.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jPanel1.add(lblTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 455, 920 - menos, 25));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11: SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(950 - menos, 455, 130, 30));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        setSize(new java.awt.Dimension(1105 - menos, 535));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    protected final TableModel modelo = new TableModel();
    protected final utGen ut = new utGen();

    private void buscar() {
        // Rows are removed from the last one down so the remaining indexes do not shift.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        // The totals are reset before cargar so each search adds its amounts from zero.
        totalGs = 0;
        totalUs = 0;
        // The trimmed text is wrapped in %, so an empty filter matches any text.
        String filtro = "%" + txtFiltro.getText().trim() + "%";
        try {
            DB.conecta();
            cargar(ut.dataString(txtDesde.getDate()), ut.dataString(txtHasta.getDate()), filtro);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar " + e);
            e.printStackTrace();
        } finally {
            // The connection is released even when conecta or cargar fails.
            DB.desconecta();
        }
        // The summary is written even after an error, counting the rows loaded before it.
        if (totales) {
            lblTotal.setText("CANTIDAD: " + modelo.getRowCount() + "     TOTAL GUARANIES: " + ut.cambDecimal(totalGs) + "     TOTAL DOLARES: " + ut.cambDecimal(totalUs));
        } else {
            lblTotal.setText("CANTIDAD: " + modelo.getRowCount());
        }
    }

    /**
     * Fills modelo on the open DB connection. desde and hasta are 'dd/MM/yyyy', filtro is the
     * typed text already wrapped in %.
     */
    protected abstract void cargar(String desde, String hasta, String filtro) throws SQLException;

    /**
     * Adds an amount to the guaranies total (moneda 1) or to the dollar one.
     */
    protected void sumar(int moneda, double monto) {
        // Any currency other than 1 is added to the dollar total.
        if (moneda == 1) {
            totalGs += monto;
        } else {
            totalUs += monto;
        }
    }

    /**
     * The button that runs the search; a consultation whose edit screen searches again through a
     * static button hands that one.
     */
    protected javax.swing.JButton botonBuscar() {
        return new javax.swing.JButton();
    }

    /**
     * Double click on a row; only the consultations that open the row for changing do something.
     */
    protected void modificar() {
    }

    /**
     * Runs the search again.
     */
    protected void buscarDeNuevo() {
        buscar();
    }

    /**
     * The text of a cell of the selected row.
     */
    protected String seleccionado(int columna) {
        // A row must be selected, since getSelectedRow gives -1 otherwise. The cell must also not
        // be null.
        return tabla.getValueAt(tabla.getSelectedRow(), columna).toString();
    }

    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnBuscar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11 || e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lblTotal;
    private javax.swing.JTable tabla;
    private com.toedter.calendar.JDateChooser txtDesde;
    private javax.swing.JTextField txtFiltro;
    private com.toedter.calendar.JDateChooser txtHasta;
    // End of variables declaration//GEN-END:variables
}
