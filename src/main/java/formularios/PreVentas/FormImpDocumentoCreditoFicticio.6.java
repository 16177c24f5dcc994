package formularios.PreVentas;
import Controler.DAOCliente;
import Controler.DAOCliente_seprelad;
import Controler.DAOImpresion;
import Controler.DAOStocktodos;
import Controler.DAOVenta;
import Controler.DAOVentas;
import Model.ClienteVO;
import Model.Cliente_sepreladVO;
import Model.StocktodosVO;
import Model.VentacabVO;
import Model.VentasVO;

import Util.DialogoAviso;
import Util.ImprimirLegal;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.ReportContrato1;
import Util.nroLetra;
import Util.utGen;
import View.FIngresoMontoCuota;

import formularios.AbmClientes;
import java.awt.event.KeyEvent;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import jdbc.DB;

public class FormImpDocumentoCreditoFicticio extends javax.swing.JDialog implements InterfaceClientes, InterfaceSeguridad{
    
 static public int usuario = 0;
    
    private int numventa;
    
    double totalvehiculo = 0;
    
    
    private String chasisAF = "";
    private String detalleAF = "";   
    private int monedaAF = 0;
    private String precioAF = "";
    
    private static JComboBox cmbDeposito;
    private JButton jButton5;
    private JFormattedTextField jTextFieldNumeroFactura;
    private JRadioButton radioCheque;
    private JRadioButton radioEfectivo;
    private JRadioButton radioOtros;
    private JTable tablaEntrega;
    private javax.swing.JTextField txtAno;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCodCliente;
    private javax.swing.JTextField txtDia;
    private javax.swing.JTextField txtFecha;
    private javax.swing.JTextField txtFolio;
    private javax.swing.JTextField txtHora;
    private javax.swing.JTextField txtImportado;
    private javax.swing.JTextField txtMes;
    public static javax.swing.JTextField txtMontoAumentar;
    private javax.swing.JTextField txtMotor;
    private javax.swing.JTextField txtNumventa;
    private javax.swing.JTextField txtObservacion;
    public static javax.swing.JTextField txtTotal;
    public static javax.swing.JTextField txtTotalTotal;
      public static utGen ut = new utGen();
       String[] meses={"Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};
    private VentacabVO ventacab;
    
    
 
    
 
    /**
     * Doubles single quotes so a value can sit inside a quoted SQL literal. A null input gives
     * null, and concatenating it produces the text "null".
     */
    private static String literalSQL(String valor) {
        return valor == null ? null : valor.replace("'", "''");
    }

    private void btnLegalSinMontoVehiculoActionPerformed(java.awt.event.ActionEvent evt) {
           numOperacion(Integer.parseInt(txtNumventa.getText()));
        ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente  from clientes where trim(cli_cedula)='"+literalSQL(ut.trim(ventacab.getCliente().getCedula()))+"'");
       
        // Only clients with cli_contribuyente above 0 get the legal document. The invoice number
        // is stored first so the printed document can carry it.
        if (cli.getCli_contribuyente()>0){
            utGen utS = new utGen();
            // Throws NumberFormatException when the sale number field is not an integer, and
            // nothing is written in that case.
            utS.executeSQL("UPDATE ventacab SET ven_numerofactura='"+literalSQL(jTextFieldNumeroFactura.getText())+"' WHERE ven_nro="+Integer.parseInt(txtNumventa.getText().trim()));
            
            // Reset before summing, because the field keeps its value from the previous click.
            totalvehiculo=0;
             try {
                    DB.conecta();
                            // Selects the delivery lines linked through ven_nropresupuesto for
                            // this sale, skipping rows where pen_borrado is set.
                            String sql ="SELECT pen_tipooperacion as tipo, pen_detalle as detalle, pen_monto as monto, "
                            + "  ven_moneda as moneda, case when ven_moneda = 1 then 'GUARANIES' "
                            + "  when ven_moneda = 2 then 'DOLARES'  "
                            + "  when ven_moneda = 3 then 'REALES' "
                            + "  when ven_moneda = 3 then 'PESOS' ELSE 'EUROS' end AS monedadetalle, ven_nropresupuesto, ven_total"
                            + "	 FROM presupuesto_entrega, ventacab WHERE ven_nropresupuesto = pen_venta  and pen_borrado = 0 and ven_nro =" + numventa + " ORDER BY pen_tipooperacion";
                        
                        DB.executeSQLQuery(sql);
                        // Only rows whose tipo, once trimmed, is exactly "VEHICULO" add to the
                        // total. Any other delivered item is printed at full value.
                        while (DB.resultset.next()) {
                            if  (DB.resultset.getString("tipo").trim().equals("VEHICULO")){
                                totalvehiculo += DB.resultset.getDouble("monto");
                            }
                        }  
                       
                    DB.desconecta();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            // descuenta temporalmente los vehiculos entregados y restaura el total despues de imprimir
            String sql = "UPDATE ventadet SET det_montototal=det_total, det_total=det_total-"+totalvehiculo+" WHERE det_nro="+ventacab.getCodigo();
            ut.executeSQL(sql);
            impLegalMat();
            
             // Restores det_total from det_montototal, the copy saved by the earlier UPDATE. If
             // impLegalMat throws, this line is never reached and ventadet keeps the reduced
             // totals.
             ut.executeSQL("UPDATE ventadet SET det_total=det_montototal WHERE det_nro="+ventacab.getCodigo());
        
        }
        else
            JOptionPane.showMessageDialog(null, "Verifique si el cliente es o no contribuyemte!");
    }
 
  
    private void jTextFieldNumeroFacturaKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)
            jButton5.requestFocus();
        botonGen(evt);
    }

