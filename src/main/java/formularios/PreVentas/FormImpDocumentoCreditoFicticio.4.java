package formularios.PreVentas;

import Controler.DAOAnFabricacion;
import Controler.DAOCliente;
import Controler.DAOColor;
import Controler.DAOImpresion;
import Controler.DAOInteres;
import Controler.DAOMarca;
import Controler.DAOModelo;
import Controler.DAOParametro;
import Controler.DAOVenta;
import Controler.DAOVentacuota;

import Model.AnFabricacionVO;
import Model.ClienteVO;
import Model.ColorVO;
import Model.InteresVO;
import Model.MarcasVO;
import Model.ModeloVO;
import Model.ParametroVO;
import Model.VehiculoVO;
import Model.VentacabVO;
import Model.VentacoutVO;
import Model.VentacredVO;

import Util.DialogoAviso;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.ReportCertificado;
import Util.ReportPagare;
import Util.ReportTalonario;
import Util.nroLetra;
import Util.utGen;

import formularios.AbmClientes;
import formularios.DlgBuscadorCiente;
import formularios.FormPropietario;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import jdbc.Conexion;
import jdbc.DB;

/**
 * Dialog that prints the documents of a credit sale (installment book, certificate, promissory
 * note); cli, credito, liscuo, vei and ventacab must be set before the print buttons are used,
 * since the handlers dereference them without null checks.
 */
public class FormImpDocumentoCreditoFicticio extends JDialog implements InterfaceClientes, InterfaceSeguridad {
    /**
     * Static, so the value is shared by every instance of this dialog; it is passed to
     * AbmClientes.Login and recorded in DAOImpresion.insert as the acting user.
     */
    public static int usuario = 0;
    private int numventa;
    List<VentacoutVO> listacuot;
    /**
     * Static combo shared across instances; its items are parsed by splitting on " - ", so the
     * certificate needs at least two parts and the promissory note at least four, or an
     * ArrayIndexOutOfBoundsException follows.
     */
    private static JComboBox cmbDeposito;
    private JLabel labelEstado;
    private JTextField txtAno;
    private JTextField txtCicoconyuge;
    private JTextField txtCicodeudor;
    private JTextField txtCiconyuge;
    private JTextField txtCiudadFechaLetras;
    private JTextField txtCoconyuge;
    private JTextField txtCodeudor;
    private JTextField txtCodireccion;
    private JTextField txtConyuge;
    private JTextField txtDia;
    private JTextField txtFecha;
    private JTextField txtInteres;
    private JTextField txtMes;
    private JTextField txtNrofactura;
    private JTextField txtNumventa;
    private JTextField txtTelCodeudor;
    private JTextField txtTelcoconyuge;
    private JFormattedTextField txtVencimiento;
    private DlgBuscadorCiente buscacli;

    public static utGen ut = new utGen();
    private List<VentacoutVO> liscuo;
    private VentacredVO credito;
    private ClienteVO cli;
    /**
     * Loaded once when the dialog is built; later changes to interest or parameters are not seen
     * until a new dialog is created.
     */
    private InteresVO inte = DAOInteres.buscaInt();
    private ParametroVO par = DAOParametro.busca();
    private nroLetra n = new nroLetra();
    private VehiculoVO vei;
    /**
     * Index is month number minus one; " Septiembre" keeps its leading space, so that space
     * appears in every printed date in September.
     */
    String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
    private ClienteVO codeu;
    private VentacabVO ventacab;

    /**
     * Returns the sale's currency name for the amount-in-words text. Any code other than 1, 2 or
     * 3, including 0 when the sale is missing or the query fails, yields "EURO".
     */
    private String monedaVenta(String codigo) {
        int monedaFinal = 0;
        String volver = "";
        try {
            Connection con = Conexion.conectar();
            String sql = "select ven_moneda from ventacab where ven_nro = ?";
            PreparedStatement ps = con.prepareStatement(sql);
            // Throws NumberFormatException on a non-numeric or empty code; the catch below
            // swallows it and the method falls through to "EURO".
            ps.setLong(1, Long.parseLong(codigo.trim()));
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                monedaFinal = rs.getInt("ven_moneda");
            }
            rs.close();
            // The connection and statement are only closed when no exception is thrown.
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (monedaFinal == 1) {
            volver = "GUARANIES ";
        } else if (monedaFinal == 2) {
            volver = "DOLARES AMERICANOS";
        } else if (monedaFinal == 3) {
            volver = "REAL";
        } else {
            volver = "EURO";

        }
        return volver;
    }

