package formularios.PreVentas;
import Controler.DAOCliente;
import Controler.DAOImpresion;
import Controler.DAOVenta;
import Model.ClienteVO;
import Model.VentacabVO;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.ReportContrato1;
import Util.TableModel;
import Util.nroLetra;
import Util.utGen;

import View.FIngresoFecha;

import com.toedter.calendar.JDateChooser;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import jdbc.CadConexion;

public class FormImpDocumentoCreditoFicticio extends JDialog implements InterfaceClientes,InterfaceSeguridad {
    
    public static int usuario=0;
    private int numventa;
    
    private static JComboBox cmbDeposito;
    private JButton jButtonGenerar;
    public static JTextField jTextFieldDiasCuotas;
    private JFormattedTextField jTextFieldNumeroFactura;
    private JTable tablaCuota;
    private JTextField txtCiudadFechaLetras;
    private JTextField txtCliNombre;
    private JTextField txtCodCliente;
    private JTextField txtFecha;
    public static JDateChooser txtFecha1;
    public static JTextField txtNumcuota;
    private JTextField txtNumventa;
    public static JTextField txtSaldo;
    
    public static utGen ut = new utGen();
    private nroLetra n=new nroLetra();
    String [] meses={"Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};
    public static TableModel modeloCuota = new TableModel();
    
    private VentacabVO ventacab;
    
    private void btnContratoCompraActionPerformed(ActionEvent evt) {
        
        if (!txtCodCliente.getText().equals("1")){
            if (!txtCliNombre.getText().equals("")){
                try {
                    DAOImpresion.insert("IMPRIMIR CONTRATO DE VENTA SIN VEHICULO", "VENTA CREDITO NRO "+txtNumventa.getText(), numventa,FormImpDocumentoCreditoFicticio.usuario);

                String  rayas="- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - -  - - - - - - - - - - - - - - - - -  - - - - - "; 
                String[] datos=new String[34];
                String[] meses={"Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};
                    VentacabVO venta=DAOVenta.BuscaVenta(numventa);
                    ClienteVO clientes =new ClienteVO();
                            clientes.setCedula(txtCodCliente.getText());
                            clientes=DAOCliente.buscarCliente(clientes);
                            venta.setCliente(clientes);            
                datos[0]=txtNumventa.getText();
                datos[1]=txtFecha.getText();
                datos[2]=venta.getCliente().getNombre()+" "+venta.getCliente().getApellido();
                datos[3]=venta.getCliente().getCedula();
                datos[4]=venta.getCliente().getTelefono();
                datos[5]=venta.getCliente().getDireccion();
                datos[6]=venta.getCliente().getCodeudor();
                datos[7]=venta.getCliente().getCedcodeudor()+"";
                datos[8]=venta.getCliente().getTelcodeudor();
                datos[9]=venta.getCliente().getCoddireccion();
                datos[10]=detalle1(numventa);    
                datos[11]=detalle2(numventa);
                nroLetra n=new nroLetra();
                if ( venta.getTotal() > ut.redondeo2(venta.getTotal()) ){
                    Double valor = (venta.getTotal() - (ut.redondeo2(venta.getTotal())))*100;
                    datos[12]=n.convertirLetras(ut.redondeo2(venta.getTotal())).toUpperCase()+" CON "+n.convertirLetras(ut.redondeo2(valor)).toUpperCase()+" ("+ut.redondeo(venta.getTotal())+monedaVenta2(datos[0])+")";
                }
                else{
                    datos[12]=n.convertirLetras(ut.redondeo2(venta.getTotal()))+" ("+ut.redondeo(venta.getTotal())+monedaVenta2(datos[0])+")";
                }
                 String[] valor =((String)cmbDeposito.getSelectedItem()).split(" - ");
                 String cero="";    
                cero="En Ciudad del Este, Republica del Paraguay a los d\u00eda, "+datos[1]+", Por una parte comparecen: a) El Se\u00f1or JUAN PABLO MARTINEZ VERA, de nacionalidad Paraguaya, Con Cedula de Identidad Civil N\u00b0 1.111.111, b) El se\u00f1or LUIS MARTINEZ VERA, de nacionalidad paraguaya, soltero, con cedula de identidad N\u00b0 2.222.222 y c) El se\u00f1or PEDRO MARTINEZ VERA, de nacionalidad paraguaya, soltero, con Cedula de Identidad N\u00b0 3.333.333, todos domiciliados en Ciudad del Este, Recurre al acto en nombre y Representaci\u00f3n de la Firma "+valor[1]+" con Cedula Tributaria N\u00ba: "+valor[3]+", Propiedad del SR: "+valor[2]+", con Cedula de Identidad N\u00ba: "+valor[4]+", los mismos podr\u00e1n en forma conjunta o separada, cualquiera de los tres, firmar el contrato de compraventa de veh\u00edculo.- Que, en lo sucesivo ser\u00e1 designado en el presente contrato bajo el nombre de El Comprador y por la otra parte la Sr(a). "+datos[2]+", Con Cedula de Identidad  N\u00ba: "+datos[3]+" , que en adelante se llamara  EI Vendedor convienen en celebrar el presente CONTRATO DE COMPRA, VENTA DE VEHICULO Y COMPROMISO DE CONSTITUCION DE GARANTIA REAL PRENDARIA, bajo las clausulas que se mencionan a continuaci\u00f3n.";
                String primera="                       "+datos[2]+"dice que en forma libre, Consiente y voluntariamente: VENDE Y TRANSFIERE a favor de la firma "+valor[1]+",  Un veh\u00edculo usado, "+detalleVehiculocomprado(numventa);
                String segunda="                      El Precio total de la venta es de, "+detalleVehiculocompradoDetalle(numventa)+". Suma de Dinero que el Vendedor declara haber recibido \u00edntegramente de manos del Comprador sirviendo el presente instrumento de suficiente recibo en forma. El vendedor declara bajo fe de juramento tener la libre disponibilidad de sus bienes y que el veh\u00edculo de referencia se halla libre de gravamen, deuda y vicios ocultos que fueran a invalidar el presente acto";               
                segunda=segunda+rayas.substring(0,segunda.length()+50-segunda.length());
                datos[20]=valor[0];
                datos[21]=valor[1];
                datos[22]=valor[2];
                datos[23]=valor[3];
                datos[28]=valor[4];
                datos[29]=valor[5];
                datos[30]=valor[6];
                datos[31]=valor[7];
                datos[32]=valor[8];
                
                datos[24]=imagenP(valor[0]);
                datos[25] = System.getProperties().getProperty("user.dir")+"/";
                datos[26] = txtCiudadFechaLetras.getText();
                datos[27]="BAJO las antecedentes cl\u00e1usulas las partes dan por formalizado el Presente Contrato y a su el cumplimiento se obligan conforme a derecho. Firman este convenio en tres ejemplares del mismo tenor y a un solo efecto, "+txtCiudadFechaLetras.getText().trim()+". Los montos de ventas como as\u00ed\u00ac las cuotas pactadas en este Contrato especificadas en "+monedaVenta2(datos[0])+", pueden ser pagados en Moneda Nacional (Guaran\u00edes) al cambio libre vigente en el mercado a la fecha  de su pago";
                datos[28]=cero+rayas.substring(0,cero.length()+50-cero.length());
                datos[29]=primera+rayas.substring(0,primera.length()+50-primera.length());
                datos[30]=segunda;
                datos[31]="";
                ReportContrato1 r=new ReportContrato1();
                if (Integer.parseInt(valor[0])>5){r.runReporthvnCompraMayorCab(datos);} else{r.runReporthvnCompra(datos);}
                } catch (Exception e) {
                    ut.generarArchivo(e);
                }
                
            }else{
                JOptionPane.showMessageDialog(null, "INGRESE CLIENTE PARA GENERAR CONTRATO DE COMPRA DE VEHICULO");
                txtCodCliente.requestFocus();
            }
        }else{
            JOptionPane.showMessageDialog(null, "INGRESE CLIENTE PARA GENERAR CONTRATO DE COMPRA DE VEHICULO");
            txtCodCliente.requestFocus();    
        }
 
    }

    private void btnContratoSinVehiculoActionPerformed(ActionEvent evt) {
        
        try {
            DAOImpresion.insert("IMPRIMIR CONTRATO DE SIN VEHICULO - VENTA", "VENTA CREDITO NRO "+txtNumventa.getText(), numventa,FormImpDocumentoCreditoFicticio.usuario);
            imprimirSinVehiculo();
        } catch (Exception e) {
            ut.generarArchivo(e);
        }
        
   }

    private void txtNumcuotaFocusGained(FocusEvent evt) {
        txtNumcuota.selectAll();
    }

    private void txtNumcuotaFocusLost(FocusEvent evt) {
    }

    private void txtNumcuotaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtFecha1.getDateEditor().getUiComponent().requestFocus();
        }
        botonGen(evt);
    }

