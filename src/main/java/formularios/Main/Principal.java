/*
 * Entry point and main window of the program. main sets the locale and shows the login box in a
 * loop until ingresar accepts the credentials or the user cancels, then builds Principal, whose
 * menu bar lists the screens by area. Each menu item holds a supplier; abrir builds the dialog on
 * click, hands the session user to screens that take it and shows it over the main window. Screens
 * tied to a sale go through conVenta, which asks the sale number first, and the helper methods
 * read the sale or product rows so the screen opens preloaded.
 */
package formularios.Main;

import Controler.DAOPanControl;
import Controler.DAOUsuario;
import Model.PanControlVO;
import Model.UsuarioVO;
import Util.InterfaceSeguridad;
import Util.utGen;
import formularios.FormSena;
import formularios.PreVentas.FormAprobacion;
import formularios.PreVentas.FormGenerarPagare;
import formularios.PreVentas.FormImpDocumentoCreditoFicticio;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.Locale;
import java.util.function.IntFunction;
import java.util.function.Supplier;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Start of the program: asks for login and password, checks them against table usuario, loads
 * this PC's settings row (pancontrol) and shows the main window, whose menu opens the screens.
 */
public class Principal extends JFrame {

    /** Settings of this PC, as DAOPanControl.busca() finds them. */
    public static PanControlVO c;

    private final JMenuBar barra = new JMenuBar();

    /**
     * Needs a session user, since the label reads Conexion.getUsua(); build it only after ingresar
     * has returned true.
     */
    public Principal() {
        super("Sistema de gestion");
        // Closing the main window ends the program.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setJMenuBar(barra);
        add(new JLabel("Usuario: " + Conexion.getUsua().getLogin(), JLabel.CENTER), BorderLayout.CENTER);
        cargarMenu();
        setSize(900, 600);
        setLocationRelativeTo(null);
    }

