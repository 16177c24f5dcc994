package formularios.PreVentas;
import Controler.DAOAprobacion;
import Controler.DAOCliente;
import Controler.DAODeposito;
import Controler.DAOImpresion;
import Controler.DAOVenta;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;
import Model.ClienteVO;
import Model.EmpresaVO;
import Model.VentacabVO;
import Model.VentacoutVO;
import Model.VentacredVO;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.ReportContrato1;
import Util.TableModel;
import Util.nroLetra;
import Util.utGen;
import java.awt.event.ActionEvent;
import java.util.List;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import jdbc.DB;

/**
 * Dialog that prints the vehicle credit-sale contract for one sale (numventa, numcredito) and
 * lists the down-payment entries for it. Its combo box, entry table and total fields are static,
 * so there is one shared state for every instance.
 */
public class FormImpDocumentoCreditoFicticio extends JDialog implements InterfaceClientes,InterfaceSeguridad {
    public static int usuario = 0; //Variable global para el Id del usuario conectado
    private int numcredito; //Variable para la cabecera de crédito
    private int numventa;

    public static TableModel modeloEntrega = new TableModel();
    List<VentacoutVO> listacuot;
    private static JComboBox cmbDeposito;
    private JTextArea jTextArea1;
    private JTextField txtCiudadFechaLetras;
    private JTextField txtFecha;
    private JTextField txtNumventa;
    public static JTextField txtTotalEntrega;
    public static JTextField txtTotalSaldo;
    public static JTextField txtTotalTotal;
    
    public static utGen ut = new utGen();
    private nroLetra n = new nroLetra();
    
    String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio",
        "Julio", "Agosto", " Septiembre", "Octubre",
        "Noviembre", "Diciembre"};
    
    /**
     * Reloads the company combo from non-deleted rows ordered by emp_cod descending, so the first
     * item selected is the highest code. Each item is nine fields joined with " - ". The print
     * action splits on that separator, so the field order here must stay in step with the indexes
     * used there.
     */
    public static void carDeposito() {
    cmbDeposito.removeAllItems();
    List<EmpresaVO> lisdepossito = DAODeposito.ListaEmpresa("select * from empresa where emp_borrado=0 order by emp_cod desc");
    int sw = 0;
     for (EmpresaVO dep : lisdepossito) {
       cmbDeposito.addItem(dep.getCodigo() + " - " + dep.getEmpresa()+ " - " + dep.getPropietario() + " - " + dep.getCedula()+ " - " + dep.getRucpropietario()+ " - " + dep.getVendedornombre()+ " - " + dep.getVendedorruc()+ " - " + dep.getVendedornacionalidad()+ " - " + dep.getVendedorestadocivil());
       // Runs once per company, not only for the company that ends up selected.
       imagen(dep.getCodigo());
       sw++;
     }
   
        // With no companies the combo stays empty. Printing would then fail when it reads the
        // selected item.
        if (sw > 0) {
            cmbDeposito.setSelectedIndex(0);
        }
}
    
/**
 * Builds the 34 values the contract report needs and fills unused slots up to index 35. It also
 * writes to ventadet and ventacre before checking approval. Any exception goes only to
 * ut.generarArchivo, and the user sees no message.
 */
