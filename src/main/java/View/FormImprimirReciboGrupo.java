/*
 * Lists operations between two dd/MM/yyyy dates in one of five modes (sales, payment receipts with
 * a checkbox column, purchases, quotes, receipts with deliveries), chosen when a caller invokes
 * numOperacion; the shared field numero then routes every later search, typed filter or F3 to the
 * matching BusCa query. Double-clicking a row hands its number back to the owning window through
 * InterfaceOperacion and closes the dialog. In receipt mode, IMPRIMIR walks the checked rows
 * inside one CadConexion transaction: busPago loads each payment into the fields pago and venta,
 * reImprimirReciDis builds the receipt data array and sends it to a ticket printer or a report,
 * and pagar flags the row as printed. F3 on a row whose receipt number is 0 gives that payment the
 * next receipt number.
 */
package View;

import Controler.DAOCliente;
import Controler.DAOInteres;
import Controler.DAOPanControl;
import Controler.DAOParametro;
import Controler.DAOProductos;
import Controler.DAOVenta;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;

import Model.ClienteVO;
import Model.InteresVO;
import Model.PagoventaVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.ProductosVO;
import Model.VentacabVO;
import Model.VentacoutVO;
import Model.VentacredVO;
import Model.VentadetVO;

import Util.ImprimirTicket;
import Util.InterfaceOperacion;
import Util.RenderGenerico;
import Util.ReportRecibo;
import Util.TableModel;
import Util.nroLetra;
import Util.utGen;
import Util.utLib;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;
import javax.swing.text.MaskFormatter;

import jdbc.CadConexion;
import jdbc.Conexion;
import jdbc.DB;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;
import org.oxbow.swingbits.table.filter.TableRowFilterSupport;

import utilidades.Comparador;

/**
 * Implements InterfaceOperacion so a caller can pick the mode through numOperacion; on
 * double-click it casts its own owner to the same interface to return the chosen number, so the
 * owner must implement it too.
 */
public class FormImprimirReciboGrupo extends javax.swing.JDialog implements  InterfaceOperacion{

    /**
     * pven_nro of the payment most recently loaded by busPago; pagar uses it as the key of the row
     * it marks as printed, so busPago must run before pagar for each receipt.
     */
    int venta = 0;
    private JButton btnBuscar;
    private JButton btnimprimir;
    private JButton btninteres;
    private JCheckBox checkTerceros;
    private JComboBox cmbMoneda;
    private JCheckBox jCheckbanco;
    private JComboBox<String> jCimprimir;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JTextField jTextFieldNumerofactura;
    private JTable tabla;
    private JTextField txtCliente;
    private JTextField txtCliente1;
    private JTextField txtFecha;
    private JFormattedTextField txtFechafinal;
    private JFormattedTextField txtFechainicial;
    private JTextField txtMonto;
    
    /**
     * Both date filters start at the current date, so a search right after opening covers only
     * today. Header reordering is disabled because every handler reads cells by fixed view column
     * index (0 receipt, 6 payment number, 7 checkbox), and dragging a column would shift those
     * indexes.
     */
    public FormImprimirReciboGrupo(JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        txtFechainicial.setValue(ut.fechaActual());
        txtFechafinal.setValue(ut.fechaActual());
        this.tabla.getTableHeader().setReorderingAllowed(false);
        this.btninteres.setEnabled(false);
    }

