package formularios.PreVentas;
import Controler.DAOCliente;
import Controler.DAOProductos;
import Controler.DAOVenta;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;
import Model.ClienteVO;
import Model.ProductosVO;
import Model.VentacabVO;
import Model.VentacoutVO;
import Model.VentacredVO;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.ReportContrato1;
import Util.nroLetra;
import Util.utGen;

import formularios.DlgBuscadorCiente;
import java.util.List;

/**
 * This dialog assembles the contract and promissory-note texts for a credit sale. It fills a
 * positional String array that the report reads by index.
 */
public class FormImpDocumentoCreditoFicticio extends javax.swing.JDialog implements InterfaceClientes, InterfaceSeguridad {

    /**
     * This sale number is the key for every lookup of sale, credit, client and instalments in this
     * dialog.
     */
    private int numventa;
    private DlgBuscadorCiente buscacli;
    List<VentacoutVO> listacuot;

    private String chasisAF = "";
    private String detalleAF = "";
    private int monedaAF = 0;
    private String precioAF = "";

    public static utGen ut = new utGen();
    String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio",
        "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};

    /**
     * Extrae el chasis y el detalle de un vehiculo del detalle de la entrega
     */
    private void saberChasisyDetalle() {
        // Any failure here (a null cell, too few columns, an unknown product) is only printed. The
        // AF fields are then left partly updated or unchanged from the previous call.
        try {
            String monedaventa = jLabel23.getText();
            // Every row is scanned and nothing stops at the first match, so when several rows are
            // VEHICULO the last one decides chasisAF, detalleAF, precioAF and monedaAF.
            for (int s = 0; s < tablaEntrega.getRowCount(); s++) {

                String tipo = tablaEntrega.getValueAt(s, 1).toString().trim();
                String detalletabla = tablaEntrega.getValueAt(s, 2).toString();

                //no verifica si existe mas de un vehiculo en el detalle de la venta.
                if (tipo.equals("VEHICULO")) {
                    // The detail cell is expected as "<text> : <chassis>", and chasis[1] is the
                    // chassis number. A cell without " : " throws ArrayIndexOutOfBoundsException.
                    // The catch below absorbs it, so the AF fields keep whatever values they held
                    // before.
                    String[] chasis = detalletabla.trim().toString().split(" : ");
                    ProductosVO auto = DAOProductos.BuscaDetalleprod(chasis[1]);
                    chasisAF = chasis[1];
                    detalleAF = auto.getDetalle();
                    // Column 7 of the delivery table is taken as the vehicle price and kept as
                    // text, without parsing.
                    precioAF = tablaEntrega.getValueAt(s, 7).toString().trim();
                    // The currency comes from the label text, not from the row: exactly
                    // "GUARANIES" gives 1, and any other text, including an empty label, gives 2.
                    if (monedaventa.trim().equals("GUARANIES")) {
                        monedaAF = 1;
                    } else {
                        monedaAF = 2;
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*
     * Genera el Contrato de Compra Venta sin Vehiculo
     */
    private void imprimirSinVehiculo() {
        String rayas = "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - -  - - - - - - - - - - - - - - - - -  - - - - - ";

        // The report takes 34 slots, but nothing here writes slot 33, so it reaches the report as
        // null.
        String[] datos = new String[34];
        String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio",
            "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};

        VentacabVO venta = DAOVenta.BuscaVenta(numventa);
        VentacredVO cred = DAOVentacred.Buscanumventa(numventa);
        // The client object replaces the client reference on the sale. All following reads of
        // client, co-debtor and cedula go through venta.getCliente().
        ClienteVO cliente = DAOCliente.buscarCliente(venta.getCliente());
        venta.setCliente(cliente);

        datos[0] = txtNumventa.getText();       //0 numventa--moneda de la venta
        datos[1] = txtFecha.getText();          //1 fecha
        datos[2] = venta.getCliente().getNombre() + " " + venta.getCliente().getApellido(); //2 nombre y apellido
        datos[3] = venta.getCliente().getCedula();   //3 cedula
        datos[4] = venta.getCliente().getTelefono();  //4 telefono
        datos[5] = venta.getCliente().getDireccion(); //5 direccion el cliente
        datos[6] = venta.getCliente().getCodeudor(); //6 nombre del codeudor
        datos[7] = venta.getCliente().getCedcodeudor() + ""; //7 ci codeudor
        datos[8] = venta.getCliente().getTelcodeudor(); //8 telefono del codeudor
        datos[9] = venta.getCliente().getCoddireccion(); //9direccion del codeudor
        datos[10] = detalle1(numventa);          // 10 marca modelo año
        datos[11] = detalle2(numventa);         // 11 kilometro y color
        nroLetra n = new nroLetra();
        entregaSegundaSinvehiculo(numventa);
        // montoVehiculo is read right after entregaSegundaSinvehiculo runs. The sale total is
        // overwritten in memory here, so every later getTotal() in this method sees the reduced
        // amount.
        double totala = venta.getTotal() - montoVehiculo;
        venta.setTotal(totala);

        // This branch runs only when the total is larger than its redondeo2 value. The difference
        // times 100 is spelled after "CON". For example, if redondeo2 gave 1500 for 1500.35, valor
        // would be 35 and the text would read "... CON TREINTA Y CINCO ...".
        if (venta.getTotal() > ut.redondeo2(venta.getTotal())) {
            Double valor = (venta.getTotal() - ut.redondeo2(venta.getTotal())) * 100;

            datos[12] = n.convertirLetras(ut.redondeo2(venta.getTotal())).toUpperCase()
                    + " CON " + n.convertirLetras(ut.redondeo2(valor)).toUpperCase()
                    + monedaVenta2(datos[0]) + " (" + monedaVenta2(datos[0]) + ut.redondeo(venta.getTotal()) + ")";

        } else {
            datos[12] = n.convertirLetras(ut.redondeo2(venta.getTotal())).toUpperCase()
                    + monedaVenta2(datos[0]) + " (" + ut.redondeo(venta.getTotal()) + monedaVenta2(datos[0]) + ")";
        }
        // 12 total de venta y dolares
        /////////////////// falta el caso en donde la entrega es una decimal (en las otras no existe ese caso)
        datos[13] = n.convertirLetras(ut.redondeo2(cred.getEntrega())).toUpperCase()
                + " (" + ut.redondeo(cred.getEntrega()) + monedaVenta2(datos[0]) + ")";
        datos[14] = n.convertirLetras(ut.redondeo2(cred.getSaldo())).toUpperCase();

        datos[15] = " (" + ut.redondeo(cred.getSaldo()) + monedaVenta2(datos[0]) + ")";

        List<VentacoutVO> listacuot = DAOVentacuota.listaCuotasVenta(txtNumventa.getText());
        // The instalment count is printed twice, once as a digit and once in words.
        // convertirLetras takes a double, hence the conversion from the list size.
        datos[16] = "FIRMAN  (" + listacuot.size() + "), " + n.convertirLetras(Double.parseDouble(String.valueOf(listacuot.size()))) + " PAGARE(S) CADA UNO ";

        // This follows the same rule as the sale total, applied to the per-instalment amount.
        if (cred.getMontoxcuo() > ut.redondeo2(cred.getMontoxcuo())) {
            Double valor = (cred.getMontoxcuo() - ut.redondeo2(cred.getMontoxcuo())) * 100;
            datos[17] = "POR  LA  SUMA  DE,  "
                    + n.convertirLetras(ut.redondeo2(cred.getMontoxcuo())).toUpperCase()
                    + " CON " + n.convertirLetras(ut.redondeo2(valor)).toUpperCase()
                    + " (" + ut.redondeo(cred.getMontoxcuo()) + monedaVenta2(datos[0]) + ")";

        } else {
            datos[17] = "POR  LA  SUMA  DE,  "
                    + n.convertirLetras(ut.redondeo2(cred.getMontoxcuo())).toUpperCase()
                    + " (" + ut.redondeo(cred.getMontoxcuo()) + monedaVenta2(datos[0]) + ")";
        }

        // The first instalment's due date is printed, so the sale must have at least one
        // instalment. An empty list throws IndexOutOfBoundsException, and nothing in this method
        // catches it.
        datos[18] = listacuot.get(0).getFechavencimiento();

        // An empty co-debtor name prints a row of asterisks in its place. A null name would throw
        // before reaching this comparison.
        if (!venta.getCliente().getCodeudor().equals("")) {
            datos[19] = venta.getCliente().getCodeudor();
        } else {
            datos[19] = "********************************************";
        }

        System.out.println("numventa:" + numventa);
        //////////////////////////////BUSCAR CAMPOS
        String[] valor = ((String) cmbDeposito.getSelectedItem()).split(" - ");
        //valor[1] = Razonsocial
        //valor[3]= RUC
        //valor[2]= Dueño
        //valor[4]= CI   
        //valor[5]= Representante
        //valor[8]= Estado Civil (Casado - Soltero ...)
        //valor[7]= Nacionalidad
        //valor[6]=CI de Representante
        String cero = "";
        // distinto de 0: el contrato incluye a un segundo comprador
        int vericli = Vericlii(venta.getCliente().getCedula());

        if (vericli == 0) {
            cero = "En Ciudad del Este, Republica del Paraguay a los d\u00eda, " + datos[1] + ", Entre El "
                    + valor[5] + ", Con Cedula de Identidad " + valor[6]
                    + ", de Nacionalidad " + valor[7] + ", con Estado Civil " + valor[8]
                    + " domiciliado en Ciudad del Este, Recurre al acto en nombre y Representaci\u00f3n de la Firma "
                    + valor[1] + " . En su car\u00e1cter de APODERADO con Cedula Tributaria N\u00ba: " + valor[3]
                    + ", Propiedad del SR: " + valor[2] + ", con Cedula de Identidad N\u00ba: " + valor[4]
                    + ", Que en lo sucesivo ser\u00e1 designado bajo el nombre de El Vendedor y por la otra parte la Sr(a). "
                    + datos[2] + ", Con Cedula de Identidad  N\u00ba: " + datos[3]
                    + " , que en adelante se llamara  EI Comprador convienen en celebrar el presente CONTRATO DE COMPRA VENTA Y CONSTITUCION DE PRENDA, "
                    + "bajo las clausulas que se mencionan a continuaci\u00f3n.";

        } else {

            cero = "En Ciudad del Este, Republica del Paraguay a los d\u00eda, " + datos[1] + ", Entre El " + valor[5] + ", Con Cedula de Identidad " + valor[6]
                    + ", de Nacionalidad " + valor[7] + ", con Estado Civil " + valor[8]
                    + " domiciliado en Ciudad del Este, Recurre al acto en nombre y Representaci\u00f3n de la Firma "
                    + valor[1] + " . En su car\u00e1cter de APODERADO con Cedula Tributaria N\u00ba: " + valor[3]
                    + ", Propiedad del SR: " + valor[2] + ", con Cedula de Identidad N\u00ba: " + valor[4]
                    + ", Que en lo sucesivo ser\u00e1 designado bajo el nombre de El Vendedor y por la otra parte la Sr(a). "
                    + datos[2] + ", Con Cedula de Identidad  N\u00ba: " + datos[3]
                    + " , y " + verClisegu(venta.getCliente().getCedula())
                    + " , que en adelante se llamar\u00e1n  EI Comprador "
                    + "convienen en celebrar el presente CONTRATO DE COMPRA VENTA Y CONSTITUCION DE PRENDA,"
                    + " bajo las clausulas que se mencionan a continuaci\u00f3n.";
        }

        String primera = "                       " + valor[1] + ", vende y transfiere a la Sr(a). " + datos[2] + ", y este compra y recibe "
                + "en las Condiciones en que se encuentra y a su entera satisfacci\u00f3n el (los) objeto(s) que se detalla(n) a continuaci\u00f3n Un veh\u00edculo usado, " + datos[10] + " "
                + datos[11];

        String segunda = "";
        // entregaSegundaSinvehiculo is called a second time here. Its returned text becomes the
        // price wording of the second clause.
        segunda = "                      El Precio total de la venta es de " + entregaSegundaSinvehiculo(numventa) + " .El vendedor declara bajo fe de juramento tener la libre disponibilidad de sus bienes y que el veh\u00edculo"
                + " de referencia se halla libre de gravamen, deuda y vicios ocultos que fueran a invalidar el presente acto.-";

        System.out.println(segunda.length());
        System.out.println(segunda);
        if (segunda.length() <= 1100) {
            // (length + 50) - length is always 50, so exactly the first 50 characters of rayas are
            // appended whatever the clause length. For example, a 400-character clause becomes
            // 450.
            segunda = segunda + rayas.substring(0, (segunda.length() + 50) - segunda.length());
        } else {
            segunda = segunda + rayas.substring(0, (segunda.length() + 50) - segunda.length());
        }
        String tercero = "";
        // verificarRefuerzo returning exactly 1 selects the wording that lists the extra payments
        // before the regular instalments. Any other value uses instalments only.
        int refuer = verificarRefuerzo(numventa);

        if (refuer == 1) {

            tercero = "                      El comprador se obliga a abonar Al Vendedor, el saldo de, " + datos[14] + " " + datos[15]
                    + ", pagadero de la siguiente forma: "
                    + refuerzo(numventa) + ", y m\u00e1s "
                    + cuota(numventa)
                    + "Las cuotas vencidas, devengaran el inter\u00e9s punitorio de (3%), Tres por Cientos mensual que  EL COMPRADOR deber\u00e1 abonar en el momento de la cancelaci\u00f3n de dichos cuotas vencidas.";
            System.out.println("ref =" + tercero.length());

            // With an extra payment, the clause is padded to exactly 906 characters. For example,
            // 700 characters of text get 206 dash characters. Text already longer than 906 gives a
            // negative end index, and substring throws StringIndexOutOfBoundsException.
            tercero = tercero + rayas.substring(0, (906) - tercero.length());
        } else {
            tercero = "                      El comprador se obliga a abonar Al Vendedor, el saldo de, " + datos[14] + " " + datos[15]
                    + ", pagadero de la siguiente forma: "
                    + cuota(numventa)
                    + "Las cuotas vencidas, devengaran el inter\u00e9s punitorio de (3%), Tres por Cientos mensual que EL COMPRADOR deber\u00e1 abonar en el momento de la cancelaci\u00f3n de dichos cuotas vencidas.";
            System.out.println("S ref=" + tercero.length());
            // Without an extra payment, only a fixed 50 dash characters are appended, so the
            // length of this clause varies.
            tercero = tercero + rayas.substring(0, (tercero.length() + 50) - tercero.length());
        }
        datos[20] = valor[0];
        datos[21] = valor[1];
        datos[22] = valor[2];
        datos[23] = valor[3];
        // Slots 28 to 31 are overwritten further down with the clause texts, so the report
        // receives the clauses there, not these deposit fields.
        datos[28] = valor[4];
        datos[29] = valor[5];
        datos[30] = valor[6];
        datos[31] = valor[7];
        datos[32] = valor[8];

        datos[24] = imagenP(valor[0]);
        // The working directory plus a trailing slash is handed to the report as a base path.
        datos[25] = (String) System.getProperties().getProperty("user.dir") + "/";
        datos[26] = txtCiudadFechaLetras.getText();

        String veintidos = saberCliente(venta.getCliente());
        // The client-specific clause is prepended only when saberCliente returns non-empty text.
        // Otherwise the closing clause starts directly with its line breaks.
        if (veintidos.length() > 0) {

            datos[27] = veintidos
                    + "\n\n\n BAJO las antecedentes cl\u00e1usulas las partes dan por formalizado el Presente Contrato y a su el cumplimiento se obligan conforme a derecho. Firman este convenio en tres ejemplares del mismo tenor y a un solo efecto, " + txtCiudadFechaLetras.getText().trim() + ". Los montos de ventas como as\u00ed\u00ac las cuotas pactadas en este Contrato especificadas en " + monedaVenta2(datos[0]) + ", pueden ser pagados en Moneda Nacional (Guaran\u00edes) al cambio libre vigente en el mercado a la fecha  de su pago";

        } else {
            datos[27] = "\n\n\nBAJO las antecedentes cl\u00e1usulas las partes dan por formalizado el Presente Contrato y a su el cumplimiento se obligan conforme a derecho. Firman este convenio en tres ejemplares del mismo tenor y a un solo efecto, " + txtCiudadFechaLetras.getText().trim() + ". Los montos de ventas como as\u00ed\u00ac las cuotas pactadas en este Contrato especificadas en " + monedaVenta2(datos[0]) + ", pueden ser pagados en Moneda Nacional (Guaran\u00edes) al cambio libre vigente en el mercado a la fecha  de su pago";
        }

        if (vericli == 0) {
            // The opening clause is padded to a fixed total: 884 characters for a single buyer and
            // 950 when a second buyer is named. For example, an 800-character single-buyer opening
            // gets 84 dash characters. An opening longer than the limit makes substring throw.
            datos[28] = cero + rayas.substring(0, (884 - cero.length()));
        } else {
            datos[28] = cero + rayas.substring(0, (950 - cero.length()));
        }

        // This always appends 50 dash characters, the same arithmetic as the second clause.
        datos[29] = primera + rayas.substring(0, (primera.length() + 50) - primera.length());
        datos[30] = segunda;

        datos[31] = tercero;

        ReportContrato1 r = new ReportContrato1();

        // The report maps each index of datos to a fixed place in the contract, so the order of
        // slots must not change.
        r.runReporthvn(datos);
    }

    /**
     * This amount is subtracted from the sale total when printing the contract without the
     * vehicle.
     */
    double montoVehiculo = 0;

    private javax.swing.JTabbedPane cascada;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JButton btnAutoFac;
    private javax.swing.JButton btnCertificacionCompra;
    private javax.swing.JButton btnContratoCompra;
    private javax.swing.JButton btnContratoSinVehiculo;
    private javax.swing.JButton btnImpContranto;
    private javax.swing.JButton btnImpTalonario;
    private javax.swing.JButton btnImpertificado;
    private javax.swing.JButton btnLegalSinMontoVehiculo;
    private javax.swing.JButton btnNuevoContrato;
    private javax.swing.JButton btnVercli;
    private javax.swing.JButton btnjuridica;
    private static javax.swing.JComboBox cmbDeposito;

    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton10;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton7;
    private javax.swing.JButton jButton8;
    private javax.swing.JButton jButton9;
    private javax.swing.JButton jButtonGenerar;
    private javax.swing.JButton jButtonImprimirPagare;

    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel22;

    public static javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel24;
    private javax.swing.JLabel jLabel25;
    private javax.swing.JLabel jLabel26;
    private javax.swing.JLabel jLabel27;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel33;
    private javax.swing.JLabel jLabel34;
    private javax.swing.JLabel jLabel35;
    private javax.swing.JLabel jLabel36;
    private javax.swing.JLabel jLabel37;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;

    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel10;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JPanel jPanel8;
    private javax.swing.JPanel jPanel9;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JScrollPane jScrollPane4;
    private javax.swing.JTextArea jTextArea1;
    public static javax.swing.JTextField jTextFieldDiasCuotas;
    private javax.swing.JFormattedTextField jTextFieldNumeroFactura;
    private javax.swing.JLabel labelEstado;
    private javax.swing.JLabel lbCliente;

    private javax.swing.JRadioButton radioCheque;
    private javax.swing.JRadioButton radioCheque1;
    private javax.swing.JRadioButton radioEfectivo;
    private javax.swing.JRadioButton radioEfectivo1;
    private javax.swing.JRadioButton radioOtros;
    private javax.swing.JRadioButton radioOtros1;
    private javax.swing.JTable tablaCuota;
    private javax.swing.JTable tablaEntrega;
    private javax.swing.JTextField txtAno;
    private javax.swing.JTextField txtCicoconyuge;
    private javax.swing.JTextField txtCicodeudor;
    private javax.swing.JTextField txtCiconyuge;
    private javax.swing.JTextField txtCiudadFechaLetras;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCoconyuge;
    private javax.swing.JTextField txtCodCliente;
    private javax.swing.JTextField txtCodeudor;
    private javax.swing.JTextField txtCodireccion;
    private javax.swing.JTextField txtConyuge;
    private javax.swing.JTextField txtDia;
    private javax.swing.JTextField txtFecha;
    public static com.toedter.calendar.JDateChooser txtFecha1;
    private com.toedter.calendar.JDateChooser txtFechaFactura;
    private javax.swing.JTextField txtFolio;
    private javax.swing.JTextField txtHora;
    private javax.swing.JTextField txtImportado;
    private javax.swing.JTextField txtInteres;
    private javax.swing.JTextField txtMes;
    public static javax.swing.JTextField txtMontoAumentar;
    private javax.swing.JTextField txtMotor;
    private javax.swing.JTextField txtNrofactura;
    public static javax.swing.JTextField txtNumcuota;
    private javax.swing.JTextField txtNumventa;
    private javax.swing.JTextField txtObservacion;
    public static javax.swing.JTextField txtSaldo;

    private javax.swing.JTextField txtTelCodeudor;
    private javax.swing.JTextField txtTelcoconyuge;
    public static javax.swing.JTextField txtTotal;
    public static javax.swing.JTextField txtTotalEntrega;
    public static javax.swing.JTextField txtTotalSaldo;
    public static javax.swing.JTextField txtTotalTotal;
    public static javax.swing.JTextField txtTotalventa;
    private javax.swing.JFormattedTextField txtVencimiento;
}