    /**
     * Checks login and password against table usuario; on success sets the session user and this
     * PC's settings and returns true.
     */
    public static boolean ingresar(String login, String clave) {
        // nro stays 0 when the login is unknown, deleted (us_borrado not 0) or the query fails,
        // and 0 is taken as a refusal.
        int nro = 0;
        try {
            DB.conecta();
            // Both sides are trimmed, so ' admin ' and 'admin' find the same user; only the first
            // matching row is read.
            DB.executeSqlPs("select us_nro from usuario where trim(us_login) = ? and us_borrado = 0");
            DB.stmt.setString(1, login.trim());
            DB.resultset = DB.stmt.executeQuery();
            if (DB.resultset.next()) {
                nro = DB.resultset.getInt("us_nro");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        if (nro == 0) {
            return false;
        }
        // The stored password is compared exactly with the typed one, which is not trimmed, so
        // case and spaces count.
        UsuarioVO usua = DAOUsuario.buscaUsuaxcod(nro);
        if (usua == null || usua.getContrasena() == null || !usua.getContrasena().equals(clave)) {
            return false;
        }
        // Reached only after both checks pass, so nothing is stored on a failed attempt.
        Conexion.setUsua(usua);
        // The same settings object goes to c and to Conexion.
        c = DAOPanControl.busca();
        Conexion.setConf(c);
        return true;
    }

    /**
     * Opens a screen of the menu; screens under InterfaceSeguridad get the user's Login. A screen
     * that could not be built (null) is not opened.
     */
    public JDialog abrir(Supplier<? extends JDialog> pantalla) {
        // The supplier runs on each click, so every opening builds a new dialog. A supplier that
        // returns null, after a cancelled prompt or a sale or chassis not found, opens nothing.
        JDialog dialogo = pantalla.get();
        if (dialogo == null) {
            return null;
        }
        if (dialogo instanceof InterfaceSeguridad) {
            UsuarioVO usua = Conexion.getUsua();
            ((InterfaceSeguridad) dialogo).Login(usua.getCodigo(), true, usua);
        }
        // Done after construction, so it overrides any placement the dialog's constructor made;
        // for a modal dialog setVisible returns only once it closes.
        dialogo.setLocationRelativeTo(this);
        dialogo.setVisible(true);
        return dialogo;
    }

    private void item(JMenu menu, String titulo, Supplier<? extends JDialog> pantalla) {
        JMenuItem item = new JMenuItem(titulo);
        // The listener keeps the supplier, not a dialog, so nothing is built until the item is
        // chosen.
        item.addActionListener(e -> abrir(pantalla));
        menu.add(item);
    }

    /** Asks the number of a sale; 0 when none is given or table ventacab has no such sale. */
    private int pedirVenta() {
        // Cancel gives null: parsing then throws, the catch leaves 0, and the message is skipped
        // because valor is null. Text such as '12a' also ends in 0, but shows the message.
        String valor = JOptionPane.showInputDialog(this, "Numero de venta");
        int venta = 0;
        try {
            DB.conecta();
            DB.executeSqlPs("select ven_nro from ventacab where ven_nro = ?");
            DB.stmt.setInt(1, Integer.parseInt(valor.trim()));
            DB.resultset = DB.stmt.executeQuery();
            if (DB.resultset.next()) {
                venta = DB.resultset.getInt("ven_nro");
            }
        } catch (Exception e) {
            venta = 0;
        } finally {
            DB.desconecta();
        }
        if (venta == 0 && valor != null) {
            JOptionPane.showMessageDialog(this, "Venta no encontrada");
        }
        return venta;
    }

    /** The screen of a sale the user names, or null when there is no such sale. */
    private JDialog conVenta(IntFunction<? extends JDialog> pantalla) {
        int venta = pedirVenta();
        // 0 means no sale, so the screen function is not called and abrir gets null.
        return venta == 0 ? null : pantalla.apply(venta);
    }

    /**
     * Deposits screen for the vehicle of chassis chasis: pasarAgregar with "cedula - nombre" of the
     * client when the vehicle already holds a deposit (pro_sena = 1), pasar for a new one; then the
     * expiry FormSena stores (today plus pro_diasenha) for its receipts. Null when no product has
     * that chassis.
     */
    FormSena sena(String chasis) {
        // detalle stays null when no product with pro_borrado 0 has this chassis or the query
        // fails; that null is the not-found test below.
        String detalle = null;
        String cliente = "";
        int senado = 0;
        int dias = 0;
        try {
            DB.conecta();
            // The left join keeps products whose depositor is not in clientes; then the
            // concatenation with a null name gives null in SQL, and cliente is null.
            DB.executeSqlPs("select trim(pro_detalle) as detalle, pro_sena, pro_diasenha, "
                    + "trim(pro_clientesena) || ' - ' || trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente "
                    + "from productos left join clientes on trim(cli_cedula) = trim(pro_clientesena) "
                    + "where pro_codori = ? and pro_borrado = 0");
            DB.stmt.setString(1, chasis.trim());
            DB.resultset = DB.stmt.executeQuery();
            if (DB.resultset.next()) {
                // Shown as 'detail -- chassis', for example 'HILUX -- ABC123'.
                detalle = DB.resultset.getString("detalle") + " -- " + chasis.trim();
                senado = DB.resultset.getInt("pro_sena");
                dias = DB.resultset.getInt("pro_diasenha");
                cliente = DB.resultset.getString("cliente");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        if (detalle == null) {
            JOptionPane.showMessageDialog(this, "Chasis no encontrado");
            return null;
        }
        FormSena f = new FormSena(this, true);
        // Only pro_sena 1 passes the current depositor, with 0 as the fourth argument; any other
        // value opens a new deposit.
        if (senado == 1) {
            f.pasarAgregar(chasis.trim(), detalle, cliente, 0, dias);
        } else {
            f.pasar(chasis.trim(), detalle, dias);
        }
        // Counted from today: pro_diasenha 10 gives today plus 10 days; a null column reads as 0
        // through getInt, so it becomes today.
        f.pasarVencimiento(new utGen().fechaActualAgregarDias(dias));
        return f;
    }

    /**
     * Promissory notes of sale venta: the screen takes the sale's budget number (pag_credito), and
     * the credit's total and balance (ventacre) as its fields show them.
     */
    FormGenerarPagare generarPagare(int venta) {
        // Zeros remain when the sale has no credit row: the left join yields null credit columns
        // and getDouble reads them as 0.
        int presupuesto = 0;
        double total = 0;
        double saldo = 0;
        try {
            DB.conecta();
            DB.executeSqlPs("select ven_nropresupuesto, venc_totalc, venc_saldo from ventacab "
                    + "left join ventacre on venc_numventa = ven_nro where ven_nro = ?");
            DB.stmt.setInt(1, venta);
            DB.resultset = DB.stmt.executeQuery();
            if (DB.resultset.next()) {
                presupuesto = DB.resultset.getInt("ven_nropresupuesto");
                total = DB.resultset.getDouble("venc_totalc");
                saldo = DB.resultset.getDouble("venc_saldo");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        // No owner dialog is given; the static pasarDatos receives the formatted total and balance
        // after the constructor and before abrir shows the screen.
        FormGenerarPagare f = new FormGenerarPagare((JDialog) null, true, presupuesto);
        utGen ut = new utGen();
        FormGenerarPagare.pasarDatos(ut.cambDecimal(total), ut.cambDecimal(saldo));
        return f;
    }

    /**
     * Credit documents of sale venta, with the sale's total and its down payments loaded (they are
     * kept under the sale's budget number, ven_nropresupuesto).
     */
    FormImpDocumentoCreditoFicticio documentoCredito(int venta) {
        double total = 0;
        int presupuesto = 0;
        try {
            DB.conecta();
            DB.executeSqlPs("select ven_total, ven_nropresupuesto from ventacab where ven_nro = ?");
            DB.stmt.setInt(1, venta);
            DB.resultset = DB.stmt.executeQuery();
            if (DB.resultset.next()) {
                total = DB.resultset.getDouble("ven_total");
                presupuesto = DB.resultset.getInt("ven_nropresupuesto");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        // Built with no owner and 0 as the last argument; the static fields and mostrar are filled
        // after construction, with the same formatted total in both fields and the budget number
        // passed as text.
        FormImpDocumentoCreditoFicticio f = new FormImpDocumentoCreditoFicticio((JDialog) null, true, venta, 0);
        String texto = new utGen().cambDecimal(total);
        FormImpDocumentoCreditoFicticio.txtTotal.setText(texto);
        FormImpDocumentoCreditoFicticio.txtTotalTotal.setText(texto);
        FormImpDocumentoCreditoFicticio.mostrar(String.valueOf(presupuesto));
        return f;
    }

    /** Credit approval for the client and seller of sale venta, with its approval if one exists. */
    FormAprobacion aprobacion(int venta) {
        // conVenta has already found the sale; cedula comes trimmed by the query and is the key
        // for both calls below.
        String cedula = "";
        int vendedor = 0;
        try {
            DB.conecta();
            DB.executeSqlPs("select trim(ven_cliente) as cliente, ven_vendedor from ventacab where ven_nro = ?");
            DB.stmt.setInt(1, venta);
            DB.resultset = DB.stmt.executeQuery();
            if (DB.resultset.next()) {
                cedula = DB.resultset.getString("cliente");
                vendedor = DB.resultset.getInt("ven_vendedor");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        FormAprobacion f = new FormAprobacion(this, true);
        // The client search runs first; pasarID then gives the screen the same cedula.
        f.buscaCliente(cedula, vendedor);
        f.pasarID(cedula);
        return f;
    }

    /**
     * Menus join the bar in this order, and items appear in each menu in the order they are added
     * below.
     */
    private void cargarMenu() {
        JMenu cobranzas = new JMenu("Cobranzas");
        JMenu ventas = new JMenu("Ventas");
        JMenu caja = new JMenu("Caja");
        JMenu stock = new JMenu("Stock");
        JMenu administracion = new JMenu("Administracion");
        barra.add(cobranzas);
        barra.add(ventas);
        barra.add(caja);
        barra.add(stock);
        barra.add(administracion);
        // MENU-ITEMS: each screen joins here as its file comes into the build.
        item(cobranzas, "Cobranza", () -> new Cobranzas.Cobranza(this, true));
        item(cobranzas, "Creditos genericos", () -> new Cobranzas.CobranzaCreditosGenerico(this, true));
        item(cobranzas, "Creditos inactivos", () -> new Cobranzas.CobranzaCreditosInanctivos(this, true));
        item(cobranzas, "Creditos con mandamiento", () -> new Cobranzas.CobranzaCreditosMandamiento(this, true));
        item(cobranzas, "Creditos secuestrados", () -> new Cobranzas.CobranzaCreditosSecuestrados(this, true));
        item(cobranzas, "Creditos sin ubicar", () -> new Cobranzas.CobranzaCreditosSinUbicar(this, true));
        item(cobranzas, "Creditos cancelados", () -> new Cobranzas.FormCobranzaCancelados(this, true));
        item(cobranzas, "Cuentas de terceros", () -> new formularios.Listados.FormCuentasTerceros(this, true));
        item(cobranzas, "Desistir cuenta", () -> new formularios.FormDesistir((JDialog) null, true));
        item(cobranzas, "Aprobar gastos judiciales", () -> new formularios.FormAprobacionGastoJudiciales(this, true));
        // A cancelled chassis prompt gives null and opens nothing; otherwise sena looks the
        // product up.
        item(ventas, "Senas", () -> {
            String chasis = JOptionPane.showInputDialog(this, "Chasis");
            return chasis == null ? null : sena(chasis);
        });
        item(ventas, "Aprobacion de creditos", () -> conVenta(this::aprobacion));
        item(ventas, "Creditos en proceso", () -> new formularios.PreVentas.FormListadoCreditoenProceso(this, true));
        item(ventas, "Generar pagares", () -> conVenta(this::generarPagare));
        item(ventas, "Documentos de credito", () -> conVenta(this::documentoCredito));
        item(ventas, "Contrato de compra contado", () -> conVenta(v -> new formularios.CambioTitular.FormImpContratoCompra((JDialog) null, true, v)));
        item(ventas, "Venta de pinturas", () -> new formularios.Pinturas.FormVentaProPintura(this, true));
        item(ventas, "Venta de repuestos", () -> new formularios.Repuestos.FormVentaRepuesto(this, true));
        item(ventas, "Consignacion de repuestos", () -> new formularios.Repuestos.FormConsignacion(this, true));
        item(ventas, "Venta de mantenimiento", () -> new CalvoFen.FormVentaCalvoFen(this, true));
        // numOperacion is set on the new dialog before abrir shows it; this screen gets 1 and the
        // receipt printer 2.
        item(caja, "Buscar movimientos", () -> {
            View.FormBusMovimientos d = new View.FormBusMovimientos((JDialog) null, true);
            d.numOperacion(1);
            return d;
        });
        item(caja, "Imprimir recibos", () -> {
            View.FormImprimirReciboGrupo d = new View.FormImprimirReciboGrupo((JDialog) null, true);
            d.numOperacion(2);
            return d;
        });
        item(caja, "Descuento de adelantos", () -> new formularios.Caja.GeneradorDescuentoAdelanto(this, true));
        item(caja, "Pago cambio de volante", () -> new formularios.Chaperia.ListadoPagarCV(this, true));
        item(caja, "Pago chaperia", () -> new formularios.Chaperia.ListadoPagarChaperia(this, true));
        item(stock, "Asignar choferes", () -> new formularios.CompraVehiculo.FormListadoAsignarChoferes(this, true));
        item(stock, "Insertar en stock", () -> new formularios.CompraVehiculo.FormListadoInsertarStock(this, true));
        // c is read when the item is chosen, after login has set it, so the deposit is this PC's.
        item(stock, "Buscador de productos", () -> new formularios.PreVentas.BuscadorDeProductos((JDialog) null, true, c.getPc_deposito()));
        item(stock, "Productos de pintura", () -> new formularios.Pinturas.AdministrarProductosPinturas((JDialog) null, true));
        item(stock, "Productos de repuesto", () -> new formularios.Repuestos.AdministrarProductosRepuesto((JDialog) null, true));
        item(stock, "Stock de repuestos", () -> new formularios.Repuestos.FormStockListaRepuesto((JDialog) null, true, c.getPc_deposito()));
        item(stock, "Pedidos de repuestos", () -> new formularios.Repuestos.FormAdministrarPedido(this, true));
        item(administracion, "Balance", () -> new Balance.FormBalanceNew(this, true));
        item(administracion, "Empleados", () -> new View.FormConempleado((JDialog) null, true));
        item(administracion, "Liquidacion de salarios", () -> new formularios.Liquidacion.FormLiquidacionSalarios(this, true));
        item(administracion, "Panel administrativo", () -> new formularios.PanelAdministrativo.FormPanelAdministrativoAmpliado(this, true));
    }

    /**
     * Runs the login on the event thread; a wrong password shows a message and asks again, Cancel
     * or closing the box exits.
     */
    public static void main(String[] args) {
        // amounts are written and read the Paraguayan way (1.500.000,50)
        Locale.setDefault(new Locale("es", "PY"));
        SwingUtilities.invokeLater(() -> {
            JTextField login = new JTextField(15);
            JPasswordField clave = new JPasswordField(15);
            JPanel panel = new JPanel(new GridLayout(2, 2));
            panel.add(new JLabel("Usuario"));
            panel.add(login);
            panel.add(new JLabel("Contrasena"));
            panel.add(clave);
            // the option pane focuses its OK button; the login field takes the focus once it shows
            login.addHierarchyListener(e -> {
                if (login.isShowing()) {
                    SwingUtilities.invokeLater(login::requestFocusInWindow);
                }
            });
            // The same panel is shown each time, so both fields keep their text between attempts.
            while (true) {
                int r = JOptionPane.showConfirmDialog(null, panel, "Ingreso", JOptionPane.OK_CANCEL_OPTION);
                if (r != JOptionPane.OK_OPTION) {
                    System.exit(0);
                }
                // getPassword returns a char array, made a String for the comparison in ingresar.
                if (ingresar(login.getText(), new String(clave.getPassword()))) {
                    new Principal().setVisible(true);
                    // return leaves the lambda and with it the loop; the login box is not shown
                    // again.
                    return;
                }
                JOptionPane.showMessageDialog(null, "Usuario o contrasena incorrectos");
            }
        });
    }
}