    private void initComponents() {

        cmbMoneda = new JComboBox();
        txtFecha = new JTextField();
        txtMonto = new JTextField();
        txtCliente1 = new JTextField();
        jTextFieldNumerofactura = new JTextField();
        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        tabla = new JTable();

        // One mask instance is shared by both date fields; its dd/MM/yyyy shape matches the
        // to_date patterns in every query, which receive the field text unchanged.
        try {
            MaskFormatter mascara = new MaskFormatter ("##/##/####");
            txtFechainicial = new  JFormattedTextField (mascara);                                          
            txtFechafinal = new  JFormattedTextField  (mascara);
        } catch (Exception e) {
        }
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        btnBuscar = new JButton();
        txtCliente = new JTextField();
        jLabel4 = new JLabel();
        checkTerceros = new JCheckBox();
        jCimprimir = new JComboBox();
        jCheckbanco = new JCheckBox();
        btnimprimir = new JButton();
        jLabel1 = new JLabel();
        btninteres = new JButton();

        this.cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); 
        // The selected index, not the label, is what busPago passes to ut.aCambio as the currency
        // code when it converts the amount shown in txtMonto; index 0 is the first entry.
        this.cmbMoneda.setModel(new DefaultComboBoxModel<String>(new String[]{"1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO"}));
        this.cmbMoneda.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmbMonedaActionPerformed(evt);
            }
        });
        this.cmbMoneda.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });

        this.txtFecha.setEditable(false);
        this.txtFecha.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtFechaKeyPressed(evt);
            }
        });

        this.txtMonto.setEditable(false);
        this.txtMonto.setHorizontalAlignment(0);
        this.txtMonto.setText("0,00");

        this.txtCliente1.setEditable(false);

        this.jTextFieldNumerofactura.setEditable(false);

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        this.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                formKeyPressed(evt);
            }
        });
        getContentPane().setLayout(new AbsoluteLayout());

        jPanel1.setLayout(new AbsoluteLayout());

        // Placeholder data only; numOperacion replaces this model with modelo or modelo2 and sets
        // the real columns before any search runs.
        tabla.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        tabla.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        tabla.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        jPanel1.add(jScrollPane1, new AbsoluteConstraints(10, 123, 820, 416));

        txtFechainicial.setHorizontalAlignment(0);
        txtFechainicial.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtFechainicialKeyPressed(evt);
            }
        });
        jPanel1.add(txtFechainicial, new AbsoluteConstraints(10, 40, 123, -1));

        txtFechafinal.setHorizontalAlignment(0);
        txtFechafinal.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtFechafinalKeyPressed(evt);
            }
        });
        jPanel1.add(txtFechafinal, new AbsoluteConstraints(140, 40, 119, -1));

        jLabel2.setText("CLIENTE");
        jPanel1.add(jLabel2, new AbsoluteConstraints(20, 70, 80, 20));

        jLabel3.setText("HASTA");
        jPanel1.add(jLabel3, new AbsoluteConstraints(150, 20, -1, 20));

        btnBuscar.setIcon(new ImageIcon(getClass().getResource("/graficos/os_buscador12.png"))); 
        btnBuscar.setText("F3 BUSCAR");
        btnBuscar.setCursor(new Cursor(Cursor.HAND_CURSOR));
        btnBuscar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        btnBuscar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnBuscarKeyPressed(evt);
            }
        });
        jPanel1.add(btnBuscar, new AbsoluteConstraints(290, 40, 135, 21));

        // keyReleased reruns the current mode's query on every keystroke, so the table follows the
        // client text as it is typed.
        txtCliente.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                txtClienteKeyReleased(evt);
            }
        });
        jPanel1.add(txtCliente, new AbsoluteConstraints(10, 90, 660, -1));

        jLabel4.setText("DESDE");
        jPanel1.add(jLabel4, new AbsoluteConstraints(20, 20, -1, 20));

        checkTerceros.setText("TERCEROS");
        checkTerceros.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                checkTercerosActionPerformed(evt);
            }
        });
        jPanel1.add(checkTerceros, new AbsoluteConstraints(680, 90, 150, -1));

        // Index order matters: BusCaRecibo appends "pven_imprimir = <index>" when the index is 0
        // or 1, so 0 lists unprinted and 1 printed receipts; index 2 adds no condition, which is
        // why it is the default.
        this.jCimprimir.setModel(new DefaultComboBoxModel<String>(new String[]{"SIN IMPRESION","CON IMPRESION","TODOS"}));
        this.jCimprimir.setSelectedIndex(2);
        this.jCimprimir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCimprimirActionPerformed(evt);
            }
        });
        this.jCimprimir.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                jCimprimirPropertyChange(evt);
            }
        });
        jPanel1.add(jCimprimir, new AbsoluteConstraints(480, 40, 170, -1));

        this.jCheckbanco.setText("PAGO BANCO");
        jPanel1.add(jCheckbanco, new AbsoluteConstraints(680, 40, 140, -1));

        getContentPane().add(jPanel1, new AbsoluteConstraints(10, 10, 840, 550));

        btnimprimir.setIcon(new ImageIcon(getClass().getResource("/graficos/os_imprimir.png"))); 
        btnimprimir.setText("IMPRIMIR"); 
        btnimprimir.setCursor(new Cursor(java.awt.Cursor.HAND_CURSOR));
        btnimprimir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnimprimirActionPerformed(evt);
            }
        });
        getContentPane().add(btnimprimir, new AbsoluteConstraints(620, 580, 200, -1));

        jLabel1.setForeground(new java.awt.Color(255, 0, 0));
        jLabel1.setText("F1 - SELECCIONAR TODO      F2- DESMARCAR TODO       F3- RESTAURAR RECIBO"); 
        getContentPane().add(jLabel1, new AbsoluteConstraints(30, 580, 410, 30));

        btninteres.setText("...");
        btninteres.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btninteresActionPerformed(evt);
            }
        });
        getContentPane().add(btninteres, new AbsoluteConstraints(530, 580, 60, 30));

        setSize(new Dimension(879, 666));
        setLocationRelativeTo(null);
    }

    /**
     * Enter only moves focus to the end date; botonGen still runs afterwards so F3 and Escape work
     * from this field too.
     */
    private void txtFechainicialKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            this.txtFechafinal.requestFocus();
        }
        
        botonGen(evt);
    }

    private void txtFechafinalKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            this.btnBuscar.requestFocus();
        }
        
        botonGen(evt);
    }

    /**
     * Clears both models first so rows from an earlier search or another mode never mix in. With
     * numero still 0 (numOperacion not yet called) no branch matches and the table stays empty.
     */
    private void btnBuscarActionPerformed(ActionEvent evt) {
        vaciaTabla();
        if (numero == 1) {
            BusCaVenta();
        }
        if (numero == 2) {
            BusCaRecibo();
        }
        if (numero == 3) {
            BusCaCompra();
        }
         if (numero == 4) {
            BusCapPresupuesto();
        }
        if (numero == 5) {
            BusCaReciboEntrega();
        }
        
        // Only this search path installs the filter header and sorter; typed-filter searches and
        // numOperacion leave the current sorter in place.
        aplicarSorter();
        
    }

    /**
     * F1 walks the view rows, so with a filter or sort active only the visible rows are checked: a
     * filter showing 3 of 10 receipts checks those 3. convertRowIndexToModel maps each view row to
     * its modelo2 row before writing column 7. These keys assume mode 2, where modelo2 and its
     * column 7 are on screen.
     */
    private void tablaKeyPressed(KeyEvent evt) {
        
        if (evt.getKeyCode() == KeyEvent.VK_F1) {//F1
            for (int i = tabla.getRowCount() - 1; i >= 0; i--) {
                String valorFila = tabla.getValueAt(i, 0).toString();
                
                modelo2.setValueAt(true, tabla.convertRowIndexToModel(i), 7);
                String[] ss = {valorFila, tabla.getValueAt(i, 7).toString()};
            }
        }

        // F2 walks the model instead of the view, so it unchecks every row, including rows hidden
        // by the filter.
        if (evt.getKeyCode() == KeyEvent.VK_F2) {//F2
            for (int s = modelo2.getRowCount() - 1; s >= 0; s--) {
                modelo2.setValueAt(false, s, 7);
            }

        }
        // F3 acts only on the selected row, and only when its receipt number reads "0"; column 6
        // carries the pven_nro that the update uses as its key.
        if (evt.getKeyCode() == KeyEvent.VK_F3) {//F3

            String num = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
            String pago_venta = tabla.getValueAt(tabla.getSelectedRow(), 6).toString();

            if (num.equals("0")) {
                Acctualizar_Recibo(Integer.parseInt(pago_venta));
            }
        }

    }
    
    /**
     * Runs the receipt-number update on the CadConexion connection with autocommit off. On success
     * it commits, clears the client filter and re-searches so the row shows its new number; any
     * exception rolls back and is shown as HTML, and the connection is closed in every case.
     */
    private void Acctualizar_Recibo(int pagoventa) {

        try {
            CadConexion.conectar();
            CadConexion.autocommit(false);
            this.actualizar_nro_recibo(CadConexion.getConn(), pagoventa);
            CadConexion.commit();
            JOptionPane.showMessageDialog(this, "ACTUALIZADO CON EXITOSO!");
            txtCliente.setText("");
            this.btnBuscar.doClick();

        } catch (Exception ex) {
            CadConexion.rollback();
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, "<html>ERROR!<br>" + ex.getMessage() + "</html>");
        } finally {
            CadConexion.close();
        }
    }

    /**
     * Double-click returns the row's column 0 number to the owner and closes this dialog. Mode 3
     * also sends column 3, CONTADO or CREDITO, so the owner can tell which purchase table the
     * number belongs to. The guard counts modelo, not the model on screen; in mode 2 the table
     * shows modelo2 while vaciaTabla has emptied modelo.
     */
    private void tablaMouseClicked(MouseEvent evt) {
        if (evt.getClickCount() == 2) {
            if (modelo.getRowCount() > 0) {
                try {
                    // The cell is cast to String before parsing, which works because every search
                    // stores its first column as text; a non-numeric value lands in the catch and
                    // is shown as a message.
                    int num = Integer.parseInt((String) tabla.getValueAt(tabla.getSelectedRow(), 0));
                    if (numero == 3) {
                        String tip = (String) tabla.getValueAt(tabla.getSelectedRow(), 3);
                        ((InterfaceOperacion) this.getOwner()).numOperaciones(num, tip);
                    } else {
                        ((InterfaceOperacion) this.getOwner()).numOperacion(num);
                    }
                    dispose();
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, e.getMessage());
                    e.printStackTrace();
                }
            }
        }
    }

    private void btnBuscarKeyPressed(KeyEvent evt) {
        this.botonGen(evt);
    }

    private void formKeyPressed(KeyEvent evt) {
        this.botonGen(evt);
    }

    /**
     * Same routing as the search button, but it does not rebuild the sorter, so a filter header
     * installed by an earlier search stays on the table.
     */
    private void txtClienteKeyReleased(KeyEvent evt) {
        vaciaTabla();
        if (numero == 1) {
            BusCaVenta();
        }
        if (numero == 2) {
            BusCaRecibo();
        }
        if (numero == 3) {
            BusCaCompra();
        }
        if (numero == 4) {
            BusCapPresupuesto();
        }
        if (numero == 5) {
            BusCaReciboEntrega();
        }
    }

    /**
     * Only BusCaVenta reads this box, choosing ven_tercero = 1 when checked and 0 otherwise; in
     * other modes the re-search just repeats the same query.
     */
    private void checkTercerosActionPerformed(ActionEvent evt) {
        this.btnBuscar.doClick();
    }

    private void cmbMonedaActionPerformed(ActionEvent evt) {
    }

    private void cmbMonedaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
        }
        this.botonGen(evt);
    }

    private void txtFechaKeyPressed(KeyEvent evt) {
        this.botonGen(evt);
    }

    /**
     * Marks as printed the payment whose pven_nro is in venta. It runs on the caller's connection,
     * so the flag is committed or rolled back together with the rest of the print batch.
     */
    private void pagar(Connection con) throws Exception {
                            
        String sql = "UPDATE pagoventa SET pven_imprimir=1 WHERE pven_nro=?";
        PreparedStatement ps = con.prepareStatement(sql);
        
        ps.setInt(1, this.venta);
        ps.executeUpdate();
        ps.close();

    }

    /**
     * Reads each view row's column 6 (pven_nro) and column 7 (checkbox), so it needs modelo2 on
     * screen and prints in the current sort order. For every checked row it loads the payment,
     * prints it, then flags it. busPago and the printing helpers open their own connections, so
     * only the pven_imprimir updates belong to the transaction, and a rollback cannot take back a
     * receipt already sent to the printer.
     */
    private void imprimir(Connection con) throws Exception {
        
        for (int s = 0; s < tabla.getRowCount(); s++)
        {
            Integer num = Integer.parseInt(this.tabla.getValueAt(s, 6).toString());
            // The cast needs a Boolean cell, which only modelo2's column 7 holds; rows are added
            // there with false.
            boolean estado = (boolean)this.tabla.getValueAt(s, 7);
            System.out.println("estado->"+estado);
        
            if (estado){
                busPago(num);
                reImprimirReciDis();
                pagar(con);
            }
            
        }
        
    }
    
    /**
     * Wraps the whole print batch in one transaction: every checked row's printed flag is
     * committed together, or all are rolled back if any step throws. Afterwards the client filter
     * is cleared and the list reloaded, so with the SIN IMPRESION filter the printed rows drop
     * out.
     */
    private void btnimprimirActionPerformed(ActionEvent evt) {
          try {
            CadConexion.conectar();
            CadConexion.autocommit(false);
            this.imprimir(CadConexion.getConn());
            CadConexion.commit();
            JOptionPane.showMessageDialog(this, "REGISTRO EXITOSO!");
            txtCliente.setText("");
            this.btnBuscar.doClick();

        } catch (Exception ex) {
            CadConexion.rollback();
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, "<html>ERROR!<br>" + ex.getMessage() + "</html>");
        } finally {
            CadConexion.close();
        }
    }

    private void jCimprimirPropertyChange(PropertyChangeEvent evt) {
    }

    /**
     * Changing the printed/unprinted/all filter reloads the list through the search button, which
     * also rebuilds the sorter.
     */
    private void jCimprimirActionPerformed(ActionEvent evt) {
        this.btnBuscar.doClick();
    }

    /**
     * Opens the interest dialog modally with no parent; the constructor disables this button, and
     * nothing else in this class enables it.
     */
    private void btninteresActionPerformed(ActionEvent evt) {

        FormAddInteres dialog = new FormAddInteres(null, true);

        dialog.show();

    }

    /**
     * Starts the dialog on the event thread with no owner; closing the window ends the JVM.
     * numOperacion is never called on this path, so numero stays 0 and searches fill nothing.
     */
    public static void main(String args[]) {
        
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                FormImprimirReciboGrupo dialog = new FormImprimirReciboGrupo(null, true);

                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
        
    }

    /**
     * Shared by modes 1, 3, 4 and 5; each tablePopular method replaces its columns before rows are
     * added, so the row arrays from a BusCa method must match the column count set for that mode.
     */
    private TableModel modelo = new TableModel();
    private utLib ut2 = new utLib();
    /**
     * Date and number helpers: current date, trimming that tolerates nulls as used here, decimal
     * formatting with ut.cambDecimal, currency conversion and day differences.
     */
    private utGen ut = new utGen();
    /**
     * Current mode, 0 until numOperacion runs: 1 sales, 2 receipts with checkboxes, 3 purchases, 4
     * quotes, 5 receipts including deliveries.
     */
    private int numero = 0;
    /**
     * Loaded once when the dialog is built; reImprimirReciDis reads pc_legimpRecibo (0 selects the
     * ticket printer, anything else the report) and pc_empresa (53 swaps the item list for a
     * credit sale reference).
     */
    private PanControlVO conf = DAOPanControl.busca();

    /**
     * Payment being printed; busPago replaces it for each row, reImprimirReciDis reads it, and
     * inicializa sets it to null when a lookup finds nothing.
     */
    private PagoventaVO pago;
    
    /**
     * Removes rows from the last index down so removing one row never shifts the index of a row
     * still to be removed.
     */
    private void vaciaTabla() {
        for (int i = modelo2.getRowCount() - 1; i >= 0; i--) {
            modelo2.removeRow(i);
        }
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
    }
    
    /**
     * Static, so every instance of this dialog shares the same receipt rows and checkbox states.
     * Column 6 holds pven_nro for the print and renumber actions.
     */
    public static DefaultTableModel modelo2 = new DefaultTableModel(new Object[][]{}, new String[]{
        "N° RECIBO", "MOVIMIENTO", "N° OPERACION", "CLIENTE", "MONTO", "FECHA", "PAGO_NRO", "SELECCIONAR"
    }) {
        // Declaring column 7 as Boolean makes JTable draw and edit it as a checkbox; the other
        // columns are text.
        Class[] types = new Class[]{
            java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.Boolean.class
        };

        @Override
        public Class getColumnClass(int columnIndex) {
            return types[columnIndex];
        }

        // Only the checkbox column can be edited, so users can select receipts but cannot change
        // the data read back by imprimir.
        @Override
        public boolean isCellEditable(int row, int column) {
            if (column == 7) {
                return true;
            } else {
                return false;
            }
        }
    };
    
    
    /**
     * Mode 2 uses the fixed modelo2 columns instead of calling setDataVector, so the Boolean type
     * and editability rule stay in effect. Widths are set for columns 0 to 5 only; PAGO_NRO and
     * SELECCIONAR keep the default width.
     */
    private void tablePopularRecibo2(){
        tabla.setModel(modelo2);
        tabla.setDefaultRenderer(Object.class, new RenderGenerico()); 
        tabla.setRowHeight(20);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(160);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(200);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(200);
    }
    
   /**
    * setDataVector with null data removes every row and installs the new headers, which also
    * rebuilds the table's column model; the widths must be set after it.
    */
   private void tablePopularVenta() {
        tabla.setModel(modelo);
        String[] columnas = new String[]{
            "N° VENTA", "CLIENTE", "MOVIMIENTO", "MONTO", "FECHA"
        };
        modelo.setDataVector(null, columnas);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(200);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(80);
    }

    /**
     * Lists undeleted sales with ven_confirmado 1 or 4 whose date falls in the range. The client
     * condition and its third parameter are added only when the client field has text, so the
     * placeholder count always matches the parameters set. Typing "per" binds "%per%" and matches
     * any full name containing it, case-insensitively.
     */
    private void BusCaVenta() {
        Connection conn = null;
        try {
            conn = Conexion.conectar();
            String sql = "select ven_nro, ven_cliente, ven_tipo,ven_total, ven_fecha,cli_nombre,cli_apelli, cli_cedula" + " from ventacab left join clientes on cli_cedula=ven_cliente where to_date(ven_fecha,'dd/MM/yyyy') "
                    + "between to_date(?,'dd/MM/yyyy') and to_date(?,'dd/MM/yyyy') and ven_borrado=0"
                    + " and (ven_confirmado=1 or ven_confirmado = 4)";
            boolean filtraCliente = txtCliente.getText().trim().length() > 0;
            if (filtraCliente) {
                sql += " and upper(cli_nombre||' '||cli_apelli) like upper(?)";
            }
            // The terceros box chooses one of two disjoint sets; there is no option that lists
            // both at once.
            if (this.checkTerceros.isSelected()) {
                sql += " and ven_tercero = 1 ";
            } else {
                sql += " and ven_tercero = 0 ";
            }
            sql += " order by ven_nro";

            System.out.println(sql);
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, this.txtFechainicial.getText());
            ps.setString(2, this.txtFechafinal.getText());
            if (filtraCliente) {
                ps.setString(3, "%" + txtCliente.getText().trim() + "%");
            }
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                String[] dat = new String[5];
                dat[0] = String.valueOf(rs.getInt("ven_nro"));
                dat[1] = ut.trim(rs.getString("cli_nombre")) + " " + ut.trim(rs.getString("cli_apelli"));
                // ven_tipo 1 becomes VENTA CONTADO, 9 VENTA PRE CONTADO, 2 or 3 VENTA CREDITO; any
                // other value leaves the movement cell null.
                int mov = rs.getInt("ven_tipo");
                if (mov == 1) {
                    dat[2] = "VENTA CONTADO";
                }
                if (mov == 9) {
                    dat[2] = "VENTA PRE CONTADO";
                }
                if (mov == 2 || mov == 3) {
                    dat[2] = "VENTA CREDITO";
                }
                dat[3] = ut.cambDecimal(rs.getDouble("ven_total"));
                dat[4] = ut.trim(rs.getString("ven_fecha"));
                modelo.addRow(dat);
            }
            rs.close();
            ps.close();
        } catch (Exception e) {
           JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        } finally {
            cerrarConexion(conn);
        }

    }

    /**
     * Closes a connection that may be null because Conexion.conectar failed; a failure while
     * closing is only logged, so the caller's finally block never throws.
     */
    private void cerrarConexion(Connection conn) {
        if (conn != null) {
            try {
                conn.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
    
   
    /**
     * Column layout for mode 5; rows come from BusCaReciboEntrega, so no checkbox column exists
     * here and imprimir cannot be used in this mode.
     */
    private void tablePopularRecibo() {
        tabla.setModel(modelo);
        String[] columnas = new String[]{
            "N° RECIBO", "MOVIMIENTO", "N° OPERACION", "CLIENTE", "MONTO", "FECHA", "SELECCIONAR" 
        };
        modelo.setDataVector(null, columnas);
        
        tabla.getColumnModel().getColumn(0).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(160);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(200);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(200);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(80);
        
        
        

    }

    /**
     * Lists undeleted payments in the date range, excluding types 1, 2, 3, 6 and 7, and keeping
     * types 13 and 14 only when they point to an operation (pven_numventa not 0). The client
     * filter is always bound: with an empty field the pattern is "%%".
     */
    private void BusCaRecibo() {
        
            Connection conn = null;
            try{
            conn = Conexion.conectar();
            String sql = "select pven_nro, pven_cliente, pven_usuario, pven_numventa, pven_tipventa, pven_cobrador, pven_vendedor, "
                    + "pven_montorgs, pven_vuelto, pven_fecha||' '||pven_hora as cuando, cli_nombre, emp_nombre, emp_apelli, cli_apelli,"
                    + " pven_nrorecibo, pven_exoneracion from pagoventa left join clientes on cli_cedula=pven_cliente "
                    + " left join empleado on pven_cobrador=emp_nro where to_date(pven_fecha, 'dd/mm/yyyy') between to_date(?, 'dd/mm/yyyy') and to_date(?, 'dd/mm/yyyy') and upper(cli_nombre||' '||cli_apelli) like upper(?) and pven_borrado=0 "
                    + "and pven_tipventa <> 1 and pven_tipventa <> 2 and pven_tipventa <> 3 and pven_tipventa <> 6 and pven_tipventa <> 7  and (pven_tipventa <> 13 or pven_numventa<> 0) and (pven_tipventa <> 14 or pven_numventa<> 0) ";//tipo 13 es mantenimiento 14 equipamiento
            
                // The combo index is appended as a literal, 0 or 1, to the SQL; only the two dates
                // and the name pattern are bound parameters.
                if (this.jCimprimir.getSelectedIndex() < 2) {
                      sql += " and pven_imprimir = " + this.jCimprimir.getSelectedIndex();  
               }
                if (this.jCheckbanco.isSelected()) {
                    sql += " and pven_banco = 1  ";
            }

            sql += " order by pven_nro";

            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, this.txtFechainicial.getText());
            ps.setString(2, this.txtFechafinal.getText());
            ps.setString(3, "%" + this.txtCliente.getText().trim() + "%");
            ResultSet rs = ps.executeQuery();

            System.out.println("sql listacuota-> " + sql);
            while (rs.next()) {

                // Type codes map to labels: 4 PAGO DE CUOTA, 5 PAGO DE CUOTA/S, 10 CHAPA, 12
                // SEGURO, 13 MANTENIMIENTO, 14 EQUIPAMIENTOS; other codes leave the label null.
                String[] dat = new String[7];
                dat[0] = String.valueOf(rs.getInt("pven_nrorecibo"));
                int tip = rs.getInt("pven_tipventa");
                if (tip == 4) {
                    dat[1] = "PAGO DE CUOTA";
                } else if (tip == 5) {
                    dat[1] = "PAGO DE CUOTA/S";
                }else if (tip == 7) {
                    dat[1] = "JUDICIALES";
                } else if (tip == 10) {
                    dat[1] = "CHAPA";
                } else if (tip == 12) {
                    dat[1] = "SEGURO";
                } else if (tip == 13) {
                    dat[1] = "MANTENIMIENTO";
                } else if (tip == 14) {
                    dat[1] = "EQUIPAMIENTOS";
                }
                dat[2] = String.valueOf(rs.getInt("pven_numventa"));
                dat[3] = ut.trim(rs.getString("cli_nombre")) + " " + ut.trim(rs.getString("cli_apelli"));
                // The amount shown is what was kept: received minus change minus exoneration. For
                // example 100000 received, 20000 change and 5000 exonerated gives 75000.
                dat[4] = ut.cambDecimal(rs.getDouble("pven_montorgs") - rs.getDouble("pven_vuelto") - rs.getDouble("pven_exoneracion"));
                dat[5] = ut.trim(rs.getString("cuando"));
                dat[6] = ut.trim(rs.getString("pven_nro"));
                String[] datos = {dat[0], dat[1], dat[2], dat[3], dat[4], dat[5], dat[6]};
                // Each row starts unchecked; the trailing false fills the Boolean column 7 that
                // F1, F2 and imprimir read.
                Object[] datos2 = {dat[0], dat[1], dat[2], dat[3], dat[4], dat[5], dat[6], false};
                modelo2.addRow(datos2);
            }
            rs.close();
            ps.close();
         } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        } finally {
            cerrarConexion(conn);
         }
        
    }

    /**
     * Same base query as BusCaRecibo but without the printed and bank filters and without the
     * extra rule for types 13 and 14. Type 5 is labelled ENTREGA CREDITO here. Rows go to modelo
     * with seven text cells: collector name at index 5 and date-time at index 6.
     */
    private void BusCaReciboEntrega() {
        Connection conn = null;
        try {
            conn = Conexion.conectar();
            String sql = "select pven_nro, pven_cliente, pven_usuario, pven_numventa, pven_tipventa, pven_cobrador, pven_vendedor, "
                    + "pven_montorgs, pven_vuelto, pven_fecha||' '||pven_hora as cuando, cli_nombre, emp_nombre, emp_apelli, cli_apelli,"
                    + " pven_nrorecibo, pven_exoneracion from pagoventa left join clientes on cli_cedula=pven_cliente "
                    + " left join empleado on pven_cobrador=emp_nro where to_date(pven_fecha, 'dd/mm/yyyy') between to_date(?, 'dd/mm/yyyy') and to_date(?, 'dd/mm/yyyy') and upper(cli_nombre||' '||cli_apelli) like upper(?) and pven_borrado=0 "
                    + "and pven_tipventa <> 1 and pven_tipventa <> 2 and pven_tipventa <> 3 and pven_tipventa <> 6 and pven_tipventa <> 7 order by pven_nro";

            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, this.txtFechainicial.getText());
            ps.setString(2, this.txtFechafinal.getText());
            ps.setString(3, "%" + this.txtCliente.getText().trim() + "%");
            ResultSet rs = ps.executeQuery();

            System.out.println("sql listacuota-> " + sql);
            while (rs.next()) {

                String[] dat = new String[7];
                dat[0] = String.valueOf(rs.getInt("pven_nrorecibo"));
                int tip = rs.getInt("pven_tipventa");
                if (tip == 4) {
                    dat[1] = "PAGO DE CUOTA";
                } else if (tip == 5) {
                    dat[1] = "ENTREGA CREDITO";
                } else if (tip == 10) {
                    dat[1] = "CHAPA";
                } else if (tip == 13) {
                    dat[1] = "MANTENIMIENTO";
                } else if (tip == 14) {
                    dat[1] = "EQUIPAMIENTOS";
                }
                dat[2] = String.valueOf(rs.getInt("pven_numventa"));
                dat[3] = ut.trim(rs.getString("cli_nombre")) + " " + ut.trim(rs.getString("cli_apelli"));
                dat[4] = ut.cambDecimal(rs.getDouble("pven_montorgs") - rs.getDouble("pven_vuelto") - rs.getDouble("pven_exoneracion"));
                dat[5] = ut.trim(rs.getString("emp_nombre")) + " " + ut.trim(rs.getString("emp_apelli"));
                dat[6] = ut.trim(rs.getString("cuando"));
                modelo.addRow(dat);
            }
            rs.close();
            ps.close();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        } finally {
            cerrarConexion(conn);
        }
    }

    private void tablePopularCompra() {
        tabla.setModel(modelo);
        String[] columnas = new String[]{
            "N° COMPRA", "N° FACTURA", "PROVEEDOR", "MOVIMIENTO", "MONTO", "FECHA"
        };
        modelo.setDataVector(null, columnas);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(200);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(80);

    }

    /**
     * Runs two independent queries, first cash purchases and then credit purchases, each on its
     * own connection, so a failure in the first is reported and the second still runs. Only the
     * date range and com_activo = 0 filter them; the client field is ignored. Column 3 records
     * which table the row came from, and double-click passes it to the owner.
     */
    private void BusCaCompra() {
        Connection conn = null;
        try {
            conn = Conexion.conectar();

            String sql = "select com_nro, com_nrofact, com_proveedor, com_total, com_fecha, prov_descr"
                    + " from compracon_cab left join proveedores on prov_cod=com_proveedor where to_date(com_fecha, 'dd/mm/yyyy') "
                    + "between to_date(?, 'dd/mm/yyyy') and to_date(?, 'dd/mm/yyyy') and com_activo=0";

            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, this.txtFechainicial.getText());
            ps.setString(2, this.txtFechafinal.getText());
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                String[] dat = new String[6];
                dat[0] = String.valueOf(rs.getInt("com_nro"));
                dat[1] = String.valueOf(rs.getString("com_nrofact"));
                dat[2] = ut.trim(rs.getString("prov_descr"));
                dat[3] = "CONTADO";
                dat[4] = ut.cambDecimal(rs.getDouble("com_total"));
                dat[5] = rs.getString("com_fecha");
                modelo.addRow(dat);
            }
            rs.close();
            ps.close();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        } finally {
            cerrarConexion(conn);
        }

        conn = null;
        try {
            conn = Conexion.conectar();

            String sql = "select com_nro, com_nrofact, com_prove, com_total, com_fecha, prov_descr"
                    + " from compracre_cab left join proveedores on prov_cod=com_prove where to_date(com_fecha, 'dd/mm/yyyy') "
                    + "between to_date(?, 'dd/mm/yyyy') and to_date(?, 'dd/mm/yyyy') and com_activo=0";

            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, this.txtFechainicial.getText());
            ps.setString(2, this.txtFechafinal.getText());
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                String[] dat = new String[6];
                dat[0] = String.valueOf(rs.getInt("com_nro"));
                dat[1] = String.valueOf(rs.getString("com_nrofact"));
                dat[2] = ut.trim(rs.getString("prov_descr"));
                dat[3] = "CREDITO";
                dat[4] = ut.cambDecimal(rs.getDouble("com_total"));
                dat[5] = rs.getString("com_fecha");
                modelo.addRow(dat);
            }
            rs.close();
            ps.close();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        } finally {
            cerrarConexion(conn);
        }
    }
    
    private void tablePopularPresuesto() {
        tabla.setModel(modelo);
        String[] columnas = new String[]{
            "N° PRESUPUESTO", "CLIENTE", "MOVIMIENTO", "MONTO", "FECHA"
        };
        modelo.setDataVector(null, columnas);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(200);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(80);
    }
    
    /**
     * Lists every quote in the date range with no client or status condition; the movement column
     * is the same fixed label on every row.
     */
    private void BusCapPresupuesto() {
        Connection conn = null;
        try {
            conn = Conexion.conectar();
            String sql = "select pr_nro, pr_cliente, pr_total, pr_fecha,cli_nombre,cli_apelli, cli_cedula from presupuestocab left join clientes on cli_cedula=pr_cliente where to_date(pr_fecha,'dd/mm/yyyy') "
                    + "between to_date(?,'dd/mm/yyyy') and to_date(?,'dd/mm/yyyy') order by pr_nro";

            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, this.txtFechainicial.getText());
            ps.setString(2, this.txtFechafinal.getText());
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                String[] dat = new String[5];
                dat[0] = String.valueOf(rs.getInt("pr_nro"));
                dat[1] = ut.trim(rs.getString("cli_nombre")) + " " + ut.trim(rs.getString("cli_apelli"));
                dat[2] = "PRESUESTO";
                dat[3] = ut.cambDecimal(rs.getDouble("pr_total"));
                dat[4] = ut.trim(rs.getString("pr_fecha"));
                modelo.addRow(dat);
            }
            rs.close();
            ps.close();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        } finally {
            cerrarConexion(conn);
        }
    }

    /**
     * Shared shortcut handler: F3 runs the search through the button, so the sorter is rebuilt
     * too, and Escape closes the dialog. Most key listeners in the dialog call it.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            this.btnBuscar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            dispose();
        }
    }

    /**
     * Entry point used by the owning window. It stores the mode first, because every later search
     * reads numero, then clears both models, installs the mode's columns and loads the first
     * result set. It does not install the sorter; that happens on the next search through the
     * button.
     */
    @Override
    public void numOperacion(int numero) {
        this.numero = numero;
        vaciaTabla();
        if (numero == 1) {
            tablePopularVenta();
            BusCaVenta();
        }
        if (numero == 2) {
            tablePopularRecibo2();
            BusCaRecibo();
        }
        if (numero == 3) {
            tablePopularCompra();
            BusCaCompra();
        }
         if (numero == 4) {
            tablePopularPresuesto();
            BusCapPresupuesto();
        }
        if (numero == 5) {
            tablePopularRecibo();
            BusCaReciboEntrega();
        }
    }

    @Override
    public void numOperaciones(int numero, String clientes) {
    }

    /**
     * Loads one payment by pven_nro into pago and venta and fills the header fields. Only types 4,
     * 5, 10, 12, 13, 14 and 15 are accepted. The number is concatenated into the SQL and runs on
     * the static DB connection, not the print transaction. When nothing matches, the message is
     * shown and inicializa leaves pago null.
     */
    private void busPago(int numero) {

        int m = this.cmbMoneda.getSelectedIndex();//moneda

        try {

            DB.conecta();
            String SQl = "select trim(pven_nrodeposito) as depositov ,pven_nrorecibointeres, pven_nro, pven_tipventa, pven_fecha, pven_hora, pven_cliente, pven_montorgs, pven_totalgs, "
                    + "pven_exoneracion, pven_nrosuboperacion, pven_numventa, pven_efectivo, pven_cheque, pven_tcredito, pven_tdebito, pven_nota, pven_formadepago,pven_exointeres, cli_nombre, cli_apelli,"
                    + " venc_numventa, venc_nro, pven_vuelto, pven_usuario, pven_interes, pven_nrorecibo from pagoventa left join clientes on pven_cliente=cli_cedula "
                    + " left join vencuota on vcta_nrocredito=pven_numventa left join ventacre on venc_nro = vcta_nrocredito  where pven_nro=" + numero
                    + " and pven_borrado=0 and (pven_tipventa=4 or pven_tipventa=10 or pven_tipventa=5 or pven_tipventa=15 or pven_tipventa=12 or pven_tipventa=13 or pven_tipventa=14) limit 1";

            DB.executeSQLQuery(SQl);

            System.out.println("SQl->" + SQl);
            if (DB.resultset.next()) {

                pago = new PagoventaVO();
                pago.setCodigo(DB.resultset.getInt("pven_nro"));
                pago.setNroperacion(DB.resultset.getInt("pven_numventa"));
                pago.setTipooperacion(DB.resultset.getInt("pven_tipventa"));
                pago.setFecha(DB.resultset.getString("pven_fecha"));
                pago.setHora(DB.resultset.getString("pven_hora"));
                pago.setCliente(new ClienteVO());
                pago.getCliente().setCedula(DB.resultset.getString("pven_cliente"));
                pago.getCliente().setNombre(DB.resultset.getString("cli_nombre"));
                pago.getCliente().setApellido(DB.resultset.getString("cli_apelli"));
                pago.setMontoreci(DB.resultset.getDouble("pven_montorgs"));
                pago.setTotalgs(DB.resultset.getDouble("pven_totalgs"));
                pago.setVuelto(DB.resultset.getDouble("pven_vuelto"));
                pago.setExoneracion(DB.resultset.getDouble("pven_exoneracion"));
                pago.setUsuario(DB.resultset.getInt("pven_usuario"));
                // setBorrado receives venc_nro, not a deletion flag; reImprimirReciDis prints that
                // value as datos[22].
                pago.setBorrado(DB.resultset.getInt("venc_nro"));
                pago.setNrosuboperacion(DB.resultset.getInt("pven_nrosuboperacion"));
                pago.setPven_interes(DB.resultset.getDouble("pven_interes"));
                pago.setPven_exointeres(DB.resultset.getDouble("pven_exointeres"));
                pago.setPven_nrorecibointeres(DB.resultset.getInt("pven_nrorecibointeres"));
                pago.setNrodeposito(DB.resultset.getString("depositov"));
                pago.setEfectivo(DB.resultset.getInt("pven_efectivo"));
                pago.setCheque(DB.resultset.getInt("pven_cheque"));
                pago.setTcredito(DB.resultset.getInt("pven_tcredito"));
                pago.setTdebito(DB.resultset.getInt("pven_tdebito"));
                pago.setNota(DB.resultset.getInt("pven_nota"));
                pago.setPven_nrorecibo(DB.resultset.getInt("pven_nrorecibo"));
                pago.setPven_formadepago(DB.resultset.getString("pven_formadepago"));
                // These field updates happen for each row while printing; txtCliente is changed
                // with setText, which fires no key event, so the list is not re-searched until the
                // caller reloads it.
                this.txtCliente.setText(pago.getCliente().getApellido().trim() + ", " + pago.getCliente().getNombre().trim());
                this.txtFecha.setText(pago.getFecha().trim());
                // The shown amount is received minus exoneration, converted by ut.aCambio with the
                // currency combo index; change is not subtracted here.
                this.txtMonto.setText(ut.cambDecimal(ut.aCambio(pago.getMontoreci() - pago.getExoneracion(), m)));
                this.jTextFieldNumerofactura.setText(buscanumerofactura(DB.resultset.getInt("venc_numventa")));
                this.venta = pago.getCodigo();

            } else {

                JOptionPane.showMessageDialog(null, "Recibo no encontrado! !!!!");
                inicializa();
            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar recibo : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Returns the trimmed invoice number of an undeleted sale, or "SIN FACTURA" when no row
     * matches or the query fails after its error message.
     */
    private String buscanumerofactura(int numeroventa) {
        String numerofact = "SIN FACTURA";
        try {
            Connection conn = Conexion.conectar();
            String sql = "select ven_numerofactura from ventacab where ven_nro = " + numeroventa + " and ven_borrado = 0";
            PreparedStatement ps = conn.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                numerofact = ut.trim(rs.getString("ven_numerofactura"));
            }
            ps.close();
            rs.close();
            conn.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar numero de factura");
            ex.printStackTrace();
        }
        return numerofact;
    }

    private void inicializa() {

        this.txtFecha.setText(ut.fechaActual());
        this.jTextFieldNumerofactura.setText("");
        this.txtMonto.setText("0,00");
        this.txtCliente.setText("");
        this.pago = null;
    }

    /**
     * Builds a receipt data array from pago and prints it; one of three blocks runs depending on
     * the payment type (4; 5, 10, 13 or 14; 12). Types outside those reach no block and print
     * nothing. Each block looks up the client, installment, credit and sale through DAO calls and
     * computes the outstanding balance with saldocred.
     */
    private void reImprimirReciDis() {

        int fpago = 0;
        String formpago = "";
        String nrocuota = "";

        // Counts the payment flags set to 1; the last matching label wins, and two or more make it
        // "Varios". For example cash and cheque together give fpago 2 and the label "Varios R".
        if (pago.getEfectivo() == 1) {
            fpago++;
            formpago = "Efectivo";
        }
        if (pago.getCheque() == 1) {
            fpago++;
            formpago = "Cheque";
        }
        if (pago.getTdebito() == 1) {
            fpago++;
            formpago = "Targeta";
        }
        if (pago.getTcredito() == 1) {
            fpago++;
            formpago = "Targeta";
        }
        if (pago.getNota() == 1) {
            fpago++;
            formpago = "Nota crédito";
        }
        if (fpago > 1) {
            formpago = "Varios";
        }
        // " R" is appended to every label, including the empty label when no flag is set.
        formpago = formpago + " R";

        // Installment payment: datos has 28 slots, read by index by
        // ImprimirTicket.reimpticketCuota or ReportRecibo, so the slot order must not change.
        if (pago.getTipooperacion() == 4) {
            VentacoutVO cuota = new VentacoutVO();
            cuota.setNumcredito(pago.getNroperacion());
            cuota.setNumcuota(pago.getNrosuboperacion());
            cuota.setCliente(new ClienteVO());

            cuota.getCliente().setCedula(pago.getCliente().getCedula());
            ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente  from clientes "
                    + "where trim(cli_cedula)='" + ut.trim(pago.getCliente().getCedula()) + "'");
            VentacoutVO cuotas = DAOVentacuota.Busca(cuota);
            VentacabVO ventaca = DAOVenta.BuscaVenta(cuotas.getNumventa());

            String[] datos = new String[28];
            datos[0] = cuotas.getFechavencimiento();//vcta_fechavenci
            datos[1] = ut.trim(pago.getCliente().getCedula());
            // Prints as installment number over the credit's highest installment number, e.g.
            // "3/12".
            datos[2] = String.valueOf(cuotas.getNumcuota()) + "/" + cantidadcuotas(pago.getNroperacion());
            datos[3] = ut.cambDecimal(cuotas.getTotalpagar());
            int dias = ut.comparaFecha(ut.stringData(cuotas.getFechavencimiento()), ut.stringData(pago.getFecha()));
            double interesexo = pago.getPven_interes() + pago.getPven_exointeres();
            System.out.println("pago.getPven_exointeres : " + pago.getPven_exointeres());

            // Days late and interest print as 0 only when the day count is negative and no
            // interest was charged; otherwise the real count and interest plus interest
            // exoneration are shown.
            if (dias < 0 && !(interesexo > 0)) {
                datos[4] = "0";
                datos[5] = "0";
            } else {
                datos[5] = ut.cambDecimal(interesexo);
                datos[4] = String.valueOf(dias);
            }
            ParametroVO par = DAOParametro.busca();
            datos[6] = ut.cambDecimal(pago.getExoneracion() + pago.getPven_exointeres());
            System.err.println("pago.getTotalgs() " + pago.getTotalgs());
            System.err.println("pago.getExoneracion() " + pago.getExoneracion());
            System.err.println("pago.getPven_interes() " + pago.getPven_interes());
            System.err.println("pago.getPven_exointeres() " + pago.getPven_exointeres());

            // Net paid: total minus exoneration minus interest exoneration. A total of 500000 with
            // 10000 exonerated and 5000 of exonerated interest prints 485000.
            datos[7] = ut.cambDecimal(pago.getTotalgs() - pago.getExoneracion() - pago.getPven_exointeres());
            datos[8] = String.valueOf(cuotas.getNumventa());
            datos[9] = String.valueOf(pago.getPven_nrorecibo());
            datos[10] = String.valueOf(cuotas.getNumcredito());
            datos[11] = ut.cambDecimal(ventaca.getTotal());

            String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
            // The date must be dd/MM/yyyy: characters 3 to 5 give the month used to index meses
            // (month 03 gives Marzo), 0 to 2 the day, 6 to 10 the year.
            int mes = Integer.parseInt(ut.trim(pago.getFecha()).substring(3, 5));
            datos[12] = par.getCiudad().trim() + " " + ut.trim(pago.getFecha()).substring(0, 2) + " de " + meses[mes - 1] + " del " + ut.trim(pago.getFecha()).substring(6, 10);//fecha
            datos[13] = ut.trim(cli.getNombre()).toUpperCase() + " " + ut.trim(cli.getApellido()).toUpperCase();
            nroLetra numero = new nroLetra(0);
            double total = pago.getTotalgs() - pago.getExoneracion();

            // When the total has a fraction, the cents are rounded to a whole number and written
            // after " con ". For 1500.25, ver is 25 and the text is the words for the total, then
            // " con ", then the words for 25.
            if ((total) - Math.floor(total) > 0) {
                double ver = Math.round(((total) - Math.floor(total)) * 100);
                datos[14] = numero.convertirLetras(Double.valueOf(total)) + " con " + numero.convertirLetras(Double.valueOf(ver));
            } else {

                datos[14] = numero.convertirLetras(total);
            }

            String articulos  = "";

            // Joins the code of each product on the sale, each followed by " - "; this list
            // becomes datos[15] unless pc_empresa is 53.
            List<VentadetVO> lis = DAOVenta.listaDetalle(cuotas.getNumventa());
            for (VentadetVO vendet : lis) {
                ProductosVO pro = DAOProductos.AbmBuscar(vendet.getProducto().getCodorigen());
                articulos  = articulos  .concat(pro.getCodorigen().trim().toUpperCase() + " - ");
            }
            
            if(conf.getPc_empresa()==53){
                datos[15] = "Cuenta x Factura Credito Nro.: "+cuotas.getNumventa()+ "";
            }else{
                datos[15] = articulos;
            }
                  
            // Taxpayer clients (cli_contribuyente 1) get their check digit appended to the RUC;
            // others print only the RUC.
            if (cli.getCli_contribuyente() == 1) {
                datos[16] = cli.getRuc().trim() + " - " + cli.getDiv();
            } else {
                datos[16] = cli.getRuc().trim();
            }
            
            datos[17] = ut.cambDecimal(saldocred(cuotas.getNumcredito()));
            datos[18] = formpago;
            datos[19] = pago.getPven_formadepago();
            datos[20] = ut.getHora();
            datos[21] = ut.getDolar() + "";
            datos[22] = pago.getBorrado() + "";
            datos[23] = ventaca.getCodigo() + "";
            datos[24] = pago.getFecha();
            // Only currencies 1 and 2 get a label; for any other sale currency datos[25] stays
            // null.
            if (ventaca.getMoneda() == 1) {
                datos[25] = "CUENTA EN : GUARANI";
            } else if (ventaca.getMoneda() == 2) {
                datos[25] = "CUENTA EN : DOLAR";
            }
            datos[26] = String.valueOf(pago.getPven_nrorecibointeres());
            datos[27] = "";
            // Unlike the later blocks, a deposit number is copied as is, even "0", and with no
            // prefix text.
            if (pago.getNrodeposito().length() > 0) {
                datos[27] = pago.getNrodeposito();
            }
            
            // pc_legimpRecibo 0 sends the array to the ticket printer, any other value to the
            // report; within each path type 5 selects the delivery layout.
            if(conf.getPc_legimpRecibo() == 0) {
                ImprimirTicket r = new ImprimirTicket();
                r.setVenta(cuotas.getNumventa());
                if (  pago.getTipooperacion()== 5) {
                    r.ticketEntrega(datos);
                }else {
                    r.reimprimir(1);
                    r.reimpticketCuota(datos);
                }
            }else {
                ReportRecibo r = new ReportRecibo();
                r.setVenta(cuotas.getNumventa());
                if (  pago.getTipooperacion()== 5) {
                    r.runReportEnt(datos);
                }else {
                    r.runReport(datos);
                     }
            } 

        } 
        //---------------------------------------ENTREGA -----------------------------------------------
        if (pago.getTipooperacion() == 5|| pago.getTipooperacion()== 10 || pago.getTipooperacion()== 13 || pago.getTipooperacion()== 14) {
            ParametroVO par = DAOParametro.busca();
            VentacoutVO cuota = new VentacoutVO();
            cuota.setNumcredito(pago.getNroperacion());
            cuota.setNumcuota(pago.getNrosuboperacion());
            cuota.setCliente(new ClienteVO());
            cuota.getCliente().setCedula(pago.getCliente().getCedula());
            ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente  from clientes "
                    + "where trim(cli_cedula)='" + ut.trim(pago.getCliente().getCedula()) + "'");
            VentacoutVO cuotas = DAOVentacuota.Busca(cuota);
            VentacredVO vencre = DAOVentacred.BuscaCon(cuota.getNumcredito());
            VentacabVO ventaca = DAOVenta.BuscaVenta(cuotas.getNumventa());

            String[] datos = new String[29];
            datos[0] = "------------";
            datos[1] = String.valueOf(pago.getCliente().getCedula());
            datos[2] = String.valueOf(cuotas.getNumcuota()) + "/" + cantidadcuotas(pago.getNroperacion());
            // The installment amount excludes interest and interest exoneration from what was
            // received; interest is shown separately in datos[5].
            datos[3] = ut.cambDecimal(pago.getMontoreci() - pago.getPven_interes() - pago.getPven_exointeres());
            datos[4] = "0";
            datos[5] = ut.cambDecimal(pago.getPven_interes() + pago.getPven_exointeres());
            datos[6] = ut.cambDecimal(pago.getExoneracion() + pago.getPven_exointeres());
            // Net amount here also subtracts change: 300000 received, 20000 change and no
            // exonerations prints 280000.
            datos[7] = ut.cambDecimal((pago.getMontoreci() - pago.getVuelto()) - pago.getExoneracion() - pago.getPven_exointeres());
            datos[8] = String.valueOf(cuotas.getNumventa());
            datos[9] = String.valueOf(pago.getPven_nrorecibo());
            datos[10] = String.valueOf(cuotas.getNumcredito());
            System.err.println("vencre " + vencre.getTotalcredit());
            datos[11] = ut.cambDecimal(vencre.getTotalcredit());
            String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
            int mes = Integer.parseInt(ut.trim(pago.getFecha()).substring(3, 5));
            datos[12] = ut.trim(par.getCiudad()) + " " + (ut.trim(pago.getFecha()).substring(0, 2) + " de " + meses[mes - 1] + " del " + ut.trim(pago.getFecha()).substring(6, 10));//fecha
            datos[13] = cli.getNombre().trim().toUpperCase() + " " + cli.getApellido().trim().toUpperCase();
            nroLetra numero = new nroLetra(0);
            double total = pago.getTotalgs() - pago.getExoneracion();

            if ((total) - Math.floor(total) > 0) {
                double ver = Math.round(((total) - Math.floor(total)) * 100);
                datos[14] = numero.convertirLetras(Double.valueOf(total)) + " con " + numero.convertirLetras(Double.valueOf(ver));
            } else {
                datos[14] = numero.convertirLetras(total);
            }

            String articulos  = "";

            List<VentadetVO> lis = DAOVenta.listaDetalle(cuotas.getNumventa());
            for (VentadetVO vendet : lis) {
                ProductosVO pro = DAOProductos.AbmBuscar(vendet.getProducto().getCodorigen());
                articulos  = articulos  .concat(pro.getCodorigen().trim().toUpperCase() + " - ");
            }
            
            if(conf.getPc_empresa()==53){
                // For pc_empresa 53 the reference lists every credit sale tied to this payment
                // through det_recibo, separated by semicolons.
                datos[15] = "Cuenta x Factura Credito Nro.: "+numventac(pago.getCodigo())+ "";
            }else{
                datos[15] = articulos;
            }
                  
            if (cli.getCli_contribuyente() == 1) {
                datos[16] = cli.getRuc().trim() + " - " + cli.getDiv();
            } else {
                datos[16] = cli.getRuc().trim();
            }
            datos[17] = ut.cambDecimal(saldocred(cuota.getNumcredito()));
            System.err.println("saldocred " + datos[17]);

            datos[18] = formpago;
            datos[19] = pago.getPven_formadepago();
            datos[20] = ut.getHora();
            datos[21] = ut.getDolar() + "";
            datos[22] = pago.getBorrado() + "";
            datos[23] = ventaca.getCodigo() + "";
            datos[24] = pago.getFecha();
            if (ventaca.getMoneda() == 1) {
                datos[25] = "CUENTA EN : GUARANIES";
            } else if (ventaca.getMoneda() == 2) {
                datos[25] = "CUENTA EN : DOLARES";
            }
            datos[26] = String.valueOf(pago.getPven_nrorecibointeres());
            datos[27] = "";
            // The deposit line is printed only for a non-empty number other than "0", with a fixed
            // prefix.
            if ((pago.getNrodeposito().length() > 0) && !(pago.getNrodeposito().equals("0"))) {
                datos[27] = "SEGUN BOLETA DEPOSITO NRO:" + pago.getNrodeposito();
            }

            // Type 10 always goes to the plate ticket, whatever pc_legimpRecibo says, and its
            // description slot is overwritten with PAGO DE CHAPA.
            if (pago.getTipooperacion() == 10) {
                ImprimirTicket r = new ImprimirTicket();
                r.setVenta(cuotas.getNumventa());
                datos[15] = "PAGO DE CHAPA";
                    System.err.println("PAGO DE CHAPA");
                r.ticketChapa(datos);
            } else {
                if(conf.getPc_legimpRecibo() == 0) {
                    ImprimirTicket r = new ImprimirTicket();
                    r.setVenta(cuotas.getNumventa());
                    System.out.println("aca entra el metodo de reimpresion");
                    r.reimprimir(1);
                    r.reimpticketCuota(datos);
                }else{ 
                    ReportRecibo r = new ReportRecibo();
                    r.setVenta(cuotas.getNumventa());
                    if (  pago.getTipooperacion()== 5) {
                        System.err.println("normal");
                        r.runReportEnt(datos);
                    }else {
                        System.err.println("report");
                        r.runReport(datos);
                    }
                } 
            } 
        }
        //  ------------------ SEGURO ------------------------
        if (pago.getTipooperacion() == 12){
            ParametroVO par = DAOParametro.busca();
            VentacoutVO cuota = new VentacoutVO();
            cuota.setNumcredito(pago.getNroperacion());
            cuota.setNumcuota(pago.getNrosuboperacion());
            cuota.setCliente(new ClienteVO());
            cuota.getCliente().setCedula(pago.getCliente().getCedula());
            ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente  from clientes "
                    + "where trim(cli_cedula)='" + ut.trim(pago.getCliente().getCedula()) + "'");
            VentacoutVO cuotas = DAOVentacuota.Busca(cuota);
            VentacredVO vencre = DAOVentacred.BuscaCon(cuota.getNumcredito());

            String[] datos = new String[29];
            datos[0] = "------------";
            datos[1] = String.valueOf(pago.getCliente().getCedula());
            datos[2] = String.valueOf(cuotas.getNumcuota()) + "/" + cantidadcuotas(pago.getNroperacion());
            datos[3] = ut.cambDecimal(pago.getMontoreci() - pago.getPven_interes() - pago.getPven_exointeres());
            datos[4] = "0";
            datos[5] = ut.cambDecimal(pago.getPven_interes() + pago.getPven_exointeres());
            datos[6] = ut.cambDecimal(pago.getExoneracion() + pago.getPven_exointeres());
            datos[7] = ut.cambDecimal((pago.getMontoreci()-pago.getVuelto())-pago.getExoneracion()-pago.getPven_exointeres());
            datos[8] = String.valueOf(cuotas.getNumventa());
            datos[9] = String.valueOf(pago.getPven_nrorecibo());
            datos[10] = String.valueOf(cuotas.getNumcredito());
            datos[11] = ut.cambDecimal(vencre.getTotalcredit());
            String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
            int mes = Integer.parseInt(ut.trim(pago.getFecha()).substring(3, 5));
            datos[12] = ut.trim(par.getCiudad())+" "+(ut.trim(pago.getFecha()).substring(0, 2) + " de " + meses[mes - 1] + " del " + ut.trim(pago.getFecha()).substring(6, 10));//fecha
            datos[13] = cli.getNombre().trim().toUpperCase() + " " + cli.getApellido().trim().toUpperCase();
            nroLetra numero = new nroLetra(0);
            double total = pago.getTotalgs() - pago.getExoneracion();

            if ((total) - Math.floor(total) > 0) {
                double ver = Math.round(((total) - Math.floor(total)) * 100);
                datos[14] = numero.convertirLetras(Double.valueOf(total)) + " con " + numero.convertirLetras(Double.valueOf(ver));
            } else {
                datos[14] = numero.convertirLetras(total);
            }
            

             String articulos  = " SEGURO";

            List<VentadetVO> lis = DAOVenta.listaDetalle(cuotas.getNumventa());
            for (VentadetVO vendet : lis) {
                ProductosVO pro = DAOProductos.AbmBuscar(vendet.getProducto().getCodorigen());
                articulos  = articulos  .concat(pro.getCodorigen().trim().toUpperCase() + " - ");
            }
            
            if(conf.getPc_empresa()==53){
                datos[15] = "Cuenta x Factura Credito Nro.: "+numventac(pago.getCodigo())+ "";
            }else{
                datos[15] = articulos;
            }
                  
            if (cli.getCli_contribuyente() == 1) {
                datos[16] = cli.getRuc().trim() + " - " + cli.getDiv();
            } else {
                datos[16] = cli.getRuc().trim();
            }
            datos[17] = ut.cambDecimal(saldocred(cuotas.getNumcredito()));
            datos[18] = formpago;
            datos[19] = pago.getPven_formadepago();
            datos[20] = ut.getHora();
            datos[21] = ut.getDolar() + "";
            datos[22] = pago.getBorrado() + "";
            VentacabVO ventaca = DAOVenta.BuscaVenta(cuotas.getNumventa());
            datos[23] = ventaca.getCodigo() + "";
            datos[24] = pago.getFecha();
             System.err.println("credito: "+cuotas.getNumcredito());
              System.err.println("moneda: "+vencre.getMoneda());
            // The GUARANI label follows the credit's currency; the DOLAR label is tested on the
            // sale's currency, and only when the credit's currency is not 1.
            if (vencre.getMoneda() == 1) {
                datos[25] = "CUENTA EN : GUARANI";
            } else if (ventaca.getMoneda() == 2) {
                datos[25] = "CUENTA EN : DOLAR";
            }
            datos[26] = String.valueOf(pago.getPven_nrorecibointeres());
            datos[27] = "";
            if ((pago.getNrodeposito().length() > 0) && !(pago.getNrodeposito().equals("0"))) {
                datos[27] = "SEGUN BOLETA DEPOSITO NRO:" + pago.getNrodeposito();
            }
            if (pago.getTipooperacion() == 10) {
                ImprimirTicket r = new ImprimirTicket();
                r.setVenta(cuotas.getNumventa());
                datos[15] = "PAGO DE CHAPA";
                r.ticketChapa(datos);
            } else {
                   if(conf.getPc_legimpRecibo() == 0) {
                    ImprimirTicket r = new ImprimirTicket();
                    r.setVenta(cuotas.getNumventa());
                    System.out.println("aca entra el metodo de reimpresion");
                    r.reimprimir(1);
                    r.reimpticketCuota(datos);
                }else{
                    ReportRecibo r = new ReportRecibo();
                    r.setVenta(cuotas.getNumventa());
                    if (  pago.getTipooperacion()== 5) {
                        r.runReportEnt(datos);
                    }else {
                        r.runReport(datos);
                    }
                     
                } 
            } 
        }
    }

    /**
     * Returns the highest non-deleted installment number of a credit as text, "0" when it has none
     * thanks to coalesce, and "" on error. With installments 1 to 12 it returns "12".
     */
    private String cantidadcuotas(int numerocredito) {
        try {
            String cantidad = "";
            Connection con = Conexion.conectar();
            String sql = "select coalesce(max(vcta_numcuota), 0) as cuota from vencuota where vcta_nrocredito = " + numerocredito + " and vcta_borrado = 0";
            PreparedStatement ps = con.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                cantidad = rs.getString("cuota");
            }
            ps.close();
            rs.close();
            con.close();
            return cantidad;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar cantidad de cuotas");
            ex.printStackTrace();
            return "";
        }
    }

    /**
     * The balance is the credit total minus the sum of all installment deliveries, plus late
     * interest on unpaid installments. If the credit row is missing the base stays 0, and a null
     * sum reads as 0 through getDouble.
     */
    private double saldocred(int credito) {//DEVUELVE LA SUMATORIA DEL SALDO PAGAR POR LAS CUOTAS PENDIENTES
        InteresVO inte = DAOInteres.buscaInt();
        double numero = 0;
        double totalinteres = 0;
        try {
            DB.conecta();
            String sql = "select (select sum(vcta_entrega) from vencuota where vcta_borrado = 0 and vcta_nrocredito = " + credito + ") as venc_entretot, "
                    + " venc_totalc from ventacre where venc_nro=" + credito + " and venc_borrado = 0";

            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                numero = DB.resultset.getDouble("venc_totalc") - DB.resultset.getDouble("venc_entretot");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }

        try {
            Connection conn = Conexion.conectar();
            String sql = "select vcta_fechavenci, vcta_pagado, vcta_interes,  vcta_fechaultpago, vcta_totcuota, vcta_entrega, vcta_entinteres from vencuota where vcta_nrocredito = " + credito + " and vcta_borrado = 0";
            PreparedStatement ps = conn.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {                
                double totinte2 = 0;
                double entregainteres = 0;
                // Interest applies only to unpaid installments for which ut.comparaFecha from
                // today to the due date is negative.
                if (rs.getInt("vcta_pagado") == 0
                        && ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(rs.getString("vcta_fechavenci"))) < 0) {
                    int dias = 0;
                    // With partial deliveries the smaller of the days since the last payment and
                    // since the due date is used; without them, days since the due date, and
                    // interest already delivered is subtracted. Negative counts become 0.
                    if (rs.getDouble("vcta_entrega") > 0) {
                        int diasultimo = ut.comparaFecha(ut.stringData(rs.getString("vcta_fechaultpago")), ut.stringData(ut.fechaActual()));
                        int diasvenci = ut.comparaFecha(ut.stringData(rs.getString("vcta_fechavenci")), ut.stringData(ut.fechaActual()));
                        if (diasultimo > diasvenci) {
                            dias = diasvenci;
                        } else {
                            dias = diasultimo;
                        }
                        if (dias < 0) {
                            dias = 0;
                        }
                    } else {
                        dias = ut.comparaFecha(ut.stringData(rs.getString("vcta_fechavenci")), ut.stringData(ut.fechaActual()));
                        if (dias<0) {
                            dias =0;
                        }
                        entregainteres = rs.getDouble("vcta_entinteres");
                    }
                    // Daily rate from the interest settings applied to the unpaid part: 1000000
                    // installment, 200000 delivered, rate 0.1 and 30 days gives 800000 × 0.001 ×
                    // 30 = 24000.
                    totinte2 = (rs.getDouble("vcta_totcuota") - rs.getDouble("vcta_entrega")) * inte.getIntmora() / 100.0 * dias;                    
                    totinte2 = totinte2 - entregainteres;
                    totalinteres += totinte2;
                }
            }
            ps.close();
            rs.close();
            conn.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex);
            ex.printStackTrace();
        }
        return numero + totalinteres;
    }
    
    /**
     * Lists the sale number of each credit tied to a payment in det_recibo, each followed by ";":
     * two credits give "120;121;". An empty string means no rows or an error.
     */
    private String numventac(int pago){
        
         try {
            DB.conecta();
            String numventa="";
            String sql = "select venc_numventa from det_recibo left join ventacre on dr_numcredito = venc_nro where dr_nropago="+pago;
            
            
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                numventa = numventa + DB.resultset.getString("venc_numventa") +";";
            }

            return numventa;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar recibos " + e.getMessage());
            e.printStackTrace();
            return "";
        } finally {
            DB.desconecta();
        }
    }
    
    /**
     * Gives the payment the next receipt number, the highest across pagoventa plus one; with a
     * current maximum of 450 it receives 451. It runs on the caller's connection and is committed
     * by Acctualizar_Recibo.
     */
    private void actualizar_nro_recibo(Connection con, int pagoventa) throws Exception {
                            
        String sql = "UPDATE pagoventa SET pven_nrorecibo=(Select max(pven_nrorecibo)+1 from pagoventa )  WHERE pven_nro=?";
        PreparedStatement ps = con.prepareStatement(sql);
        
        ps.setInt(1, pagoventa);
        ps.executeUpdate();
        ps.close();
    }

    /**
     * Wraps the table with the column filter header and installs a fresh sorter that uses
     * Comparador on every column. The sorter's model is the one on screen, so this must run after
     * numOperacion has set the mode's model. Each sort change calls calculoTabla.
     */
    private void aplicarSorter(){
        JTable tb = TableRowFilterSupport.forTable(this.tabla).searchable(true).apply();
        TableRowSorter sorter = new TableRowSorter(tb.getModel());

        for (int i = 0; i < tb.getColumnCount(); i++) {
            sorter.setComparator(i, new Comparador());
        }
        sorter.addRowSorterListener(new RowSorterListener() {
            @Override
            public void sorterChanged(RowSorterEvent e) {
                calculoTabla();
            }
        });
        tb.setRowSorter(sorter);
    }
    
    private void calculoTabla(){
    }
}