    private void tablaEntregaMouseClicked(java.awt.event.MouseEvent evt) {
        if(evt.getClickCount() == 2) {
            FIngresoMontoCuota f = new FIngresoMontoCuota(this,true);
            f.show();
            // A value of -1 or lower means the amount dialog was closed without a value. Column 6
            // receives the added amount and column 7 receives column 5 plus that amount, so
            // 1.000.000 plus 250.000 gives 1.250.000.
            if(f.monto > -1){
                this.tablaEntrega.setValueAt(ut.cambDecimal(f.monto),this.tablaEntrega.getSelectedRow(),6);
                double monto = ut.cambNumero(this.tablaEntrega.getValueAt(this.tablaEntrega.getSelectedRow(), 5).toString());
                double fin = monto + f.monto;
                this.tablaEntrega.setValueAt(ut.cambDecimal(fin),this.tablaEntrega.getSelectedRow(),7);            }
        }
    }

    private void tablaEntregaKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void txtMontoAumentarFocusLost(java.awt.event.FocusEvent evt) {
        montoFinal();
    }

    private void txtMontoAumentarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode()==KeyEvent.VK_ENTER){
            montoFinal();
        }
    }
    /**
     * Static, and it reads the static text fields, so it always acts on the fields of the most
     * recently built dialog. A total of 10.000.000 plus an increase of 500.000 shows 10.500.000.
     */
    static public void montoFinal(){
        double total =  ut.cambNumero(txtTotal.getText());
        double totalfic =  ut.cambNumero(txtMontoAumentar.getText());
        double fin = total + totalfic;
        txtTotalTotal.setText(ut.cambDecimal(fin));
    }
    private void txtMontoAumentarKeyReleased(java.awt.event.KeyEvent evt) {
        // Reformats the text on every key release so the field always shows the decimal mask.
        txtMontoAumentar.setText(ut.mascaraDecimal(txtMontoAumentar.getText()));
    }

    private void txtMontoAumentarKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void btnAutoFacActionPerformed(java.awt.event.ActionEvent evt) {
        
        DialogoAviso d=new DialogoAviso(this,true,"Desea imprimir autofactura?");
        d.show();
        // A return status of 1 means the user confirmed.
        if(d.getReturnStatus()==1){
        
        ImprimirLegal impr=new ImprimirLegal();
        
        String fecha=txtFecha.getText();
        VentacabVO venta= DAOVenta.BuscaVenta(numventa);
        String cliente=venta.getCliente().getCedula();
        String lugar="";
        // Fills chasisAF, detalleAF, precioAF and monedaAF, so it has to run before those fields
        // are copied into locals.
        saberChasisyDetalle();
        String chasis=chasisAF;
        String detalle=detalleAF;
        String precio=precioAF;
        int moneda=monedaAF;
        System.out.println(fecha +" --- "+cliente+" --- "+lugar+" --- "+chasis+" --- "+detalle+" --- "+precio+" --- "+moneda);
        impr.ImprimirAutofactura(fecha,cliente,lugar,chasis,detalle,precio,moneda);
        }
    }

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
                // A depot entry is split on " - ". Index 0 must be an integer, and the short
                // branch also needs indexes 5 and 6.
                String[] valor=((String)cmbDeposito.getSelectedItem()).split(" - ");
        VentacabVO venta= DAOVenta.BuscaVenta(numventa);
        ClienteVO cliente= DAOCliente.buscarClienteReducido(venta.getCliente());
        
        
        // Depots numbered above 5 print the long certificate with three fixed signers. The others
        // print the short one using the name at index 5 and the id at index 6 of the depot entry.
        if(Integer.parseInt(valor[0])>5){
             ImprimirLegal legal=new ImprimirLegal();
             String folio=this.txtFolio.getText();
             String hora=this.txtHora.getText();
             String dia=this.txtDia.getText();
             String mes=this.txtMes.getText();
             String ano=this.txtAno.getText();
                      
             legal.ImprimirCertificado("PEDRO RAMON ORTIZ SILVA", "LUCIA MARTA BENITEZ ROJAS", "ANA SOFIA CABRERA DUARTE", cliente.getNombre().trim()+" "+cliente.getApellido(), "C.I.N° 1.111.111", "C.I.N° 2.222.222", "C.I.N° 3.333.333", "C.I.N° "+cliente.getCedula(), folio, hora, dia, mes, ano);
            
            
            
            
        }else{
            ImprimirLegal legal=new ImprimirLegal();
             String folio=this.txtFolio.getText();
             String hora=this.txtHora.getText();
             String dia=this.txtDia.getText();
             String mes=this.txtMes.getText();
             String ano=this.txtAno.getText();
             
            legal.ImprimirCertificadoCorto(valor[5], cliente.getNombre().trim()+" "+cliente.getApellido(), "C.I.N° "+valor[6], "C.I.N° "+cliente.getCedula(), folio, hora, dia, mes, ano);
            
            
            
        }
    }

    private void btnCertificacionCompraActionPerformed(java.awt.event.ActionEvent evt) {
        
        
        
        
                String[] valor=((String)cmbDeposito.getSelectedItem()).split(" - ");
               
        
         VentacabVO venta= DAOVenta.BuscaVenta(numventa);
        ClienteVO cliente= DAOCliente.buscarClienteReducido(venta.getCliente());
        
        
        if(Integer.parseInt(valor[0])>5){
             ImprimirLegal legal=new ImprimirLegal();
             String folio=this.txtFolio.getText();
             String hora=this.txtHora.getText();
             String dia=this.txtDia.getText();
             String mes=this.txtMes.getText();
             String ano=this.txtAno.getText();
                      
             // The client and the fixed signers swap places compared with jButton4, so here the
             // client comes first as the party of the purchase.
             legal.ImprimirCertificado(cliente.getNombre().trim()+" "+cliente.getApellido(),  "PEDRO RAMON ORTIZ SILVA", "LUCIA MARTA BENITEZ ROJAS", "ANA SOFIA CABRERA DUARTE", "C.I.N° "+cliente.getCedula(), "C.I.N° 1.111.111", "C.I.N° 2.222.222", "C.I.N° 3.333.333", folio, hora, dia, mes, ano);
            
            
            
            
        }else{
            ImprimirLegal legal=new ImprimirLegal();
             String folio=this.txtFolio.getText();
             String hora=this.txtHora.getText();
             String dia=this.txtDia.getText();
             String mes=this.txtMes.getText();
             String ano=this.txtAno.getText();
             
            // Mirrors jButton4 with the client and depot representative swapped.
            legal.ImprimirCertificadoCorto(cliente.getNombre().trim()+" "+cliente.getApellido(), valor[5], "C.I.N° "+cliente.getCedula(), "C.I.N° "+valor[6], folio, hora, dia, mes, ano);
            
            
            
        }
           
    }

    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {
          txtCodCliente.selectAll();
    }

    private void txtCodClienteFocusLost(java.awt.event.FocusEvent evt) {
        // An empty field or a value of 0 or less resets it to "0". Text that is not numeric throws
        // NumberFormatException here, even though the key filter accepts letters.
        if (txtCodCliente.getText().equals("") || Integer.parseInt(txtCodCliente.getText())<=0) {
            txtCodCliente.setText("0");
            txtCliNombre.setText("");
          
        }else{
            ClienteVO cliente = new ClienteVO();
            // The typed value is searched as a cedula even though the field is named as a code.
            cliente.setCedula(txtCodCliente.getText());
            cliente  = DAOCliente.buscarClienteReducido(cliente);
           
            // A client code of 0 or less means no client was found.
            if(cliente.getCodigo()>0){
                txtCliNombre.setText(cliente.getApellido()+", "+cliente.getNombre());
            }else{
                txtCliNombre.setText("");
               
        
            }
            
        }
        
    }

    private void txtCodClienteActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {
        
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            if (txtCodCliente.getText().equals("") || Integer.parseInt(txtCodCliente.getText())<=0) {
                JOptionPane.showMessageDialog(null,"Favor ingresar codigo de cliente!!!");
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            }else{
             
                ClienteVO cliente = new ClienteVO();
                cliente.setCedula(txtCodCliente.getText());
                cliente  = DAOCliente.buscarClienteReducido(cliente);
                if(cliente.getCodigo()>0){
                    
                    txtCliNombre.setText(cliente.getApellido()+", "+cliente.getNombre());
                    
                }else{
                    txtCliNombre.setText("");
                    DialogoAviso d=new DialogoAviso(this, true, "Cliente no encontrado, Desea Crearlo?");
                    d.show();
                    if (d.getReturnStatus()==1) {
                        // Opens the client form already filled with the typed value, so the new
                        // client gets this cedula.
                        AbmClientes creaCliente = new AbmClientes(this, txtCodCliente.getText());
                        creaCliente.Login(usuario, true, null);
                        creaCliente.buscaCliente("1");
                        creaCliente.show();
                    }
                }
            }
        }
        botonGen(evt);
    }

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {
        ut.Alfanumerico(evt);
    }

    private void txtCliNombreActionPerformed(java.awt.event.ActionEvent evt) {
        
    }

    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {
        // Records the print in the log before any data is loaded, so the log entry is kept even if
        // a later step fails.
        DAOImpresion.insert("IMPRIMIR SEPRELAD", "VENTA CREDITO NRO "+txtNumventa.getText(), numventa, usuario);
        VentacabVO venta = DAOVenta.BuscaVenta(numventa);
        Cliente_sepreladVO cliente = DAOCliente_seprelad.buscaCliente_seprelad(venta.getCliente().getCedula());
        VentasVO ventas = DAOVentas.buscaVentas(numventa);
        StocktodosVO vehiculo = DAOStocktodos.buscaStocktodos(ventas.getChasis());
        // This method needs at least 9 fields in the depot entry, indexes 0 to 8.
        String[] valor = ((String)cmbDeposito.getSelectedItem()).split(" - ");
        
        
        // Holds 48 slots that the report reads by position. Indexes 21, 23 and 29 to 32 are first
        // filled from the depot entry, then overwritten further down, so only the later values
        // reach the report.
        String datos[] = new String[48];

        datos[21]=valor[1];
        datos[23]=valor[3];
        datos[29]=valor[5];
        datos[30]=valor[6];
        datos[31]=valor[7];
        datos[32]=valor[8];
        datos[0] = valor[1];
        datos[1] = valor[3];
        datos[2] = "VENTAS AL POR MAYOR Y MENOR DE VEHICULOS";
        datos[3] = valor[5];
        datos[4] = "CALLE EJEMPLO C/ CALLE SECUNDARIA";
        datos[5] = "(000) 123 456";
        datos[6] = "";
        datos[7] = venta.getFecha();
        datos[8] = "VENDEDOR";
        datos[9] = "CIUDAD DEL ESTE";
        datos[10] = cliente.getNombre();
        datos[11] = cliente.getRuc();
        datos[12] = cliente.getProfesion();
        datos[13] = cliente.getDireccion();
        datos[14] = cliente.getCiudad();
        datos[15] = cliente.getTelefono();
         datos[16]="COMPRA VENTA DE VEHICULO";
         datos[17]="Pago en concepto de:";
        
        datos[18]="Efectivo:";
        String efectivoclientex ="";
         if (radioEfectivo.isSelected()) {
         efectivoclientex="X";
         
         }else{
             efectivoclientex = "";
         }
         datos[19]=efectivoclientex;
         datos[20]="Cheque";
        
         String chequeclientex ="";
         if (radioCheque.isSelected()) {
         chequeclientex = "X";
         
         }else{
             chequeclientex = "";
         }
         datos[21]=chequeclientex;
        
         datos[22]="Otros (Especificar):";
         String otros1clientex ="";
         if (radioOtros.isSelected()) {
         otros1clientex = "X";
         
         }else{
             otros1clientex = "";
         }
         datos[23]= otros1clientex;
        
        datos[24]="Tipo de moneda:";
        datos[25]="Guaraníes:";  
                
                
         // Compares against the exact spelled-out currency name. Any other currency leaves both
         // boxes empty.
         if(ventas.getMoneda().equals("GUARANIES")){
                datos[26] = "X";
                }else{
                datos[26] = "";
            }
                
        datos[27]="Dolares:";   
         if(ventas.getMoneda().equals("DOLARES")){
                datos[28] = "X";
                }else{
                datos[28] = "";
            }
        datos[29]="Otros (Especificar):";
        datos[30]= "";
        
        datos[31]="Forma de pago:";
        datos[32]="Contado:";
        
       
       
        System.out.println("ventas.getFormadepago().trim()"+ventas.getFormadepago().trim());
       
            if(ventas.getFormadepago().trim().equals("CONTADO")){
                    datos[33] = "X";
                }else{
                    datos[33] = "";
            }
       
        datos[34]="Cuotas:";
        
            
            // The number of installments is printed only for sales that are not CONTADO.
            if(!ventas.getFormadepago().trim().equals("CONTADO")){
                    datos[35] = ventas.getCantidadcuota() + "";
                }else{
                    datos[35] = "";
             }
           datos[36] =        "Otros (Especificar):";
           datos[37] =        "";
           datos[38] =        "Monto total de la operación:";
           datos[39] = ut.cambDecimal(ventas.getTotal());
           nroLetra num = new nroLetra();
           // The amount in words is taken from the same total as index 39 so the two always agree.
           datos[40] =      num.convertirLetras(ventas.getTotal()); 
           datos[41] = vehiculo.getTipo();
           datos[42] = vehiculo.getAno();
           datos[43] = vehiculo.getMarca();
           datos[44] = vehiculo.getModelo();
           datos[45] = vehiculo.getChasis();
           datos[46] = vehiculo.getColor();
           datos[47] = "OBSERVACION: "+ txtObservacion.getText();
           

        ReportContrato1 r = new ReportContrato1();
        r.runReportSeprelad(datos);
        
    }

    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {
           numOperacion(Integer.parseInt(txtNumventa.getText()));
        ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente  from clientes where trim(cli_cedula)='"+literalSQL(FormImpDocumentoCreditoFicticio.ut.trim(ventacab.getCliente().getCedula()))+"'");
        
        if (cli.getCli_contribuyente()>0){
            
            utGen ut = new utGen();
            ut.executeSQL("UPDATE ventacab SET ven_numerofactura='"+literalSQL(jTextFieldNumeroFactura.getText())+"' WHERE ven_nro="+Integer.parseInt(txtNumventa.getText().trim()));          
            // Resetting the vehicle total here means the triplicate prints without the vehicle
            // deduction that the legal button applies.
            totalvehiculo=0;
            impLegalMatTriplicado();
         
        
        }
        else
            JOptionPane.showMessageDialog(null, "Verifique si el cliente es o no contribuyemte!");
    }

    private void jButton9ActionPerformed(java.awt.event.ActionEvent evt) {
       
        
    
    }

    private void jButton10ActionPerformed(java.awt.event.ActionEvent evt) {
        
        try{
        int numv=numventa;
        DB.conecta();
       
                String sql = "SELECT cliente, cedula, ruc, marca, tipo, color, chasis, modelo, ano, fecha, venta  FROM hojacertificacion where venta = "+numv;
                   
                 DB.executeSQLQuery(sql);

                // Only the first certification row is used. If there is none, nothing is printed
                // and no message is shown.
                if (DB.resultset.next()) {

                    String cliente = DB.resultset.getString("cliente");
                    String cedula = DB.resultset.getString("cedula");
                    String ruc = DB.resultset.getString("ruc");
                    String marca = DB.resultset.getString("marca");
                    String tipo = DB.resultset.getString("tipo");
                    String color = DB.resultset.getString("color");
                    String chasis = DB.resultset.getString("chasis");
                    String modelo = DB.resultset.getString("modelo");
                     String ano = DB.resultset.getString("ano");
                    String fecha = DB.resultset.getString("fecha");
                   
                 String[]meses={"Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};
        
                 // Assumes the date comes as dd/MM/yyyy. A shorter string throws, and the
                 // exception is only printed.
                 String dia= fecha.substring(0, 2);
                 // Month 1 to 12 maps to index 0 to 11. The September entry has a leading space.
                 String mes=meses[Integer.parseInt(fecha.substring(3, 5))-1];
                 String anos= fecha.substring(6, 10);
                  
                String[] datos = new String[15];

                datos[0] = cliente;
                datos[1] = cedula;
                datos[2] = ruc;
                datos[3] = marca;
                datos[4] = tipo;
                datos[5] = color;
                datos[6] = chasis;
                datos[7] = txtMotor.getText();
                datos[8] = modelo;
                datos[9] = ano;
                // The year fills both indexes 9 and 10 of the report.
                datos[10] = ano;
                datos[11] = txtImportado.getText();
                datos[12] = dia;
                datos[13] = mes.toUpperCase();
                datos[14] = anos;

        
                ReportContrato1 r = new ReportContrato1();
                r.runReportHOJADECERTIFICACION(datos);
                }
       
        // Skipped when an exception is thrown, which leaves the connection open.
        DB.desconecta();
      }catch (Exception e){
         e.printStackTrace();
      }
    }

    
}
