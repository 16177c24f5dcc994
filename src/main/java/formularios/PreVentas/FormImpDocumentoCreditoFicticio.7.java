package formularios.PreVentas;
import Controler.DAOAprobacion;
import Controler.DAOCliente;
import Controler.DAOCliente_seprelad;
import Controler.DAOImpresion;
import Controler.DAOParametro;
import Controler.DAOStocktodos;
import Controler.DAOVenta;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;
import Controler.DAOVentas;
import Model.ClienteVO;
import Model.Cliente_sepreladVO;
import Model.StocktodosVO;
import Model.VentacabVO;
import Model.VentacoutVO;
import Model.VentacredVO;
import Model.VentadetVO;
import Model.VentasVO;
import Util.ImprimirLegal;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.ReportContrato1;
import Util.nroLetra;
import Util.utGen;
import View.FormDatosPersonaFisica;
import View.FormDatosPersonaJuridica;

import com.toedter.calendar.JDateChooser;
import java.awt.event.ActionEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import jdbc.Conexion;
import jdbc.DB;

/**
 * Print dialog for a credit sale: builds positional string or object arrays and hands them to
 * ReportContrato1 or ImprimirLegal, whose templates depend on each slot index.
 */
public class FormImpDocumentoCreditoFicticio extends JDialog implements InterfaceClientes, InterfaceSeguridad {

    public static int usuario = 0;
    private int numventa;

    double totalvehiculo = 0;
    private static JComboBox cmbDeposito;
    private JTextArea jTextArea1;
    private JLabel lbCliente;
    private JRadioButton radioCheque;
    private JRadioButton radioEfectivo;
    private JRadioButton radioOtros;
    private JTextField txtCiudadFechaLetras;
    private JTextField txtFecha;
    private JDateChooser txtFechaFactura;
    private JTextField txtNumventa;
    private JTextField txtObservacion;
    public static JTextField txtTotalSaldo;
    public static JTextField txtTotalTotal;    
    
    public static utGen ut = new utGen();
    private ClienteVO cli;
    private nroLetra n = new nroLetra();  
    String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
    private List<VentadetVO> listaproducto;
    private VentacabVO ventacab;
    
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed

        // The print log entry is written before any lookup, so it is recorded even if a later
        // lookup or the report fails.
        DAOImpresion.insert("IMPRIMIR SEPRELAD SIN AUTO","VENTA CREDITO NRO " + txtNumventa.getText(),numventa,usuario);

        VentacabVO venta = DAOVenta.BuscaVenta(numventa);
        Cliente_sepreladVO cliente = DAOCliente_seprelad.buscaCliente_seprelad(venta.getCliente().getCedula());
        VentasVO ventas = DAOVentas.buscaVentas(numventa);
        StocktodosVO vehiculo = DAOStocktodos.buscaStocktodos(ventas.getChasis());

        // The deposit combo item is one string with fields joined by " - "; this handler reads up
        // to index 8, so an item with fewer than nine fields throws ArrayIndexOutOfBoundsException
        // before anything is printed.
        String[] valor = ((String)cmbDeposito.getSelectedItem()).split(" - ");

