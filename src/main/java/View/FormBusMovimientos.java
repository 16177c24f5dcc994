/*
 * A search dialog that lists one kind of movement for a date range and returns the row the user
 * picks to the dialog that opened it. The owner calls numOperacion with a code from 1 to 5 (sales,
 * receipts, purchases, budgets, delivery receipts). That call stores the code in numero, builds
 * the matching columns on the shared modelo and runs the SQL query through the static DB
 * connection. Later searches (the Buscar button, F3, typing a client name, toggling TERCEROS)
 * clear the rows and rerun the query for the stored code. Double-click, the Recuperar button or F2
 * parses column 0 of the selected row and passes it back through the owner's InterfaceOperacion,
 * then disposes the dialog.
 */
package View;

import Controler.DAOPanControl;

import Model.PanControlVO;

import Util.InterfaceOperacion;
import Util.TableModel;
import Util.utLib;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.table.TableRowSorter;
import javax.swing.text.MaskFormatter;

import jdbc.DB;

import org.oxbow.swingbits.table.filter.TableRowFilterSupport;

import utilidades.Comparador;

/**
 * Implements InterfaceOperacion so the owner can choose the search kind through numOperacion. On a
 * pick, the dialog in turn casts its own owner to the same interface to hand the chosen number
 * back.
 */
public class FormBusMovimientos extends javax.swing.JDialog implements InterfaceOperacion {