    private void txtNumcuotaKeyTyped(KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    private void jTextFieldDiasCuotasFocusGained(FocusEvent evt) {
        jTextFieldDiasCuotas.selectAll();
    }


    private void jTextFieldDiasCuotasKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode()==KeyEvent.VK_ENTER){
            jButtonGenerar.requestFocus();
        }
    }

    private void jTextFieldDiasCuotasKeyTyped(KeyEvent evt) {
        ut.soloEnteros(evt);
    }

  
    private void jButtonGenerarActionPerformed(ActionEvent evt) {
        
        if (ut.cambNumero(txtSaldo.getText())>0){
            if (txtNumcuota.getText().length()>0 && Integer.parseInt(txtNumcuota.getText())>0){
                if (jTextFieldDiasCuotas.getText().length()>0 && Integer.parseInt(jTextFieldDiasCuotas.getText())>0){
                    Date desde=txtFecha1.getDate();
                    String fecha=new SimpleDateFormat("dd/MM/yyyy").format(desde);
                    if (ut.fechaCorrecta(fecha)){
                        cargaCuotas();
                    
                    }   
                }
            
            }
        }

        
    }
    
    
    private void cargaCuotas(){
        for (int i=modeloCuota.getRowCount()-1;i>=0;i--){
            modeloCuota.removeRow(i);
        }
        try {
        int cantcuotas=Integer.parseInt(txtNumcuota.getText());    
        int diaf;
        int diaagregar;
        int inicio=1;
        String[] dia=new SimpleDateFormat("dd/MM/yyyy").format(txtFecha1.getDate()).split("/");
        int diav=Integer.parseInt(dia[0]);
        Date fechainicia=txtFecha1.getDate();

        String[] dat=new String[4];
        // Start days after the 28th need special handling so monthly due dates keep the same day
        if (diav<=28){
            while (inicio<=cantcuotas){
                String[] datos=new String[4];
                datos[0]=inicio+"";
                datos[1]=ut.dataString(fechainicia);
                datos[2]=ut.redondeo((ut.cambNumero(FormImpDocumentoCreditoFicticio.txtSaldo.getText())/ Integer.parseInt(txtNumcuota.getText())));
                FormImpDocumentoCreditoFicticio.modeloCuota.addRow(datos);
                if (jTextFieldDiasCuotas.getText().equals("30")){
                    fechainicia.setMonth(fechainicia.getMonth()+1);
                }else{
                    fechainicia.setDate(fechainicia.getDate()+Integer.parseInt(jTextFieldDiasCuotas.getText()));
                }

                inicio=inicio+1;  

            }
              
        }else{
             if (diav==31){
                Calendar cal = Calendar.getInstance();
                cal.setTime(txtFecha1.getDate());    
                System.out.println("sss");
                while (inicio<=cantcuotas){
                    String[] datos=new String[4];
                    datos[0]=inicio+"";
                    datos[1]=ut.dataString(fechainicia);
                    datos[2]=ut.redondeo((ut.cambNumero(FormImpDocumentoCreditoFicticio.txtSaldo.getText())/ Integer.parseInt(txtNumcuota.getText())));
                    FormImpDocumentoCreditoFicticio.modeloCuota.addRow(datos);
                   if (jTextFieldDiasCuotas.getText().equals("30")){
                        cal.add(Calendar.MONTH, 1);
                        int ultimo = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                        fechainicia = ut.stringData(ultimo+"/"+(cal.get(Calendar.MONTH)+1)+"/"+cal.get(Calendar.YEAR));
                    }else{
                        fechainicia.setDate(fechainicia.getDate()+ Integer.parseInt(jTextFieldDiasCuotas.getText()));
                    }
                    inicio=inicio+1;  
                }
                
            }else{
                 Calendar cal = Calendar.getInstance();
                 cal.setTime(txtFecha1.getDate());
                 System.out.println("sss");
                while (inicio<=cantcuotas){
                    String[] datos=new String[3];
                    datos[0]=inicio+"";
                    datos[1]=ut.dataString(fechainicia);
                     datos[2]=ut.redondeo((ut.cambNumero(FormImpDocumentoCreditoFicticio.txtSaldo.getText())/ Integer.parseInt(txtNumcuota.getText())));
                    FormImpDocumentoCreditoFicticio.modeloCuota.addRow(datos);
                    if (jTextFieldDiasCuotas.getText().equals("30")){
                        if (cal.getTime().getMonth()==1){
                            String [] fe=new SimpleDateFormat("dd/MM/yyyy").format(cal.getTime()).split("/");
                            diaf=Integer.parseInt(fe[0]);
                            diaagregar = diav-diaf;
                            cal.add(Calendar.MONTH, 1);
                            cal.add(Calendar.DAY_OF_MONTH, diaagregar);
                            fechainicia=cal.getTime();
                        }else{
                            cal.add(Calendar.MONTH, 1);
                            fechainicia=cal.getTime();
                        }
                    }else{
                        fechainicia.setDate(fechainicia.getDate()+ Integer.parseInt(jTextFieldDiasCuotas.getText()));
                      }
                 inicio=inicio+1;  
                }
                
            }           
            
            
        }   
        
        
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al generar datos!");
            ex.printStackTrace();
            CadConexion.rollback();
        }
           
        
    }
    
    private void jButtonGenerarKeyPressed(KeyEvent evt) {
        
        if (evt.getKeyCode()==KeyEvent.VK_ENTER){
            jButtonGenerar.doClick();
        }
    }

    private void tablaCuotaMouseClicked(MouseEvent evt) {
    }

    private void tablaCuotaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode()==KeyEvent.VK_ENTER){
            
        }
        if (evt.getKeyCode()==KeyEvent.VK_F){
            FIngresoFecha f = new FIngresoFecha (this, true);
            FIngresoFecha.mostrar(tablaCuota.getValueAt(tablaCuota.getSelectedRow() ,1).toString());
            f.show();
            if (FIngresoFecha.fecha.length() <= 0) {
            }else{
            int codigo=tablaCuota.getSelectedRow();
            FormImpDocumentoCreditoFicticio.modeloCuota.setValueAt(FIngresoFecha.fecha, codigo, 1);
        }
        }
             
    }
    double totalvehiculo=0;
    private void jButton5ActionPerformed(ActionEvent evt) {
        numOperacion(Integer.parseInt(txtNumventa.getText()));
        ClienteVO cli;
        cli = DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente  from clientes where trim(cli_cedula)='"+ut.trim(ventacab.getCliente().getCedula()).replace("'", "''")+"'");    
        if (cli.getCli_contribuyente()>0){
            utGen ut = new utGen();
            ut.executeSQL("UPDATE ventacab SET ven_numerofactura='"+jTextFieldNumeroFactura.getText().replace("'", "''")+"' WHERE ven_nro="+ txtNumventa.getText());
            totalvehiculo=0;
            impLegalMat();}
       else{
            JOptionPane.showMessageDialog(null, "Verifique si el cliente es o no contribuyemte!");
        }
    }
}