        // The report reads 48 positional slots (0 to 47); the index of each value must match the
        // template, so reordering here changes the printed form.
        String[] datos = new String[48];
        // Slots 21, 23 and 29 to 32 are filled here from the deposit entry but are overwritten
        // further down; only slots 0, 1 and 3 keep the deposit values in the printed report.
        datos[21] = valor[1];
        datos[23] = valor[3];
        datos[29] = valor[5];
        datos[30] = valor[6];
        datos[31] = valor[7];
        datos[32] = valor[8];
        datos[0] = valor[1]; /*  NOMEMBRETE(1 - NOMBRE DE EMPRESA)  */
        datos[1] = valor[3]; /*  NOMEMBRETE(2 - RUC EMPRESA) */
        datos[2] = "VENTAS AL POR MAYOR Y MENOR DE VEHICULOS"; /*  NOMEMBRETE(3 - GIRO COMERCIAL) */
        datos[3] = valor[5]; /* Direccion */
        datos[4] = "CALLE EJEMPLO C/ CALLE MODELO"; /* Dirección Sucursal */
        datos[5] = "(021) 555 0100"; /*  Telefono de Sucursal... */
        datos[6] = ""; /*  Otro telef Sucursal  */
        datos[7] = venta.getFecha(); /*  Fecha De Apertura */
        datos[8] = "VENDEDOR"; /*  Vendedor (Responsable)  */
        datos[9] = "CIUDAD DEL ESTE";  /*  Ciudad   */ 
        datos[10] = cliente.getNombre(); /*  Nombre o Razón Social   */
        datos[11] = cliente.getRuc(); /*  Ruc  */
        datos[12] = cliente.getProfesion(); /* Profesión    */
        datos[13] = cliente.getDireccion(); /*Dirección */
        datos[14] = cliente.getCiudad(); /*  Ciudad... */
        datos[15] = cliente.getTelefono(); /*  Telefono... */
        datos[16] = "COMPRA VENTA DE VEHICULO"; /* Servicios Prestados */
        datos[17] = "Pago en concepto de:"; /* Pago en concepto de: */
        datos[18] = "Efectivo:"; /* Efectivo: */
        String efectivoclientex = "";
        if(radioEfectivo.isSelected())
            efectivoclientex = "X";
        String chequeclientex = "";
        if(radioCheque.isSelected())
            chequeclientex = "X";
        String otros1clientex = "";
        if(radioOtros.isSelected())
            otros1clientex = "X";
        datos[19] = efectivoclientex; /* X */
        datos[20] = "Cheque"; /* Cheque */
        datos[21] = chequeclientex; /* X */
        datos[22] = "Otros (Especificar):"; /*  Otros (Especificar) */
        datos[23] = otros1clientex; /* Valor de otros */
        datos[24] = "Tipo de moneda:";
        datos[25] = "Guaraníes:";
        // Only the exact strings GUARANIES and DOLARES mark a currency box; any other value leaves
        // both boxes blank.
        if(ventas.getMoneda().equals("GUARANIES"))
            datos[26] = "X";
        else
            datos[26] = "";
        datos[27] = "Dolares:";
        if(ventas.getMoneda().equals("DOLARES"))
            datos[28] = "X";
        else
            datos[28] = "";
        datos[29] = "Otros (Especificar):";
        datos[30] = "";
        datos[31] = "Forma de pago:";
        datos[32] = "Contado:";
        System.out.println("ventas.getFormadepago().trim()"+ventas.getFormadepago().trim());
        // Formadepago is trimmed before comparing, so trailing padding from the column does not
        // break the CONTADO match; any other value counts as an instalment sale and prints the
        // installment count in slot 35.
        if(ventas.getFormadepago().trim().equals("CONTADO"))
            datos[33] = "X";
        else
            datos[33] = "";
        datos[34] = "Cuotas:";
        if(!ventas.getFormadepago().trim().equals("CONTADO"))
            datos[35] = ventas.getCantidadcuota()+"";
        else
            datos[35] = "";
        datos[36] = "Otros (Especificar):";
        datos[37] = "";
        datos[38] = "Monto total de la operación:";
        // The operation amount is the sale total minus totalvehiculo; totalvehiculo starts at 0
        // and is not changed in this class, so as shown the full total is printed.
        datos[39] = ut.cambDecimal(ventas.getTotal() - totalvehiculo);
        nroLetra num = new nroLetra();
        datos[40] = num.convertirLetras(ventas.getTotal() - totalvehiculo);
        /* DATOS DE VEHICULO  */
        datos[41] = vehiculo.getTipo();
        datos[42] = vehiculo.getAno();
        datos[43] = vehiculo.getMarca();
        datos[44] = vehiculo.getModelo();
        datos[45] = vehiculo.getChasis();
        datos[46] = vehiculo.getColor();
        datos[47] = "OBSERVACION: "+txtObservacion.getText();

