/*
 * A modal Swing dialog for searching products, mostly vehicles identified by chassis code, that
 * pulls rows from the products table left-joined with stock, vehicle, category and location data.
 * The constructor builds the widgets, installs the table model, and fills the brand, deposit,
 * category and location combos from their DAOs. Opening the window runs the first query. After
 * that, each filter change, typed key or BUSCAR click calls carLisprod, which rebuilds one SQL
 * string from every control and refills the table. Choosing a row copies its code into the static
 * chasisPasar and closes the dialog, so the caller reads the result from that field after the
 * modal dialog returns. Function keys are routed through botonGen to the same buttons the mouse
 * clicks.
 */
package formularios.PreVentas;

import Controler.DAOCategoria;
import Controler.DAOCliente;
import Controler.DAODeposito;
import Controler.DAOLaboratorio;
import Controler.DAOPanControl;
import Controler.DAOProdmarca;
import Controler.DAOUbicacion;

import Model.CategoriasVO;
import Model.ClienteVO;
import Model.DepositoVO;
import Model.DepstockVO;
import Model.LaboratorioVO;
import Model.PanControlVO;
import Model.Prod_marcaVO;
import Model.ProductosVO;
import Model.UbicacionVO;
import Model.UsuarioVO;

import Util.InterfaceProductos;
import Util.InterfaceSeguridad;
import Util.JTableORIGEN;
import Util.TableModel;
import Util.utGen;
import Util.utLib;

import View.FormVisorProductos;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;

import jdbc.DB;

/**
 * Implements the product and security interfaces. From the security side only Login does any work,
 * and it records the user code.
 */
public class BuscadorDeProductos extends javax.swing.JDialog implements InterfaceProductos, InterfaceSeguridad {

    /**
     * Deposit number received from the constructor or from setDeposito. The deposit filter in
     * carLisprod reads the cmbDeposito combo, not this field.
     */
    private int deposito = 0;

    /**
     * Order matters here. initComponents creates every widget, and tabPopular must install the
     * model before any row is added. The combo loaders must run before the window opens, because
     * carLisprod parses the selected brand item on every call.
     */
    public BuscadorDeProductos(JDialog parent, boolean modal, int deposito) {

        super(parent, modal);
        initComponents();
        this.deposito = deposito;
        // Replaces the table's initial model with the shared modelo and sets column widths and the
        // renderer.
        tabPopular();
        addPMarca(0);
        carDeposito();
        carCategoria();
        carUbicacion();
    }

    @Override
    public void Login(int codUsuario, boolean Activo_Inactivo, UsuarioVO usuario) {

        // Stores into a static field, so the user code is shared by every open instance of this
        // dialog.
        this.usuario = codUsuario;
    }