private void btnImpContrantoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnImpContrantoActionPerformed
      try{
      //Generacion del Reporte Contrato
      DAOImpresion.insert("IMPRIMIR CONTRATO DE VENTA","VENTA CREDITO NRO "+txtNumventa.getText() ,numventa,usuario);
     
    String rayas = "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - -  - - - - - - - - - - - - - - - - -  - - - - - ";
    String[] datos = new String[36];
    String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio","Julio", "Agosto", "Septiembre", "Octubre","Noviembre", "Diciembre"};
    VentacabVO venta = DAOVenta.BuscaVenta(numventa);
    VentacredVO cred = DAOVentacred.Buscanumventa(numventa);   
    ClienteVO cliente = DAOCliente.buscarCliente(venta.getCliente()); //Para mostrar los datos del Cliente
    venta.setCliente(cliente);
    datos[0] = txtNumventa.getText();
    datos[1] = txtFecha.getText();
    datos[2] =venta.getCliente().getNombre()+" "+venta.getCliente().getApellido();
    datos[3] = venta.getCliente().getCedula();
    datos[4] = venta.getCliente().getTelefono();
    datos[5] = venta.getCliente().getDireccion();
    datos[6] = venta.getCliente().getCodeudor();
    datos[7] = venta.getCliente().getCedcodeudor() + "";
    datos[8] = venta.getCliente().getTelcodeudor();
    datos[9]=venta.getCliente().getCoddireccion();
    datos[10] = detalle1(numventa);
    datos[11] = detalle2(numventa);
    venta.setTotal(ut.cambNumero(txtTotalTotal.getText()));
    nroLetra n = new nroLetra();
    // When redondeo2 drops part of the total, that part times 100 is spelled after " CON ". For
    // example, if redondeo2 gives 1500 for 1500.25, the remainder spelled is 25.
    if ((venta.getTotal() > ut.redondeo2(venta.getTotal()))) {
        Double valor = (venta.getTotal() - ut.redondeo2(venta.getTotal()))*100;
        datos[12] = n.convertirLetras(Double.valueOf(ut.redondeo2(venta.getTotal()))).toUpperCase() + " CON " + n.convertirLetras(Double.valueOf(ut.redondeo2(valor))).toUpperCase() + monedaVenta2(datos[0]) + " (" + monedaVenta2(datos[0])+ ut.redondeo(venta.getTotal()) + ")";
    } else {
        datos[12] = n.convertirLetras(Double.valueOf(ut.redondeo2(venta.getTotal()))) + monedaVenta2(numventa+"") + " (" + ut.redondeo(venta.getTotal())+ monedaVenta2(numventa+"") + ")";
    }
        // The detail total is overwritten with the value typed in txtTotalTotal before the
        // contract is built.
        ut.executeSQL("UPDATE ventadet SET det_total="+venta.getTotal()+" WHERE det_nro="+numventa);
    datos[13] = n.convertirLetras(Double.valueOf(ut.redondeo2(cred.getEntrega()))).toUpperCase()+" (" + ut.redondeo(cred.getEntrega()) + monedaVenta2(datos[0]) + ")";
    datos[14] = n.convertirLetras(ut.redondeo2(ut.cambNumero(txtTotalSaldo.getText()))).toUpperCase();//saldo en letras
    datos[15] = " (" + ut.redondeo(ut.cambNumero(txtTotalSaldo.getText())) + monedaVenta2(datos[0]) + ")";
    
    List<VentacoutVO> listacuot= DAOVentacuota.listaCuotasVenta(txtNumventa.getText());   
    // The size is first turned into a double because convertirLetras is called with a Double here.
    datos[16]="FIRMAN  (" + listacuot.size() + "), " + n.convertirLetras(Double.parseDouble(String.valueOf(listacuot.size())))+" PAGARE(S) CADA UNO ";
    
        if ((cred.getMontoxcuo() > ut.redondeo2(cred.getMontoxcuo()))) {
        Double valor = (cred.getMontoxcuo() - ut.redondeo2(cred.getMontoxcuo()))*100;
        datos[17] = "POR  LA  SUMA  DE,  " + n.convertirLetras(Double.valueOf(ut.redondeo2(cred.getMontoxcuo()))).toUpperCase() + " CON " + n.convertirLetras(Double.valueOf(ut.redondeo2(valor))).toUpperCase() + " ("+ ut.redondeo(cred.getMontoxcuo()) + monedaVenta2(datos[0]) + ")";
    } else {
        datos[17] = "POR  LA  SUMA  DE,  " + n.convertirLetras(Double.valueOf(ut.redondeo2(cred.getMontoxcuo()))).toUpperCase() + " (" + ut.redondeo(cred.getMontoxcuo()) + monedaVenta2(datos[0]) + ")";
    }
  
    
    // Needs at least one installment. An empty list throws here, and the catch block ends the
    // print.
    datos[18]=listacuot.get(0).getFechavencimiento();
    // A null co-debtor throws here. An empty one prints a row of asterisks in the signature slot.
    if (!venta.getCliente().getCodeudor().equals("")) {
        datos[19] = venta.getCliente().getCodeudor();
    } else {
        datos[19] = "********************************************";
    }
    
    System.out.println("numventa:"+numventa);
    // Expects nine parts: code, company, owner, owner ID, owner RUC, seller name, seller RUC,
    // seller nationality and marital status. A field that itself contains " - " shifts every later
    // index.
    String valor[]=((String) cmbDeposito.getSelectedItem()).split(" - ");
    String cero="";
    int vericli=Vericlii(venta.getCliente().getCedula());
    
    String aux1[]=cmbDeposito.getSelectedItem().toString().split(" - ");
    // Zero means no second buyer. Otherwise the second clause adds verClisegu's text and the
    // plural verb.
    if(vericli==0){
        
    cero = "En Ciudad del Este, Republica del Paraguay a los d\u00eda, " + datos[1] + ", "
                + "Por una parte comparecen: a) El Se\u00f1or CARLOS ALBERTO MARTINEZ LOPEZ, "
                + "de nacionalidad Paraguaya, Con Cedula de Identidad Civil N\u00b0 1.234.567, "
                + "b) El se\u00f1or LUIS MARTINEZ LOPEZ, de nacionalidad paraguaya, soltero, "
                + "con cedula de identidad N\u00b0 2.345.678 y c) El se\u00f1or PEDRO MARTINEZ LOPEZ, "
                + "de nacionalidad paraguaya, soltero, con Cedula de Identidad N\u00b0 3.456.789, todos domiciliados en Ciudad del Este,"
                + " Recurre al acto en nombre y Representaci\u00f3n de la Firma " + valor[1] 
                + " con Cedula Tributaria N\u00ba: " + valor[3] + ", Propiedad del SR: " +valor[2]
                +", con Cedula de Identidad N\u00ba: " +valor[4] + ", los mismos podr\u00e1n en forma conjunta o separada, "
                + "cualquiera de los tres, firmar el contrato de compraventa de veh\u00edculo.- Que, en lo sucesivo ser\u00e1 "
                + "designado en el presente contrato bajo el nombre de El Vendedor y por la otra parte la Sr(a). " + datos[2] + ", Con Cedula de Identidad "
                + " N\u00ba: " + datos[3] +" , que en adelante se llamara "
                + " EI Comprador convienen en celebrar el presente CONTRATO DE COMPRA, VENTA DE VEHICULO "
                + "Y COMPROMISO DE CONSTITUCION DE GARANTIA REAL PRENDARIA, bajo las clausulas que se mencionan a continuaci\u00f3n.";
   } else{
        cero = "En Ciudad del Este, Republica del Paraguay a los d\u00eda, " + datos[1] + ", "
                + "Por una parte comparecen: a) El Se\u00f1or CARLOS ALBERTO MARTINEZ LOPEZ, "
                + "de nacionalidad Paraguaya, Con Cedula de Identidad Civil N\u00b0 1.234.567, "
                + "b) El se\u00f1or LUIS MARTINEZ LOPEZ, de nacionalidad paraguaya, soltero, "
                + "con cedula de identidad N\u00b0 2.345.678 y c) El se\u00f1or PEDRO MARTINEZ LOPEZ, "
                + "de nacionalidad paraguaya, soltero, con Cedula de Identidad N\u00b0 3.456.789, todos domiciliados en Ciudad del Este,"
                + " Recurre al acto en nombre y Representaci\u00f3n de la Firma " + valor[1] 
                + " con Cedula Tributaria N\u00ba: " + valor[3] + ", Propiedad del SR: " +valor[2]
                +", con Cedula de Identidad N\u00ba: " +valor[4] + ", los mismos podr\u00e1n en forma conjunta o separada, "
                + "cualquiera de los tres, firmar el contrato de compraventa de veh\u00edculo.- Que, en lo sucesivo ser\u00e1 "
                + "designado en el presente contrato bajo el nombre de El Vendedor y por la otra parte la Sr(a). " + datos[2] + ", Con Cedula de Identidad "
                + " N\u00ba: " + datos[3] +" , y " +verClisegu(venta.getCliente().getCedula())+" , que en adelante se llamar\u00e1n " 
                + " EI Comprador convienen en celebrar el presente CONTRATO DE COMPRA, VENTA DE VEHICULO "
                + "Y COMPROMISO DE CONSTITUCION DE GARANTIA REAL PRENDARIA, bajo las clausulas que se mencionan a continuaci\u00f3n.";
   }
    String primera = "                       " + valor[1] + ", vende y transfiere a la " +
                              "Sr(a). " + datos[2]+ ", y este compra y recibe en las Condiciones en que se encuentra y a su entera satisfacci\u00f3n el " +
                              "(los) objeto(s) que se detalla(n) a continuaci\u00f3n Un veh\u00edculo usado, " + datos[10] + " "+datos[11];
    String segunda = "";
        segunda = "                      El Precio total de la venta es de " + datos[12].toString().toUpperCase() + entregaSegundaFicticio(numventa) + " " +
           ".El vendedor declara bajo fe de juramento tener la libre disponibilidad de sus bienes y "
                              + "que el veh\u00edculo de referencia se halla libre de gravamen, deuda y vicios ocultos que fueran a invalidar el presente acto.-";
     System.out.println(segunda.length());
     System.out.println(segunda);
         // Both branches append exactly 50 dash characters, because (length + 50) - length is
         // always 50. The 1100 threshold does not change the output.
         if (segunda.length()<=1100) {
            segunda = segunda + rayas.substring(0, (segunda.length() + 50) - (segunda.length()));
         } else {
            segunda = segunda + rayas.substring(0, (segunda.length() + 50) - (segunda.length()));
          }
    
    
    
    String tercero = "";
         // Only the wording of the interest clause depends on verificarRefuerzo. Both versions get
         // the same 50-character padding.
         int refuer= verificarRefuerzo(numventa);
         if(refuer==1){
         tercero = "                      El comprador se obliga a abonar Al Vendedor, el saldo de, "+datos[14]+" "+datos[15]+", pagadero de la siguiente forma: "+formadepagosaldo(cred.getCodigo())+", "+
                                   pagareNuevo(numventa)+". Las cuotas vencidas, devengaran el inter\u00e9s moratorio del (3%) Tres por "+
                                  "Ciento mensual m\u00e1s intereses punitorios, que  EL COMPRADOR deber\u00e1 abonar en el momento de la cancelaci\u00f3n de dichos "+
                                  "cuotas vencidas.";
         System.out.println("ref ="+tercero.length());
         tercero=tercero+rayas.substring(0, (tercero.length() + 50) - (tercero.length()));
         }else{
         tercero = "                      El comprador se obliga a abonar Al Vendedor, el saldo de, "+datos[14]+" "+datos[15]+", pagadero de la siguiente forma: "+formadepagosaldo(cred.getCodigo())+", "+
                                  pagareNuevo(numventa)+". Las cuotas vencidas, devengaran un inter\u00e9s moratorio m\u00e1s punitorio de (3%) Tres por "+
                                  "Ciento mensual (3%),  que EL COMPRADOR deber\u00e1 abonar en el momento de la cancelaci\u00f3n de dichos "+
                                  "cuotas vencidas.";
         System.out.println("S ref="+tercero.length());
         tercero=tercero+rayas.substring(0, (tercero.length() + 50) - (tercero.length()));
         }
         datos[20] = valor[0];
         datos[21]=valor[1];
         datos[22]=valor[2];
         datos[23]=valor[3];
         
         // Indexes 28 to 32 are reassigned further down with the clauses and the second name. Only
         // those later values reach the report.
         datos[28] = valor[4];
         datos[29]=valor[5];
         datos[30]=valor[6];
         datos[31]=valor[7];
         datos[32]=valor[8];
         // imagenP receives the company code, which is the first field of the combo item.
         datos[24] = imagenP(valor[0]);
         // The working directory with a trailing slash, passed so the report can resolve files
         // relative to it.
         datos[25] = System.getProperties().getProperty("user.dir") + "/";
         datos[26] = txtCiudadFechaLetras.getText();
         // Free text from jTextArea1, when present, is placed before the closing clause. The
         // closing clause is always included.
         if(jTextArea1.getText().length()>0){
         datos[27] =jTextArea1.getText()+"\n\n\n BAJO las antecedentes cl\u00e1usulas las partes dan por formalizado el Presente Contrato y a su el cumplimiento " +
                                "se obligan conforme a derecho. Firman este convenio en tres ejemplares del mismo tenor y a un solo efecto, "+txtCiudadFechaLetras.getText().trim()+". Los montos de ventas como as\u00ed\u00ac" +
                                " las cuotas pactadas en este Contrato especificadas en "+monedaVenta2(datos[0])+", pueden ser pagados en Moneda Nacional (Guaran\u00edes) al cambio libre vigente en el mercado a la fecha  de su pago";
         } else{
         datos[27] = "\n\n\nBAJO las antecedentes cl\u00e1usulas las partes dan por formalizado el Presente Contrato y a su el cumplimiento " +
                                "se obligan conforme a derecho. Firman este convenio en tres ejemplares del mismo tenor y a un solo efecto, "+txtCiudadFechaLetras.getText().trim()+". Los montos de ventas como as\u00ed\u00ac" +
                                " las cuotas pactadas en este Contrato especificadas en "+monedaVenta2(datos[0])+", pueden ser pagados en Moneda Nacional (Guaran\u00edes) al cambio libre vigente en el mercado a la fecha  de su pago";
         }
         if(vericli==0){
        // Both branches pad the first clause with the same 50 characters.
        datos[28] = cero + rayas.substring(0, (50));
         } else{
        datos[28] = cero + rayas.substring(0, (50)); 
         }
        datos[29] = primera+rayas.substring(0, 20);
        datos[30] = segunda;
        datos[31] = tercero;
        datos[32]= cliente.getCli_segundonombre();
        datos[33]= cred.getCodigo()+"";
        // These credit amounts are zeroed on every print, whether or not the report is later
        // allowed.
        ut.executeSQL("UPDATE ventacre SET venc_otromonto=0, venc_montototal=0 WHERE venc_numventa="+numventa);
        
        // Records which company sold the credit. A non-numeric code throws NumberFormatException,
        // and no report is produced.
        String sql = "UPDATE ventacre SET venc_empresa=" +Long.parseLong(valor[0].trim())+ " WHERE venc_nro="+numcredito;
        ut.executeSQL(sql); 
        int aprobado = DAOAprobacion.creditoaprobado(venta.getCliente().getCedula());
        // Las ventas anteriores a la 11750 se dan por aprobadas
         if(numventa<11750)
           aprobado = 1;
        // The report runs only with a positive approval count, or for the older sales forced to 1
        // above. The database updates above persist either way.
        if(aprobado>0){
         ReportContrato1 r = new ReportContrato1();
         r.runReporthvnCabeceraMayor(datos);
        }else
            JOptionPane.showMessageDialog(this,"VERIFIQUE SI EL CREDITO FUE APROBADO!!!");
        
      }catch (Exception e){
      ut.generarArchivo(e);
      } 
}//GEN-LAST:event_btnImpContrantoActionPerformed
    