        ReportContrato1 r = new ReportContrato1();
        r.runReportSeprelad(datos);

    }//GEN-LAST:event_jButton2ActionPerformed

    private void txtTotalSaldoActionPerformed(java.awt.event.ActionEvent evt) {
        //GEN-FIRST:event_txtTotalSaldoActionPerformed
    }//GEN-LAST:event_txtTotalSaldoActionPerformed

    /**
     * Builds the 30-slot contract data and prints it only when the client has an approved credit,
     * or when the sale number is below 11750.
     */
    private void btnNuevoContratoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnNuevoContratoActionPerformed
        Object[] datos = new Object[30];
        VentacabVO venta = DAOVenta.BuscaVenta(numventa);
        VentacredVO cred = DAOVentacred.Buscanumventa(numventa);
        ClienteVO cliente = DAOCliente.buscarCliente(venta.getCliente());
        venta.setCliente(cliente);
        // Only the text before the first comma is used as the city; with no comma the whole field
        // is taken.
        datos[0] = ut.trim(txtCiudadFechaLetras.getText()).toUpperCase().split(",")[0];
        datos[1] = "PARAGUAY";
        datos[2] = ut.trim(txtFecha.getText());
        datos[3] = "a) El señor JUAN CARLOS BENITEZ LOPEZ, de nacionalidad paraguaya, con Cédula de Identidad Civil N° 1.000.001, b) El señor PEDRO BENITEZ LOPEZ, de nacionalidad paraguaya, soltero, con Cédula de Identidad Civil N° 1.000.002 y c) El señor MARIO BENITEZ LOPEZ, de nacionalidad paraguaya, soltero, con Cédula de Identidad Civil N° 1.000.003, todos domiciliados en Ciudad del Este";
        String[] valor = ((String) cmbDeposito.getSelectedItem()).split(" - ");
        // The client label is expected as "cedula - name"; valor2[1] fails with
        // ArrayIndexOutOfBoundsException if the label has no " - ".
        String[] valor2 = ut.trim(lbCliente.getText()).split(" - ");
        datos[4] = valor[1];
        String vigesimaPrimeraClausula = ut.trim(jTextArea1.getText());
        // A non-empty extra clause gets an HTML separator appended so the report renders it apart
        // from the following text; empty input stays empty.
        if (!vigesimaPrimeraClausula.equals("")) {
            vigesimaPrimeraClausula += "------------------------------------------------------------------------------------<br></br>";
        } else {
            vigesimaPrimeraClausula = "";
        }
        datos[5] = vigesimaPrimeraClausula;
        datos[6] = "el Sr. " + valor[2] + ", con Cédula de Indentidad " + valor[4];
        datos[7] = "con Cédula Tributaria Nº: " + valor[3];
        String descripcionCliente = valor2[1] + ", con Cédula de Identidad Nº: " + valor2[0];
        // A non-zero result adds the second holder's description after " y " in the client clause.
        int vericli = Vericlii(venta.getCliente().getCedula());
        if (vericli != 0) {
            descripcionCliente = descripcionCliente + " y " + verClisegu(venta.getCliente().getCedula());
        }
        datos[8] = descripcionCliente; // CLIENTES
        datos[9] = "un vehículo usado," + detalle1(numventa) + " " + detalle2(numventa);
        datos[10] = txtNumventa.getText();
        String monedaVenta = monedaVenta2(datos[10].toString());

        // The same saldo text is converted twice: once rounded by redondeo2 for the words, once by
        // redondeo for the digits in parentheses, followed by the sale currency.
        datos[11] = n.convertirLetras(Double.valueOf(ut.redondeo2(ut.cambNumero(txtTotalSaldo.getText())))).toUpperCase() + " (" + ut.redondeo(ut.cambNumero(txtTotalSaldo.getText())) + monedaVenta + ")"; // MONTO FINANCIADO EN LETRAS Y NUMEROS
        datos[12] = n.convertirLetras(Double.valueOf(ut.redondeo2(ut.cambNumero(txtTotalTotal.getText())))).toUpperCase() + " (" + ut.redondeo(ut.cambNumero(txtTotalTotal.getText())) + monedaVenta + ")";  // MONTO TOTAL 
        String descripcionEntrega = entregaSegundaFicticio(numventa);
        datos[13] = descripcionEntrega; // ENTREGA TOTAL
        String descripcionFormaPago = formadepagosaldo(cred.getCodigo()) + ", " + pagareNuevo(numventa);
        datos[14] = descripcionFormaPago; // FORMA DE PAGO
        String descripcionInteres = "Tres por Ciento mensual (3%)";
        datos[15] = descripcionInteres; // INTERES (3 %)

        String descripcionCodeudor = "";
        String firmaCodeudor = "";
        String textoCodeudor = "";
        // Without a co-debtor the clause is filled with asterisks and the signature line and label
        // stay empty, so the contract shows no blank co-debtor field.
        if (!venta.getCliente().getCodeudor().equals("")) {
            descripcionCodeudor = venta.getCliente().getCodeudor();
            firmaCodeudor = ".........................................";
            textoCodeudor = "CO-DEUDOR";
        } else {
            descripcionCodeudor = "********************************************";
        }
        datos[16] = descripcionCodeudor; // CODEUDOR
        datos[17] = "Alto Paraná";
        datos[18] = "AV. CALLE EJEMPLO C/ CALLE MODELO";

        // valor[0] of the deposit entry selects the signature image.
        datos[19] = imagenP(valor[0]); // FIRMA
        // Image paths in the report resolve against the working directory, with a trailing slash
        // appended.
        datos[20] = System.getProperties().getProperty("user.dir") + "/";
        datos[21] = txtCiudadFechaLetras.getText();
        datos[22] = ut.trim(cliente.getCedula()).toUpperCase();
        datos[23] = ut.trim(ut.trim(cliente.getNombre()).toUpperCase() + " " + ut.trim(cliente.getApellido()).toUpperCase());
        datos[24] = firmaCodeudor;
        datos[25] = textoCodeudor;
        datos[26] = cred.getCodigo() + "";
        datos[27] = monedaVenta;
        int aprobado = DAOAprobacion.creditoaprobado(venta.getCliente().getCedula());
        // ventas anteriores a la 11750 no requieren aprobación
        if (numventa < 11750) {
            aprobado = 1;
        }
        // DAOAprobacion returns a count or flag; any value above zero allows printing.
        if (aprobado > 0) {
            new ReportContrato1().runReporteNuevoContrato(datos);
        } else {
            JOptionPane.showMessageDialog(this, "VERIFIQUE SI EL CREDITO FUE APROBADO!!!");
        }
    }//GEN-LAST:event_btnNuevoContratoActionPerformed

    private void btnjuridicaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnjuridicaActionPerformed
        FormDatosPersonaJuridica abn = new FormDatosPersonaJuridica(this, true);
        abn.Login(usuario, true, null);
        // The target form takes the sale through static fields, so they must be set before
        // pasardatos() reads them.
        FormDatosPersonaJuridica.txtventa.setText(txtNumventa.getText());
        FormDatosPersonaJuridica.dnumeroventa = numventa;
        abn.pasardatos();
        abn.show();
    }//GEN-LAST:event_btnjuridicaActionPerformed

    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
        FormDatosPersonaFisica abn = new FormDatosPersonaFisica(this, true);
        abn.Login(usuario, true, null);
        FormDatosPersonaFisica.txtventa.setText(txtNumventa.getText());
        FormDatosPersonaFisica.dnumeroventa = numventa;
        abn.pasardatos();
        abn.show();
    }//GEN-LAST:event_jButton6ActionPerformed

    /**
     * Returns the credit number of the first non-deleted credit row for the sale, or 0 when there
     * is none or the query fails.
     */
    private int saberNroCredito(int numventa) {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT venc_nro FROM ventacre where venc_borrado = 0 and venc_numventa = " + numventa;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("venc_nro");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Returns the highest non-deleted installment number as text; coalesce makes it "0" when there
     * are no rows, and "" only on error.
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

    private void imprimir() {
        VentacabVO venta = DAOVenta.BuscaVenta(Integer.parseInt(txtNumventa.getText()));
        VentacoutVO cuota = new VentacoutVO();
        // The credit is looked up by the numventa field while the sale itself comes from the text
        // field, so both must refer to the same sale.
        int nrocredito = saberNroCredito(numventa);
        cuota.setNumcredito(nrocredito);
        // Installment 0 is requested, which is printed as "0/<count>".
        cuota.setNumcuota(0);
        cuota.setCliente(new ClienteVO());
        cuota.getCliente().setCedula(ut.trim(venta.getCliente().getCedula()));
        VentacoutVO cuotas = DAOVentacuota.Busca(cuota);
        DAOVenta.BuscaVenta(Integer.parseInt(txtNumventa.getText()));
        String[] datos = new String[28];
        datos[0] = cuotas.getFechavencimiento();
        datos[1] = venta.getCliente().getCedula();
        datos[2] = "0/" + cantidadcuotas(nrocredito);
        datos[3] = ut.cambDecimal(cuotas.getTotalpagar());
        datos[4] = "0";
        datos[5] = "0";
        DAOParametro.busca();
        datos[6] = "0";

    }

    private void ticketEntregaNEW(String[] datos) {

    }

    private String darEspacio() {
        return "\n";
    }

    /**
     * Prints one legal invoice per block of 19 products, up to 10 invoices; items past 190 are
     * never printed.
     */
    private void impLegalMatTriplicado() {
        // una factura por cada bloque de "art" productos, hasta 10 facturas
        int numfact = 1;
        int art = 19;
        // Each threshold is a multiple of art, so numfact is the ceiling of size/19 capped at 10;
        // for example 40 products give 3 invoices (19, 19, 2).
        if (listaproducto.size() > art) {
            numfact = 2;
        }
        if (listaproducto.size() > art * 2) {
            numfact = 3;
        }
        if (listaproducto.size() > art * 3) {
            numfact = 4;
        }
        if (listaproducto.size() > art * 4) {
            numfact = 5;
        }
        if (listaproducto.size() > art * 5) {
            numfact = 6;
        }
        if (listaproducto.size() > art * 6) {
            numfact = 7;
        }
        if (listaproducto.size() > art * 7) {
            numfact = 8;
        }
        if (listaproducto.size() > art * 8) {
            numfact = 9;
        }
        if (listaproducto.size() > art * 9) {
            numfact = 10;
        }
        int ind = 0;
        for (int i = 1; i <= numfact; i++) {
            double totexenta = 0;
            double totiva5 = 0;
            double totiva10 = 0;
            double totfact = 0;
            double total = 0;
            List<String[]> lis = new ArrayList<String[]>();
            // The loop stops at the end of the list or after 19 items, so the last invoice can be
            // shorter.
            for (int pro = 0; ((pro + ind) < listaproducto.size() && pro < art); pro++) {
                // Only products with pro_imppro equal to 0 are added; the others still take up one
                // of the 19 places in the block.
                if (listaproducto.get(ind + pro).getProducto().getPro_imppro() == 0) {
                    double exenta = 0;
                    double iva5s = 0;
                    double iva10s = 0;
                    int iva = 0;
                    iva = listaproducto.get(ind + pro).getIva();
                    // Each item goes to exactly one tax column by its VAT rate of 0, 5 or 10; any
                    // other rate adds to the invoice total but to no column.
                    if (iva == 0) {
                        exenta += listaproducto.get(ind + pro).getTotalitem();
                    }
                    if (iva == 5) {
                        iva5s += listaproducto.get(ind + pro).getTotalitem();
                    }
                    if (iva == 10) {
                        iva10s += listaproducto.get(ind + pro).getTotalitem();
                    }
                    totfact += listaproducto.get(ind + pro).getTotalitem();
                    totiva5 += iva5s;
                    totiva10 += iva10s;
                    totexenta += exenta;

                    total += listaproducto.get(ind + pro).getPrecioventa();
                    String[] dat;

                    dat = new String[]{
                        ut.redondeoCompleto(listaproducto.get(ind + pro).getCantidad()), // 0   
                        detalleEE(listaproducto.get(ind + pro).getProducto().getCodorigen()), // 1
                        ut.cambDecimal(listaproducto.get(ind + pro).getPrecioventa()), // 2 
                        ut.cambDecimal(exenta), // 3         
                        ut.cambDecimal(iva5s), // 4 
                        ut.cambDecimal(iva10s) // 5 
                    };
                    lis.add(dat);
                }
            }
            String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
            String[] dat = new String[20];
            String fechafactura = ut.dataString(txtFechaFactura.getDate());
            // Expects dataString to return dd?mm?yyyy with two-digit day and month, so
            // substring(3,5) is the month (1 to 12) and indexes meses after subtracting 1.
            dat[1] = fechafactura.substring(0, 2) + " de " + meses[Integer.parseInt(fechafactura.substring(3, 5)) - 1] + " del " + fechafactura.substring(6, 10);
            if (ventacab.getTipoventa() == 1) {
                dat[2] = "CONTADO";
            } else {
                dat[2] = "CREDITO";
            }
            ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente  from clientes where trim(cli_cedula)='"
                    + String.valueOf(ut.trim(ventacab.getCliente().getCedula())).replace("'", "''") + "'");
            dat[3] = ut.trim(cli.getNombre()) + " " + ut.trim(cli.getApellido());
            // Only taxpayers (contribuyente 1) print the check digit after the cedula.
            if (cli.getCli_contribuyente() == 1) {
                dat[4] = ut.trim(cli.getCedula()) + " - " + ut.trim(cli.getDiv());
            } else {
                dat[4] = ut.trim(cli.getCedula());
            }
            dat[5] = ut.trim(cli.getDireccion());
            dat[6] = "1";
            dat[7] = detalle1(numventa) + " " + detalle2(numventa);
            dat[8] = ut.cambDecimal(total);
            dat[9] = "0";
            dat[10] = "0";
            dat[11] = ut.cambDecimal(total);
            dat[12] = ut.cambDecimal(total);
            dat[13] = ut.cambDecimal(total);
            if (ventacab.getMoneda() == 1) {
                dat[14] = "X";
                dat[15] = "";
            } else {
                dat[14] = "";
                dat[15] = "X";
            }
            dat[17] = "0";
            // totiva10/11 is the VAT contained in a 10% VAT-inclusive amount; for example 110000
            // holds 10000.
            dat[18] = ut.cambDecimal(totiva10 / 11);
            dat[19] = ut.cambDecimal(totiva10 / 11);
            nroLetra numero = new nroLetra(0);
            // Fractional cents are only spelled out for the dollar invoice; guaraní totals are
            // spelled out as a whole.
            if (total - Math.floor(total) > 0) {
                // The cents are rounded from the fraction, so 12.345 gives 35 (34.5 rounds up).
                double ver = Math.round((total - Math.floor(total)) * 100);
                if (ventacab.getMoneda() == 1) {
                    dat[16] = "GUARANIES " + numero.convertirLetras(Double.valueOf(total));
                } else {
                    dat[16] = "DOLARES AMERICANOS " + numero.convertirLetras(Double.valueOf(total)) + " con " + numero.convertirLetras(Double.valueOf(ver)) + " centavos";
                }
            } else if (ventacab.getMoneda() == 1) {
                dat[16] = "GUARANIES " + numero.convertirLetras(Double.valueOf(total));
            } else {
                dat[16] = "DOLARES AMERICANOS " + numero.convertirLetras(Double.valueOf(total)) + " con cero centavos";
            }
            ImprimirLegal lega = new ImprimirLegal();
            lega.ImprimirLegalTriplicado(dat);
            // Moves the start index to the next block of 19 whether or not all of them were
            // printed.
            ind += art;
        }
    }

    private String chasisAF = "";
    private String detalleAF = "";
    private int monedaAF = 0;
    private String precioAF = "";
}