    /**
     * Same lookup as monedaVenta, but with the space before the name instead of after it, and an
     * empty string for any code outside 1..4 rather than a default.
     */
    private String monedaVenta2(String codigo) {
        int monedaFinal = 0;
        String volver = "";
        try {
            Connection con = Conexion.conectar();
            String sql = "select ven_moneda from ventacab where ven_nro = ?";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setLong(1, Long.parseLong(codigo.trim()));
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                monedaFinal = rs.getInt("ven_moneda");
            }
            rs.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (monedaFinal == 1) {
            volver = " GUARANIES";
        } else if (monedaFinal == 2) {
            volver = " DOLARES AMERICANOS";
        } else if (monedaFinal == 3) {
            volver = " REAL";
        } else if (monedaFinal == 4) {
            volver = " EURO";
        }
        return volver;
    }

    private void txtNumventaKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtNumventaKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtNumventaKeyTyped

    private void txtVencimientoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtVencimientoKeyPressed
        // KeyEvent.VK_ENTER is '\n' (10), so this compares against the Enter key.
        if (evt.getKeyCode() == '\n') {
            txtInteres.requestFocus();
        }
        // Runs on every key press, not only Enter, so shortcut keys still work while this field
        // has focus.
        botonGen(evt);
    }//GEN-LAST:event_txtVencimientoKeyPressed

    /**
     * Builds one row per installment for the installment book. Interest is charged only on unpaid
     * installments whose due date has already passed.
     */
    private void btnImpTalonarioActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnImpTalonarioActionPerformed
        List<String[]> lis = new ArrayList<>();
        double recargo = 0.0;
        // A collection surcharge applies only when the client's collector code is above 1; that
        // fixed amount is added to each installment's printed total.
        if (cli.getCobrador() > 1) {
            recargo = inte.getMontocobrador();
        }

        for (VentacoutVO cuo : liscuo) {
            double interes = 0.0;

            if (cuo.getPagado() == 0) {
                // comparaFecha(today, due) < 0 is the overdue case; the days are then counted from
                // the due date to today.
                if (ut.comparaFecha(ut.getDate(), ut.stringData(cuo.getFechavencimiento())) < 0) {
                    int dias = ut.comparaFecha(ut.stringData(cuo.getFechavencimiento()), ut.getDate());
                    // Simple daily late interest. For example, 100000 with a 0.1 % rate over 5
                    // days gives 100000 * 0.1 / 100 * 5 = 500.
                    interes = cuo.getTotalpagar() * inte.getIntmora() / 100 * dias;
                }
            }

            String[] datos = new String[9];
            datos[0] = txtNumventa.getText();
            datos[1] = cuo.getFechavencimiento();
            datos[2] = cli.getApellido().trim().toUpperCase() + ", " + cli.getNombre().trim().toUpperCase();
            datos[3] = String.valueOf(cuo.getNumcuota());
            // Prints the total of the whole credit on every row, not the installment amount.
            datos[4] = ut.redondeo(credito.getTotalcredit());

            if (recargo > 0) {
                datos[5] = "COBRADOR";
            } else {
                datos[5] = "NINGUNO";
            }
            datos[6] = ut.redondeo((cuo.getTotalpagar() + recargo));

            // For company 7 the rate is printed instead of the computed interest amount.
            if (Conexion.getConf().getPc_empresa() == 7) {
                datos[7] = ut.redondeo(inte.getIntmora());
            } else {
                datos[7] = ut.redondeo(interes);
            }

            datos[8] = cli.getCedula() + "";

            lis.add(datos);
        }

        ReportTalonario r = new ReportTalonario();
        r.runReport(lis);
    }//GEN-LAST:event_btnImpTalonarioActionPerformed

    private void txtInteresKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtInteresKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtInteresKeyTyped

    private void txtInteresFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtInteresFocusLost
        if (txtInteres.getText().length() == 0) {
            txtInteres.setText("0");
        }
    }//GEN-LAST:event_txtInteresFocusLost

    private void txtInteresKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtInteresKeyPressed
        if (evt.getKeyCode() == '\n') {
            txtNrofactura.requestFocus();
        }
    }//GEN-LAST:event_txtInteresKeyPressed

    private void txtConyugeKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtConyugeKeyPressed
        if (evt.getKeyCode() == '\n') {
            txtCiconyuge.requestFocus();
        }
    }//GEN-LAST:event_txtConyugeKeyPressed

    private void txtCiconyugeKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtCiconyugeKeyPressed
        if (evt.getKeyCode() == '\n') {
            txtCodeudor.requestFocus();
        }
    }//GEN-LAST:event_txtCiconyugeKeyPressed

    private void txtCodeudorKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtCodeudorKeyPressed
        if (evt.getKeyCode() == '\n') {
            txtCicodeudor.requestFocus();
        }
    }//GEN-LAST:event_txtCodeudorKeyPressed

    private void txtCicodeudorKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtCicodeudorKeyPressed
        if (evt.getKeyCode() == '\n') {
            // A blank entry or "0" is taken to mean no co-debtor; the co-debtor fields are cleared
            // and the CI is reset to "0".
            if ((!txtCicodeudor.getText().equals(""))
                    && (!ut.trim(txtCicodeudor.getText()).equals("0"))) {
                codeu = new ClienteVO();
                codeu.setCedula(txtCicodeudor.getText());
                codeu = DAOCliente.buscarCliente(codeu);
                // A code of 0 or less from buscarCliente means the lookup found nothing.
                if (codeu.getCodigo() > 0) {

                    txtCicodeudor.setText(String.valueOf(codeu.getCedula()));
                    txtCodeudor.setText(codeu.getApellido() + ", " + codeu.getNombre());
                    txtTelCodeudor.setText(codeu.getTelefono());
                    // The co-debtor's own "codeudor" fields fill the co-spouse fields on this
                    // form.
                    txtCoconyuge.setText(codeu.getCodeudor().toUpperCase().trim());
                    txtCicoconyuge.setText(String.valueOf(codeu.getCedcodeudor()));
                    txtCodireccion.setText(codeu.getDireccion().trim().toUpperCase());
                    txtTelcoconyuge.setText(codeu.getTelcodeudor());
                } else {
                    txtCodeudor.setText("");
                    txtCicoconyuge.setText("0");
                    txtCoconyuge.setText("");
                    txtTelCodeudor.setText("");
                    txtTelcoconyuge.setText("");
                    txtCodireccion.setText("");
                    DialogoAviso d = new DialogoAviso(this, true,
                            "Cliente no encontrado, Desea Crearlo?");
                    d.show();
                    if (d.getReturnStatus() == 1) {

                        // Opens the client form preloaded with the typed CI so the missing
                        // co-debtor can be created.
                        AbmClientes creaCliente = new AbmClientes(this, txtCicodeudor.getText());
                        creaCliente.Login(usuario, true, null);
                        creaCliente.buscaCliente("1");
                        creaCliente.show();
                    }
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                txtCicoconyuge.setText("0");
                txtCicodeudor.setText("0");
                txtCoconyuge.setText("");
                txtTelCodeudor.setText("");
                txtTelcoconyuge.setText("");
                txtCodireccion.setText("");
            }
        }
        botonGen(evt);
    }//GEN-LAST:event_txtCicodeudorKeyPressed

    private void txtCoconyugeKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtCoconyugeKeyPressed
        if (evt.getKeyCode() == '\n') {
            txtCicoconyuge.requestFocus();
        }
    }//GEN-LAST:event_txtCoconyugeKeyPressed

    private void txtCicoconyugeKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtCicoconyugeKeyPressed
        if (evt.getKeyCode() == '\n') {
            txtCodireccion.requestFocus();
        }
    }//GEN-LAST:event_txtCicoconyugeKeyPressed

    private void jPanel5FocusGained(FocusEvent evt) {//GEN-FIRST:event_jPanel5FocusGained
        txtVencimiento.requestFocus();
    }//GEN-LAST:event_jPanel5FocusGained

    private void btnImpertificadoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnImpertificadoActionPerformed
        // Item format is expected as "image key - text"; valor[0] selects the image and valor[1]
        // is printed.
        String[] valor = ((String) cmbDeposito.getSelectedItem()).split(" - ");
        String datos[] = new String[15];
        datos[0] = cli.getNombre().trim().toUpperCase() + " " + cli.getApellido().trim().toUpperCase();
        datos[1] = String.valueOf(cli.getCedula());
        MarcasVO mar = DAOMarca.buscar1(vei.getVe_marca().getCodigo());
        // Marca, modelo, color and año are each left null in the report array when the lookup
        // returns nothing or a code of 0 or less.
        if (mar != null && mar.getCodigo() > 0) {
            datos[2] = mar.getDescripcion().trim().toUpperCase();
        }
        ModeloVO mod = DAOModelo.buscar1(vei.getVe_modelo().getCodigo());
        if (mod != null && mod.getCodigo() > 0) {
            datos[3] = mod.getMo_descripcion().trim().toUpperCase();
        }
        datos[4] = String.valueOf(vei.getVe_nrochasis());
        datos[5] = String.valueOf(vei.getVe_nromotor());
        ColorVO col = DAOColor.buscar1(vei.getVe_color().getCodigo());
        if (col != null && col.getCodigo() > 0) {
            datos[6] = col.getCo_descripcion().trim().toUpperCase();
        }
        datos[7] = txtNumventa.getText();
        datos[8] = credito.getFecha();
        // Relies on fechaActual() returning "dd/MM/..." format: chars 0–1 are the day (written in
        // words) and 3–4 are the month.
        datos[9] = n.convertirLetras(Double.valueOf(Double.parseDouble(ut.fechaActual().substring(0, 2)))) + " día(s) del mes de " + meses[Integer.parseInt(ut.fechaActual().substring(3, 5)) - 1];
        datos[10] = par.getMemo1().trim().toUpperCase();
        AnFabricacionVO an = DAOAnFabricacion.buscar1(vei.getVe_anfabricacion().getCodigo());
        if (an != null && an.getCodigo() > 0) {
            datos[11] = ut.trim(an.getAnfa_descripcion());
        }
        datos[12] = imagenP(valor[0]);
        // The report receives the working directory with a trailing slash, for resolving relative
        // file paths.
        datos[13] = System.getProperties().getProperty("user.dir") + "/";
        datos[14] = valor[1];

        ReportCertificado r = new ReportCertificado();
        r.runReport(datos);
    }//GEN-LAST:event_btnImpertificadoActionPerformed

    private void txtCiconyugeFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtCiconyugeFocusLost
        if (txtCiconyuge.getText().length() == 0) {
            txtCiconyuge.setText("0");
        }
    }//GEN-LAST:event_txtCiconyugeFocusLost

    private void txtCicodeudorFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtCicodeudorFocusLost
        if (txtCicodeudor.getText().length() == 0) {
            txtCicodeudor.setText("0");
        }
    }//GEN-LAST:event_txtCicodeudorFocusLost

    private void txtCicoconyugeFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtCicoconyugeFocusLost
        if (txtCicoconyuge.getText().length() == 0) {
            txtCicoconyuge.setText("0");
        }
    }//GEN-LAST:event_txtCicoconyugeFocusLost

    private void txtCiconyugeKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtCiconyugeKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtCiconyugeKeyTyped

    private void txtCicodeudorKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtCicodeudorKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtCicodeudorKeyTyped

    private void txtCicoconyugeKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtCicoconyugeKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtCicoconyugeKeyTyped

    private void jButton3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        List<String[]> list = new ArrayList<String[]>();
        String datos[] = new String[25];
        String meses[] = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
        VentacabVO venta = DAOVenta.BuscaVenta(numventa);
        ClienteVO cliente = DAOCliente.buscarCliente(venta.getCliente());

        datos[0] = txtNumventa.getText();
        // Expects the sale date as dd/MM/yyyy; substring(8, 10) keeps only the last two digits of
        // the year.
        datos[1] = venta.getFecha().substring(0, 2) + " de " + meses[Integer.parseInt(venta.getFecha().substring(3, 5)) - 1] + " del " + venta.getFecha().substring(8, 10);
        datos[2] = venta.getCliente().getNombre() + " " + venta.getCliente().getApellido();
        datos[3] = venta.getCliente().getCedula();
        datos[4] = venta.getCliente().getTelefono();
        datos[5] = venta.getCliente().getDireccion();
        datos[6] = venta.getCliente().getCodeudor();
        datos[7] = venta.getCliente().getCedcodeudor() + "";
        datos[8] = venta.getCliente().getTelcodeudor();
        datos[9] = venta.getCliente().getCoddireccion();
        List<VentacoutVO> listacuot = DAOVentacuota.listaCuotasVenta(txtNumventa.getText());
        ReportPagare p = new ReportPagare();
        p.runReportHvn(datos, listacuot);
    }//GEN-LAST:event_jButton3ActionPerformed

    private void btnVercliActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnVercliActionPerformed
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }//GEN-LAST:event_btnVercliActionPerformed

    private void btnVercliKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnVercliKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnVercliKeyPressed

    private void txtNrofacturaKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtNrofacturaKeyPressed
        if (evt.getKeyCode() == '\n') {
            txtConyuge.requestFocus();
        }
    }//GEN-LAST:event_txtNrofacturaKeyPressed

    private void txtNrofacturaFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtNrofacturaFocusGained
        txtNrofactura.selectAll();
    }//GEN-LAST:event_txtNrofacturaFocusGained

    private void jButtonImprimirPagareActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonImprimirPagareActionPerformed
        List<String[]> list = new ArrayList<String[]>();
        String datos[] = new String[25];
        String meses[] = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
        VentacabVO venta = DAOVenta.BuscaVenta(numventa);
        // Uses the promissory-note variant of the client lookup and puts its result back into the
        // sale, so datos reads the enriched client. In particular, field 9 takes
        // getDireccioncodeudor instead of getCoddireccion.
        ClienteVO cliente = DAOCliente.buscarClientePagare(venta.getCliente());
        venta.setCliente(cliente);

        datos[0] = txtNumventa.getText();
        datos[1] = venta.getFecha().substring(0, 2) + " de " + meses[Integer.parseInt(venta.getFecha().substring(3, 5)) - 1] + " del " + venta.getFecha().substring(8, 10);
        datos[2] = venta.getCliente().getNombre() + " " + venta.getCliente().getApellido();
        datos[3] = venta.getCliente().getCedula();
        datos[4] = venta.getCliente().getTelefono();
        datos[5] = venta.getCliente().getDireccion();
        datos[6] = venta.getCliente().getCodeudor();
        datos[7] = venta.getCliente().getCedcodeudor() + "";
        datos[8] = venta.getCliente().getTelcodeudor();
        datos[9] = venta.getCliente().getDireccioncodeudor();

        String[] valor = ((String) cmbDeposito.getSelectedItem()).split(" - ");
        datos[10] = valor[0];
        datos[11] = valor[1];
        datos[12] = valor[2];
        datos[13] = valor[3];

        // Prefers installments already stored in pagaregenerado; only when none exist are the
        // sale's own installments loaded instead.
        if (pagareCargar(txtNumventa.getText()) != 1) {
            listacuot = DAOVentacuota.listaCuotasVenta(txtNumventa.getText());
        }
        // Records the print in the log before the report runs, so attempts are logged even if the
        // report fails.
        DAOImpresion.insert("IMPRIMIR PAGARE", "VENTA CREDITO NRO " + txtNumventa.getText(), numventa,
                usuario);
        ReportPagare p = new ReportPagare();
        p.runReportHvn(datos, listacuot);
    }//GEN-LAST:event_jButtonImprimirPagareActionPerformed

    /**
     * Fills listacuot from pagaregenerado for the sale's budget number and returns 1 if at least
     * one row was found, otherwise 0. listacuot is reset first, so on failure it is left empty
     * rather than stale.
     */
    private int pagareCargar(String numventa) {
        int volver = 0;
        listacuot = new ArrayList<VentacoutVO>();
        try {
            DB.conecta();
            String sql = "SELECT ven_nropresupuesto , case when ven_moneda=1 then 'GUARANIES' when ven_moneda=2 then 'DOLARES' when ven_moneda=3 then 'REALES' when ven_moneda=4 then 'PESOS' ELSE 'EUROS' END as moneda FROM ventacab where ven_borrado=0 and ven_nro = " + Long.parseLong(numventa.trim());
            DB.executeSQLQuery(sql);
            // Stays 0 when the sale is not found or is marked deleted, and the second query then
            // looks up credit 0.
            int presu = 0;
            String moneda = "";
            if (DB.resultset.next()) {
                presu = DB.resultset.getInt("ven_nropresupuesto");
                moneda = DB.resultset.getString("moneda");
            }
            DB.desconecta();
            new nroLetra(0);

            DB.conecta();
            // presu is an int taken from the database, so concatenating it into the SQL cannot
            // inject text.
            String sql2 = "SELECT * FROM pagaregenerado where pag_credito =" + presu;
            DB.executeSQLQuery(sql2);
            while (DB.resultset.next()) {
                volver = 1;
                VentacoutVO cuota = new VentacoutVO();
                cuota.setNumcuota(DB.resultset.getInt("pag_nro"));
                cuota.setFechavencimiento(DB.resultset.getString("pag_fechavencimiento"));
                cuota.setTotalpagar(DB.resultset.getDouble("pag_monto"));
                listacuot.add(cuota);
            }

            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    private void cmbDepositoItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_cmbDepositoItemStateChanged

    }//GEN-LAST:event_cmbDepositoItemStateChanged

    private void cmbDepositoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cmbDepositoActionPerformed

    }//GEN-LAST:event_cmbDepositoActionPerformed

    private void cmbDepositoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_cmbDepositoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_cmbDepositoKeyPressed

    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        FormPropietario tg = new FormPropietario(null, true);
        tg.show();
    }//GEN-LAST:event_jButton1ActionPerformed

    private void formWindowOpened(WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        String fecha = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        String meses[] = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};

