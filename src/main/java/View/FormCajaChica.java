/*
 * Lists the petty-cash boxes and opens new ones. The constructor sets a seven-column table model
 * and loads it through buscar, which reads table cajchica over the shared static DB connection,
 * newest first. guardar builds a new open box with the next code and the typed amount and hands it
 * to DAOCajchica.alta. When alta returns true, guardar clears the fields and reloads the list.
 * Login supplies the user number and user record used to name the person responsible.
 */
package View;

import Controler.DAOCajchica;

import Model.CajchicaVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Petty cash: lists the petty-cash boxes of table cajchica and opens a new one with the amount and
 * observation typed.
 */
public class FormCajaChica extends javax.swing.JDialog implements InterfaceSeguridad {

    public FormCajaChica(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        // The seven headers match, in order, the seven cells buscar builds per row. Column 4,
        // OBSERVACION, is widened below because it holds free text.
        modelo.setDataVector((Object[][]) null, new String[]{"NRO.", "FECHA", "HORA", "TOTAL", "OBSERVACION", "RESPONSABLE", "ESTADO"});
        tabla.getColumnModel().getColumn(4).setPreferredWidth(250);
        buscar();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel1 = new javax.swing.JLabel();
        txtMonto = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        txtObservacion = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("CAJA CHICA");

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        tabla.getTableHeader().setReorderingAllowed(false);
        jScrollPane1.setViewportView(tabla);
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 760, 280));

        // Attached only to the two text fields, so the shortcuts do nothing while the table has
        // focus.
        java.awt.event.KeyAdapter teclas = new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                botonGen(evt);
            }
        };
        jLabel1.setText("MONTO");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 305, 90, 20));
        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtMonto.addKeyListener(teclas);
        jPanel1.add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 305, 150, -1));

        jLabel2.setText("OBSERVACION");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 335, 90, 20));
        txtObservacion.addKeyListener(teclas);
        jPanel1.add(txtObservacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 335, 400, -1));

        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Accept.png"))); // NOI18N
        btnGuardar.setText("F5: ABRIR CAJA");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                guardar();
            }
        });
        jPanel1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 375, 150, 30));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11: SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 375, 150, 30));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        setSize(new java.awt.Dimension(795, 455));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private final TableModel modelo = new TableModel();
    private final utGen ut = new utGen();
    /**
     * User number and record from Login. Until Login is called they are 0 and null, and guardar
     * falls back as described there.
     */
    private int usuario = 0;
    private UsuarioVO usua;

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
        this.usua = usua;
    }

    private void buscar() {
        // Rows are removed from last to first so each removal leaves the remaining indices
        // unchanged; the list is rebuilt from scratch on every call.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            DB.conecta();
            // Ordered by descending code, so the box opened last sits on the top row.
            DB.executeSQLQuery("select caj_codigo, caj_fecha, caj_hora, caj_total, caj_observacion, caj_responsable, caj_cerrado "
                    + "from cajchica order by caj_codigo desc");
            while (DB.resultset.next()) {
                String[] dat = new String[7];
                dat[0] = String.valueOf(DB.resultset.getInt("caj_codigo"));
                dat[1] = ut.trim(DB.resultset.getString("caj_fecha"));
                dat[2] = ut.trim(DB.resultset.getString("caj_hora"));
                dat[3] = ut.cambDecimal(DB.resultset.getDouble("caj_total"));
                dat[4] = ut.trim(DB.resultset.getString("caj_observacion"));
                dat[5] = ut.trim(DB.resultset.getString("caj_responsable"));
                // Only caj_cerrado = 1 reads CERRADA; 0 or any other value shows ABIERTA.
                dat[6] = DB.resultset.getInt("caj_cerrado") == 1 ? "CERRADA" : "ABIERTA";
                modelo.addRow(dat);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar caja chica " + e);
            e.printStackTrace();
        } finally {
            // desconecta runs even after an error, and any rows added before the error stay in the
            // table.
            DB.desconecta();
        }
    }

    private void guardar() {
        double monto = ut.cambNumero(txtMonto.getText());
        // An amount of 0 or less is refused before any code is taken.
        if (monto <= 0) {
            JOptionPane.showMessageDialog(this, "Ingrese el monto de la caja chica!");
            return;
        }
        CajchicaVO cajchica = new CajchicaVO();
        // The new code is one more than what DAOCajchica.ultCod returns.
        cajchica.setCodigo(DAOCajchica.ultCod() + 1);
        cajchica.setCaja(ut.nombrePC());
        cajchica.setFecha(ut.fechaActual());
        cajchica.setHora(ut.getHora());
        // A new box starts with its total and accumulated total both equal to the opening amount,
        // and with cerrado 0, which buscar shows as ABIERTA.
        cajchica.setTotal(monto);
        cajchica.setTotacomulado(monto);
        cajchica.setUsuario(usuario);
        cajchica.setCerrado(0);
        cajchica.setObservacion(txtObservacion.getText().trim());
        // The responsible name is the login of the user given to Login. If there is none, the one
        // Conexion.getUsua returns is used, and failing both, the user number as text: 0 when
        // neither record exists and Login was never called.
        UsuarioVO responsable = usua != null ? usua : Conexion.getUsua();
        cajchica.setResponsable(responsable != null ? responsable.getLogin() : String.valueOf(usuario));
        // Same deposit rule as the other forms: the configured PC deposit, or 1 when no
        // configuration is loaded.
        cajchica.setCaj_deposito(Conexion.getConf() != null ? Conexion.getConf().getPc_deposito() : 1);
        // On a false return the typed values stay in the fields and the list is not reloaded.
        if (DAOCajchica.alta(cajchica)) {
            txtMonto.setText("");
            txtObservacion.setText("");
            buscar();
        }
    }

    /**
     * F5 opens the box, and F11 or Escape closes the dialog, through the buttons' own actions.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnGuardar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11 || e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtMonto;
    private javax.swing.JTextField txtObservacion;
    // End of variables declaration//GEN-END:variables
}