    /**
     * Builds the layout with absolute positions. Each listener only forwards to a named handler
     * method further down, so behavior changes belong in those handlers.
     */
    private void initComponents() {

        bgSock = new javax.swing.ButtonGroup();
        bgEstado = new javax.swing.ButtonGroup();
        chkLaboratorio = new javax.swing.JCheckBox();
        cmbLaboratorio = new javax.swing.JComboBox();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtBuscar = new javax.swing.JTextField();
        cmbDeposito = new javax.swing.JComboBox();
        jScrollPane1 = new javax.swing.JScrollPane();
        // Created with the header names only; tabPopular later swaps in the shared TableModel,
        // which is the one rows are added to.
        tabla1 = new JTableORIGEN(colun, null);
        cmbCategoria = new javax.swing.JComboBox();
        jPanel2 = new javax.swing.JPanel();
        rbStotodos = new javax.swing.JRadioButton();
        rbStosin = new javax.swing.JRadioButton();
        rbStominimo = new javax.swing.JRadioButton();
        rbConStock = new javax.swing.JRadioButton();
        jPanel4 = new javax.swing.JPanel();
        rbEstnormal = new javax.swing.JRadioButton();
        rbEstoferta = new javax.swing.JRadioButton();
        rbEstambos = new javax.swing.JRadioButton();
        cmbMoneda = new javax.swing.JComboBox();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        chkCategoria = new javax.swing.JCheckBox();
        cmbUbicacion = new javax.swing.JComboBox();
        chkUbicacion = new javax.swing.JCheckBox();
        cmbMarca = new javax.swing.JComboBox();
        jButton1 = new javax.swing.JButton();
        btnVerImagen = new javax.swing.JButton();
        btnRecuperar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        checkTercero = new javax.swing.JCheckBox();

        chkLaboratorio.setText("LABORATORIO");
        chkLaboratorio.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {

                chkLaboratorioActionPerformed(evt);
            }
        });

        cmbLaboratorio.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {

                cmbLaboratorioActionPerformed(evt);
            }
        });

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        addWindowListener(new java.awt.event.WindowAdapter() {

            public void windowOpened(java.awt.event.WindowEvent evt) {

                formWindowOpened(evt);
            }
        });
        // Key presses on the dialog itself also go through botonGen, so the F2/F7/F11/Escape
        // shortcuts work when no child has focus.
        addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(java.awt.event.KeyEvent evt) {

                formKeyPressed(evt);
            }
        });

        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(java.awt.event.KeyEvent evt) {

                jPanel1KeyPressed(evt);
            }
        });
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("ESCRIBA AQUÍ DETALLE DEL VEHICULO A BUSCAR");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, -1, -1));

        txtBuscar.addFocusListener(new java.awt.event.FocusAdapter() {

            public void focusLost(java.awt.event.FocusEvent evt) {

                txtBuscarFocusLost(evt);
            }
        });
        // keyPressed handles Enter and the shortcuts. keyReleased re-runs the whole query, so the
        // table follows the text as it is typed.
        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(java.awt.event.KeyEvent evt) {

                txtBuscarKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {

                txtBuscarKeyReleased(evt);
            }
        });
        jPanel1.add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, 480, -1));

        cmbDeposito.addItemListener(new java.awt.event.ItemListener() {

            public void itemStateChanged(java.awt.event.ItemEvent evt) {

                cmbDepositoItemStateChanged(evt);
            }
        });
        cmbDeposito.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {

                cmbDepositoActionPerformed(evt);
            }
        });
        cmbDeposito.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(java.awt.event.KeyEvent evt) {

                cmbDepositoKeyPressed(evt);
            }
        });
        jPanel1.add(cmbDeposito, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 30, 160, -1));

        // Column reordering is disabled so that view column 0 stays CODIGO, which the select and
        // image handlers read by index.
        tabla1.getTableHeader().setReorderingAllowed(false);
        tabla1.addMouseListener(new java.awt.event.MouseAdapter() {

            public void mouseClicked(java.awt.event.MouseEvent evt) {

                tabla1MouseClicked(evt);
            }
        });
        tabla1.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(java.awt.event.KeyEvent evt) {

                tabla1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla1);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 160, 970, 350));

        cmbCategoria.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {

                cmbCategoriaActionPerformed(evt);
            }
        });
        cmbCategoria.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(java.awt.event.KeyEvent evt) {

                cmbCategoriaKeyPressed(evt);
            }
        });
        jPanel1.add(cmbCategoria, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 60, 230, -1));

        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        bgSock.add(rbStotodos);
        rbStotodos.setSelected(true);
        rbStotodos.setText("TODOS");
        rbStotodos.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {

                rbStotodosActionPerformed(evt);
            }
        });
        rbStotodos.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(java.awt.event.KeyEvent evt) {

                rbStotodosKeyPressed(evt);
            }
        });
        jPanel2.add(rbStotodos, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        bgSock.add(rbStosin);
        rbStosin.setText("SIN STOCK");
        rbStosin.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {

                rbStosinActionPerformed(evt);
            }
        });
        rbStosin.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(java.awt.event.KeyEvent evt) {

                rbStosinKeyPressed(evt);
            }
        });
        jPanel2.add(rbStosin, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, -1, -1));

        bgSock.add(rbStominimo);
        rbStominimo.setText("STOCK MIN.");
        rbStominimo.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {

                rbStominimoActionPerformed(evt);
            }
        });
        jPanel2.add(rbStominimo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, -1, -1));

        bgSock.add(rbConStock);
        rbConStock.setText("CON STOCK");
        rbConStock.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {

                rbConStockActionPerformed(evt);
            }
        });
        jPanel2.add(rbConStock, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, -1, -1));

        jPanel1.add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 120, 100));

        jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // bgEstado holds the deposit (seña) filter. AMBOS starts selected and adds no condition to
        // the query.
        bgEstado.add(rbEstnormal);
        rbEstnormal.setText("SIN SEÑA");
        rbEstnormal.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {

                rbEstnormalActionPerformed(evt);
            }
        });
        rbEstnormal.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(java.awt.event.KeyEvent evt) {

                rbEstnormalKeyPressed(evt);
            }
        });
        jPanel4.add(rbEstnormal, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, -1, -1));

        bgEstado.add(rbEstoferta);
        rbEstoferta.setText("CON SEÑA");
        rbEstoferta.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {

                rbEstofertaActionPerformed(evt);
            }
        });
        rbEstoferta.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(java.awt.event.KeyEvent evt) {

                rbEstofertaKeyPressed(evt);
            }
        });
        jPanel4.add(rbEstoferta, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, -1, -1));

        bgEstado.add(rbEstambos);
        rbEstambos.setSelected(true);
        rbEstambos.setText("AMBOS");
        rbEstambos.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {

                rbEstambosActionPerformed(evt);
            }
        });
        rbEstambos.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(java.awt.event.KeyEvent evt) {
                rbEstambosKeyPressed(evt);
            }
        });
        jPanel4.add(rbEstambos, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        jPanel1.add(jPanel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 50, 110, 70));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10));
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"TODOS", "1 - GUARANÍ", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO"}));
        cmbMoneda.setToolTipText("");
        cmbMoneda.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {

                cmbMonedaActionPerformed(evt);
            }
        });
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(java.awt.event.KeyEvent evt) {

                cmbMonedaKeyPressed(evt);
            }
        });
        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 30, 105, 20));

        jLabel2.setText("MONEDA");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(503, 10, 80, -1));

        jLabel3.setText("SUCURSAL");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(632, 10, 160, -1));

        chkCategoria.setText("CATEGORÍA");
        chkCategoria.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {

                chkCategoriaActionPerformed(evt);
            }
        });
        chkCategoria.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(java.awt.event.KeyEvent evt) {

                chkCategoriaKeyPressed(evt);
            }
        });
        jPanel1.add(chkCategoria, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 60, -1, -1));

        cmbUbicacion.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {

                cmbUbicacionActionPerformed(evt);
            }
        });
        cmbUbicacion.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(java.awt.event.KeyEvent evt) {

                cmbUbicacionKeyPressed(evt);
            }
        });
        jPanel1.add(cmbUbicacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 90, 230, -1));

        chkUbicacion.setText("UBICACIÓN");
        chkUbicacion.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {

                chkUbicacionActionPerformed(evt);
            }
        });
        chkUbicacion.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(java.awt.event.KeyEvent evt) {

                chkUbicacionKeyPressed(evt);
            }
        });
        jPanel1.add(chkUbicacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 90, -1, 20));

        cmbMarca.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {

                cmbMarcaActionPerformed(evt);
            }
        });
        jPanel1.add(cmbMarca, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 120, 230, -1));

        // Runs the same search as typing or toggling a filter. This is the way to apply a combo
        // change, since the combo handlers do nothing.
        jButton1.setText("BUSCAR");
        jButton1.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {

                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 30, 100, -1));

        // The F-key texts on the buttons match the keys mapped in botonGen.
        btnVerImagen.setText("F7 VER IMAGEN");
        btnVerImagen.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {

                btnVerImagenActionPerformed(evt);
            }
        });
        jPanel1.add(btnVerImagen, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 520, 170, -1));

        btnRecuperar.setText("F2 SELECCIONAR");
        btnRecuperar.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {

                btnRecuperarActionPerformed(evt);
            }
        });
        btnRecuperar.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(java.awt.event.KeyEvent evt) {

                btnRecuperarKeyPressed(evt);
            }
        });
        jPanel1.add(btnRecuperar, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 520, 170, -1));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {

                btnSalirActionPerformed(evt);
            }
        });
        btnSalir.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(java.awt.event.KeyEvent evt) {

                btnSalirKeyPressed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 520, 170, -1));

        // Whether this box is checked or not, the query always gets a pro_terceros condition: = 1
        // when checked and = 0 when unchecked. Third-party and own vehicles never show together.
        checkTercero.setText("Vehiculo tercero");
        checkTercero.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {

                checkTerceroActionPerformed(evt);
            }
        });
        checkTercero.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(java.awt.event.KeyEvent evt) {

                checkTerceroKeyPressed(evt);
            }
        });
        jPanel1.add(checkTercero, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 130, 140, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 990, 560));

        setSize(new java.awt.Dimension(1020, 620));
        setLocationRelativeTo(null);
    }

    /**
     * Closes without touching chasisPasar, so the caller sees whatever value the field already
     * held.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {

        dispose();
    }

    /**
     * Copies the CODIGO cell of the selected row into the static chasisPasar and closes the
     * dialog. With no rows or no selection nothing happens and the dialog stays open. If the cell
     * cannot be read as a String, the cast throws and the message asks the user to select a
     * product.
     */
    private void btnRecuperarActionPerformed(java.awt.event.ActionEvent evt) {

        if (tabla1.getRowCount() > 0) {
            try {
                int r;
                r = tabla1.getSelectedRow();
                if (r >= 0) {
                    chasisPasar = (String) tabla1.getValueAt(r, 0);
                    dispose();
                }
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Favor seleccionar Producto a Recuperar!!!");
                e.printStackTrace();
            }
        }
    }

    /**
     * setSelected does not fire an ActionEvent, so the CON STOCK listener never runs here and the
     * first search has to be started explicitly. Focus then goes to the search box.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {

        rbConStock.setSelected(true);
        carLisprod();
        txtBuscar.requestFocus();

    }

    /**
     * Enter returns focus to the search text. Changing the currency does not re-query by itself;
     * the new value takes effect on the next carLisprod call.
     */
    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {

        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtBuscar.requestFocus();
        }
        botonGen(evt);

    }

    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * Enter on the table acts like the F2 SELECCIONAR button.
     */
    private void tabla1KeyPressed(java.awt.event.KeyEvent evt) {

        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnRecuperar.doClick();
        }
        botonGen(evt);

    }

    /**
     * A double-click selects the row under the pointer first, so doClick picks that row.
     */
    private void tabla1MouseClicked(java.awt.event.MouseEvent evt) {

        if (evt.getClickCount() == 2) {
            btnRecuperar.doClick();
        }
    }

    private void cmbDepositoActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void cmbDepositoItemStateChanged(java.awt.event.ItemEvent evt) {

    }

    /**
     * Fires for every released key, including arrows and Enter, so each keystroke costs one
     * database round trip.
     */
    private void txtBuscarKeyReleased(java.awt.event.KeyEvent evt) {

        carLisprod();
    }

    /**
     * Enter moves focus to the table and selects all rows. getSelectedRow returns the lowest
     * selected index, so an immediate F2 or Enter takes row 0.
     */
    private void txtBuscarKeyPressed(java.awt.event.KeyEvent evt) {

        if (evt.getKeyCode() == evt.VK_ENTER) {
            tabla1.requestFocus();
            tabla1.selectAll();
        }

        botonGen(evt);
    }

    private void txtBuscarFocusLost(java.awt.event.FocusEvent evt) {
    }

    private void cmbDepositoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void chkCategoriaKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void cmbCategoriaKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void rbStotodosKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void rbStosinKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void rbEstambosKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void rbEstnormalKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void rbEstofertaKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void jPanel1KeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * The dialog's own key handler only forwards to the shortcut mapper.
     */
    private void formKeyPressed(java.awt.event.KeyEvent evt) {

        botonGen(evt);
    }

    /**
     * F2 reaches doClick through botonGen, and Enter reaches it through the check below. The two
     * keys are distinct, so a single press clicks only once.
     */
    private void btnRecuperarKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnRecuperar.doClick();
        }
    }

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Every radio button in both groups re-runs the search at once, unlike the combos.
     */
    private void rbStotodosActionPerformed(java.awt.event.ActionEvent evt) {

        carLisprod();

    }

    private void rbStosinActionPerformed(java.awt.event.ActionEvent evt) {

        carLisprod();

    }

    private void rbStominimoActionPerformed(java.awt.event.ActionEvent evt) {

        carLisprod();
    }

    private void rbEstambosActionPerformed(java.awt.event.ActionEvent evt) {

        carLisprod();
    }

    private void rbEstnormalActionPerformed(java.awt.event.ActionEvent evt) {

        carLisprod();
    }

    private void rbEstofertaActionPerformed(java.awt.event.ActionEvent evt) {

        carLisprod();
    }

    /**
     * Choosing a category only takes effect when chkCategoria is checked and the next search runs.
     * Toggling the checkbox runs that search.
     */
    private void cmbCategoriaActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void chkCategoriaActionPerformed(java.awt.event.ActionEvent evt) {

        carLisprod();
    }

    private void cmbUbicacionActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void cmbUbicacionKeyPressed(java.awt.event.KeyEvent evt) {

    }

    /**
     * Same pattern as the category pair: the location combo is read only while this box is
     * checked.
     */
    private void chkUbicacionActionPerformed(java.awt.event.ActionEvent evt) {

        carLisprod();
    }

    private void chkUbicacionKeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void rbConStockActionPerformed(java.awt.event.ActionEvent evt) {

        carLisprod();
    }

    private void chkLaboratorioActionPerformed(java.awt.event.ActionEvent evt) {

        carLisprod();
    }

    private void cmbLaboratorioActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * Opens FormVisorProductos as a modal dialog for the code in column 0 of the selected row.
     * show() blocks until the viewer closes. A failure reading the row shows a message instead.
     */
    private void btnVerImagenActionPerformed(java.awt.event.ActionEvent evt) {

        if (tabla1.getRowCount() > 0) {
            try {
                int r;
                r = tabla1.getSelectedRow();
                if (r >= 0) {
                    String cod = (String) tabla1.getValueAt(r, 0);
                    FormVisorProductos fv = new FormVisorProductos(null, true, cod);
                    fv.show();
                }
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Favor seleccionar producto .!");
            }
        }
    }

    private void cmbMarcaActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {

        carLisprod();
    }

    /**
     * Any key pressed on the checkbox re-runs the search, not just the keys that toggle it.
     */
    private void checkTerceroKeyPressed(KeyEvent evt) {

        carLisprod();
    }

    private void checkTerceroActionPerformed(ActionEvent ae) {

        carLisprod();
    }

    /**
     * Stand-alone launch with no parent and deposit 0. The windowClosing listener exits the JVM
     * when the dialog is closed from its frame.
     */
    public static void main(String args[]) {

        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {

                BuscadorDeProductos dialog = new BuscadorDeProductos(null, true, 0);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {

                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {

                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    private ButtonGroup bgEstado;
    private ButtonGroup bgSock;
    private JButton btnRecuperar;
    private JButton btnSalir;
    private JButton btnVerImagen;
    private JCheckBox checkTercero;
    private JCheckBox chkLaboratorio;
    private JComboBox cmbCategoria;
    private JComboBox cmbDeposito;
    private JComboBox cmbLaboratorio;
    private JComboBox cmbMarca;
    private JComboBox cmbMoneda;
    private JComboBox cmbUbicacion;
    private JCheckBox chkUbicacion;
    private JCheckBox chkCategoria;
    /**
     * Public and static, so code outside this dialog can reach the BUSCAR button. A newer instance
     * overwrites it.
     */
    public static JButton jButton1;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel4;
    private JScrollPane jScrollPane1;
    private JRadioButton rbConStock;
    private JRadioButton rbEstambos;
    private JRadioButton rbEstnormal;
    private JRadioButton rbEstoferta;
    private JRadioButton rbStominimo;
    private JRadioButton rbStosin;
    private JRadioButton rbStotodos;
    private JTable tabla1;
    private JTextField txtBuscar;

    /**
     * Header order fixes the cell positions: carLisprod fills dat[0] to dat[5] in this same order.
     */
    private String[] colun = {"CODIGO", "DETALLE", "ESTADO", "UBICACION", "SEÑA", "CLIENTE"};
    private utGen ut = new utGen();
    /**
     * One model per dialog instance. carLisprod empties it and refills it on each search.
     */
    TableModel modelo = new TableModel();
    List<ProductosVO> lisproducto;
    List<DepstockVO> lisstock;
    /**
     * Rebuilt as a new list on every search and holds one entry per joined result row.
     */
    List<DepstockVO> cproducto;
    private static int usuario;
    /**
     * Read from the database once, while the instance is being created. Only the cmbMoneda method
     * reads it.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * Static result of the search. It is set only when a row is chosen and is never reset here, so
     * after a closed-without-choice dialog it still holds the previous choice, or "" if none was
     * ever made.
     */
    public static String chasisPasar = "";

    /**
     * setDataVector with null data and the header array leaves an empty six-column model. Widths
     * are only preferred sizes. The custom Render is installed for Object.class and so paints
     * every cell.
     */
    private void tabPopular() {

        this.tabla1.setModel(this.modelo);
        this.modelo.setDataVector(null, this.colun);
        this.tabla1.getColumnModel().getColumn(0).setPreferredWidth(80);
        this.tabla1.getColumnModel().getColumn(1).setPreferredWidth(320);
        this.tabla1.getColumnModel().getColumn(2).setPreferredWidth(80);
        this.tabla1.getColumnModel().getColumn(3).setPreferredWidth(80);
        this.tabla1.getColumnModel().getColumn(4).setPreferredWidth(50);
        this.tabla1.getColumnModel().getColumn(5).setPreferredWidth(150);
        this.tabla1.setDefaultRenderer(Object.class, new Render());


    }

    private void carDeposito() {
        
        this.cmbDeposito.removeAllItems();
        this.cmbDeposito.addItem("TODOS");
        // Lists only deposits with dep_borrado = 0, ordered by deposit number.
        List<DepositoVO> lisdepossito = DAODeposito.lisdepoSQL("select * from deposito where dep_borrado=0 order by dep_nro");

        for (int i = 0; i < lisdepossito.size(); i++) {

            DepositoVO dep = lisdepossito.get(i);
            this.cmbDeposito.addItem(dep.getCodigo() + " - " + dep.getDescripcion());
        }


    }

    private void carCategoria() {
        
        List<CategoriasVO> liscategoria = DAOCategoria.Listar();

        for (CategoriasVO cat : liscategoria) {
            
            this.cmbCategoria.addItem(cat.getCodigo() + " - " + cat.getDescripcion());
        }


    }

    /**
     * Like carCategoria, this appends "codigo - descripcion" items without clearing. carLisprod
     * parses the leading code when chkUbicacion is checked.
     */
    private void carUbicacion() {

        List<UbicacionVO> liscategoria = DAOUbicacion.listar();

        for (UbicacionVO cat : liscategoria) {

            this.cmbUbicacion.addItem(cat.getCodigo() + " - " + cat.getDescripcion());
        }

    }

    /**
     * Interface methods required by InterfaceProductos; here they have empty bodies.
     */
    public void buscaProductos(String codProducto) {
    }

    public void locProducto(String codProducto, int dpto, String lote) {
    }

    /**
     * Runs one search: clears the table, builds the SQL from every filter control, reads all rows
     * into DepstockVO objects, then turns them into table rows.
     */
    private void carLisprod() {

        // Removes rows from the last one back to the first, so each removeRow index is still valid
        // when it is used.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }

        try {

            // DB keeps a shared static connection and result set. The finally block below
            // disconnects even when the query fails.
            DB.conecta();

            cproducto = new ArrayList<DepstockVO>();
            // The left joins keep products that have no stock, vehicle, category or location row.
            // A product stored in two deposits produces two table rows when no deposit filter is
            // set.
            String sql = " select ve_recienimportado,ve_conuso,ve_volanteoriginal,ve_volantecambiado,ve_recuperado,ve_partedepago, pro_entrega, pro_meses12, pro_meses18, pro_meses24, pro_totalcompra,"
                    + "    pro_codigo,pro_codori,pro_detalle,pro_ubicacion,pro_minimo,pro_detallelargo, pro_sena, pro_cantidadsena, pro_clientesena, pro_monedasena,";
            sql += " pro_categoria,pro_iva,pro_conpro,pro_valcopro,pro_valporce,pro_venta1, pro_coststo, ";
            // The search text is trimmed, upper-cased and has single quotes doubled, then matched
            // with ilike against the long detail or the origin code. For example, typing "hilux"
            // becomes '%HILUX%'. Empty text becomes '%%', which matches any non-null value.
            sql += " pro_venta2,pro_venta3,pro_venta4, sto_cantidad, sto_vencimiento ,sto_lote, cat_descri, ub_descri  from productos left join "
                    + " depstock on sto_codprod = pro_codori "
                    + "left join vehiculo on ve_nrochasis= pro_codori "
                    + "left join categorias on pro_categoria= cat_cod "
                    + "left join ubicacion on pro_ubicacion=ub_cod  "
                    + "where (pro_detallelargo ilike '%" + txtBuscar.getText().trim().toUpperCase().replace("'", "''") + "%' or pro_codori ilike '%" + txtBuscar.getText().trim().toUpperCase().replace("'", "''") + "%') ";



            if (cmbMoneda.getSelectedIndex() > 0) {
                sql += " and pro_moneda = " + (cmbMoneda.getSelectedIndex() - 1);

            }

            if (checkTercero.isSelected()) {

                sql += " and pro_terceros = 1 ";


            } else {

                sql += " and pro_terceros = 0 ";

            }

            if (cmbDeposito.getSelectedIndex() > 0) {

                String cods = cmbDeposito.getItemAt(cmbDeposito.getSelectedIndex()).toString();
                String tems[] = cods.split(" - ");

                int dep = Integer.parseInt(tems[0]);

                sql += " and sto_deposito =" + dep;

            }


            if (this.rbStosin.isSelected()) {
                sql = sql.concat(" and sto_cantidad <= 0");
            }

            if (this.rbConStock.isSelected()) {
                sql = sql.concat(" and sto_cantidad > 0 ");
            }

            if (this.rbStominimo.isSelected()) {
                sql = sql.concat(" and pro_stock < pro_minimo ");
            }

            // SIN SEÑA keeps pro_sena = 0 and CON SEÑA keeps pro_sena = 1. AMBOS adds no
            // condition.
            if (this.rbEstnormal.isSelected()) {
                sql = sql.concat(" and pro_sena = 0");
            }

            if (this.rbEstoferta.isSelected()) {
                sql = sql.concat(" and pro_sena = 1");
            }

            // The selected category item is parsed the same way as the deposit item. If the combo
            // is empty, getItemAt returns null, split then throws, and the catch block below ends
            // the search.
            if (this.chkCategoria.isSelected()) {
                String cod = (String) this.cmbCategoria.getItemAt(this.cmbCategoria.getSelectedIndex());
                String[] t = cod.split(" - ");
                sql = sql.concat(" and pro_categoria=" + Integer.parseInt(t[0]));
            }

            if (this.chkUbicacion.isSelected()) {
                String cod = (String) this.cmbUbicacion.getItemAt(this.cmbUbicacion.getSelectedIndex());
                String[] t = cod.split(" - ");
                sql = sql.concat(" and pro_ubicacion=" + Integer.parseInt(t[0]));
            }

            // Applies a lab filter on pro_codlabo only when its checkbox is checked. The combo
            // items must come from carLab in "codigo - descripcion" form.
            if (this.chkLaboratorio.isSelected()) {
                String cod = (String) this.cmbLaboratorio.getItemAt(this.cmbLaboratorio.getSelectedIndex());
                String[] t = cod.split(" - ");
                sql = sql.concat(" and pro_codlabo=" + Integer.parseInt(t[0]));
            }

            String codmarca = this.cmbMarca.getItemAt(this.cmbMarca.getSelectedIndex()).toString();
            String[] temmarca = codmarca.split(" - ");
            int marca = Integer.parseInt(temmarca[0]);

            if (marca > 0) {
                sql += " and pro_marca = " + marca;
            }

            // Deleted products are always excluded. Rows come back ordered by long detail, and
            // that order is the table order.
            sql = sql.concat("  and pro_borrado = 0 order by pro_detallelargo");


            // Every query is echoed to standard output.
            System.out.println("sql-> " + sql);

            DB.executeSQLQuery(sql);

            // Each result row becomes a DepstockVO. It holds a new ProductosVO with empty
            // CategoriasVO and UbicacionVO objects that carry only their description strings.
            while (DB.resultset.next()) {

                DepstockVO sto = new DepstockVO();
                sto.setProducto(new ProductosVO());
                sto.setLote(ut.trim(DB.resultset.getString("sto_lote")));
                sto.getProducto().setCodigo(DB.resultset.getInt("pro_codigo"));
                sto.getProducto().setCodorigen(DB.resultset.getString("pro_codori").toUpperCase().trim());
                sto.getProducto().setDetalle(DB.resultset.getString("pro_detallelargo").toUpperCase());
                sto.getProducto().setVenta1(DB.resultset.getDouble("pro_venta1"));
                sto.getProducto().setVenta2(DB.resultset.getDouble("pro_venta2"));
                sto.getProducto().setVenta3(DB.resultset.getDouble("pro_venta3"));
                sto.getProducto().setVenta4(DB.resultset.getDouble("pro_venta4"));
                sto.getProducto().setStock(DB.resultset.getDouble("sto_cantidad"));
                sto.getProducto().setCostototal(DB.resultset.getDouble("pro_totalcompra"));
                sto.getProducto().setVencimiento(ut.trim(DB.resultset.getString("sto_vencimiento")));
                sto.getProducto().setIva(DB.resultset.getInt("pro_iva"));
                sto.getProducto().setCategoria(new CategoriasVO());
                sto.getProducto().getCategoria().setDescripcion(DB.resultset.getString("cat_descri"));
                sto.getProducto().setUbicacion(new UbicacionVO());
                sto.getProducto().getUbicacion().setDescripcion(DB.resultset.getString("ub_descri"));
                sto.getProducto().setMinimo(DB.resultset.getDouble("pro_minimo"));


                sto.getProducto().setSena(DB.resultset.getInt("pro_sena"));
                sto.getProducto().setSenacliente(DB.resultset.getString("pro_clientesena"));
                sto.getProducto().setSenamoneda(DB.resultset.getInt("pro_monedasena"));
                sto.getProducto().setSenamonta(DB.resultset.getDouble("pro_cantidadsena"));
                // Builds the ESTADO text by joining one label for each vehicle flag column that
                // reads 0.
                String detalle = "";
                String a = "";
                String b = "";
                String c = "";
                String d = "";
                String e = "";
                String f = "";

                // ResultSet.getInt returns 0 for SQL NULL, so a product with no matching vehicle
                // row gets every label. Example: only ve_conuso and ve_partedepago equal 0 gives
                // "USADO - COMO PARTE DE PAGO".
                if (DB.resultset.getInt("ve_recienimportado") == 0) {

                    a = "RECIEN IMPORTADO - ";

                }

                if (DB.resultset.getInt("ve_conuso") == 0) {

                    b = "USADO - ";

                }

                if (DB.resultset.getInt("ve_volanteoriginal") == 0) {

                    c = "VOLANTE ORIGINAL - ";

                }

                if (DB.resultset.getInt("ve_volantecambiado") == 0) {

                    d = "VOLANTE CAMBIADO - ";

                }

                if (DB.resultset.getInt("ve_recuperado") == 0) {

                    e = "RECUPERADO - ";

                }

                if (DB.resultset.getInt("ve_partedepago") == 0) {

                    f = "COMO PARTE DE PAGO";

                }

                detalle = a + b + c + d + e + f;
                sto.setEstadodetalle(detalle);





                cproducto.add(sto);
            }
            double total = 0;
            // Rows are added only after the whole result set has been read. If reading fails
            // midway, the table stays empty instead of partly filled.
            for (DepstockVO sto : cproducto) {
                String dat[] = new String[8];
                dat[0] = ut.trim(sto.getProducto().getCodorigen());
                dat[1] = ut.trim(sto.getProducto().getDetalle());
                dat[2] = sto.getEstadodetalle();
                dat[3] = sto.getProducto().getUbicacion().getDescripcion();
                // pro_sena 1 shows "SI" and looks up the deposit client by the stored ID number.
                // Any other value shows "NO" with a blank client.
                if (sto.getProducto().getSena() == 1) {

                    dat[4] = "SI";
                    dat[5] = clienteVer(sto.getProducto().getSenacliente());

                } else {

                    dat[4] = "NO";
                    dat[5] = "";

                }

                modelo.addRow(dat);

            }

            // Selects the first cell so that Enter, F2 or F7 act on row 0 without a click.
            this.tabla1.changeSelection(0, 0, false, false);
            this.tabla1.setEnabled(true);

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            DB.desconecta();

        }


    }

    /**
     * Looks up the client by ID number and formats it as "cedula - nombre apellido". Any exception
     * in the lookup or the formatting returns null, and the SEÑA client cell then holds null.
     */
    private String clienteVer(String cedula) {

        try {
            ClienteVO VO = new ClienteVO();
            VO.setCedula(cedula);
            ClienteVO cli = DAOCliente.buscarClienteReducido(VO);

            return cli.getCedula().trim() + " - " + cli.getNombre() + " " + cli.getApellido();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Joins the vehicle with its brand, model, year and color for ve_detprod = numventa and uses
     * only the first row. Missing parts are left out. Example: brand TOYOTA, model null and year
     * 2015 give "  MARCA:  TOYOTA,  AÑO:  2015". With no match the method returns "". An error
     * shows its message in a dialog.
     */
    private String detalle1(String numventa) {
        String volver = "";
        try {
            DB.conecta();
            String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, "
                    + "anfabricacion.anfa_descripcion as ano, color.co_descripcion as color, vehiculo.ve_nrochasis as chasis, "
                    + "vehiculo.ve_chapa as chapasn, vehiculo.ve_detprod as cod, vehiculo.ve_chapanro as chapa  "
                    + "FROM  vehiculo, marca, modelo, anfabricacion, color "
                    + "WHERE vehiculo.ve_marca = marca.mar_cod "
                    + "AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod "
                    + "AND vehiculo.ve_color = color.co_cod "
                    + "AND ve_detprod='" + numventa + "'";
            DB.executeSQLQuery(sql);

            if (DB.resultset.next()) {
                String a = "", b = "", c = "";

                if (DB.resultset.getString("marca") != null) {
                    a = "  MARCA:  " + DB.resultset.getString("marca").trim();
                }

                if (DB.resultset.getString("modelo") != null) {
                    b = ",  MODELO:  " + DB.resultset.getString("modelo").trim();
                }

                if (DB.resultset.getString("ano") != null) {
                    c = ",  AÑO:  " + DB.resultset.getString("ano").trim();
                }

                volver = a + b + c;

            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }

        return volver;
    }

    /**
     * Cell renderer for the whole table: black text on white, with light gray for selected cells.
     */
    public class Render extends DefaultTableCellRenderer {

        private utLib ut = new utLib();
        private String valor;
        private int colum;

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

            // Swing reuses one renderer component for every cell. Colors are reset on each call,
            // so a gray background from a selected cell does not carry over to the next cell
            // painted.
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            setBackground(Color.white);
            setForeground(Color.black);
            try {
                if (isSelected) {
                    setBackground(Color.LIGHT_GRAY);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return this;
        }

        public void setValor(String valor) {
            this.valor = valor;
        }

        public void setColum(int colum) {
            this.colum = colum;
        }
    }

    /**
     * Maps shortcut keys to button clicks: F2 selects, F11 and Escape close, F7 shows the image.
     * doClick runs the same handlers as a mouse click, so shortcut and button behavior cannot
     * drift apart.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F2) {
            btnRecuperar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F7) {
            btnVerImagen.doClick();
        }
    }

    /**
     * Clears the laboratory combo and refills it with "codigo - descripcion" entries, which is the
     * format the lab filter in carLisprod parses.
     */
    private void carLab() {

        this.cmbLaboratorio.removeAllItems();
        List<LaboratorioVO> lis = DAOLaboratorio.Listar();
        for (LaboratorioVO lab : lis) {
            this.cmbLaboratorio.addItem(lab.getCodigo() + " - " + ut.trim(lab.getDescripcion()));
        }
    }

    private void cmbMoneda() {
        try {
            String moneda1 = "";
            String moneda2 = "";
            String moneda3 = "";
            String moneda4 = "";
            String moneda5 = "";

            if (conf.getPc_moneda() == 0) {
                moneda1 = "GUARANI";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";

            }

            if (conf.getPc_moneda() == 1) {
                moneda1 = "DOLAR";
                moneda2 = "GUARANI";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";

            }

            if (conf.getPc_moneda() == 2) {
                moneda1 = "REAL";
                moneda2 = "DOLAR";
                moneda3 = "GUARANI";
                moneda4 = "PESO";
                moneda5 = "EURO";

            }

            if (conf.getPc_moneda() == 3) {
                moneda1 = "PESO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "GUARANI";
                moneda5 = "EURO";

            }

            if (conf.getPc_moneda() == 4) {
                moneda1 = "EURO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "GUARANI";

            }

            this.cmbMoneda.removeAllItems();
            this.cmbMoneda.addItem("1 - " + moneda1);
            this.cmbMoneda.addItem("2 - " + moneda2);
            this.cmbMoneda.addItem("3 - " + moneda3);
            this.cmbMoneda.addItem("4 - " + moneda4);
            this.cmbMoneda.addItem("5 - " + moneda5);

        } catch (Exception e) {

            JOptionPane.showMessageDialog(this, "Error al cambiar moneda!!!!");
            e.printStackTrace();
        }

    }

    /**
     * Only replaces the stored deposit number. It neither re-runs the search nor changes
     * cmbDeposito.
     */
    public void setDeposito(int deposito) {
        this.deposito = deposito;
    }

    private void addPMarca(int cod) {

        this.cmbMarca.removeAllItems();
        List<Prod_marcaVO> l = DAOProdmarca.lisMarca("select * from prod_marca");
        int i = 0;
        int index = 0;
        this.cmbMarca.addItem("0 - TODOS");
        for (Prod_marcaVO m : l) {
            this.cmbMarca.addItem(m.getCodigo() + " - " + ut.trim(m.getDescripcion()));
            if (m.getCodigo() == cod) {
                index = i;
            }
            i++;
        }
        this.cmbMarca.setSelectedIndex(index);

    }
}