//--  CIUDAD Y FECHA PARA LA LETRA
        String ver = (fecha.substring(0, 2) + " de " + meses[Integer.parseInt(fecha.substring(3, 5)) - 1] + " del " + fecha.substring(6, 10));
        txtCiudadFechaLetras.setText("CIUDAD DEL ESTE, " + ver);
        txtFecha.setText(ver);
        txtDia.setText(fecha.substring(0, 2));
        txtMes.setText(meses[Integer.parseInt(fecha.substring(3, 5)) - 1]);
        txtAno.setText("DOS MIL DIECINUEVE(2019-.)");

        // Must run before numOperacion and the contribuyente query; the query below dereferences
        // ventacab, and the form depends on txtNumventa already holding a numeric sale number.
        verificarSiVeh(numventa);
        this.numOperacion(Integer.parseInt(txtNumventa.getText()));
        int contribuyente = 0;
        try {
            Connection con = Conexion.conectar();
            PreparedStatement ps = con.prepareStatement("select cli_contribuyente from clientes where trim(cli_cedula)=?");
            ps.setString(1, ut.trim(ventacab.getCliente().getCedula()));
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                contribuyente = rs.getInt("cli_contribuyente");
            }
            rs.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The label is left unchanged for any value other than 1 or 2, including the 0 that
        // results when no client matches.
        if (contribuyente == 1) {
            labelEstado.setForeground(new Color(0, 255, 0));
            labelEstado.setText("EL CLIENTE ES CONTRIBUYENTE");
        } else if (contribuyente == 2) {
            labelEstado.setForeground(new Color(255, 0, 0));
            labelEstado.setText("EL CLIENTE NO ES CONTRIBUYENTE");
        }

    }//GEN-LAST:event_formWindowOpened

}