/**
 * Loads the non-deleted down-payment entries of sale cod into the shared entry table and sets the
 * delivered and balance totals. Currency codes 1 to 4 map to labels, and every other value is
 * shown as "5 - EURO".
 */
public static void mostrar(String cod) {
     try {
     // A non-numeric cod fails here, before any connection is opened.
     long venta = Long.parseLong(cod.trim());
     DB.conecta();
     String sql = "SELECT pen_id, pen_venta, pen_tipooperacion, pen_detalle, pen_montocargado, case when pen_moneda = 1 then '1 - GUARANIES'  when pen_moneda = 2 then '2 - DOLARES' when pen_moneda = 3 then '3 - REALES' when pen_moneda = 4 then '4 - REALES' else '5 - EURO' END AS moneda, pen_monto, pen_usuario, pen_maquina, pen_fechadecreacion FROM presupuesto_entrega where pen_borrado = 0 and pen_venta ="+venta;
    DB.executeSQLQuery(sql);
    double montos = 0;
    // Rows are appended, never cleared, so calling this twice for the same sale duplicates the
    // entries and recomputes the total only from the new query.
    while (DB.resultset.next()) {
        String fila[] = {DB.resultset.getInt("pen_id")+"",DB.resultset.getString("pen_tipooperacion"), DB.resultset.getString("pen_detalle"),
            ut.cambDecimal(DB.resultset.getDouble("pen_montocargado")),DB.resultset.getString("moneda"), ut.cambDecimal(DB.resultset.getDouble("pen_monto")),"0",ut.cambDecimal(DB.resultset.getDouble("pen_monto"))  ,};
         montos += DB.resultset.getDouble("pen_monto");
        modeloEntrega.addRow(fila);
    }
    // Skipped if the query or a read throws, which leaves the connection open and the totals
    // unchanged.
    DB.desconecta();
    txtTotalEntrega.setText(ut.cambDecimal(montos));    
    double total=ut.cambNumero(txtTotalTotal.getText());
    // The balance is the typed total minus the entries. For example, 10.000 minus 3.000 in entries
    // gives 7.000, and entries above the total give a negative balance.
    double saldo=total-montos;
    txtTotalSaldo.setText(ut.cambDecimal(saldo)); 
    } catch (Exception e) {
             e.printStackTrace();
    }
}
    
}