    /**
     * Creates new form FormBusMovimientos
     *
     * @param parent owner dialog
     * @param modal whether the dialog is modal
     */
    public FormBusMovimientos(javax.swing.JDialog parent, boolean modal) {
        // The owner passed here is what getOwner returns later. If it does not implement
        // InterfaceOperacion, the cast in the pick handlers throws, the handler's catch shows the
        // message, and the dialog stays open.
        super(parent, modal);
        initComponents();
        // Both dates start as today's date from ut.fechaActual, so the first query covers a single
        // day. The mask's dd/MM/yyyy shape matches the format string each query gives to to_date.
        txtFechainicial.setValue(ut.fechaActual());
        txtFechafinal.setValue(ut.fechaActual());
        // The pick handlers read cells by view column index, 0 for the number and 3 for the
        // purchase type. If users could drag columns around, those indexes would point at
        // different data.
        this.tabla.getTableHeader().setReorderingAllowed(false);

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        // MaskFormatter's constructor declares a checked ParseException, which is why component
        // creation sits inside this try. The catch block is empty.
        try {
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtFechainicial = new javax.swing.JFormattedTextField(mascara);
            txtFechafinal = new javax.swing.JFormattedTextField(mascara);
            jLabel2 = new javax.swing.JLabel();
            jLabel3 = new javax.swing.JLabel();
            btnBuscar = new javax.swing.JButton();
            txtCliente = new javax.swing.JTextField();
            jLabel4 = new javax.swing.JLabel();
            checkTerceros = new javax.swing.JCheckBox();
            btnRecupera = new javax.swing.JButton();
            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            // This listener only fires while the dialog itself has keyboard focus; it sends F2, F3
            // and Esc to botonGen like the other key listeners.
            addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    formKeyPressed(evt);
                }
            });
            getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            // Placeholder model with four empty rows. A tablePopular method replaces it with
            // modelo when numOperacion runs.
            tabla.setModel(new javax.swing.table.DefaultTableModel(
                    new Object[][]{
                        {null, null, null, null},
                        {null, null, null, null},
                        {null, null, null, null},
                        {null, null, null, null}
                    },
                    new String[]{
                        "Title 1", "Title 2", "Title 3", "Title 4"
                    }
            ));
            // A double-click selects a row and returns it through tablaMouseClicked.
            tabla.addMouseListener(new java.awt.event.MouseAdapter() {
                public void mouseClicked(java.awt.event.MouseEvent evt) {
                    tablaMouseClicked(evt);
                }
            });
            tabla.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    tablaKeyPressed(evt);
                }
            });
            jScrollPane1.setViewportView(tabla);

            // AbsoluteLayout places every component at fixed pixel coordinates, so resizing the
            // dialog does not reflow anything.
            jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 123, 820, 416));
        } catch (Exception e) {
        }

        txtFechainicial.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechainicial.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechainicialKeyPressed(evt);
            }
        });
        jPanel1.add(txtFechainicial, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 123, -1));

        txtFechafinal.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechafinal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechafinalKeyPressed(evt);
            }
        });
        jPanel1.add(txtFechafinal, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 40, 119, -1));

        jLabel2.setText("CLIENTE");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, 80, 20));

        jLabel3.setText("HASTA");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 20, -1, 20));

        // The F3 in the label matches the shortcut handled in botonGen.
        btnBuscar.setText("F3 BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        btnBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnBuscarKeyPressed(evt);
            }
        });
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 40, 135, 21));

        // Listens on key release rather than key press, so the field text already includes the
        // typed character when the query reruns. Every keystroke reruns the whole query.
        txtCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtClienteKeyReleased(evt);
            }
        });
        jPanel1.add(txtCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 660, -1));

        jLabel4.setText("DESDE");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, 20));

        checkTerceros.setText("TERCEROS");
        // Toggling the checkbox simulates a Buscar click, so the list reloads at once. Only the
        // sales query reads the checkbox.
        checkTerceros.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkTercerosActionPerformed(evt);
            }
        });
        jPanel1.add(checkTerceros, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 90, 150, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 840, 550));

        // The F2 in the label matches the shortcut handled in botonGen.
        btnRecupera.setText("F2 RECUPERAR");
        btnRecupera.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnRecuperaActionPerformed(evt);
            }
        });
        btnRecupera.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnRecuperaKeyPressed(evt);
            }
        });
        getContentPane().add(btnRecupera, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 580, 130, -1));

        setSize(new java.awt.Dimension(879, 666));
        setLocationRelativeTo(null);
    }// </editor-fold>                        

    /**
     * Enter moves focus on to the end date. botonGen still receives the same event, so F2, F3 and
     * Esc also work while this field has focus.
     */
    private void txtFechainicialKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            this.txtFechafinal.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Enter moves focus to the Buscar button. The event is also passed to botonGen for the
     * function keys.
     */
    private void txtFechafinalKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            this.btnBuscar.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Clears the rows and reruns the query for the stored code, keeping the current columns
     * because only numOperacion rebuilds them. With numero still 0, no branch matches and the
     * table is just emptied.
     */
    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {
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
        // Rebuilds the header filter and the row sorter after every search. So sorting and
        // filtering only exist once Buscar has been used, not after the first load in
        // numOperacion.
        aplicarSorter();
    }

    /**
     * Returns the selected row's number to the owner. With nothing selected, getSelectedRow gives
     * -1 and getValueAt throws; the catch shows the message and the dialog stays open.
     */
    private void btnRecuperaActionPerformed(java.awt.event.ActionEvent evt) {
        if (modelo.getRowCount() > 0) {
            try {
                // JTable.getValueAt takes view indexes, like getSelectedRow, so the right row is
                // read even after sorting or filtering. Every cell is a String because rows are
                // added as String arrays, which makes the cast hold.
                int num = Integer.parseInt((String) this.tabla.getValueAt(tabla.getSelectedRow(), 0));
                if (numero == 3) {
                    // For purchases, column 3 holds CONTADO or CREDITO, so a row with number 15
                    // and CREDITO becomes numOperaciones(15, "CREDITO"). The owner can then tell
                    // which of the two purchase tables the number came from.
                    String tip = (String) this.tabla.getValueAt(tabla.getSelectedRow(), 3);
                    ((InterfaceOperacion) this.getOwner()).numOperaciones(num, tip);
                } else {
                    ((InterfaceOperacion) this.getOwner()).numOperacion(num);
                }
                // The dialog closes only after the owner's callback returns without an exception.
                dispose();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, e.getMessage());
                e.printStackTrace();
            }
        }
    }

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        // Same pick logic as the Recuperar button, but triggered only by a double-click on a
        // non-empty table.
        if (evt.getClickCount() == 2 && modelo.getRowCount() > 0) {
            try {
                int num = Integer.parseInt((String) this.tabla.getValueAt(tabla.getSelectedRow(), 0));
                if (numero == 3) {
                    String tip = (String) this.tabla.getValueAt(tabla.getSelectedRow(), 3);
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

    private void btnBuscarKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void formKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnRecuperaKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Reruns the current query without rebuilding the sorter. The purchase and budget queries
     * ignore this field, so for codes 3 and 4 typing reloads the same rows.
     */
    private void txtClienteKeyReleased(java.awt.event.KeyEvent evt) {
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

    private void checkTercerosActionPerformed(ActionEvent evt) {
        btnBuscar.doClick();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Opened this way there is no InterfaceOperacion owner and numero stays 0. The
                // table keeps its placeholder rows and searches run no query.
                FormBusMovimientos dialog = new FormBusMovimientos(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        // Only this standalone launch exits the JVM on close; the dialog itself is
                        // set to dispose.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify                     
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnRecupera;
    private javax.swing.JCheckBox checkTerceros;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCliente;
    private javax.swing.JFormattedTextField txtFechafinal;
    private javax.swing.JFormattedTextField txtFechainicial;
    // End of variables declaration                   
    private TableModel modelo = new TableModel();
    /**
     * Supplies today's date, null-tolerant trimming of result strings and formatting of amounts
     * for display.
     */
    private utLib ut = new utLib();
    /**
     * Search kind from 1 to 5, set only by numOperacion. Every search and the pick handlers branch
     * on it.
     */
    private int numero = 0;
    private PanControlVO conf = DAOPanControl.busca();

    /**
     * Removes from the last row to the first so earlier indexes do not shift. With three rows it
     * removes index 2, then 1, then 0.
     */
    private void vaciaTabla() {
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
    }

    /**
     * Attaches modelo to the table and installs the five sales columns. The width calls index
     * columns 0 to 4, so they must stay in step with the columnas array.
     */
    private void tablePopularVenta() {
        tabla.setModel(modelo);
        String[] columnas = {"N° VENTA", "CLIENTE", "MOVIMIENTO", "MONTO", "FECHA"};
        // Replaces the header with these names and passes no row data, so the model starts empty
        // for this mode.
        modelo.setDataVector(null, columnas);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(200);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(80);
    }

    /**
     * Loads confirmed, non-deleted sales whose date falls in the inclusive range. It optionally
     * filters by client full name and by the TERCEROS flag, ordered by sale number. The stored
     * dates are text, which is why both sides go through to_date.
     */
    private void BusCaVenta() {
        try {
            DB.conecta();
            String sql = "select ven_nro, ven_cliente, ven_tipo,ven_total, ven_fecha,cli_nombre,cli_apelli, cli_cedula from ventacab "
                    + "left join clientes on cli_cedula=ven_cliente "
                    + "where to_date(ven_fecha,'dd/MM/yyyy') between to_date('" + txtFechainicial.getText() + "','dd/MM/yyyy') and to_date('" + txtFechafinal.getText() + "','dd/MM/yyyy') "
                    + "and ven_borrado=0 and (ven_confirmado=1 or ven_confirmado = 4)";
            if (txtCliente.getText().trim().length() > 0) {
                // Matches the typed text anywhere in "nombre apellido", ignoring case, so typing
                // "rez" finds any full name containing REZ. Each quote is doubled so the text
                // stays inside the SQL string literal.
                sql = sql + " and upper(cli_nombre||' '||cli_apelli) like upper('%" + txtCliente.getText().trim().replace("'", "''") + "%')";
            }
            // The checkbox picks exactly one side: ticked shows only third-party sales, unticked
            // only the others.
            if (checkTerceros.isSelected()) {
                sql = sql + " and ven_tercero = 1 ";
            } else {
                sql = sql + " and ven_tercero = 0 ";
            }
            sql = sql + " order by ven_nro";
            // Prints the final SQL to standard output.
            System.out.println(sql);
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                String dat[] = new String[5];
                dat[0] = String.valueOf(DB.resultset.getInt("ven_nro"));
                dat[1] = ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli"));
                // Sale type code 1 maps to cash, 9 to pre-cash, and 2 or 3 to credit. Any other
                // code leaves the cell null, which shows as blank.
                int mov = DB.resultset.getInt("ven_tipo");
                if (mov == 1) {
                    dat[2] = "VENTA CONTADO";
                }
                if (mov == 9) {
                    dat[2] = "VENTA PRE CONTADO";
                }
                if (mov == 2 || mov == 3) {
                    dat[2] = "VENTA CREDITO";
                }
                // The amount goes through ut.cambDecimal, so the column holds formatted text, not
                // numbers.
                dat[3] = ut.cambDecimal(DB.resultset.getDouble("ven_total"));
                dat[4] = ut.trim(DB.resultset.getString("ven_fecha"));
                modelo.addRow(dat);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        } finally {
            // Runs after both success and failure, so each query closes the static connection it
            // opened.
            DB.desconecta();
        }
    }

    private void tablePopularRecibo() {
        tabla.setModel(modelo);
        String[] columnas = {"N° RECIBO", "MOVIMIENTO", "N° OPERACION", "CLIENTE", "MONTO", "COBRADOR", "FECHA"};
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
     * Loads non-deleted receipt payments in the date range whose client full name contains the
     * typed text. An empty field becomes '%%', which matches every non-null name. The query leaves
     * out payment types 1, 2, 3, 6 and 7.
     */
    private void BusCaRecibo() {
        try {
            DB.conecta();
            String sql = "select pven_nro, pven_cliente, pven_usuario, pven_numventa, pven_tipventa, pven_cobrador, pven_vendedor, pven_montorgs, pven_vuelto, pven_fecha||' '||pven_hora as cuando, cli_nombre, emp_nombre, emp_apelli, cli_apelli, pven_nrorecibo, pven_exoneracion from pagoventa "
                    + "left join clientes on cli_cedula=pven_cliente "
                    + "left join empleado on pven_cobrador=emp_nro "
                    + "where to_date(pven_fecha, 'dd/mm/yyyy') between to_date('" + this.txtFechainicial.getText() + "', 'dd/mm/yyyy') and to_date('" + this.txtFechafinal.getText() + "', 'dd/mm/yyyy') and upper(cli_nombre||' '||cli_apelli) like upper('%" + txtCliente.getText().trim().replace("'", "''") + "%') and pven_borrado=0 "
                    + "and pven_tipventa <> 1 and pven_tipventa <> 2 and pven_tipventa <> 3 and pven_tipventa <> 6 and pven_tipventa <> 7 "
                    + " and (pven_tipventa <> 13 or pven_numventa<> 0) and (pven_tipventa <> 14 or pven_numventa<> 0)"
                    + " order by pven_nro";
            DB.executeSQLQuery(sql);
            System.out.println("sql listacuota-> " + sql);
            while (DB.resultset.next()) {
                String[] dat = new String[7];
                // The first column, and so the number the pick handlers return, is the receipt
                // number pven_nrorecibo. The rows themselves are ordered by pven_nro.
                dat[0] = String.valueOf(DB.resultset.getInt("pven_nrorecibo"));
                // Type codes not listed below leave the movement cell null.
                int tip = DB.resultset.getInt("pven_tipventa");
                if (tip == 4) {
                    dat[1] = "PAGO DE CUOTA";
                } else if (tip == 5) {
                    dat[1] = "PAGO DE CUOTA/S";
                } else if (tip == 7) {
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
                dat[2] = String.valueOf(DB.resultset.getInt("pven_numventa"));
                dat[3] = ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli"));
                // The amount shown is cash received minus change minus exemption. For example,
                // 100000 paid, 20000 change and 5000 exempt displays 75000.
                dat[4] = ut.cambDecimal(DB.resultset.getDouble("pven_montorgs") - DB.resultset.getDouble("pven_vuelto") - DB.resultset.getDouble("pven_exoneracion"));
                dat[5] = ut.trim(DB.resultset.getString("emp_nombre")) + " " + ut.trim(DB.resultset.getString("emp_apelli"));
                // "cuando" is built in SQL as the date and the time joined by a space.
                dat[6] = ut.trim(DB.resultset.getString("cuando"));
                modelo.addRow(dat);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Same query as BusCaRecibo without the rule dropping types 13 and 14 with no operation
     * number. It labels type 5 as a credit delivery. It shares the receipt columns through
     * tablePopularRecibo in numOperacion.
     */
    private void BusCaReciboEntrega() {
        try {
            DB.conecta();
            String sql = "select pven_nro, pven_cliente, pven_usuario, pven_numventa, pven_tipventa, pven_cobrador, pven_vendedor, pven_montorgs, pven_vuelto, pven_fecha||' '||pven_hora as cuando, cli_nombre, emp_nombre, emp_apelli, cli_apelli, pven_nrorecibo, pven_exoneracion from pagoventa "
                    + "left join clientes on cli_cedula=pven_cliente "
                    + "left join empleado on pven_cobrador=emp_nro "
                    + "where to_date(pven_fecha, 'dd/mm/yyyy') between to_date('" + this.txtFechainicial.getText() + "', 'dd/mm/yyyy') and to_date('" + this.txtFechafinal.getText() + "', 'dd/mm/yyyy') and upper(cli_nombre||' '||cli_apelli) like upper('%" + txtCliente.getText().trim().replace("'", "''") + "%') and pven_borrado=0 "
                    + "and pven_tipventa <> 1 and pven_tipventa <> 2 and pven_tipventa <> 3 and pven_tipventa <> 6 and pven_tipventa <> 7 "
                    + "order by pven_nro";
            DB.executeSQLQuery(sql);
            System.out.println("sql listacuota-> " + sql);
            while (DB.resultset.next()) {
                String[] dat = new String[7];
                dat[0] = String.valueOf(DB.resultset.getInt("pven_nrorecibo"));
                int tip = DB.resultset.getInt("pven_tipventa");
                if (tip == 4) {
                    dat[1] = "PAGO DE CUOTA";
                }
                if (tip == 5) {
                    dat[1] = "ENTREGA CREDITO";
                }
                if (tip == 10) {
                    dat[1] = "CHAPA";
                }
                if (tip == 13) {
                    dat[1] = "MANTENIMIENTO";
                }
                if (tip == 14) {
                    dat[1] = "EQUIPAMIENTOS";
                }
                dat[2] = String.valueOf(DB.resultset.getInt("pven_numventa"));
                dat[3] = ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli"));
                dat[4] = ut.cambDecimal(DB.resultset.getDouble("pven_montorgs") - DB.resultset.getDouble("pven_vuelto") - DB.resultset.getDouble("pven_exoneracion"));
                dat[5] = ut.trim(DB.resultset.getString("emp_nombre")) + " " + ut.trim(DB.resultset.getString("emp_apelli"));
                dat[6] = ut.trim(DB.resultset.getString("cuando"));
                modelo.addRow(dat);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The purchase columns put the cash or credit label in column 3. That is the column the pick
     * handlers pass on as the second argument.
     */
    private void tablePopularCompra() {
        tabla.setModel(modelo);
        String[] columnas = {"N° COMPRA", "N° FACTURA", "PROVEEDOR", "MOVIMIENTO", "MONTO", "FECHA"};
        modelo.setDataVector(null, columnas);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(200);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(80);
    }

    /**
     * Runs two separate queries, cash purchases and then credit purchases, each with its own
     * connection. Both fill the same model, so cash rows come first. Neither query sorts or
     * filters by client.
     */
    private void BusCaCompra() {
        try {
            DB.conecta();
            String sql = "select com_nro, com_nrofact, com_proveedor, com_total, com_fecha, prov_descr from compracon_cab "
                    + "left join proveedores on prov_cod=com_proveedor "
                    + "where to_date(com_fecha, 'dd/mm/yyyy') between to_date('" + this.txtFechainicial.getText() + "', 'dd/mm/yyyy') and to_date('" + this.txtFechafinal.getText() + "', 'dd/mm/yyyy') and com_activo=0";
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                String[] dat = new String[6];
                dat[0] = String.valueOf(DB.resultset.getInt("com_nro"));
                // String.valueOf on a null invoice number yields the text "null".
                dat[1] = String.valueOf(DB.resultset.getString("com_nrofact"));
                dat[2] = ut.trim(DB.resultset.getString("prov_descr"));
                // The label is fixed per source table. A purchase number alone does not say which
                // of the two tables it came from, so the label travels with it on a pick.
                dat[3] = "CONTADO";
                dat[4] = ut.cambDecimal(DB.resultset.getDouble("com_total"));
                dat[5] = DB.resultset.getString("com_fecha");
                modelo.addRow(dat);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        // The credit block runs even if the cash block failed, so a partial list can appear after
        // an error message.
        try {
            DB.conecta();
            String sql = "select com_nro, com_nrofact, com_prove, com_total, com_fecha, prov_descr from compracre_cab "
                    + "left join proveedores on prov_cod=com_prove "
                    + "where to_date(com_fecha, 'dd/mm/yyyy') between to_date('" + this.txtFechainicial.getText() + "', 'dd/mm/yyyy') and to_date('" + this.txtFechafinal.getText() + "', 'dd/mm/yyyy') and com_activo=0";
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                String[] dat = new String[6];
                dat[0] = String.valueOf(DB.resultset.getInt("com_nro"));
                dat[1] = String.valueOf(DB.resultset.getString("com_nrofact"));
                dat[2] = ut.trim(DB.resultset.getString("prov_descr"));
                dat[3] = "CREDITO";
                dat[4] = ut.cambDecimal(DB.resultset.getDouble("com_total"));
                dat[5] = DB.resultset.getString("com_fecha");
                modelo.addRow(dat);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Installs the five budget columns. The width calls index columns 0 to 4 and must match
     * columnas.
     */
    private void tablePopularPresuesto() {
        tabla.setModel(modelo);
        String[] columnas = {"N° PRESUPUESTO", "CLIENTE", "MOVIMIENTO", "MONTO", "FECHA"};
        modelo.setDataVector(null, columnas);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(200);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(80);
    }

    /**
     * Loads budgets in the date range ordered by number. The client field and the TERCEROS
     * checkbox are not applied here.
     */
    private void BusCapPresupuesto() {
        try {
            DB.conecta();
            String sql = "select pr_nro, pr_cliente, pr_total, pr_fecha,cli_nombre,cli_apelli, cli_cedula from presupuestocab "
                    + "left join clientes on cli_cedula=pr_cliente "
                    + "where to_date(pr_fecha,'dd/mm/yyyy') between to_date('" + txtFechainicial.getText() + "','dd/mm/yyyy') and to_date('" + txtFechafinal.getText() + "','dd/mm/yyyy') ";
            sql = sql + " order by pr_nro";
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                String dat[] = new String[5];
                dat[0] = String.valueOf(DB.resultset.getInt("pr_nro"));
                dat[1] = ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli"));
                dat[2] = "PRESUESTO";
                dat[3] = ut.cambDecimal(DB.resultset.getDouble("pr_total"));
                dat[4] = ut.trim(DB.resultset.getString("pr_fecha"));
                modelo.addRow(dat);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Shared shortcut handler for the key listeners of the dialog, date fields, table and buttons:
     * F2 picks, F3 searches and Esc closes. The client field listens on key release without
     * calling this, so the shortcuts do nothing while it has focus.
     */
    private void botonGen(java.awt.event.KeyEvent e) {
        if (e.getKeyCode() == java.awt.event.KeyEvent.VK_F2)//F2
        {
            this.btnRecupera.doClick();
        }
        if (e.getKeyCode() == java.awt.event.KeyEvent.VK_F3)//F3
        {
            this.btnBuscar.doClick();
        }
        if (e.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE)//ESC
        {
            dispose();
        }
    }

    /**
     * Entry point for the owner, and it must run before any search does something useful. It
     * stores the code, clears rows, installs the columns for that kind and runs the first query.
     * Codes outside 1 to 5 only empty the rows.
     */
    public void numOperacion(int numero) {
        this.numero = numero;
        vaciaTabla();
        if (numero == 1) {
            tablePopularVenta();
            BusCaVenta();
        }
        if (numero == 2) {
            tablePopularRecibo();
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
            // Delivery receipts reuse the seven receipt columns.
            tablePopularRecibo();
            BusCaReciboEntrega();
        }
    }

    /**
     * Accepts the two-argument form of the interface and does nothing with it.
     */
    public void numOperaciones(int numero, String tipComp) {
    }

    private void aplicarSorter() {
        // Adds header filtering and search to tabla; tb is the table that apply returns. A fresh
        // TableRowSorter over its model then uses a Comparador on every column in place of the
        // default comparison of the String cells.
        JTable tb = TableRowFilterSupport.forTable(tabla).searchable(true).apply();
        TableRowSorter sorter = new TableRowSorter(tb.getModel());
        for (int i = 0; i < tb.getColumnCount(); i++) {
            sorter.setComparator(i, new Comparador());
        }
        // Each sort or filter change calls calculoTabla.
        sorter.addRowSorterListener(new RowSorterListener() {
            @Override
            public void sorterChanged(RowSorterEvent e) {
                calculoTabla();
            };
        });
        tb.setRowSorter(sorter);
    }

    /**
     * Called after every sorter change; the body is empty, so sorting and filtering trigger no
     * extra work.
     */
    private void calculoTabla() {
    }
}
