/*
 * Builds the monthly balance dialog: three grids (guaranies, dolares, bienes) and a summary tab
 * with sales profit, losses and exonerations, beach expenses and the combined total. Rows come
 * either from the active catalog tables when GENERAR runs, or from the working table
 * balance_update, which formWindowOpened reads back. Adds, edits and F5 reloads write
 * balance_update as well as the grid, and cargarUpdate rewrites it so fila matches the visible row
 * order. Grids, total labels, txtCotizacion and txtHasta are static, so the static callbacks and
 * calcularTotal reach the open dialog. GUARDAR stores a resultado_balance header with detail rows,
 * and VISTA PREVIA joins three Jasper reports into one viewer.
 */
package Balance;

import Controler.DAOBalance_dolares;
import Controler.DAOBalance_guaranies;
import Controler.DAOBalance_nuetro;
import Controler.DAOBalance_update;
import Controler.DAOGastosdeplaya;
import Controler.DAOPerdidayexoracion;
import Controler.DAOResultado_balance;
import Controler.DAOVentas_balance;

import Model.Balance_dolaresVO;
import Model.Balance_guaraniesVO;
import Model.Balance_nuetroVO;
import Model.Balance_updateVO;
import Model.GastosdeplayaVO;
import Model.PerdidayexoracionVO;
import Model.Resultado_balanceVO;
import Model.Resultadobalance_detalleVO;
import Model.UsuarioVO;
import Model.Ventas_balanceVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import formularios.Caja.FormSaldoGastosOtrosIngresosNew1;
import formularios.FormDetalleventaNewBill;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.lang.reflect.Method;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import jdbc.DB;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

/**
 * All working state lives in static fields: the four table models, the total labels,
 * txtCotizacion, txtHasta and the ut helper. initComponents reassigns the static labels and date
 * chooser each time a dialog is built, so static methods such as calcularTotal, pasarIDadd and the
 * funcion_* queries work on the most recently constructed dialog. Tablas rebinds the shared models
 * the same way, and formWindowOpened then fills them from balance_update. InterfaceSeguridad
 * supplies Login, which records the user id kept in usuario.
 */
public class FormBalanceNew extends javax.swing.JDialog implements InterfaceSeguridad{
    static void agregarDatosGrilla(int bgu_codigo, int moneda){
      
    }
    
    /**
     * Returns 1 when the catalog code already stands in the grid, 0 otherwise. pasarIDadd only adds
     * a row while this returns 0 and otherwise shows "ESTE CODIGO YA ESTA EN LA LISTA". monedaori
     * 1, 2 and 3 select the guaranies, dolares and bienes grids; the first two hold the code in
     * column 4 ("<code> - <marker>"), bienes in column 0.
     */
    static int existecodigomoneda(int codigo, int monedaori){
       // volver starts at 0 and becomes 1 on any match. The loops keep scanning after a hit, which
       // does not change the result. A monedaori other than 1, 2 or 3 enters no branch and returns
       // 0, so pasarIDadd would treat the code as new.
       int volver = 0;
       if(monedaori == 1){
         for (int i = 0; i < modeloGuaranies.getRowCount(); i++) {
             // Only the text before " - " is compared, and as a whole string. For a cell "12 - F"
             // the key is "12", which matches codigo 12 but neither 120 nor 1, because equals
             // compares full strings rather than a prefix. Without the split the marker suffix
             // would make every comparison fail.
             if (String.valueOf(modeloGuaranies.getValueAt(i, 4)).split(" - ")[0].trim().equals(String.valueOf(codigo))) {
                 volver = 1;
             }
         }
       }
       
       if(monedaori == 2){
         for (int i = 0; i < modeloDolares.getRowCount(); i++) {
             if (String.valueOf(modeloDolares.getValueAt(i, 4)).split(" - ")[0].trim().equals(String.valueOf(codigo))) {
                 volver = 1;
             }
         }
       }
       
       if(monedaori == 3){
         for (int i = 0; i < modeloBienes.getRowCount(); i++) {
             // Bienes rows carry the bare code in column 0 (pasarIDadd and listadoBalance_nuetro
             // write getBgu_codigo()+"" there), so no split is needed. trim removes surrounding
             // blanks before the whole-string comparison.
             if (String.valueOf(modeloBienes.getValueAt(i, 0)).trim().equals(String.valueOf(codigo))) {
                 volver = 1;
             }
         }
       }
       
       
      return volver;
    }
    
    /**
     * Callback used by other dialogs after a row is edited; filatabla is the grid row index, which
     * is also the persisted fila. For currencies 1 and 2 the update is applied only when the
     * catalog code exists: monto goes into the ACTIVO cell for catalog type "A" and into PASIVO
     * otherwise, in the grid and in balance_update. Any other currency is treated as bienes: monto
     * must parse as a number first, and a parse failure skips the update and prints the stack
     * trace.
     */
    public static void pasarParaCargarEnTabla(int codigobalance, int filatabla, String monto, int moneda){
        if(moneda == 1){
           // A lookup whose getBgu_codigo is not above 0 counts as not found. The method then goes
           // straight to calcularTotal with the grid and balance_update untouched, and no message
           // is shown to the user.
           Balance_guaraniesVO balance = DAOBalance_guaranies.buscaBalance_guaranies(codigobalance);
           if(balance.getBgu_codigo() > 0){
              Balance_updateVO balance_update = new Balance_updateVO(); 
              balance_update.setFila(filatabla);
              balance_update.setMoneda(moneda);
              if(balance.getBgu_tipo().equals("A")){
                 // filatabla addresses both the grid row and the stored fila. The two point at the
                 // same line only while balance_update is numbered in the current grid order, as
                 // cargarUpdate leaves it. After an F1 move that has not yet been written back,
                 // the stored fila still follows the earlier order.
                 modeloGuaranies.setValueAt(monto, filatabla, 1);
                 balance_update.setColumn_b(monto);
              }else{
                 modeloGuaranies.setValueAt(monto, filatabla, 2);
                 balance_update.setColumn_c(monto);
              }
              // Only fila, moneda and the single column chosen by tipo are filled in on the value
              // object handed to modifyMoneda. DETALLE, OBSERVACION and the code marker are not
              // set here.
              DAOBalance_update.modifyMoneda(balance_update);
           }  
        }else if(moneda == 2){
           Balance_dolaresVO balance = DAOBalance_dolares.buscaBalance_dolares(codigobalance);
           if(balance.getBgu_codigo() > 0){
              Balance_updateVO balance_update = new Balance_updateVO(); 
              balance_update.setFila(filatabla);
              balance_update.setMoneda(moneda);
              if(balance.getBgu_tipo().equals("A")){
                 modeloDolares.setValueAt(monto, filatabla, 1);
                 balance_update.setColumn_b(monto);
              }else{
                 modeloDolares.setValueAt(monto, filatabla, 2);
                 balance_update.setColumn_c(monto);
              }
              DAOBalance_update.modifyMoneda(balance_update);
           } 
        }else{
           try {
                 ut.cambNumeroSinMensaje(monto);
                 Balance_updateVO balance_update = new Balance_updateVO(); 
                 balance_update.setFila(filatabla);
                 balance_update.setMoneda(moneda);
                 DAOBalance_update.modifyBienes(balance_update);
            }catch (Exception e) {
                 e.printStackTrace();
            }    
        }
       
        // Totals are recomputed from the grids on every path through this method, including the
        // lookup miss and the parse failure. The labels therefore match the grid contents once the
        // callback returns.
        calcularTotal();
    }
    
    /**
     * Appends one catalog entry, looked up by codigo, to the grid chosen by monedaori (1
     * guaranies, 2 dolares, 3 bienes). It inserts the same five cells into balance_update and then
     * recalculates the totals. The duplicate test through existecodigomoneda comes first, and a
     * repeated code only shows the warning. For the currency grids, the catalog's tipo picks the
     * column that receives the amount ("A" ACTIVO, anything else PASIVO). llamada picks the
     * starting value and the marker written after the code in column 4.
     */
    static void pasarIDadd(int codigo, int monedaori){
       if(monedaori == 1){
          // PASARIDGUARANIES
           if(existecodigomoneda(codigo,monedaori) == 0){
            Balance_guaraniesVO balance_guaranies = DAOBalance_guaranies.buscaBalance_guaranies(codigo);
                // A lookup with getBgu_codigo of 0 or less adds nothing and shows no message.
                // calcularTotal is skipped too, because it sits inside this block.
                if(balance_guaranies.getBgu_codigo() > 0){
                   if(balance_guaranies.getBgu_tipo().equals("A")){ 
                     // llamada 0 starts the amount at "0" and marks the row "*". Double-clicking a
                     // "*" row later opens the manual editor FormAdministrarDatosBalance, whose
                     // values come back through pasarAtabla.
                     if(balance_guaranies.getBgu_llamada() == 0){
                         String datRow[] = {balance_guaranies.getBgu_detalle(), "0", "", "", balance_guaranies.getBgu_codigo()+" - *"};
                         modeloGuaranies.addRow(datRow);
                         // ADD UPDATE 
                             Balance_updateVO balance_update = new Balance_updateVO();
                             // fila for the new stored row comes from DAOBalance_update.max(1).
                             // Whatever number that gives, the next cargarUpdate (run by GENERAR
                             // or GUARDAR TEMPORAL) deletes all stored rows and renumbers them 0,
                             // 1, 2 in grid order.
                             balance_update.setFila(DAOBalance_update.max(1));
                             balance_update.setMoneda(1);
                             balance_update.setColumn_a(balance_guaranies.getBgu_detalle());
                             balance_update.setColumn_b("0");
                             balance_update.setColumn_c("");
                             balance_update.setColumn_d("");
                             balance_update.setColumn_e(balance_guaranies.getBgu_codigo()+" - *");
                             DAOBalance_update.insert(balance_update);
                         // FIN  UPDATE    
                     }else if(balance_guaranies.getBgu_llamada() == 1){
                         // llamada 1 fills the amount by running the catalog's bgu_nombrefuncion
                         // through funcion_madre and marks the row "F". The function is invoked
                         // once for the grid cell and again for the stored copy, so its query runs
                         // twice. An unknown or failing function yields an empty string, which
                         // calcularTotal reads as 0 through numero.
                         String datRow[] = {balance_guaranies.getBgu_detalle(), funcion_madre(balance_guaranies.getBgu_nombrefuncion()), "", "", balance_guaranies.getBgu_codigo()+" - F"};
                         modeloGuaranies.addRow(datRow);  
                         // ADD UPDATE 
                             Balance_updateVO balance_update = new Balance_updateVO();
                             balance_update.setFila(DAOBalance_update.max(1));
                             balance_update.setMoneda(1);
                             balance_update.setColumn_a(balance_guaranies.getBgu_detalle());
                             balance_update.setColumn_b(funcion_madre(balance_guaranies.getBgu_nombrefuncion()));
                             balance_update.setColumn_c("");
                             balance_update.setColumn_d("");
                             balance_update.setColumn_e(balance_guaranies.getBgu_codigo()+" - F");
                             DAOBalance_update.insert(balance_update);
                         // FIN UPDATE     
                     }else{
                         // Any llamada other than 0 or 1 starts at "0" with marker "+".
                         // Double-clicking such a row opens FormSaldoGastosOtrosIngresosNew1,
                         // which receives the code before the marker and the grid's currency.
                         String datRow[] = {balance_guaranies.getBgu_detalle(), "0", "", "", balance_guaranies.getBgu_codigo()+" - +"};
                         modeloGuaranies.addRow(datRow);   
                         // ADD UPDATE 
                             Balance_updateVO balance_update = new Balance_updateVO();
                             balance_update.setFila(DAOBalance_update.max(1));
                             balance_update.setMoneda(1);
                             balance_update.setColumn_a(balance_guaranies.getBgu_detalle());
                             balance_update.setColumn_b("0");
                             balance_update.setColumn_c("");
                             balance_update.setColumn_d("");
                             balance_update.setColumn_e(balance_guaranies.getBgu_codigo()+" - +");
                             DAOBalance_update.insert(balance_update);
                         // FIN  UPDATE         
                     }   
                   }else{
                       // A tipo other than "A" mirrors the three llamada cases on the PASIVO side:
                       // the ACTIVO cell is left empty and the amount goes into column 2. Example:
                       // catalog code 7 with llamada 0 becomes {detalle, "", "0", "", "7 - *"} in
                       // both the grid and balance_update.
                       if(balance_guaranies.getBgu_llamada() == 0){
                         String datRow[] = {balance_guaranies.getBgu_detalle(), "", "0", "", balance_guaranies.getBgu_codigo()+" - *"};
                         modeloGuaranies.addRow(datRow);   
                         // ADD UPDATE 
                             Balance_updateVO balance_update = new Balance_updateVO();
                             balance_update.setFila(DAOBalance_update.max(1));
                             balance_update.setMoneda(1);
                             balance_update.setColumn_a(balance_guaranies.getBgu_detalle());
                             balance_update.setColumn_b("");
                             balance_update.setColumn_c("0");
                             balance_update.setColumn_d("");
                             balance_update.setColumn_e(balance_guaranies.getBgu_codigo()+" - *");
                             DAOBalance_update.insert(balance_update);
                         // FIN UPDATE    
                       }else if(balance_guaranies.getBgu_llamada() == 1){
                          String datRow[] = {balance_guaranies.getBgu_detalle(), "",  funcion_madre(balance_guaranies.getBgu_nombrefuncion()), "", balance_guaranies.getBgu_codigo()+" - F"};
                          modeloGuaranies.addRow(datRow);   
                          // ADD UPDATE 
                             Balance_updateVO balance_update = new Balance_updateVO();
                             balance_update.setFila(DAOBalance_update.max(1));
                             balance_update.setMoneda(1);
                             balance_update.setColumn_a(balance_guaranies.getBgu_detalle());
                             balance_update.setColumn_b("");
                             balance_update.setColumn_c(funcion_madre(balance_guaranies.getBgu_nombrefuncion()));
                             balance_update.setColumn_d("");
                             balance_update.setColumn_e(balance_guaranies.getBgu_codigo()+" - F");
                             DAOBalance_update.insert(balance_update);
                          // FIN UPDATE     
                       }else{
                          String datRow[] = {balance_guaranies.getBgu_detalle(), "", "0", "", balance_guaranies.getBgu_codigo()+" - +"};
                          modeloGuaranies.addRow(datRow);  
                          // ADD UPDATE 
                             Balance_updateVO balance_update = new Balance_updateVO();
                             balance_update.setFila(DAOBalance_update.max(1));
                             balance_update.setMoneda(1);
                             balance_update.setColumn_a(balance_guaranies.getBgu_detalle());
                             balance_update.setColumn_b("");
                             balance_update.setColumn_c("0");
                             balance_update.setColumn_d("");
                             balance_update.setColumn_e(balance_guaranies.getBgu_codigo()+" - +");
                             DAOBalance_update.insert(balance_update);
                          // FIN UPDATE 
                       }
                   }
                  // Reached only when a catalog row was found and appended, so a miss leaves the
                  // labels as they were.
                  calcularTotal();
                }  
           }else{
               JOptionPane.showMessageDialog(null,"ESTE CODIGO YA ESTA EN LA LISTA");
           }  
       }
       
       // Same six tipo and llamada combinations as the guaranies branch. It reads
       // DAOBalance_dolares and writes moneda 2 into both the dolares grid and balance_update,
       // with fila from DAOBalance_update.max(2).
       if(monedaori == 2){
          // PASARIDDOLARES    
           if(existecodigomoneda(codigo,monedaori) == 0){
            // existecodigomoneda checks only the dolares grid here. A code that exists in both
            // currency catalogs can therefore sit once in each grid.
            Balance_dolaresVO balance_dolares = DAOBalance_dolares.buscaBalance_dolares(codigo);
                if(balance_dolares.getBgu_codigo() > 0){
                   if(balance_dolares.getBgu_tipo().equals("A")){ 
                     if(balance_dolares.getBgu_llamada() == 0){
                         String datRow[] = {balance_dolares.getBgu_detalle(), "0", "", "", balance_dolares.getBgu_codigo()+" - *"};
                         modeloDolares.addRow(datRow);
                         // ADD UPDATE 
                             Balance_updateVO balance_update = new Balance_updateVO();
                             balance_update.setFila(DAOBalance_update.max(2));
                             balance_update.setMoneda(2);
                             balance_update.setColumn_a(balance_dolares.getBgu_detalle());
                             balance_update.setColumn_b("0");
                             balance_update.setColumn_c("");
                             balance_update.setColumn_d("");
                             balance_update.setColumn_e(balance_dolares.getBgu_codigo()+" - *");
                             DAOBalance_update.insert(balance_update);
                         // FIN  UPDATE    
                     }else if(balance_dolares.getBgu_llamada() == 1){
                         String datRow[] = {balance_dolares.getBgu_detalle(), funcion_madre(balance_dolares.getBgu_nombrefuncion()), "", "", balance_dolares.getBgu_codigo()+" - F"};
                         modeloDolares.addRow(datRow);  
                         // ADD UPDATE 
                             Balance_updateVO balance_update = new Balance_updateVO();
                             balance_update.setFila(DAOBalance_update.max(2));
                             balance_update.setMoneda(2);
                             balance_update.setColumn_a(balance_dolares.getBgu_detalle());
                             balance_update.setColumn_b(funcion_madre(balance_dolares.getBgu_nombrefuncion()));
                             balance_update.setColumn_c("");
                             balance_update.setColumn_d("");
                             balance_update.setColumn_e(balance_dolares.getBgu_codigo()+" - F");
                             DAOBalance_update.insert(balance_update);
                         // FIN UPDATE    
                     }else{
                         String datRow[] = {balance_dolares.getBgu_detalle(), "0", "", "", balance_dolares.getBgu_codigo()+" - +"};
                         modeloDolares.addRow(datRow);   
                         // ADD UPDATE 
                             Balance_updateVO balance_update = new Balance_updateVO();
                             balance_update.setFila(DAOBalance_update.max(2));
                             balance_update.setMoneda(2);
                             balance_update.setColumn_a(balance_dolares.getBgu_detalle());
                             balance_update.setColumn_b("0");
                             balance_update.setColumn_c("");
                             balance_update.setColumn_d("");
                             balance_update.setColumn_e(balance_dolares.getBgu_codigo()+" - +");
                             DAOBalance_update.insert(balance_update);
                         // FIN  UPDATE     
                     }   
                   }else{
                       if(balance_dolares.getBgu_llamada() == 0){
                         String datRow[] = {balance_dolares.getBgu_detalle(), "", "0", "", balance_dolares.getBgu_codigo()+" - *"};
                         modeloDolares.addRow(datRow);   
                         // ADD UPDATE 
                             Balance_updateVO balance_update = new Balance_updateVO();
                             balance_update.setFila(DAOBalance_update.max(2));
                             balance_update.setMoneda(2);
                             balance_update.setColumn_a(balance_dolares.getBgu_detalle());
                             balance_update.setColumn_b("");
                             balance_update.setColumn_c("0");
                             balance_update.setColumn_d("");
                             balance_update.setColumn_e(balance_dolares.getBgu_codigo()+" - *");
                             DAOBalance_update.insert(balance_update);
                         // FIN  UPDATE    
                       }else if(balance_dolares.getBgu_llamada() == 1){
                          String datRow[] = {balance_dolares.getBgu_detalle(), "",  funcion_madre(balance_dolares.getBgu_nombrefuncion()), "", balance_dolares.getBgu_codigo()+" - F"};
                          modeloDolares.addRow(datRow);   
                          // ADD UPDATE 
                             Balance_updateVO balance_update = new Balance_updateVO();
                             balance_update.setFila(DAOBalance_update.max(2));
                             balance_update.setMoneda(2);
                             balance_update.setColumn_a(balance_dolares.getBgu_detalle());
                             balance_update.setColumn_b("");
                             balance_update.setColumn_c(funcion_madre(balance_dolares.getBgu_nombrefuncion()));
                             balance_update.setColumn_d("");
                             balance_update.setColumn_e(balance_dolares.getBgu_codigo()+" - F");
                             DAOBalance_update.insert(balance_update);
                          // FIN UPDATE   
                       }else{
                          String datRow[] = {balance_dolares.getBgu_detalle(), "", "0", "", balance_dolares.getBgu_codigo()+" - +"};
                          modeloDolares.addRow(datRow);  
                          // ADD UPDATE 
                             Balance_updateVO balance_update = new Balance_updateVO();
                             balance_update.setFila(DAOBalance_update.max(2));
                             balance_update.setMoneda(2);
                             balance_update.setColumn_a(balance_dolares.getBgu_detalle());
                             balance_update.setColumn_b("");
                             balance_update.setColumn_c("0");
                             balance_update.setColumn_d("");
                             balance_update.setColumn_e(balance_dolares.getBgu_codigo()+" - +");
                             DAOBalance_update.insert(balance_update);
                          // FIN UPDATE    
                       }
                   }
                  calcularTotal();
                }      
           }else{
               JOptionPane.showMessageDialog(null,"ESTE CODIGO YA ESTA EN LA LISTA");
           }
       }
       
       if(monedaori == 3){
          //PasarIDBIENEs  
          if(existecodigomoneda(codigo,monedaori) == 0){  
            // Bienes skip the tipo and llamada split. The row is code, detalle, monto, "0" for
            // MONTO GASTOS and monto again as TOTAL. For a catalog monto of 3500, MONTO and TOTAL
            // both hold the ut.cambDecimal text of 3500, and totalBienes reads the TOTAL cell back
            // through numero.
            Balance_nuetroVO balance_nuetro = DAOBalance_nuetro.buscaBalance_neutro(codigo); 
            String datRow[] = {balance_nuetro.getBgu_codigo()+"",balance_nuetro.getBgu_detalle(), ut.cambDecimal(balance_nuetro.getBgu_monto()),"0",ut.cambDecimal(balance_nuetro.getBgu_monto())};
            modeloBienes.addRow(datRow);
            // ADD UPDATE 
             Balance_updateVO balance_update = new Balance_updateVO();
             // Stored with moneda 3 and the five cells in the same order as the grid row, which is
             // the layout formWindowOpened reads back for bienes.
             balance_update.setFila(DAOBalance_update.max(3));
             balance_update.setMoneda(3);
             balance_update.setColumn_a(balance_nuetro.getBgu_codigo()+"");
             balance_update.setColumn_b(balance_nuetro.getBgu_detalle());
             balance_update.setColumn_c(ut.cambDecimal(balance_nuetro.getBgu_monto()));
             balance_update.setColumn_d("0");
             balance_update.setColumn_e(ut.cambDecimal(balance_nuetro.getBgu_monto()));
             DAOBalance_update.insert(balance_update);
            // FIN UPDATE 
            calcularTotal();
          }else{
            JOptionPane.showMessageDialog(null,"ESTE CODIGO YA ESTA EN LA LISTA");
          }
       }
       
    }
    
    /**
     * initComponents must run first because Tablas configures the JTable instances it creates.
     * Tablas then rebinds both grids to the shared static models, and both date choosers start at
     * today. No rows are loaded here; formWindowOpened loads them once the window is shown.
     */
    public FormBalanceNew(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents(); 
        Tablas();
        txtDesde.setDate(new Date());
        txtHasta.setDate(new Date());   
    } 
    
    /**
     * Static so that pasarIDadd, pasarAtabla, pasarParaCargarEnTabla and calcularTotal, which are
     * called without a dialog reference, reach the grids. Every FormBalanceNew in the JVM shares
     * these models.
     */
    public static TableModel modeloGuaranies = new TableModel();
    public static TableModel modeloDolares = new TableModel();
    public static TableModel modeloBienes = new TableModel();
    /**
     * Backs the saved-results listing: listadoResultado_balance clears it and refills it with one
     * row per resultado_balance whose borrado is 0, in the fourteen columns defined in Tablas.
     */
    public static TableModel modelo = new TableModel();
    /**
     * One RenderColorBalance instance is shared as the default Object renderer of both currency
     * grids.
     */
    private RenderColorBalance mor = new RenderColorBalance();
    /**
     * Configures both currency grids the same way. Header dragging is disabled, so view column 4
     * stays model column 4; the handlers rely on that when they read getValueAt(row, 4) from the
     * JTable to get the code marker. Headers are reset on all four static models. Column 4 gets a
     * preferred width of 0, so the "code - marker" text stays in the row but takes no visible
     * room.
     */
    private void Tablas(){
            tablaGuaranies.getTableHeader().setReorderingAllowed(false);
            tablaGuaranies.setModel(modeloGuaranies);             
            // Currency grid layout used throughout: 0 DETALLE, 1 ACTIVO, 2 PASIVO, 3 OBSERVACION,
            // 4 "code - marker". The same header array serves both grids.
            String temp[] = {"DETALLE","ACTIVO","PASIVO","OBSERVACION",""};
            modeloGuaranies.setDataVector(null, temp);
            tablaGuaranies.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            tablaGuaranies.getColumnModel().getColumn(0).setPreferredWidth(400);
            tablaGuaranies.getColumnModel().getColumn(1).setPreferredWidth(200);
            tablaGuaranies.getColumnModel().getColumn(2).setPreferredWidth(200);
            tablaGuaranies.getColumnModel().getColumn(3).setPreferredWidth(420);
            tablaGuaranies.getColumnModel().getColumn(4).setPreferredWidth(0);
            tablaGuaranies.setDefaultRenderer(Object.class, mor);
            tablaDolares.getTableHeader().setReorderingAllowed(false);
            tablaDolares.setModel(modeloDolares);             
            modeloDolares.setDataVector(null, temp);
            tablaDolares.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            tablaDolares.getColumnModel().getColumn(0).setPreferredWidth(400);
            tablaDolares.getColumnModel().getColumn(1).setPreferredWidth(200);
            tablaDolares.getColumnModel().getColumn(2).setPreferredWidth(200);
            tablaDolares.getColumnModel().getColumn(3).setPreferredWidth(420);
            tablaDolares.getColumnModel().getColumn(4).setPreferredWidth(0);
            tablaDolares.setDefaultRenderer(Object.class, mor);
            // Bienes columns are 0 the catalog code (blank header), 1 DETALLE, 2 MONTO, 3 MONTO
            // GASTOS and 4 TOTAL. totalBienes sums column 4, and existecodigomoneda looks for
            // duplicates in column 0.
            String dat[] = {"","DETALLE","MONTO","MONTO GASTOS","TOTAL"};           
            modeloBienes.setDataVector(null, dat);
            // Column order matches the datRow built in listadoResultado_balance: id, date, time,
            // rate and goods, then the guaranies and dolares movements, sales, losses and
            // exonerations, expenses, and the total.
            String datS[] = {"ID","FECHA","HORA","COTIZACION", "BIENES", "MOV. GS", "MOV. US", "VENTA DOLAR", "VENTA GUARANI", "PYE DOLARES", "PYE GUARANIES", "GASTO DOLARES", "GASTO GUARANIES", "TOTAL"};           
            modelo.setDataVector(null, datS);
    }
    
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        jLabel7 = new javax.swing.JLabel();
        // Both date choosers use the dd/MM/yyyy pattern. The queries format getDate() themselves,
        // with SimpleDateFormat or ut.dataString, rather than reading the typed text.
        txtDesde = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHasta = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        jButton1 = new javax.swing.JButton();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tablaGuaranies = new javax.swing.JTable();
        txtActivoGs = new javax.swing.JLabel();
        txtPasivoGs = new javax.swing.JLabel();
        jLabel24 = new javax.swing.JLabel();
        txtDiferenciaGs = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jButton15 = new javax.swing.JButton();
        jButton17 = new javax.swing.JButton();
        jPanel2 = new javax.swing.JPanel();
        jScrollPane3 = new javax.swing.JScrollPane();
        tablaDolares = new javax.swing.JTable();
        txtDiferenciaUs = new javax.swing.JLabel();
        jLabel25 = new javax.swing.JLabel();
        txtPasivoUs = new javax.swing.JLabel();
        txtActivoUs = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jButton14 = new javax.swing.JButton();
        jPanel3 = new javax.swing.JPanel();
        jLabel30 = new javax.swing.JLabel();
        txtVentaGuarani = new javax.swing.JLabel();
        txtVentadolar = new javax.swing.JLabel();
        jLabel31 = new javax.swing.JLabel();
        jLabel32 = new javax.swing.JLabel();
        txtTotal = new javax.swing.JLabel();
        jLabel33 = new javax.swing.JLabel();
        txtPyEguaranies = new javax.swing.JLabel();
        txtPyEdolares = new javax.swing.JLabel();
        jButton5 = new javax.swing.JButton();
        jButton6 = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        jLabel34 = new javax.swing.JLabel();
        txtGastodolares = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        txtGastoguaranies = new javax.swing.JLabel();
        jButton7 = new javax.swing.JButton();
        jButton10 = new javax.swing.JButton();
        jButton11 = new javax.swing.JButton();
        jButton12 = new javax.swing.JButton();
        jLabel35 = new javax.swing.JLabel();
        jLabel36 = new javax.swing.JLabel();
        txtResultado = new javax.swing.JLabel();
        txtAnterior = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        btnSalir = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnGuardar = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        jLabel29 = new javax.swing.JLabel();
        txtCotizacion = new javax.swing.JTextField();
        btnVistaprevia = new javax.swing.JButton();
        btnGuardarTemporal = new javax.swing.JButton();

        // DISPOSE_ON_CLOSE releases the window only. The static models and the pedirSiActualizar
        // flag carry over into the next dialog built in the same JVM.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel7.setText("DESDE                     HASTA");
        getContentPane().add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 11, 180, -1));
        getContentPane().add(txtDesde, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 100, -1));
        getContentPane().add(txtHasta, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 30, 100, -1));

        jButton1.setText("GENERAR");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 10, 113, 44));

        jTabbedPane1.setBackground(new java.awt.Color(255, 255, 255));
        jTabbedPane1.setTabLayoutPolicy(javax.swing.JTabbedPane.SCROLL_TAB_LAYOUT);

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // This placeholder four-column model is replaced by modeloGuaranies in Tablas. The mouse
        // and key listeners attached below belong to the JTable, so they keep working after the
        // swap.
        tablaGuaranies.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        tablaGuaranies.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaGuaraniesMouseClicked(evt);
            }
        });
        tablaGuaranies.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaGuaraniesKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tablaGuaranies);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 1258, 320));

        txtActivoGs.setBackground(new java.awt.Color(153, 204, 255));
        txtActivoGs.setFont(new java.awt.Font("Tahoma", 1, 14));
        txtActivoGs.setHorizontalAlignment(4);
        txtActivoGs.setText("0,00");
        txtActivoGs.setOpaque(true);
        jPanel1.add(txtActivoGs, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 370, 230, 30));

        txtPasivoGs.setBackground(new java.awt.Color(153, 204, 255));
        txtPasivoGs.setFont(new java.awt.Font("Tahoma", 1, 14));
        txtPasivoGs.setHorizontalAlignment(4);
        txtPasivoGs.setText("0,00");
        txtPasivoGs.setOpaque(true);
        jPanel1.add(txtPasivoGs, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 370, 230, 30));

        jLabel24.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel24.setText("TOTAL ACTIVO:                                  TOTAL PASIVO:                                DIFERENCIA");
        jPanel1.add(jLabel24, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 340, 720, -1));

        txtDiferenciaGs.setBackground(new java.awt.Color(204, 204, 204));
        txtDiferenciaGs.setFont(new java.awt.Font("Tahoma", 1, 14));
        txtDiferenciaGs.setHorizontalAlignment(4);
        txtDiferenciaGs.setText("0,00");
        txtDiferenciaGs.setOpaque(true);
        jPanel1.add(txtDiferenciaGs, new org.netbeans.lib.awtextra.AbsoluteConstraints(1020, 370, 230, 30));

        jLabel1.setForeground(new java.awt.Color(255, 51, 51));
        jLabel1.setText("F5 - ACTUALIZAR");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 360, 230, -1));

        jLabel4.setForeground(new java.awt.Color(255, 51, 51));
        jLabel4.setText("F1 - MUEVE FILA");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 340, 230, -1));

        jButton15.setText("AGREGAR");
        jButton15.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton15ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton15, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 340, 130, 30));

        jButton17.setText("QUITAR");
        jPanel1.add(jButton17, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 340, 130, 30));

        jTabbedPane1.addTab("           GUARANIES          ", jPanel1);

        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        tablaDolares.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        tablaDolares.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaDolaresMouseClicked(evt);
            }
        });
        tablaDolares.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaDolaresKeyPressed(evt);
            }
        });
        jScrollPane3.setViewportView(tablaDolares);

        jPanel2.add(jScrollPane3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 1356, 332));

        txtDiferenciaUs.setBackground(new java.awt.Color(204, 204, 204));
        txtDiferenciaUs.setFont(new java.awt.Font("Tahoma", 1, 14));
        txtDiferenciaUs.setHorizontalAlignment(4);
        txtDiferenciaUs.setText("0,00");
        txtDiferenciaUs.setOpaque(true);
        jPanel2.add(txtDiferenciaUs, new org.netbeans.lib.awtextra.AbsoluteConstraints(864, 366, 230, 30));

        jLabel25.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel25.setText("TOTAL ACTIVO:                                  TOTAL PASIVO:                                DIFERENCIA");
        jPanel2.add(jLabel25, new org.netbeans.lib.awtextra.AbsoluteConstraints(379, 343, 720, -1));

        txtPasivoUs.setBackground(new java.awt.Color(204, 255, 204));
        txtPasivoUs.setFont(new java.awt.Font("Tahoma", 1, 14));
        txtPasivoUs.setHorizontalAlignment(4);
        txtPasivoUs.setText("0,00");
        txtPasivoUs.setOpaque(true);
        jPanel2.add(txtPasivoUs, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 366, 230, 30));

        txtActivoUs.setBackground(new java.awt.Color(204, 255, 204));
        txtActivoUs.setFont(new java.awt.Font("Tahoma", 1, 14));
        txtActivoUs.setHorizontalAlignment(4);
        txtActivoUs.setText("0,00");
        txtActivoUs.setOpaque(true);
        jPanel2.add(txtActivoUs, new org.netbeans.lib.awtextra.AbsoluteConstraints(379, 366, 230, 30));

        jLabel5.setForeground(new java.awt.Color(255, 51, 51));
        jLabel5.setText("F5 - ACTUALIZAR");
        jPanel2.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 355, 130, -1));

        jLabel6.setForeground(new java.awt.Color(255, 51, 51));
        jLabel6.setText("F1 - MUEVE FILA");
        jPanel2.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 335, 140, -1));

        jButton14.setText("AGREGAR");
        jButton14.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton14ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton14, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 340, 132, 31));

        jTabbedPane1.addTab("            DOLARES            ", jPanel2);

        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel30.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel30.setText("DOLARES                                  GUARANIES");
        jPanel3.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 20, 360, -1));

        txtVentaGuarani.setBackground(new java.awt.Color(255, 255, 255));
        txtVentaGuarani.setFont(new java.awt.Font("Tahoma", 1, 14));
        txtVentaGuarani.setHorizontalAlignment(4);
        txtVentaGuarani.setText("0,00");
        txtVentaGuarani.setOpaque(true);
        jPanel3.add(txtVentaGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(970, 40, 170, 30));

        txtVentadolar.setBackground(new java.awt.Color(255, 255, 255));
        txtVentadolar.setFont(new java.awt.Font("Tahoma", 1, 14));
        txtVentadolar.setHorizontalAlignment(4);
        txtVentadolar.setText("0,00");
        txtVentadolar.setOpaque(true);
        jPanel3.add(txtVentadolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 40, 170, 30));

        jLabel31.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel31.setHorizontalAlignment(4);
        jLabel31.setText("VENTAS:");
        jPanel3.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(710, 40, 60, 30));

        jLabel32.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel32.setHorizontalAlignment(4);
        jLabel32.setText("TOTAL EN USD Y GS. :");
        jPanel3.add(jLabel32, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 210, 140, 30));

        txtTotal.setBackground(new java.awt.Color(255, 255, 255));
        txtTotal.setFont(new java.awt.Font("Tahoma", 1, 14));
        txtTotal.setHorizontalAlignment(4);
        txtTotal.setText("0,00");
        txtTotal.setOpaque(true);
        jPanel3.add(txtTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(790, 210, 170, 30));

        jLabel33.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel33.setHorizontalAlignment(4);
        jLabel33.setText("PERDIDAS Y EXONERACIONES:");
        jPanel3.add(jLabel33, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 80, 190, 30));

        txtPyEguaranies.setBackground(new java.awt.Color(255, 255, 255));
        txtPyEguaranies.setFont(new java.awt.Font("Tahoma", 1, 14));
        txtPyEguaranies.setHorizontalAlignment(4);
        txtPyEguaranies.setText("0,00");
        txtPyEguaranies.setOpaque(true);
        txtPyEguaranies.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                txtPyEguaraniesMouseClicked(evt);
            }
        });
        txtPyEguaranies.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtPyEguaraniesKeyPressed(evt);
            }
        });
        jPanel3.add(txtPyEguaranies, new org.netbeans.lib.awtextra.AbsoluteConstraints(970, 80, 170, 30));

        txtPyEdolares.setBackground(new java.awt.Color(255, 255, 255));
        txtPyEdolares.setFont(new java.awt.Font("Tahoma", 1, 14));
        txtPyEdolares.setHorizontalAlignment(4);
        txtPyEdolares.setText("0,00");
        txtPyEdolares.setOpaque(true);
        txtPyEdolares.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                txtPyEdolaresMouseClicked(evt);
            }
        });
        txtPyEdolares.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtPyEdolaresKeyPressed(evt);
            }
        });
        jPanel3.add(txtPyEdolares, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 80, 170, 30));

        jButton5.setFont(new java.awt.Font("Tahoma", 0, 12));
        jButton5.setText("VER");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(1150, 40, 80, 30));

        jButton6.setFont(new java.awt.Font("Tahoma", 0, 8));
        jButton6.setText("ADMINISTRAR");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(1150, 80, -1, 30));

        jLabel2.setText("DOBLE CLICK - CAMBIA MONTO");
        jPanel3.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 110, 370, -1));

        jLabel34.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel34.setHorizontalAlignment(4);
        jLabel34.setText("GASTOS DE PLAYA:");
        jPanel3.add(jLabel34, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 130, 190, 30));

        txtGastodolares.setBackground(new java.awt.Color(255, 255, 255));
        txtGastodolares.setFont(new java.awt.Font("Tahoma", 1, 14));
        txtGastodolares.setHorizontalAlignment(4);
        txtGastodolares.setText("0,00");
        txtGastodolares.setOpaque(true);
        txtGastodolares.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                txtGastodolaresMouseClicked(evt);
            }
        });
        txtGastodolares.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtGastodolaresKeyPressed(evt);
            }
        });
        jPanel3.add(txtGastodolares, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 130, 170, 30));

        jLabel3.setText("DOBLE CLICK - CAMBIA MONTO");
        jPanel3.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(790, 280, 170, -1));

        txtGastoguaranies.setBackground(new java.awt.Color(255, 255, 255));
        txtGastoguaranies.setFont(new java.awt.Font("Tahoma", 1, 14));
        txtGastoguaranies.setHorizontalAlignment(4);
        txtGastoguaranies.setText("0,00");
        txtGastoguaranies.setOpaque(true);
        txtGastoguaranies.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                txtGastoguaraniesMouseClicked(evt);
            }
        });
        txtGastoguaranies.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtGastoguaraniesKeyPressed(evt);
            }
        });
        jPanel3.add(txtGastoguaranies, new org.netbeans.lib.awtextra.AbsoluteConstraints(970, 130, 170, 30));

        jButton7.setFont(new java.awt.Font("Tahoma", 0, 8));
        jButton7.setText("ADMINISTRAR");
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(1150, 130, -1, 30));

        jButton10.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/refresh.png")));
        jButton10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton10, new org.netbeans.lib.awtextra.AbsoluteConstraints(1240, 130, 30, 30));

        jButton11.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/refresh.png")));
        jButton11.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton11, new org.netbeans.lib.awtextra.AbsoluteConstraints(1240, 40, 30, 30));

        jButton12.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/refresh.png")));
        jButton12.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton12, new org.netbeans.lib.awtextra.AbsoluteConstraints(1240, 80, 30, 30));

        jLabel35.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel35.setHorizontalAlignment(4);
        jLabel35.setText("SALDO ANT. US :");
        jPanel3.add(jLabel35, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 250, 140, 30));

        jLabel36.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel36.setHorizontalAlignment(4);
        jLabel36.setText("RESULTADO :");
        jPanel3.add(jLabel36, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 310, 140, 30));

        txtResultado.setBackground(new java.awt.Color(255, 255, 255));
        txtResultado.setFont(new java.awt.Font("Tahoma", 1, 14));
        txtResultado.setHorizontalAlignment(4);
        txtResultado.setText("0,00");
        txtResultado.setOpaque(true);
        jPanel3.add(txtResultado, new org.netbeans.lib.awtextra.AbsoluteConstraints(790, 310, 170, 30));

        txtAnterior.setBackground(new java.awt.Color(255, 255, 255));
        txtAnterior.setFont(new java.awt.Font("Tahoma", 1, 14));
        txtAnterior.setHorizontalAlignment(4);
        txtAnterior.setText("0,00");
        txtAnterior.setOpaque(true);
        txtAnterior.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                txtAnteriorMouseClicked(evt);
            }
        });
        jPanel3.add(txtAnterior, new org.netbeans.lib.awtextra.AbsoluteConstraints(790, 250, 170, 30));

        jLabel8.setText("DOBLE CLICK - CAMBIA MONTO");
        jPanel3.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 160, 370, -1));

        jTabbedPane1.addTab("RESUMEN", jPanel3);

        getContentPane().add(jTabbedPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 61, -1, 435));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png")));
        btnSalir.setText("SALIR");
        btnSalir.setHorizontalTextPosition(0);
        btnSalir.setVerticalAlignment(3);
        btnSalir.setVerticalTextPosition(3);
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(1153, 502, 120, -1));

        btnCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel.png")));
        btnCancelar.setText("CANCELAR");
        btnCancelar.setHorizontalTextPosition(0);
        btnCancelar.setVerticalAlignment(3);
        btnCancelar.setVerticalTextPosition(3);
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(1023, 502, 120, -1));

        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png")));
        btnGuardar.setText("GUARDAR");
        btnGuardar.setHorizontalTextPosition(0);
        btnGuardar.setVerticalAlignment(3);
        btnGuardar.setVerticalTextPosition(3);
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        btnGuardar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnGuardarKeyPressed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 500, 120, -1));

        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/checklist.png")));
        jButton2.setText("AGREGAR GS");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 20, -1, -1));

        jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/checklist.png")));
        jButton3.setText("AGREGAR USS");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(960, 20, -1, -1));

        jButton4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Unit-completed.png")));
        jButton4.setText("AGREGAR BIENES");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(1120, 20, -1, -1));

        jLabel29.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel29.setText("COTIZACI\u00d3N:");
        getContentPane().add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 20, 100, 30));

        // The rate field starts at "0,00". Three key listeners are attached. keyTyped passes each
        // event to ut.soloDecimales, keyReleased reformats the text and recomputes the totals, and
        // keyPressed does nothing.
        txtCotizacion.setText("0,00");
        txtCotizacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCotizacionKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCotizacionKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCotizacionKeyTyped(evt);
            }
        });
        getContentPane().add(txtCotizacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 20, 130, 30));

        btnVistaprevia.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Unit-completed.png")));
        btnVistaprevia.setText("VISTA PREVIA");
        btnVistaprevia.setHorizontalTextPosition(0);
        btnVistaprevia.setVerticalAlignment(3);
        btnVistaprevia.setVerticalTextPosition(3);
        btnVistaprevia.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnVistapreviaActionPerformed(evt);
            }
        });
        btnVistaprevia.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnVistapreviaKeyPressed(evt);
            }
        });
        getContentPane().add(btnVistaprevia, new org.netbeans.lib.awtextra.AbsoluteConstraints(893, 501, 120, 60));

        btnGuardarTemporal.setText("GUARDAR TEMPORAL");
        btnGuardarTemporal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarTemporalActionPerformed(evt);
            }
        });
        getContentPane().add(btnGuardarTemporal, new org.netbeans.lib.awtextra.AbsoluteConstraints(588, 500, 160, 60));

        // Fixed size matching the absolute positions above, centred on screen by
        // setLocationRelativeTo(null).
        setSize(new java.awt.Dimension(1313, 610));
        setLocationRelativeTo(null);
    }
    // </editor-fold>
    public static int pedirSiActualizar = 0;
    
    /**
     * Reloads everything from the catalogs and the period queries. The three grids are cleared and
     * refilled from balance_guaranies, balance_dolares and balance_nuetro. The sales, losses and
     * beach-expense labels are recomputed for the Desde-Hasta range. The first run in a session
     * skips the confirmation. Later runs ask first, because rebuilding replaces any amounts and
     * observations typed into the rows.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        
        if(pedirSiActualizar == 0){
            pedirSiActualizar = 1;
             // BUSCAR BALANCE DE GUARANIES
                listadoBalance_guaranies();
             // BUSCAR BALANCE DE DOLARES
                listadoBalance_dolares(); 
             // BUSCAR BALANCE DE BIENES
                listadoBalance_nuetro(); 
             // LISTADO VENTAS
                listadoVentas();
             // PERDIDAS Y EXONERACIONES
                PerdidasyExoneraciones(); 
             // GASTOS DE PLAYA
                GastosDePlaya(); 
        }else{
            // The dialog's title warns that row data will be lost. Any answer other than YES skips
            // the six reload steps but not the cargarUpdate and calculaTotal after the if.
            int resp = JOptionPane.showConfirmDialog(null, "\u00bfEsta seguro en realizar la operaci\u00f3n?","Se perder\u00e1n los datos de las filas!",JOptionPane.YES_NO_OPTION);
             if(resp == JOptionPane.YES_OPTION){
                // BUSCAR BALANCE DE GUARANIES
                listadoBalance_guaranies();
             // BUSCAR BALANCE DE DOLARES
                listadoBalance_dolares(); 
             // BUSCAR BALANCE DE BIENES
                listadoBalance_nuetro(); 
             // LISTADO VENTAS
                listadoVentas();
             // PERDIDAS Y EXONERACIONES
                PerdidasyExoneraciones(); 
             // GASTOS DE PLAYA
                GastosDePlaya();  
             }
        }
       
       
       // Runs whether or not the reload happened. After a reload, the rebuilt catalog rows replace
       // the stored ones, so reopening the dialog shows them. After a declined confirmation, the
       // grids as they stand are written back, which also stores any F1 moves and Delete removals
       // made so far.
       cargarUpdate();
       calculaTotal(); 
    }
    
    /**
     * Wipes balance_update completely and rewrites it from the grids, so fila becomes the current
     * visual row index (0-based) and row moves made with F1 are kept. Every cell is read with
     * toString(), so a null cell makes this throw partway through, after the delete has already
     * run. Bienes rows are stored with their five cells.
     */
    private void cargarUpdate(){
        String sql = "delete from balance_update ";
        ut.executeSQL(sql);
        // Currency grid cells are read through the JTable. Tablas disables column reordering and
        // no sorter is set here, so view row i and column k equal the model's, and the stored fila
        // i matches modeloGuaranies row i.
        for (int i = 0; i < modeloGuaranies.getRowCount(); i++) {
            Balance_updateVO balance_update = new Balance_updateVO();
            balance_update.setFila(i);
            balance_update.setMoneda(1);
            balance_update.setColumn_a(tablaGuaranies.getValueAt(i, 0).toString().trim());
            balance_update.setColumn_b(tablaGuaranies.getValueAt(i, 1).toString().trim());
            balance_update.setColumn_c(tablaGuaranies.getValueAt(i, 2).toString().trim());
            balance_update.setColumn_d(tablaGuaranies.getValueAt(i, 3).toString().trim());
            balance_update.setColumn_e(tablaGuaranies.getValueAt(i, 4).toString().trim());
            DAOBalance_update.insert(balance_update);
        }
        
        for (int i = 0; i < modeloDolares.getRowCount(); i++) {
            Balance_updateVO balance_update = new Balance_updateVO();
            balance_update.setFila(i);
            balance_update.setMoneda(2);
            balance_update.setColumn_a(tablaDolares.getValueAt(i, 0).toString().trim());
            balance_update.setColumn_b(tablaDolares.getValueAt(i, 1).toString().trim());
            balance_update.setColumn_c(tablaDolares.getValueAt(i, 2).toString().trim());
            balance_update.setColumn_d(tablaDolares.getValueAt(i, 3).toString().trim());
            balance_update.setColumn_e(tablaDolares.getValueAt(i, 4).toString().trim());
            DAOBalance_update.insert(balance_update);
        }
        
        for (int i = 0; i < modeloBienes.getRowCount(); i++) {
            Balance_updateVO balance_update = new Balance_updateVO();
            balance_update.setFila(i);
            balance_update.setMoneda(3);
            // Bienes cells are read straight from the model and cast to String. Rows added by
            // listadoBalance_nuetro, pasarIDadd and formWindowOpened all come from String arrays,
            // so the cast holds for them.
            balance_update.setColumn_a((String) modeloBienes.getValueAt(i, 0));
            balance_update.setColumn_b((String) modeloBienes.getValueAt(i, 1));
            balance_update.setColumn_c((String) modeloBienes.getValueAt(i, 2));
            balance_update.setColumn_d((String) modeloBienes.getValueAt(i, 3));
            balance_update.setColumn_e((String) modeloBienes.getValueAt(i, 4));
            DAOBalance_update.insert(balance_update);
        }
        
        
    }
    
    /**
     * codigo is the grid row index as text, filled from txtId by FormAdministrarDatosBalance, so
     * Integer.parseInt throws on anything that is not a plain integer. activo, pasivo and
     * observacion are stored in that row of balance_update (the dialog has already written them
     * into the grid). Any moneda other than 1 is stored as dolares.
     */
    public static void pasarAtabla(String codigo, String activo, String pasivo, String observacion, int moneda){
      
       // Only columns b, c and d (activo, pasivo, observacion) are set on the value object, with
       // fila parsed from codigo. DETALLE and the code marker are not set here. The guaranies and
       // dolares branches differ only in the moneda they store.
       if(moneda == 1){
         Balance_updateVO balance_update = new Balance_updateVO();
         balance_update.setFila(Integer.parseInt(codigo));
         balance_update.setMoneda(1);
         balance_update.setColumn_b(activo);
         balance_update.setColumn_c(pasivo);
         balance_update.setColumn_d(observacion);
         DAOBalance_update.modify(balance_update);   
       }else{
         Balance_updateVO balance_update = new Balance_updateVO();
         balance_update.setFila(Integer.parseInt(codigo));
         balance_update.setMoneda(2);
         balance_update.setColumn_b(activo);
         balance_update.setColumn_c(pasivo);
         balance_update.setColumn_d(observacion);
         DAOBalance_update.modify(balance_update);     
       }
       // Totals are recalculated from the grid cells, which the edit dialog has already changed,
       // not from the values just stored.
       calcularTotal();
    }
    
    /**
     * Sums the ACTIVO and PASIVO columns of each currency grid (an empty cell counts 0) and the
     * TOTAL column of the goods. TOTAL EN USD Y GS. is the dolares difference plus the goods plus
     * the guaranies difference at the rate (nothing while the rate is 0); RESULTADO is that total
     * less the previous balance (SALDO ANT. US).
     */
    private static void calcularTotal(){
        // Each cell goes through numero, so a blank or unparseable cell adds nothing instead of
        // breaking the sum. The same numero handles the rate and SALDO ANT. US texts further down.
        double activogs = 0, pasivogs = 0, activous = 0, pasivous =0, monto = 0;
        for (int i = 0; i < modeloGuaranies.getRowCount(); i++) {
            activogs += numero(modeloGuaranies.getValueAt(i, 1));
            pasivogs += numero(modeloGuaranies.getValueAt(i, 2));
        }
        for (int i = 0; i < modeloDolares.getRowCount(); i++) {
            activous += numero(modeloDolares.getValueAt(i, 1));
            pasivous += numero(modeloDolares.getValueAt(i, 2));
        }
        monto = totalBienes();
        txtActivoGs.setText(ut.cambDecimal(activogs));
        txtPasivoGs.setText(ut.cambDecimal(pasivogs));
        txtDiferenciaGs.setText(ut.cambDecimal(activogs - pasivogs));
        txtActivoUs.setText(ut.cambDecimal(activous));
        txtPasivoUs.setText(ut.cambDecimal(pasivous));
        txtDiferenciaUs.setText(ut.cambDecimal(activous - pasivous));
        // The rate is parsed from the field's current text on every call. Typing in txtCotizacion
        // therefore updates TOTAL and RESULTADO as the user types, through
        // txtCotizacionKeyReleased.
        double cotizacion = numero(txtCotizacion.getText());
        // Worked example: guaranies ACTIVO 1500000 and PASIVO 500000, dolares ACTIVO 2000 and
        // PASIVO 500, goods 3000, rate 5000. Total = 1500 + 3000 + 1000000 / 5000 = 4700; with
        // SALDO ANT. US at 4000, RESULTADO is 700. With the rate at 0 the same grids give 4500.
        // The sales, losses and beach-expense labels are not part of this total.
        double total = (activous - pasivous) + monto + (cotizacion == 0 ? 0 : (activogs - pasivogs) / cotizacion);
        txtTotal.setText(ut.cambDecimal(total));
        txtResultado.setText(ut.cambDecimal(total - numero(txtAnterior.getText())));
    }
    
    /** Sum of the goods grid's TOTAL column (an empty cell counts 0). */
    private static double totalBienes(){
        double monto = 0;
        for (int i = 0; i < modeloBienes.getRowCount(); i++) {
            monto += numero(modeloBienes.getValueAt(i, 4));
        }
        return monto;
    }
    
    /**
     * Converts a cell of any type. String.valueOf turns a null cell into the text "null". Whatever
     * exception ut.cambNumeroSinMensaje raises is caught and counted as 0, so one bad cell does
     * not abort a total.
     */
    private static double numero(Object celda){
        try{
            return ut.cambNumeroSinMensaje(String.valueOf(celda));
        }catch(Exception e){
            return 0;
        }
    }
    
    /**
     * Closes without saving. The grids stay in the static models, and balance_update keeps its
     * last written state for the next formWindowOpened.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
       dispose();
    }
    
    /**
     * Rows are removed from the last index down so each index stays valid while the rows shift.
     * Only the two currency grids are emptied. balance_update is not touched, so reopening the
     * dialog without a cargarUpdate brings the stored rows back.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        for (int i = (modeloGuaranies.getRowCount() - 1); i >= 0; i--) {
            modeloGuaranies.removeRow(i);
        }
        for (int i = (modeloDolares.getRowCount() - 1); i >= 0; i--) {
            modeloDolares.removeRow(i);
        }
    }
    
    
    /**
     * Saves the current balance: a resultado_balance header built from the summary labels and the
     * rate. Then comes one resultadobalance_detalle per row of the guaranies grid (moneda 1) and
     * of the dolares grid (moneda 2), linked by the header id. Goods enter only through the
     * header's bienes total. Label texts are parsed back with ut.cambNumeroSinMensaje, and any
     * exception ends in the error dialog below.
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            Resultado_balanceVO resultado_balance = new Resultado_balanceVO();
               // The id is the current maximum plus one, computed here before the insert. The
               // detail rows below reuse it through resultado_balance.getId().
               resultado_balance.setId(DAOResultado_balance.max()+1);
               resultado_balance.setFecha(ut.fechaActual());
               resultado_balance.setHora(ut.getHora());
               resultado_balance.setCotizacion( ut.cambNumeroSinMensaje(txtCotizacion.getText()) );
               resultado_balance.setBienes( totalBienes() );
               resultado_balance.setMovgs( ut.cambNumeroSinMensaje(txtDiferenciaGs.getText()) );
               resultado_balance.setMovus( ut.cambNumeroSinMensaje(txtDiferenciaUs.getText()) );
               resultado_balance.setVentadolar( ut.cambNumeroSinMensaje(txtVentadolar.getText()) );
               resultado_balance.setVentaguarani( ut.cambNumeroSinMensaje(txtVentaGuarani.getText()) );
               resultado_balance.setPyedolares( ut.cambNumeroSinMensaje(txtPyEdolares.getText()) );
               resultado_balance.setPyeguaranies( ut.cambNumeroSinMensaje(txtPyEguaranies.getText()) );
               resultado_balance.setGastodolares( ut.cambNumeroSinMensaje(txtGastodolares.getText()) );
               resultado_balance.setGastoguaranies( ut.cambNumeroSinMensaje(txtGastoguaranies.getText()) );
               resultado_balance.setTotal( ut.cambNumeroSinMensaje(txtTotal.getText()) );
               resultado_balance.setUsuario(usuario);
               resultado_balance.setMaquina(ut.nombrePC());
               resultado_balance.setBorrado(0); 
               resultado_balance.setAnterior( ut.cambNumeroSinMensaje(txtAnterior.getText()) );
               resultado_balance.setResultado( ut.cambNumeroSinMensaje(txtResultado.getText()) );
               // Detail rows are written only when insertBalance reports success. When it returns
               // false nothing further happens, not even a message.
               if( DAOResultado_balance.insertBalance(resultado_balance) ){
                 // INSERTAR EL DETALLE GUARANIES
                 for (int i = 0; i < modeloGuaranies.getRowCount(); i++) {
                  // toString() on each cell means a null cell throws into the outer catch. By then
                  // the header and any earlier detail rows are already inserted.
                  String detalle = tablaGuaranies.getValueAt(i, 0).toString();
                  String activo = tablaGuaranies.getValueAt(i, 1).toString();
                  String pasivo = tablaGuaranies.getValueAt(i, 2).toString();
                  String observacion = tablaGuaranies.getValueAt(i, 3).toString();
                  String codigo = tablaGuaranies.getValueAt(i, 4).toString();
                  Resultadobalance_detalleVO resultadobalance_detalle = new Resultadobalance_detalleVO();
                  resultadobalance_detalle.setResultado_balance_id(resultado_balance.getId());
                  resultadobalance_detalle.setDetalle(detalle);
                  // ACTIVO and PASIVO are parsed separately, each falling back to 0, because one
                  // of the two cells is normally blank. An "A" row has an empty PASIVO cell, and
                  // the other rows have an empty ACTIVO cell.
                  try{
                    resultadobalance_detalle.setActivo( ut.cambNumeroSinMensaje(activo) );
                  }catch(Exception e){
                      resultadobalance_detalle.setActivo( 0 );
                  }
                  try{
                    resultadobalance_detalle.setPasivo( ut.cambNumeroSinMensaje(pasivo) );
                  }catch(Exception e){
                    resultadobalance_detalle.setPasivo( 0 );
                  }  
                  resultadobalance_detalle.setObservacion(observacion);
                  // codigo stores the whole "code - marker" text of column 4, for example "12 -
                  // *", not the bare catalog code.
                  resultadobalance_detalle.setCodigo(codigo);
                  resultadobalance_detalle.setMoneda(1);
                  DAOResultado_balance.insertDetalle(resultadobalance_detalle);
                 }
                 // INSERTAR EL DETALLE DOLARES
                 for (int i = 0; i < modeloDolares.getRowCount(); i++) {
                  String detalle = tablaDolares.getValueAt(i, 0).toString();
                  String activo = tablaDolares.getValueAt(i, 1).toString();
                  String pasivo = tablaDolares.getValueAt(i, 2).toString();
                  String observacion = tablaDolares.getValueAt(i, 3).toString();
                  String codigo = tablaDolares.getValueAt(i, 4).toString();
                  Resultadobalance_detalleVO resultadobalance_detalle = new Resultadobalance_detalleVO();
                  resultadobalance_detalle.setResultado_balance_id(resultado_balance.getId());
                  resultadobalance_detalle.setDetalle(detalle);
                  try{
                   resultadobalance_detalle.setActivo( ut.cambNumeroSinMensaje(activo) );
                  }catch(Exception e){
                      resultadobalance_detalle.setActivo( 0 );
                  }
                  try{
                    resultadobalance_detalle.setPasivo( ut.cambNumeroSinMensaje(pasivo) );
                  }catch(Exception e){
                      resultadobalance_detalle.setPasivo( 0 );
                  }  
                  resultadobalance_detalle.setObservacion(observacion);
                  resultadobalance_detalle.setCodigo(codigo);
                  resultadobalance_detalle.setMoneda(2);
                  DAOResultado_balance.insertDetalle(resultadobalance_detalle);
                 }
                 JOptionPane.showMessageDialog(null, "Guardado correctamente!");
               }
        }catch (Exception e) {
            // The exception message is appended to the dialog text, and the stack trace goes to
            // the console.
            JOptionPane.showMessageDialog(this, "Error al guardar el balance!!!"+e.getMessage());
            e.printStackTrace();
        }    
    }
    
    /**
     * Enter on the focused GUARDAR button runs the same action as a click.
     */
    private void btnGuardarKeyPressed(java.awt.event.KeyEvent evt) {
       if(evt.getKeyCode() == KeyEvent.VK_ENTER){
           btnGuardar.doClick();
       }
    }
    
    /**
     * Opens the dolares catalog dialog modally, setting its codigo field to 1 before show(). The
     * guaranies and bienes buttons below do the same with their own dialogs.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        FormDetalleBalanceDolares dialog = new FormDetalleBalanceDolares(this, true);
        dialog.codigo = 1;
        dialog.show();
    }
    
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        FormDetalleBalanceGuaranies dialog = new FormDetalleBalanceGuaranies(this, true);
        dialog.codigo = 1;
        dialog.show();
    }
    
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
        FormDetalleBalanceNeutro dialog = new FormDetalleBalanceNeutro(this, true);
        dialog.codigo = 1;
        dialog.show();  
    }
    
    private void txtCotizacionKeyPressed(java.awt.event.KeyEvent evt) {
    }                                        

    /**
     * Runs on key release, so the text already contains the typed character. The field is
     * reformatted through ut.mascaraDecimal and the totals are recomputed with the new rate.
     */
    private void txtCotizacionKeyReleased(java.awt.event.KeyEvent evt) {                                          
       txtCotizacion.setText(ut.mascaraDecimal(txtCotizacion.getText()));
       calculaTotal();
    }                                         

    /**
     * keyTyped fires before the character is inserted, so ut.soloDecimales sees the event while it
     * can still be consumed.
     */
    private void txtCotizacionKeyTyped(java.awt.event.KeyEvent evt) {                                       
       ut.soloDecimales(evt);
    }                                      
    
    /**
     * Builds three Jasper prints (guaranies, dolares, bienes) and appends the dolares and bienes
     * pages to the guaranies print, so the viewer shows one document in that order.
     * When runReportListado or runReportListadoBienes returns null (report missing, unreadable or
     * not filled) no viewer is opened.
     */
    private void btnVistapreviaActionPerformed(ActionEvent evt) {
        // DATOS GUARANIES
        List<String[]> listadoGs = new ArrayList<>();
        // Report rows take only the four visible columns; the code marker in column 4 is left out.
        // A null cell would throw here through toString().
        for (int i = 0; i < modeloGuaranies.getRowCount(); i++) {
            String detalle = tablaGuaranies.getValueAt(i, 0).toString();
            String activo = tablaGuaranies.getValueAt(i, 1).toString();
            String pasivo = tablaGuaranies.getValueAt(i, 2).toString();
            String observacion = tablaGuaranies.getValueAt(i, 3).toString();
            String dato[] = {detalle, activo, pasivo,observacion};
            listadoGs.add(dato);
        }
        // The index order matters: runReportListado maps index 0 to parameter1 (period heading),
        // indexes 1 to 3 to parameter2 to parameter4 (ACTIVO, PASIVO and DIFERENCIA label text),
        // and index 4 to parameter5 (report title).
        String[] datosGs = new String[5]; 
        datosGs[0] = ("DESDE: " + ut.dataString(txtDesde.getDate()) + "     " + "HASTA: " + ut.dataString(txtHasta.getDate())); 
        datosGs[1] = txtActivoGs.getText(); 
        datosGs[2] = txtPasivoGs.getText(); 
        datosGs[3] = txtDiferenciaGs.getText(); 
        datosGs[4] = "BALANCE MENSUAL - GUARANIES"; 
        // JASPER GUARANIES
        JasperPrint guaranies = runReportListado(listadoGs, datosGs);
        
        // DATOS DOLARES
        List<String[]> listadoUs = new ArrayList<>();
            for (int i = 0; i < modeloDolares.getRowCount(); i++) {
            String detalle = tablaDolares.getValueAt(i, 0).toString();
            String activo = tablaDolares.getValueAt(i, 1).toString();
            String pasivo = tablaDolares.getValueAt(i, 2).toString();
            String observacion = tablaDolares.getValueAt(i, 3).toString();
            String dato[] = {detalle, activo, pasivo,observacion};
            listadoUs.add(dato);
        }
         String[] datosUs = new String[5]; 
        datosUs[0] = ("DESDE: " + ut.dataString(txtDesde.getDate()) + "     " + "HASTA: " + ut.dataString(txtHasta.getDate())); 
        datosUs[1] = txtActivoUs.getText(); 
        datosUs[2] = txtPasivoUs.getText(); 
        datosUs[3] = txtDiferenciaUs.getText(); 
        datosUs[4] = "BALANCE MENSUAL - DOLARES"; 
        // JASPER DOLARES
        JasperPrint dolares = runReportListado(listadoUs, datosUs);
        
        // DATOS BIENES
        List<String[]> listadoBienes = new ArrayList<>();

        // A Resultado_balanceVO is used here only as a holder. The label texts are parsed into it
        // and formatted back as report parameters, and nothing is saved.
        Resultado_balanceVO resultado = new Resultado_balanceVO();
               resultado.setCotizacion( ut.cambNumeroSinMensaje(txtCotizacion.getText()) );
               resultado.setVentadolar( ut.cambNumeroSinMensaje(txtVentadolar.getText()) );
               resultado.setVentaguarani( ut.cambNumeroSinMensaje(txtVentaGuarani.getText()) );
               resultado.setPyedolares( ut.cambNumeroSinMensaje(txtPyEdolares.getText()) );
               resultado.setPyeguaranies( ut.cambNumeroSinMensaje(txtPyEguaranies.getText()) );
               resultado.setGastodolares( ut.cambNumeroSinMensaje(txtGastodolares.getText()) );
               resultado.setGastoguaranies( ut.cambNumeroSinMensaje(txtGastoguaranies.getText()) ); 
               resultado.setTotal( ut.cambNumeroSinMensaje(txtTotal.getText()) );
               resultado.setMovgs( ut.cambNumeroSinMensaje(txtDiferenciaGs.getText()) );
               resultado.setMovus( ut.cambNumeroSinMensaje(txtDiferenciaUs.getText()) );
               resultado.setBienes( totalBienes() );
        // One detail row per goods row (DETALLE, MONTO, MONTO GASTOS, TOTAL).
        for (int i = 0; i < modeloBienes.getRowCount(); i++) {
            String dato[] = {(String) modeloBienes.getValueAt(i, 1), (String) modeloBienes.getValueAt(i, 2), (String) modeloBienes.getValueAt(i, 3), (String) modeloBienes.getValueAt(i, 4)};
            listadoBienes.add(dato);
        }
        
        // Fills all fifteen goods-report parameters: 0 title, 1 period, 2 goods total, 3 and 4 the
        // guaranies and dolares differences, 5 and 6 sales, 7 and 8 losses and exonerations, 9 and
        // 10 beach expenses, 11 total, 12 rate. Indexes 13 and 14 carry SALDO ANT. US and
        // RESULTADO as their labels show them.
        String[] datosBienes = new String[15];
        datosBienes[0] = "BALANCE MENSUAL - BIENES"; 
        datosBienes[1] = ("DESDE: " + ut.dataString(txtDesde.getDate()) + "     " + "HASTA: " + ut.dataString(txtHasta.getDate())); 
        datosBienes[2] = ut.cambDecimal(resultado.getBienes());
        datosBienes[3] = ut.cambDecimal(resultado.getMovgs());
        datosBienes[4] = ut.cambDecimal(resultado.getMovus());
        datosBienes[5] = ut.cambDecimal(resultado.getVentadolar());
        datosBienes[6] = ut.cambDecimal(resultado.getVentaguarani());
        datosBienes[7] = ut.cambDecimal(resultado.getPyedolares());
        datosBienes[8] = ut.cambDecimal(resultado.getPyeguaranies());
        datosBienes[9] = ut.cambDecimal(resultado.getGastodolares());
        datosBienes[10] = ut.cambDecimal(resultado.getGastoguaranies());
        datosBienes[11] = ut.cambDecimal(resultado.getTotal());
        datosBienes[12] = ut.cambDecimal(resultado.getCotizacion());
        datosBienes[13] = txtAnterior.getText();
        datosBienes[14] = txtResultado.getText();
        // JASPER BIENES
        JasperPrint bienes = runReportListadoBienes(listadoBienes, datosBienes);

        // All three reports are filled before this check, so one missing report file can show its
        // message while the other two are still built. Any null stops the preview before a viewer
        // is created.
        if (guaranies == null || dolares == null || bienes == null) return;
        // Unir los ejemplares
        List<JRPrintPage> lisus = dolares.getPages();
        for (int i = 0; i < lisus.size(); i++) { 
            JRPrintPage object = lisus.get(i); 
            guaranies.addPage(object); 
        }
        List<JRPrintPage> lisbienes = bienes.getPages();
        for (int i = 0; i < lisbienes.size(); i++) { 
            JRPrintPage object = lisbienes.get(i); 
            guaranies.addPage(object); 
        }
        JasperViewer jviewer = new JasperViewer(guaranies,false);
                    jviewer.setTitle("BALANCE");
                    // APPLICATION_EXCLUDE keeps the viewer usable while this modal dialog is open.
                    // The false passed to the JasperViewer constructor means closing the viewer
                    // does not exit the application.
                    jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                    jviewer.setExtendedState(jviewer.MAXIMIZED_BOTH);
                    jviewer.setVisible(true);
    }
    
    private void btnVistapreviaKeyPressed(KeyEvent evt) {
       
    }
    
    /**
     * Fills the three grids from balance_update with one listarBalance_update call per moneda, in
     * the order the DAO returns the rows, and then recalculates. The summary labels for sales,
     * losses, expenses and SALDO ANT. US are not restored here. They keep their "0,00" defaults
     * until GENERAR or the refresh buttons run.
     */
    private void formWindowOpened(WindowEvent evt) {
        try {
            // BUSCAR BALANCE DE GUARANIES
            List<Balance_updateVO> listaGuaranies = DAOBalance_update.listarBalance_update(1);
            for (int i = 0; i < listaGuaranies.size(); i++) {
                Balance_updateVO balance_update = listaGuaranies.get(i); 
                // Stored column_a to column_e map one to one onto grid columns 0 to 4, the same
                // layout that cargarUpdate and pasarIDadd write.
                String datRow[] = {balance_update.getColumn_a(),balance_update.getColumn_b(), balance_update.getColumn_c(), balance_update.getColumn_d(), balance_update.getColumn_e()};
                modeloGuaranies.addRow(datRow);
            } 
            // BUSCAR BALANCE DE DOLARES
            List<Balance_updateVO> listaDolares = DAOBalance_update.listarBalance_update(2);
            for (int i = 0; i < listaDolares.size(); i++) {
                Balance_updateVO balance_update = listaDolares.get(i); 
                String datRow[] = {balance_update.getColumn_a(),balance_update.getColumn_b(), balance_update.getColumn_c(), balance_update.getColumn_d(), balance_update.getColumn_e()};
                modeloDolares.addRow(datRow);
            }
            // BUSCAR BALANCE DE BIENES
            List<Balance_updateVO> listaBienes = DAOBalance_update.listarBalance_update(3);
            for (int i = 0; i < listaBienes.size(); i++) {
                Balance_updateVO balance_update = listaBienes.get(i); 
                String datRow[] = {balance_update.getColumn_a(),balance_update.getColumn_b(), balance_update.getColumn_c(), balance_update.getColumn_d(), balance_update.getColumn_e()};
                modeloBienes.addRow(datRow);
            } 
            calcularTotal(); 
            calculaTotal();
        } catch (Exception e) {
            // A failure leaves the grids filled up to the last row added and skips both
            // recalculations.
            e.printStackTrace();
        }
    }
    
    /**
     * Writes the current grids to balance_update without saving a resultado_balance. The next
     * dialog opened through formWindowOpened starts from these rows in this order.
     */
    private void btnGuardarTemporalActionPerformed(ActionEvent evt) {
        cargarUpdate();
    }
    
    /**
     * Double-clicking SALDO ANT. US opens FormCambioDePrecioPyG modally. show() blocks until it
     * closes, and its static monto is read afterwards. A value above -1, 0 included, replaces the
     * label and recalculates RESULTADO; -1 or lower leaves everything as it was.
     */
    private void txtAnteriorMouseClicked(MouseEvent evt) {
        if (evt.getClickCount()==2) {
            FormCambioDePrecioPyG dialog = new FormCambioDePrecioPyG(null, true); 
            dialog.show();      
            if(FormCambioDePrecioPyG.monto > -1){
                txtAnterior.setText(ut.cambDecimal(FormCambioDePrecioPyG.monto));
                calculaTotal();
            }
        }
    }
    
    /**
     * Refresh button for losses and exonerations: recomputes both labels for the current date
     * range, then the grid totals. The two buttons below do the same for sales and for beach
     * expenses.
     */
    private void jButton12ActionPerformed(ActionEvent evt) {
        PerdidasyExoneraciones(); 
        calculaTotal();
    }
    
    private void jButton11ActionPerformed(ActionEvent evt) {
        listadoVentas(); 
        calculaTotal();
    }
    
    private void jButton10ActionPerformed(ActionEvent evt) {
        GastosDePlaya(); 
        calculaTotal();
    }
    
    /**
     * cargarTabla runs before show() so the modal dialog opens with its list filled. The code
     * after show() runs only once the dialog closes, so the beach-expense labels are recomputed
     * against whatever was changed there.
     */
    private void jButton7ActionPerformed(ActionEvent evt) {
        FormDetalleGastoDePlaya dialog = new FormDetalleGastoDePlaya(this, true); 
        dialog.cargarTabla();   
        dialog.show();  
        GastosDePlaya(); 
        calculaTotal();
    }
    
    private void txtGastoguaraniesKeyPressed(KeyEvent evt) {
    }
    
    /**
     * Manually overrides the guaranies beach-expense figure: a monto above -1 replaces the label
     * text. A later GastosDePlaya run, from GENERAR or the refresh button, replaces it again with
     * the computed value.
     */
    private void txtGastoguaraniesMouseClicked(MouseEvent evt) {
        if (evt.getClickCount()==2) {
            // ADMINISTRAR GASTO DE LA PLAYA
             FormCambioDePrecioPyG dialog = new FormCambioDePrecioPyG(null, true); 
             dialog.show();
             if(FormCambioDePrecioPyG.monto > -1){
                txtGastoguaranies.setText(ut.cambDecimal(FormCambioDePrecioPyG.monto));
                calculaTotal(); 
             }
        }
    }
    
    private void txtGastodolaresKeyPressed(KeyEvent evt) {
    }
    
    /**
     * Dolares counterpart of the guaranies override above, with the same -1 cancel rule for
     * FormCambioDePrecioPyG.monto.
     */
    private void txtGastodolaresMouseClicked(MouseEvent evt) {
        if (evt.getClickCount()==2) {
            // ADMINISTRAR GASTO DE LA PLAYA 
            FormCambioDePrecioPyG dialog = new FormCambioDePrecioPyG(null, true); 
            dialog.show(); 
            if(FormCambioDePrecioPyG.monto > -1){
               txtGastodolares.setText(ut.cambDecimal(FormCambioDePrecioPyG.monto));
               calculaTotal(); 
            }
        }
    }
    
    /**
     * Same pattern as the beach-expense ADMINISTRAR button: fill, show modally, then recompute the
     * losses and exonerations labels once the dialog closes.
     */
    private void jButton6ActionPerformed(ActionEvent evt) {
        FormDetalleBalancePyG dialog = new FormDetalleBalancePyG(this, true); 
        dialog.cargarTabla();   
        dialog.show();  
        PerdidasyExoneraciones();
        calculaTotal();
    }
    
    /**
     * Opens the sales detail for the same period, passing both dates to mostrarBalance as
     * dd/MM/yyyy text before the modal show().
     */
    private void jButton5ActionPerformed(ActionEvent evt) {
        FormDetalleventaNewBill dialog = new FormDetalleventaNewBill(null, true);
        dialog.mostrarBalance(new SimpleDateFormat("dd/MM/yyyy").format(txtDesde.getDate()), new SimpleDateFormat("dd/MM/yyyy").format(txtHasta.getDate()));
        dialog.show();
    }
    
    /**
     * F5 on the label sets the dolares loss figure through the same dialog as a double-click. The
     * PyE labels are not part of calcularTotal; only GUARDAR and VISTA PREVIA read their text.
     */
    private void txtPyEdolaresKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_F5){
            FormCambioDePrecioPyG dialog = new FormCambioDePrecioPyG(null, true); 
            dialog.show();
            if(FormCambioDePrecioPyG.monto > -1){
               txtPyEdolares.setText(ut.cambDecimal(FormCambioDePrecioPyG.monto));
            } 
        }
    }
    
    /**
     * Double-click variant of the F5 handler. The calculaTotal call refreshes the grid-based
     * totals, which do not include this label.
     */
    private void txtPyEdolaresMouseClicked(MouseEvent evt) {
        if (evt.getClickCount()==2) {
            FormCambioDePrecioPyG dialog = new FormCambioDePrecioPyG(null, true); 
            dialog.show();
            if(FormCambioDePrecioPyG.monto > -1){
                txtPyEdolares.setText(ut.cambDecimal(FormCambioDePrecioPyG.monto));
                calculaTotal(); 
            }
        }
    }
    
    /**
     * Guaranies counterpart of the dolares F5 handler, writing into txtPyEguaranies.
     */
    private void txtPyEguaraniesKeyPressed(KeyEvent evt) {
       if(evt.getKeyCode() == KeyEvent.VK_F5){
            FormCambioDePrecioPyG dialog = new FormCambioDePrecioPyG(null, true); 
            dialog.show();
            if(FormCambioDePrecioPyG.monto > -1){
               txtPyEguaranies.setText(ut.cambDecimal(FormCambioDePrecioPyG.monto));
            } 
        } 
    }
    
    /**
     * Guaranies double-click override, with the same -1 cancel rule as the other label overrides.
     */
    private void txtPyEguaraniesMouseClicked(MouseEvent evt) {
        if (evt.getClickCount()==2) {
            FormCambioDePrecioPyG dialog = new FormCambioDePrecioPyG(null, true); 
            dialog.show();
            if(FormCambioDePrecioPyG.monto > -1){
                txtPyEguaranies.setText(ut.cambDecimal(FormCambioDePrecioPyG.monto));
                calculaTotal(); 
            }
        }
    }
    
    
    /**
     * Opens FormAgregar for the dolares tab. It passes 2, the currency code the grids, pasarIDadd
     * and balance_update use for dolares.
     */
    private void jButton14ActionPerformed(java.awt.event.ActionEvent evt) {
        FormAgregar dialog = new FormAgregar(this, true, 2); 
        dialog.show();   
    }
    
    
    /**
     * F1 moves the selected row one place up, in the grid only. balance_update keeps the old order
     * until cargarUpdate runs from GENERAR or GUARDAR TEMPORAL, after which fila follows the new
     * position.
     */
    private void tablaDolaresKeyPressed(java.awt.event.KeyEvent evt) {
         if (evt.getKeyCode() == evt.VK_F1) {
            int fila = tablaDolares.getSelectedRow();
            modeloDolares.moveRow(fila,fila,fila-1);
         }
         
        // F5 reloads the selected row from the dolares catalog: the row is removed and a fresh one
        // is appended at the end, so its position changes. The row index is read before the
        // removal, so borrar deletes the stored copy of that same row.
        if(evt.getKeyCode() == KeyEvent.VK_F5){
            // codigo[0] is the catalog code and codigo[1] the marker. Integer.parseInt on
            // codigo[0] expects the "code - marker" form that the row builders in this class
            // write.
            String codigo[] = tablaDolares.getValueAt(tablaDolares.getSelectedRow(),4).toString().trim().split(" - ");
            Balance_dolaresVO balance_dolares = DAOBalance_dolares.buscaBalance_dolares(Integer.parseInt(codigo[0]));
            if (balance_dolares.getBgu_codigo() > 0) {
                 int fila = tablaDolares.getSelectedRow();
                 modeloDolares.removeRow(fila); 
                 // BORRAR DETALLE
                    DAOBalance_update.borrar(fila,2);
                 // ADD UPDATE
                if(balance_dolares.getBgu_tipo().equals("A")){ 
                     // The rebuilt row takes its amount fresh from the catalog, either "0" or the
                     // funcion_madre value. Any amount or observation typed into the old row is
                     // dropped. The six tipo and llamada cases match pasarIDadd.
                     if(balance_dolares.getBgu_llamada() == 0){
                         String datRow[] = {balance_dolares.getBgu_detalle(), "0", "", "", balance_dolares.getBgu_codigo()+" - *"};
                         modeloDolares.addRow(datRow);
                         // ADD UPDATE 
                             Balance_updateVO balance_update = new Balance_updateVO();
                             balance_update.setFila(DAOBalance_update.max(2));
                             balance_update.setMoneda(2);
                             balance_update.setColumn_a(balance_dolares.getBgu_detalle());
                             balance_update.setColumn_b("0");
                             balance_update.setColumn_c("");
                             balance_update.setColumn_d("");
                             balance_update.setColumn_e(balance_dolares.getBgu_codigo()+" - *");
                             DAOBalance_update.insert(balance_update);
                         // FIN UPDATE
                     }else if(balance_dolares.getBgu_llamada() == 1){
                         String datRow[] = {balance_dolares.getBgu_detalle(), funcion_madre(balance_dolares.getBgu_nombrefuncion()), "", "", balance_dolares.getBgu_codigo()+" - F"};
                         modeloDolares.addRow(datRow);  
                         // ADD UPDATE 
                             Balance_updateVO balance_update = new Balance_updateVO();
                             balance_update.setFila(DAOBalance_update.max(2));
                             balance_update.setMoneda(2);
                             balance_update.setColumn_a(balance_dolares.getBgu_detalle());
                             balance_update.setColumn_b(funcion_madre(balance_dolares.getBgu_nombrefuncion()));
                             balance_update.setColumn_c("");
                             balance_update.setColumn_d("");
                             balance_update.setColumn_e(balance_dolares.getBgu_codigo()+" - F");
                             DAOBalance_update.insert(balance_update);
                         // FIN UPDATE    
                     }else{
                         String datRow[] = {balance_dolares.getBgu_detalle(), "0", "", "", balance_dolares.getBgu_codigo()+" - +"};
                         modeloDolares.addRow(datRow);   
                         // ADD UPDATE 
                             Balance_updateVO balance_update = new Balance_updateVO();
                             balance_update.setFila(DAOBalance_update.max(2));
                             balance_update.setMoneda(2);
                             balance_update.setColumn_a(balance_dolares.getBgu_detalle());
                             balance_update.setColumn_b("0");
                             balance_update.setColumn_c("");
                             balance_update.setColumn_d("");
                             balance_update.setColumn_e(balance_dolares.getBgu_codigo()+" - +");
                             DAOBalance_update.insert(balance_update);
                         // FIN UPDATE     
                     }   
                   }else{
                       if(balance_dolares.getBgu_llamada() == 0){
                         String datRow[] = {balance_dolares.getBgu_detalle(), "", "0", "", balance_dolares.getBgu_codigo()+" - *"};
                         modeloDolares.addRow(datRow);   
                         // ADD UPDATE 
                             Balance_updateVO balance_update = new Balance_updateVO();
                             balance_update.setFila(DAOBalance_update.max(2));
                             balance_update.setMoneda(2);
                             balance_update.setColumn_a(balance_dolares.getBgu_detalle());
                             balance_update.setColumn_b("");
                             balance_update.setColumn_c("0");
                             balance_update.setColumn_d("");
                             balance_update.setColumn_e(balance_dolares.getBgu_codigo()+" - *");
                             DAOBalance_update.insert(balance_update);
                         // FIN UPDATE         
                       }else if(balance_dolares.getBgu_llamada() == 1){
                          String datRow[] = {balance_dolares.getBgu_detalle(), "",  funcion_madre(balance_dolares.getBgu_nombrefuncion()), "", balance_dolares.getBgu_codigo()+" - F"};
                          modeloDolares.addRow(datRow);   
                          // ADD UPDATE 
                             Balance_updateVO balance_update = new Balance_updateVO();
                             balance_update.setFila(DAOBalance_update.max(2));
                             balance_update.setMoneda(2);
                             balance_update.setColumn_a(balance_dolares.getBgu_detalle());
                             balance_update.setColumn_b("");
                             balance_update.setColumn_c(funcion_madre(balance_dolares.getBgu_nombrefuncion()));
                             balance_update.setColumn_d("");
                             balance_update.setColumn_e(balance_dolares.getBgu_codigo()+" - F");
                             DAOBalance_update.insert(balance_update);
                          // FIN UPDATE     
                       }else{
                          String datRow[] = {balance_dolares.getBgu_detalle(), "", "0", "", balance_dolares.getBgu_codigo()+" - +"};
                          modeloDolares.addRow(datRow);  
                          // ADD UPDATE 
                             Balance_updateVO balance_update = new Balance_updateVO();
                             balance_update.setFila(DAOBalance_update.max(2));
                             balance_update.setMoneda(2);
                             balance_update.setColumn_a(balance_dolares.getBgu_detalle());
                             balance_update.setColumn_b("");
                             balance_update.setColumn_c("0");
                             balance_update.setColumn_d("");
                             balance_update.setColumn_e(balance_dolares.getBgu_codigo()+" - +");
                             DAOBalance_update.insert(balance_update);
                          // FIN UPDATE         
                       }
                   }
                  // Recomputed only when the code was found. A code missing from the catalog
                  // leaves the row and the stored copy in place.
                  calcularTotal();
            }
        }
         
        // Delete removes the selected row from the grid only. The stored copy stays in
        // balance_update until the next cargarUpdate rewrites it, so closing without GENERAR or
        // GUARDAR TEMPORAL brings the row back on reopen.
        if(evt.getKeyCode() == KeyEvent.VK_DELETE){
            modeloDolares.removeRow(tablaDolares.getSelectedRow());
            calcularTotal();
        }
    }
    
    
    /**
     * Double-click opens an editor chosen by the marker in column 4. "*" rows go to
     * FormAdministrarDatosBalance, prefilled with the row index and the current cells. "+" rows go
     * to FormSaldoGastosOtrosIngresosNew1 for that code with currency 2, over the Desde-Hasta
     * range. "F" rows match neither branch and open nothing.
     */
    private void tablaDolaresMouseClicked(java.awt.event.MouseEvent evt) {
        if (evt.getClickCount()==2) {
            String codigo[] = tablaDolares.getValueAt(tablaDolares.getSelectedRow(),4).toString().trim().split(" - ");
             if(codigo[1].equals("*")){
                 FormAdministrarDatosBalance dialog = new FormAdministrarDatosBalance(null, true);
                 dialog.txtId.setText(tablaDolares.getSelectedRow()+"");
                 dialog.txtActivo.setText(tablaDolares.getValueAt(tablaDolares.getSelectedRow(),1).toString().trim());
                 dialog.txtPasivo.setText(tablaDolares.getValueAt(tablaDolares.getSelectedRow(),2).toString().trim());
                 dialog.txtObservacion.setText(tablaDolares.getValueAt(tablaDolares.getSelectedRow(),3).toString().trim());
                 dialog.monedaOrigen = 2;
                 dialog.show();    
             }
              if(codigo[1].equals("+")){
                   FormSaldoGastosOtrosIngresosNew1 dialog = new FormSaldoGastosOtrosIngresosNew1(this, true, Integer.parseInt(codigo[0]),2); 
                   // Passes on the id stored by this dialog's own Login, with true and no
                   // UsuarioVO.
                   dialog.Login(usuario, true, null);
                   dialog.buscarFecha(ut.dataString(txtDesde.getDate()),ut.dataString(txtHasta.getDate()));
                   // filatabla and the date range are set before the modal show(), since nothing
                   // here runs again until the dialog closes.
                   dialog.filatabla = tablaDolares.getSelectedRow();
                   dialog.show();
              }
        }
    }
    
    /**
     * Opens FormAgregar for the guaranies tab with currency code 1.
     */
    private void jButton15ActionPerformed(java.awt.event.ActionEvent evt) {
        FormAgregar dialog = new FormAgregar(this, true, 1); 
        dialog.show();   
    }
    
    /**
     * Handles the same keys as the dolares grid: F1 moves the selected row up, F5 reloads it from
     * balance_guaranies, and Delete removes it from the grid only.
     */
    private void tablaGuaraniesKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_F1) {
            int fila = tablaGuaranies.getSelectedRow();
            modeloGuaranies.moveRow(fila,fila,fila-1);
        }
        
        if(evt.getKeyCode() == KeyEvent.VK_F5){
            String codigo[] = tablaGuaranies.getValueAt(tablaGuaranies.getSelectedRow(),4).toString().trim().split(" - ");
            Balance_guaraniesVO balance_guaranies = DAOBalance_guaranies.buscaBalance_guaranies(Integer.parseInt(codigo[0]));
            if (balance_guaranies.getBgu_codigo() > 0) {
                 int fila = tablaGuaranies.getSelectedRow();
                 // borrar addresses the stored row by this index with moneda 1. That matches the
                 // grid only while balance_update is numbered in the current grid order, as
                 // cargarUpdate leaves it.
                 modeloGuaranies.removeRow(fila); 
                
                 // BORRAR DETALLE
                    DAOBalance_update.borrar(fila,1);
                 // ADD UPDATE 
                  if(balance_guaranies.getBgu_tipo().equals("A")){ 
                     if(balance_guaranies.getBgu_llamada() == 0){
                         String datRow[] = {balance_guaranies.getBgu_detalle(), "0", "", "", balance_guaranies.getBgu_codigo()+" - *"};
                         modeloGuaranies.addRow(datRow);
                         // ADD UPDATE 
                             Balance_updateVO balance_update = new Balance_updateVO();
                             balance_update.setFila(DAOBalance_update.max(1));
                             balance_update.setMoneda(1);
                             balance_update.setColumn_a(balance_guaranies.getBgu_detalle());
                             balance_update.setColumn_b("0");
                             balance_update.setColumn_c("");
                             balance_update.setColumn_d("");
                             balance_update.setColumn_e(balance_guaranies.getBgu_codigo()+" - *");
                             DAOBalance_update.insert(balance_update);
                         // FIN UPDATE     
                     }else if(balance_guaranies.getBgu_llamada() == 1){
                         String datRow[] = {balance_guaranies.getBgu_detalle(), funcion_madre(balance_guaranies.getBgu_nombrefuncion()), "", "", balance_guaranies.getBgu_codigo()+" - F"};
                         modeloGuaranies.addRow(datRow);  
                         // ADD UPDATE 
                             Balance_updateVO balance_update = new Balance_updateVO();
                             balance_update.setFila(DAOBalance_update.max(1));
                             balance_update.setMoneda(1);
                             balance_update.setColumn_a(balance_guaranies.getBgu_detalle());
                             balance_update.setColumn_b(funcion_madre(balance_guaranies.getBgu_nombrefuncion()));
                             balance_update.setColumn_c("");
                             balance_update.setColumn_d("");
                             balance_update.setColumn_e(balance_guaranies.getBgu_codigo()+" - F");
                             DAOBalance_update.insert(balance_update);
                         // FIN UPDATE    
                     }else{
                         String datRow[] = {balance_guaranies.getBgu_detalle(), "0", "", "", balance_guaranies.getBgu_codigo()+" - +"};
                         modeloGuaranies.addRow(datRow);   
                         // ADD UPDATE 
                             Balance_updateVO balance_update = new Balance_updateVO();
                             balance_update.setFila(DAOBalance_update.max(1));
                             balance_update.setMoneda(1);
                             balance_update.setColumn_a(balance_guaranies.getBgu_detalle());
                             balance_update.setColumn_b("0");
                             balance_update.setColumn_c("");
                             balance_update.setColumn_d("");
                             balance_update.setColumn_e(balance_guaranies.getBgu_codigo()+" - +");
                             DAOBalance_update.insert(balance_update);
                         // FIN UPDATE     
                     }   
                   }else{
                       if(balance_guaranies.getBgu_llamada() == 0){
                         String datRow[] = {balance_guaranies.getBgu_detalle(), "", "0", "", balance_guaranies.getBgu_codigo()+" - *"};
                         modeloGuaranies.addRow(datRow);   
                         // ADD UPDATE 
                             Balance_updateVO balance_update = new Balance_updateVO();
                             balance_update.setFila(DAOBalance_update.max(1));
                             balance_update.setMoneda(1);
                             balance_update.setColumn_a(balance_guaranies.getBgu_detalle());
                             balance_update.setColumn_b("");
                             balance_update.setColumn_c("0");
                             balance_update.setColumn_d("");
                             balance_update.setColumn_e(balance_guaranies.getBgu_codigo()+" - *");
                             DAOBalance_update.insert(balance_update);
                         // FIN UPDATE     
                       }else if(balance_guaranies.getBgu_llamada() == 1){
                          String datRow[] = {balance_guaranies.getBgu_detalle(), "",  funcion_madre(balance_guaranies.getBgu_nombrefuncion()), "", balance_guaranies.getBgu_codigo()+" - F"};
                          modeloGuaranies.addRow(datRow);   
                          // ADD UPDATE 
                             Balance_updateVO balance_update = new Balance_updateVO();
                             balance_update.setFila(DAOBalance_update.max(1));
                             balance_update.setMoneda(1);
                             balance_update.setColumn_a(balance_guaranies.getBgu_detalle());
                             balance_update.setColumn_b("");
                             balance_update.setColumn_c(funcion_madre(balance_guaranies.getBgu_nombrefuncion()));
                             balance_update.setColumn_d("");
                             balance_update.setColumn_e(balance_guaranies.getBgu_codigo()+" - F");
                             DAOBalance_update.insert(balance_update);
                          // FIN UPDATE   
                       }else{
                          String datRow[] = {balance_guaranies.getBgu_detalle(), "", "0", "", balance_guaranies.getBgu_codigo()+" - +"};
                          modeloGuaranies.addRow(datRow);  
                          // ADD UPDATE 
                             Balance_updateVO balance_update = new Balance_updateVO();
                             balance_update.setFila(DAOBalance_update.max(1));
                             balance_update.setMoneda(1);
                             balance_update.setColumn_a(balance_guaranies.getBgu_detalle());
                             balance_update.setColumn_b("");
                             balance_update.setColumn_c("0");
                             balance_update.setColumn_d("");
                             balance_update.setColumn_e(balance_guaranies.getBgu_codigo()+" - +");
                             DAOBalance_update.insert(balance_update);
                          // FIN UPDATE 
                       }
                   }
                  calcularTotal();
            }
        }
        
        // Grid-only removal, as in the dolares grid; balance_update keeps the row until the next
        // cargarUpdate.
        if(evt.getKeyCode() == KeyEvent.VK_DELETE){
            modeloGuaranies.removeRow(tablaGuaranies.getSelectedRow());
            calcularTotal();
        }
    }
    
    /**
     * Mirrors tablaDolaresMouseClicked for moneda 1: "*" rows open FormAdministrarDatosBalance
     * with monedaOrigen 1, and "+" rows open FormSaldoGastosOtrosIngresosNew1 with currency 1.
     */
    private void tablaGuaraniesMouseClicked(java.awt.event.MouseEvent evt) {
        if (evt.getClickCount()==2) {
            String codigo[] = tablaGuaranies.getValueAt(tablaGuaranies.getSelectedRow(),4).toString().trim().split(" - ");
             if(codigo[1].equals("*")){
                 FormAdministrarDatosBalance dialog = new FormAdministrarDatosBalance(null, true);
                 dialog.txtId.setText(tablaGuaranies.getSelectedRow()+"");
                 dialog.txtActivo.setText(tablaGuaranies.getValueAt(tablaGuaranies.getSelectedRow(),1).toString().trim());
                 dialog.txtPasivo.setText(tablaGuaranies.getValueAt(tablaGuaranies.getSelectedRow(),2).toString().trim());
                 dialog.txtObservacion.setText(tablaGuaranies.getValueAt(tablaGuaranies.getSelectedRow(),3).toString().trim());
                 dialog.monedaOrigen = 1;
                 dialog.show();    
             }
             if(codigo[1].equals("+")){
                   FormSaldoGastosOtrosIngresosNew1 dialog = new FormSaldoGastosOtrosIngresosNew1(this, true, Integer.parseInt(codigo[0]),1); 
                   dialog.Login(usuario, true, null);
                   dialog.buscarFecha(ut.dataString(txtDesde.getDate()),ut.dataString(txtHasta.getDate()));
                   dialog.filatabla = tablaGuaranies.getSelectedRow();
                   dialog.show();
              }
        }
    }
    
    
    /**
     * Refills modelo with saved balances. Existing rows are removed from the end first. Then one
     * row is added per resultado_balance with borrado 0, in whatever order the query returns them,
     * since it has no ORDER BY. The finally calls DB.desconecta even after an error.
     */
    public static void listadoResultado_balance(){
                for (int i = modelo.getRowCount()-1; i >= 0; i--) {
                    modelo.removeRow(i);
                }
                try {
                    DB.conecta();
                    String busca= "select * from resultado_balance where borrado = 0";
                    DB.executeSQLQuery(busca);
                    int cantidad = 0;
                    while (DB.resultset.next()) {
                        cantidad++;
                        Resultado_balanceVO resultado_balance = new Resultado_balanceVO();
                        resultado_balance.setId(DB.resultset.getInt("id"));
                        resultado_balance.setFecha(DB.resultset.getString("fecha"));
                        resultado_balance.setHora(DB.resultset.getString("hora"));
                        resultado_balance.setCotizacion(DB.resultset.getDouble("cotizacion"));
                        resultado_balance.setBienes(DB.resultset.getDouble("bienes"));
                        resultado_balance.setVentadolar(DB.resultset.getDouble("ventadolar"));
                        resultado_balance.setVentaguarani(DB.resultset.getDouble("ventaguarani"));
                        resultado_balance.setPyedolares(DB.resultset.getDouble("pyedolares"));
                        resultado_balance.setPyeguaranies(DB.resultset.getDouble("pyeguaranies"));
                        resultado_balance.setGastodolares(DB.resultset.getDouble("gastodolares"));
                        resultado_balance.setGastoguaranies(DB.resultset.getDouble("gastoguaranies"));
                        resultado_balance.setTotal(DB.resultset.getDouble("total"));
                        resultado_balance.setUsuario(DB.resultset.getInt("usuario"));
                        resultado_balance.setMaquina(DB.resultset.getString("maquina"));
                        resultado_balance.setBorrado(DB.resultset.getInt("borrado"));
                        resultado_balance.setMovgs(DB.resultset.getDouble("movgs"));
                        resultado_balance.setMovus(DB.resultset.getDouble("movus"));
                        // Money columns pass through ut.cambDecimal, and the cells follow the
                        // header order set in Tablas. anterior and resultado are not read from the
                        // query.
                        String datRow[] = {resultado_balance.getId()+"",resultado_balance.getFecha(), resultado_balance.getHora(), ut.cambDecimal(resultado_balance.getCotizacion()),ut.cambDecimal(resultado_balance.getBienes()), ut.cambDecimal(resultado_balance.getMovgs()),
                        ut.cambDecimal(resultado_balance.getMovus()),ut.cambDecimal(resultado_balance.getVentadolar()),ut.cambDecimal(resultado_balance.getVentaguarani()),ut.cambDecimal(resultado_balance.getPyedolares()),ut.cambDecimal(resultado_balance.getPyeguaranies()),
                        ut.cambDecimal(resultado_balance.getGastodolares()),ut.cambDecimal(resultado_balance.getGastoguaranies()),ut.cambDecimal(resultado_balance.getTotal())};
                        modelo.addRow(datRow);   
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    DB.desconecta();
                }
                
    }
    
    /**
     * Rebuilds the guaranies grid from balance_guaranies rows with bgu_estado 0, ordered by code.
     * Only the grid changes here; jButton1ActionPerformed writes balance_update afterwards through
     * cargarUpdate.
     */
    private void listadoBalance_guaranies(){
        // ANTES DE LLENAR LA TABLA
        for (int i = (modeloGuaranies.getRowCount()-1); i >= 0; i--) {
                modeloGuaranies.removeRow(i);
        }
                try {
                    DB.conecta();
                    String busca= "select * from balance_guaranies where bgu_estado = 0 order by bgu_codigo";
                    DB.executeSQLQuery(busca);
                    // All result rows are copied into lista before the grid is filled. That way no
                    // funcion_madre call runs while DB.resultset is still being walked; the
                    // funcion_* methods in this class run their own queries through DB.resultset.
                    List<Balance_guaraniesVO> lista = new ArrayList<Balance_guaraniesVO>();
                    while (DB.resultset.next()) {
                        Balance_guaraniesVO balance_guaranies = new Balance_guaraniesVO();
                        balance_guaranies.setBgu_codigo(DB.resultset.getInt("bgu_codigo"));
                        balance_guaranies.setBgu_detalle(DB.resultset.getString("bgu_detalle"));
                        balance_guaranies.setBgu_tipo(DB.resultset.getString("bgu_tipo"));
                        balance_guaranies.setBgu_estado(DB.resultset.getInt("bgu_estado"));
                        balance_guaranies.setBgu_llamada(DB.resultset.getInt("bgu_llamada"));
                        balance_guaranies.setBgu_nombrefuncion(DB.resultset.getString("bgu_nombrefuncion"));
                        lista.add(balance_guaranies);
                    }
                    // LLENAMOS LA TABLA
                    for(int i = 0; i < lista.size(); i++){
                      // Applies the same tipo and llamada rules as pasarIDadd, without the
                      // balance_update insert. "A" puts the amount under ACTIVO and anything else
                      // under PASIVO. llamada 0 gives "0" and "*", llamada 1 gives the
                      // funcion_madre value and "F", and any other value gives "0" and "+".
                      Balance_guaraniesVO balance_guaranies = lista.get(i);   
                      // AGREGAR A LA TABLA NUEVA
                      if(balance_guaranies.getBgu_tipo().equals("A")){ 
                         if(balance_guaranies.getBgu_llamada() == 0){
                             String datRow[] = {balance_guaranies.getBgu_detalle(), "0", "", "", balance_guaranies.getBgu_codigo()+" - *"};
                             modeloGuaranies.addRow(datRow);
                         }else if(balance_guaranies.getBgu_llamada() == 1){
                             String datRow[] = {balance_guaranies.getBgu_detalle(), funcion_madre(balance_guaranies.getBgu_nombrefuncion()), "", "", balance_guaranies.getBgu_codigo()+" - F"};
                             modeloGuaranies.addRow(datRow);  
                         }else{
                             String datRow[] = {balance_guaranies.getBgu_detalle(), "0", "", "", balance_guaranies.getBgu_codigo()+" - +"};
                             modeloGuaranies.addRow(datRow);   
                         }   
                       }else{
                           if(balance_guaranies.getBgu_llamada() == 0){
                             String datRow[] = {balance_guaranies.getBgu_detalle(), "", "0", "", balance_guaranies.getBgu_codigo()+" - *"};
                             modeloGuaranies.addRow(datRow);   
                           }else if(balance_guaranies.getBgu_llamada() == 1){
                              String datRow[] = {balance_guaranies.getBgu_detalle(), "",  funcion_madre(balance_guaranies.getBgu_nombrefuncion()), "", balance_guaranies.getBgu_codigo()+" - F"};
                              modeloGuaranies.addRow(datRow);   
                           }else{
                              String datRow[] = {balance_guaranies.getBgu_detalle(), "", "0", "", balance_guaranies.getBgu_codigo()+" - +"};
                              modeloGuaranies.addRow(datRow);  
                           }
                       }
                       // Totals are recomputed after each appended row, so the labels end up with
                       // the values from the last call.
                       calcularTotal();
                    }
                } catch (Exception e) {
                    // An error ends the loop with the rows added so far still in the grid.
                    e.printStackTrace();
                } finally {
                    DB.desconecta();
                }
                
    }
     
    /**
     * Dolares counterpart of listadoBalance_guaranies: reads balance_dolares with bgu_estado 0 and
     * uses the same column and marker rules.
     */
    private void listadoBalance_dolares(){
        // ANTES DE LLENAR LA TABLA
            for (int i = (modeloDolares.getRowCount()-1); i >= 0; i--) {
                    modeloDolares.removeRow(i);
            }
         try {
                    DB.conecta();
                    String busca= "select * from balance_dolares where bgu_estado = 0 order by bgu_codigo";
                    DB.executeSQLQuery(busca);
                    List<Balance_dolaresVO> lista = new ArrayList<Balance_dolaresVO>();
                    while (DB.resultset.next()) {
                        Balance_dolaresVO balance_dolares = new Balance_dolaresVO();
                        balance_dolares.setBgu_codigo(DB.resultset.getInt("bgu_codigo"));
                        balance_dolares.setBgu_detalle(DB.resultset.getString("bgu_detalle"));
                        balance_dolares.setBgu_tipo(DB.resultset.getString("bgu_tipo"));
                        balance_dolares.setBgu_estado(DB.resultset.getInt("bgu_estado"));
                        balance_dolares.setBgu_llamada(DB.resultset.getInt("bgu_llamada"));
                        balance_dolares.setBgu_nombrefuncion(DB.resultset.getString("bgu_nombrefuncion"));
                        lista.add(balance_dolares);
                    }
                    // LLENAMOS LA TABLA
                    for(int i = 0; i < lista.size(); i++){
                      Balance_dolaresVO balance_dolares = lista.get(i);   
                      // AGREGAR A LA TABLA NUEVA
                      if(balance_dolares.getBgu_tipo().equals("A")){ 
                         if(balance_dolares.getBgu_llamada() == 0){
                             String datRow[] = {balance_dolares.getBgu_detalle(), "0", "", "", balance_dolares.getBgu_codigo()+" - *"};
                             modeloDolares.addRow(datRow);
                         }else if(balance_dolares.getBgu_llamada() == 1){
                             String datRow[] = {balance_dolares.getBgu_detalle(), funcion_madre(balance_dolares.getBgu_nombrefuncion()), "", "", balance_dolares.getBgu_codigo()+" - F"};
                             modeloDolares.addRow(datRow);  
                         }else{
                             String datRow[] = {balance_dolares.getBgu_detalle(), "0", "", "", balance_dolares.getBgu_codigo()+" - +"};
                             modeloDolares.addRow(datRow);   
                         }   
                       }else{
                           if(balance_dolares.getBgu_llamada() == 0){
                             String datRow[] = {balance_dolares.getBgu_detalle(), "", "0", "", balance_dolares.getBgu_codigo()+" - *"};
                             modeloDolares.addRow(datRow);   
                           }else if(balance_dolares.getBgu_llamada() == 1){
                              String datRow[] = {balance_dolares.getBgu_detalle(), "",  funcion_madre(balance_dolares.getBgu_nombrefuncion()), "", balance_dolares.getBgu_codigo()+" - F"};
                              modeloDolares.addRow(datRow);   
                           }else{
                              String datRow[] = {balance_dolares.getBgu_detalle(), "", "0", "", balance_dolares.getBgu_codigo()+" - +"};
                              modeloDolares.addRow(datRow);  
                           }
                       }
                       calcularTotal();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    DB.desconecta();
                }
        
    }
    
    /**
     * Rebuilds the goods grid from balance_nuetro rows with bgu_estado 0, in code order, and
     * recomputes the totals once after the loop.
     */
    private void listadoBalance_nuetro(){
        // ANTES DE LLENAR LA TABLA
            for (int i = (modeloBienes.getRowCount()-1); i >= 0; i--) {
                    modeloBienes.removeRow(i);
            }
         try {
                    DB.conecta();
                    String busca= "select * from balance_nuetro where bgu_estado = 0 order by bgu_codigo";
                    DB.executeSQLQuery(busca);
                    double monto = 0;
                    while (DB.resultset.next()) {
                        Balance_nuetroVO balance_nuetro = new Balance_nuetroVO();
                        balance_nuetro.setBgu_codigo(DB.resultset.getInt("bgu_codigo"));
                        balance_nuetro.setBgu_detalle(DB.resultset.getString("bgu_detalle"));
                        balance_nuetro.setBgu_tipo(DB.resultset.getString("bgu_tipo"));
                        balance_nuetro.setBgu_estado(DB.resultset.getInt("bgu_estado"));
                        balance_nuetro.setBgu_llamada(DB.resultset.getInt("bgu_llamada"));
                        balance_nuetro.setBgu_nombrefuncion(DB.resultset.getString("bgu_nombrefuncion"));
                        balance_nuetro.setBgu_monto(DB.resultset.getDouble("bgu_monto"));
                        // Same five-cell layout as pasarIDadd: code, detalle, monto, "0" for MONTO
                        // GASTOS, and monto again as TOTAL.
                        String datRow[] = {balance_nuetro.getBgu_codigo()+"",balance_nuetro.getBgu_detalle(), ut.cambDecimal(balance_nuetro.getBgu_monto()),"0",ut.cambDecimal(balance_nuetro.getBgu_monto())};
                        modeloBienes.addRow(datRow);
                        monto = monto + balance_nuetro.getBgu_monto();
                    }
                    calcularTotal();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    DB.desconecta();
                }
        
    }
    
    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
        // Standalone launcher: builds the dialog on the event thread with a new JFrame as owner
        // and exits the JVM when the window is closed.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormBalanceNew dialog = new FormBalanceNew(new javax.swing.JFrame(), true);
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
    
    private javax.swing.JButton btnCancelar;
    /**
     * btnGuardar and btnVistaprevia are public static, so other classes can reach the buttons of
     * the most recently built instance.
     */
    public static javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnGuardarTemporal;
    private javax.swing.JButton btnSalir;
    public static javax.swing.JButton btnVistaprevia;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton10;
    private javax.swing.JButton jButton11;
    private javax.swing.JButton jButton12;
    private javax.swing.JButton jButton14;
    private javax.swing.JButton jButton15;
    private javax.swing.JButton jButton17;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton7;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel24;
    private javax.swing.JLabel jLabel25;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel33;
    private javax.swing.JLabel jLabel34;
    private javax.swing.JLabel jLabel35;
    private javax.swing.JLabel jLabel36;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JTable tablaDolares;
    private javax.swing.JTable tablaGuaranies;
    /**
     * The total labels are static so the static calcularTotal can write them. The sales, losses
     * and expense labels are instance fields, set only by instance methods.
     */
    private static javax.swing.JLabel txtActivoGs;
    private static javax.swing.JLabel txtActivoUs;
    private static javax.swing.JLabel txtAnterior;
    public static javax.swing.JTextField txtCotizacion;
    private com.toedter.calendar.JDateChooser txtDesde;
    private static javax.swing.JLabel txtDiferenciaGs;
    private static javax.swing.JLabel txtDiferenciaUs;
    private javax.swing.JLabel txtGastodolares;
    private javax.swing.JLabel txtGastoguaranies;
    /**
     * Static so the static funcion_* catalog methods can read the period end date used in their
     * fechapara filters.
     */
    public static com.toedter.calendar.JDateChooser txtHasta;
    private static javax.swing.JLabel txtPasivoGs;
    private static javax.swing.JLabel txtPasivoUs;
    private javax.swing.JLabel txtPyEdolares;
    private javax.swing.JLabel txtPyEguaranies;
    private static javax.swing.JLabel txtResultado;
    private static javax.swing.JLabel txtTotal;
    private javax.swing.JLabel txtVentaGuarani;
    private javax.swing.JLabel txtVentadolar;
    // End of variables declaration                   
    public static utGen ut = new utGen();
    /**
     * User id set by Login, 0 until Login is called. It is stored in each saved header and passed
     * on to FormSaldoGastosOtrosIngresosNew1.
     */
    public int usuario = 0;
    
    
    /**
     * Only the numeric id is kept; the login flag and the UsuarioVO are not used.
     */
    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario = usuari;
    }
    
    // Invoca por reflexion el metodo estatico de FormBalance cuyo nombre viene en func
    public static String funcion_madre(String func){
          // volver stays empty when the class or method cannot be found, the call fails, or the
          // call returns null, because every exception is swallowed. The grid cell built from it
          // is then blank.
          String volver = "";
        try {
           // getDeclaredMethod(func) with no parameter types finds only a no-argument method
           // declared directly in Balance.FormBalance, not one it inherits.
           Class objetoDeMiClase = Class.forName("Balance.FormBalance");
           Method metodo = objetoDeMiClase.getDeclaredMethod(func);
           // invoke gets the Class object as its target, which is ignored for a static method, and
           // null as the argument array, meaning no arguments. A non-static method would fail here
           // and leave the empty result.
           volver = metodo.invoke(objetoDeMiClase,null ).toString();
        }catch (Exception e) {
        }
        return volver;
    }
    
    // LISTADO DE FUNCIONES DE DOLARES BALANCE
    public static String funcion_us_25(){
           // Returns the sum of stock_historicos.costo for rows whose fechapara equals the Hasta
           // date text, passed through ut.cambDecimal. The result stays empty only when an
           // exception is caught.
           String volver = "";
           try {
            DB.conecta();
            // The date is compared as text, so fechapara must hold exactly what ut.dataString
            // returns for that date. An aggregate without GROUP BY returns one row even when
            // nothing matches, so the if branch runs on any successful query.
            String sql = "SELECT sum(costo) as monto FROM stock_historicos where fechapara = '"+ ut.dataString(txtHasta.getDate()) +"'"; 
            DB.executeSQLQuery(sql);    
            if (DB.resultset.next()) {
                volver = ut.cambDecimal(DB.resultset.getDouble("monto"));
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }    
        return volver;
    }
    /**
     * Sums historial_deuda.saldo for moneda 'DOLARES', tipo 'CLIENTE' and fechapara equal to the
     * Hasta date text. funcion_gs_9 runs the same query with moneda 'GUARANIES'.
     */
    public static String funcion_us_26(){
           String volver = "";
           try {
            DB.conecta();
            String sql = "SELECT SUM(saldo) as monto FROM historial_deuda WHERE moneda = 'DOLARES' AND tipo = 'CLIENTE' and fechapara = '"+ ut.dataString(txtHasta.getDate()) +"'"; 
            DB.executeSQLQuery(sql);    
            if (DB.resultset.next()) {
                volver = ut.cambDecimal(DB.resultset.getDouble("monto"));
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }    
        return volver;
    }
    /**
     * Sums the dolares column of historico_cajaahorro for the Hasta date. funcion_gs_17 reads the
     * guaranies column of the same rows.
     */
    public static String funcion_us_27(){
           String volver = "";
           try {
            DB.conecta();
            String sql = "SELECT SUM(dolares) AS monto FROM historico_cajaahorro WHERE fechapara = '"+ ut.dataString(txtHasta.getDate()) +"'"; 
            DB.executeSQLQuery(sql);    
            if (DB.resultset.next()) {
                volver = ut.cambDecimal(DB.resultset.getDouble("monto"));
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }    
        return volver;
    }
    public static String funcion_us(){
           String volver = "";
           try {
            DB.conecta();
            String sql = ""; 
            DB.executeSQLQuery(sql);    
            if (DB.resultset.next()) {
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }    
        return volver;
    }
    
    
    // LISTADO DE FUNCIONES DE GUARANIES BALANCE
    public static String funcion_gs_9(){
           // Same pattern as the dolares functions: an empty string on failure, otherwise the
           // formatted sum for the Hasta date.
           String volver = "";
           try {
            DB.conecta();
            String sql = "SELECT SUM(saldo) as monto FROM historial_deuda WHERE moneda = 'GUARANIES' AND tipo = 'CLIENTE' and fechapara = '"+ ut.dataString(txtHasta.getDate()) +"'"; 
            DB.executeSQLQuery(sql);    
            if (DB.resultset.next()) {
                volver = ut.cambDecimal(DB.resultset.getDouble("monto"));
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }    
        return volver;
    }
    /**
     * Guaranies column of historico_cajaahorro on the Hasta date; the dolares column is read by
     * funcion_us_27.
     */
    public static String funcion_gs_17(){
           String volver = "";
           try {
            DB.conecta();
            String sql = "SELECT SUM(guaranies) AS monto FROM historico_cajaahorro WHERE fechapara = '"+ ut.dataString(txtHasta.getDate()) +"'"; 
            DB.executeSQLQuery(sql);    
            if (DB.resultset.next()) {
                volver = ut.cambDecimal(DB.resultset.getDouble("monto"));
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }    
        return volver;
    }
    /**
     * Guaranies column of historico_senas on the Hasta date; funcion_us_19 reads the dolares
     * column of the same table.
     */
    public static String funcion_gs_16(){
           String volver = "";
           try {
            DB.conecta();
            String sql = "SELECT SUM(guaranies) AS monto FROM historico_senas WHERE fechapara = '"+ ut.dataString(txtHasta.getDate()) +"'"; 
            DB.executeSQLQuery(sql);    
            if (DB.resultset.next()) {
                volver = ut.cambDecimal(DB.resultset.getDouble("monto"));
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }    
        return volver;
    }
     /**
      * Dolares column of historico_senas on the Hasta date, with the same empty-on-failure result.
      */
     public static String funcion_us_19(){
           String volver = "";
           try {
            DB.conecta();
            String sql = "SELECT SUM(dolares) AS monto FROM historico_senas WHERE fechapara = '"+ ut.dataString(txtHasta.getDate()) +"'"; 
            DB.executeSQLQuery(sql);    
            if (DB.resultset.next()) {
                volver = ut.cambDecimal(DB.resultset.getDouble("monto"));
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }    
        return volver;
    }
     
     // LISTADO DE PERDIDAS Y EXONERACIONES
     private void PerdidasyExoneraciones(){
         // PERDIDAS Y EXONERACIONES
         double dolaresExo = 0,guaraniesExo = 0, dolaresGastos = 0, guaraniesGastos = 0, dolaresIngresos = 0, guaraniesIngresos = 0, dolaresComi = 0, guaraniesComi = 0;
         // Fills the two losses and exonerations labels for the Desde-Hasta range. Per currency,
         // the figure is commissions (interest collected) minus exonerations, plus other income
         // minus expenses. Each part has its own query. The commission queries sit in their own
         // try, which shows an error and carries on. Any other failure jumps to the outer catch
         // and leaves both labels unchanged.
         try {
            // BUSCAR EXONERACION DE CUOTAS
            DB.conecta();
            // The date filter compares to_date(fecha, 'dd/MM/yyyy') with both ends using BETWEEN,
            // which is inclusive, so a row dated on the Hasta day itself is counted. The text
            // column fecha must hold dates in day/month/year form.
            String sql = "SELECT sum(guaranies) as monto, sum(dolares) as sumaus FROM listadoexoneracion where ";
            sql = sql.concat(" (to_date(fecha,'dd/MM/yyyy')  between to_date('"+ new SimpleDateFormat("dd/MM/yyyy").format(txtDesde.getDate()) +"','dd/mm/yyyy') and to_date('"+ new SimpleDateFormat("dd/MM/yyyy").format(txtHasta.getDate()) +"','dd/mm/yyyy'))");
            DB.executeSQLQuery(sql);    
            if (DB.resultset.next()) {
                dolaresExo += DB.resultset.getDouble("sumaus");
                guaraniesExo += DB.resultset.getDouble("monto");
            }
            DB.desconecta();
            // BUSCAR GASTOS
            List<PerdidayexoracionVO> listaGasto = DAOPerdidayexoracion.listarGasto();
            // One query per expense code from DAOPerdidayexoracion.listarGasto. The CASE sums
            // split gastos_balance.monto by moneda: 1 goes into guaranies, 2 into dolares, and any
            // other moneda is counted in neither.
            for(int i = 0; i < listaGasto.size(); i++){
              PerdidayexoracionVO gasto = listaGasto.get(i); 
              // BUSCAR GASTOS EN BALANCE
                        DB.conecta();
                        String busca= "select sum(case when moneda = 1 then monto else 0 end) as guaranies,  sum(case when moneda = 2 then monto else 0 end) as  dolares  from gastos_balance where codigo = "+gasto.getPye_codigo(); 
                        busca = busca.concat(" and (to_date(fecha,'dd/MM/yyyy')  between to_date('"+ new SimpleDateFormat("dd/MM/yyyy").format(txtDesde.getDate()) +"','dd/mm/yyyy') and to_date('"+ new SimpleDateFormat("dd/MM/yyyy").format(txtHasta.getDate()) +"','dd/mm/yyyy'))");
                        DB.executeSQLQuery(busca);
                        if (DB.resultset.next()) {
                         dolaresGastos += DB.resultset.getDouble("dolares");
                         guaraniesGastos += DB.resultset.getDouble("guaranies");
                        }
                        DB.desconecta();
            }
            
            // BUSCAR OTROS INGRESOS
            List<PerdidayexoracionVO> listaOtro = DAOPerdidayexoracion.listarOtro();
            // The same per-code split over otrosingreso_balance, for the codes returned by
            // listarOtro.
            for(int i = 0; i < listaOtro.size(); i++){
              PerdidayexoracionVO otro = listaOtro.get(i);  
              // BUSCAR OTROS INGRESOS EN BALANCE
                        DB.conecta();
                        String busca= "select sum(case when moneda = 1 then monto else 0 end) as guaranies,  sum(case when moneda = 2 then monto else 0 end) as  dolares  from otrosingreso_balance where codigo = "+ otro.getPye_codigo(); 
                        busca = busca.concat(" and (to_date(fecha,'dd/MM/yyyy')  between to_date('"+ new SimpleDateFormat("dd/MM/yyyy").format(txtDesde.getDate()) +"','dd/mm/yyyy') and to_date('"+ new SimpleDateFormat("dd/MM/yyyy").format(txtHasta.getDate()) +"','dd/mm/yyyy'))");
                        DB.executeSQLQuery(busca);
                        if (DB.resultset.next()) {
                         dolaresIngresos += DB.resultset.getDouble("dolares");
                         guaraniesIngresos += DB.resultset.getDouble("guaranies");
                        }
                        DB.desconecta();
            }
            
            // COMISIONADE CLIENTE
            
                // GUARANIES
                    try {
                            DB.conecta();
                            // Collected interest from credit payments: dr_montointeres of receipt
                            // details for sales with pven_tipventa 4 or 5. The payment, receipt
                            // detail and installment must all have borrado 0, the payment must
                            // fall within the range, and the sale must have venc_moneda 1. The
                            // dolares block below is identical except for venc_moneda 2.
                            String sqlcomi= "SELECT   det_recibo.dr_nropago,   pagoventa.pven_fecha AS fecha,  cli_nombre || ' ' || cli_apelli || ' - ' || pven_cliente as cliente,  det_recibo.dr_nrocuota as nro,dr_montointeres,  det_recibo.dr_monto - dr_montointeres as monto FROM pagoventa, det_recibo, ventacre, vencuota, clientes WHERE   pagoventa.pven_nro = det_recibo.dr_nropago AND  pagoventa.pven_cliente = clientes.cli_cedula AND  pagoventa.pven_cliente = ventacre.venc_cliente AND  det_recibo.dr_numcredito = ventacre.venc_nro AND  det_recibo.dr_nrocuota = vencuota.vcta_numcuota AND  ventacre.venc_nro = pagoventa.pven_numventa AND  ventacre.venc_nro = vencuota.vcta_nrocredito   and (pven_tipventa = 4 or pven_tipventa = 5) and pven_borrado = 0  and dr_borrado = 0 AND vencuota.vcta_borrado = 0   AND to_timestamp(pven_fecha,'dd/mm/yyyy') between to_timestamp('"+ new SimpleDateFormat("dd/MM/yyyy").format(txtDesde.getDate()) +"','dd/mm/yyyy') and  to_timestamp('"+ new SimpleDateFormat("dd/MM/yyyy").format(txtHasta.getDate()) +"','dd/mm/yyyy') and venc_moneda = 1"; 
                            // Only details with positive interest are returned and summed.
                            sqlcomi = sqlcomi.concat(" and dr_montointeres > 0 ");                  
                            sqlcomi = sqlcomi.concat(" order by dr_nro");
                            DB.executeSQLQuery(sqlcomi);
                            while (DB.resultset.next()) {
                                double totalop = DB.resultset.getDouble("dr_montointeres");
                                guaraniesComi = guaraniesComi + totalop;
                            }
                        } catch (Exception e) {
                            JOptionPane.showMessageDialog(this, "Error al buscar cuotas!!!"+e.getMessage());
                            e.printStackTrace();
                        } finally {
                            DB.desconecta();
                        }
                
                // DOLARES
                    try {
                            DB.conecta();
                            String sqlcomi= "SELECT   det_recibo.dr_nropago,   pagoventa.pven_fecha AS fecha,  cli_nombre || ' ' || cli_apelli || ' - ' || pven_cliente as cliente,  det_recibo.dr_nrocuota as nro,dr_montointeres,  det_recibo.dr_monto - dr_montointeres as monto FROM pagoventa, det_recibo, ventacre, vencuota, clientes WHERE   pagoventa.pven_nro = det_recibo.dr_nropago AND  pagoventa.pven_cliente = clientes.cli_cedula AND  pagoventa.pven_cliente = ventacre.venc_cliente AND  det_recibo.dr_numcredito = ventacre.venc_nro AND  det_recibo.dr_nrocuota = vencuota.vcta_numcuota AND  ventacre.venc_nro = pagoventa.pven_numventa AND  ventacre.venc_nro = vencuota.vcta_nrocredito   and (pven_tipventa = 4 or pven_tipventa = 5) and pven_borrado = 0  and dr_borrado = 0 AND vencuota.vcta_borrado = 0   AND to_timestamp(pven_fecha,'dd/mm/yyyy') between to_timestamp('"+ new SimpleDateFormat("dd/MM/yyyy").format(txtDesde.getDate()) +"','dd/mm/yyyy') and  to_timestamp('"+ new SimpleDateFormat("dd/MM/yyyy").format(txtHasta.getDate()) +"','dd/mm/yyyy') and venc_moneda = 2"; 
                            sqlcomi = sqlcomi.concat(" and dr_montointeres > 0 ");                  
                            sqlcomi = sqlcomi.concat(" order by dr_nro");
                            DB.executeSQLQuery(sqlcomi);
                            while (DB.resultset.next()) {
                                double totalop = DB.resultset.getDouble("dr_montointeres");
                                dolaresComi = dolaresComi + totalop;
                            }
                        } catch (Exception e) {
                            JOptionPane.showMessageDialog(this, "Error al buscar cuotas!!!"+e.getMessage());
                            e.printStackTrace();
                        } finally {
                            DB.desconecta();
                        }
                
            // FIN DE LAS COMISIONES DEL CLIENTE
            System.out.println("dolaresComi-> " + dolaresComi);
            System.out.println("dolaresExo-> " + dolaresExo);
            System.out.println("dolaresIngresos-> " + dolaresGastos);
            System.out.println("dolaresComi-> " + dolaresComi);
            
           System.out.println("guaraniesComi-> " + guaraniesComi);
            System.out.println("guaraniesExo-> " + guaraniesExo);
            System.out.println("guaraniesIngresos-> " + guaraniesIngresos);
             System.out.println("guaraniesGastos-> " + guaraniesGastos);
           // PERDIDAS Y EXONERACIONES
           double dolares = (dolaresComi - dolaresExo) + (dolaresIngresos - dolaresGastos);
             
           // PERDIDAS Y EXONERACIONES
           double guaranies = (guaraniesComi - guaraniesExo) + (guaraniesIngresos - guaraniesGastos);
           
           // Worked example for dolares: commissions 300, exonerations 100, other income 50 and
           // expenses 20 give (300 - 100) + (50 - 20) = 230. The guaranies label follows the same
           // formula.
           txtPyEdolares.setText(ut.cambDecimal(dolares));
           txtPyEguaranies.setText(ut.cambDecimal(guaranies));
       } catch (Exception e) {
            e.printStackTrace();
        } 
     }    
     
     // GASTOS DE PLAYA
      private void GastosDePlaya(){
         // Beach-expense figures for the Desde-Hasta range, per currency: other income minus
         // expenses. It uses the codes from DAOGastosdeplaya and the same gastos_balance and
         // otrosingreso_balance tables and date filter as PerdidasyExoneraciones.
         double dolaresGastos = 0,guaraniesGastos = 0, dolaresIngresos = 0, guaraniesIngresos = 0;
         try {
            // BUSCAR GASTOS
            List<GastosdeplayaVO> listaGasto = DAOGastosdeplaya.listarGasto();
            for(int i = 0; i < listaGasto.size(); i++){
              GastosdeplayaVO gasto = listaGasto.get(i); 
              // BUSCAR GASTOS EN BALANCE
                        DB.conecta();
                        // One query per code; moneda 1 amounts go to guaranies and moneda 2
                        // amounts to dolares.
                        String busca= "select sum(case when moneda = 1 then monto else 0 end) as guaranies,  sum(case when moneda = 2 then monto else 0 end) as  dolares  from gastos_balance where codigo = "+ gasto.getGsp_codigo(); 
                        busca = busca.concat(" and (to_date(fecha,'dd/MM/yyyy')  between to_date('"+ new SimpleDateFormat("dd/MM/yyyy").format(txtDesde.getDate()) +"','dd/mm/yyyy') and to_date('"+ new SimpleDateFormat("dd/MM/yyyy").format(txtHasta.getDate()) +"','dd/mm/yyyy'))");
                        DB.executeSQLQuery(busca);
                        if (DB.resultset.next()) {
                         dolaresGastos += DB.resultset.getDouble("dolares");
                         guaraniesGastos += DB.resultset.getDouble("guaranies");
                        }
                        DB.desconecta();
            }
            
            // BUSCAR OTROS INGRESOS
            List<GastosdeplayaVO> listaOtro = DAOGastosdeplaya.listarOtro();
            for(int i = 0; i < listaOtro.size(); i++){
              GastosdeplayaVO otro = listaOtro.get(i);  
              // BUSCAR OTROS INGRESOS EN BALANCE
                        DB.conecta();
                        String busca= "select sum(case when moneda = 1 then monto else 0 end) as guaranies,  sum(case when moneda = 2 then monto else 0 end) as  dolares  from otrosingreso_balance where codigo = "+ otro.getGsp_codigo(); 
                        busca = busca.concat(" and (to_date(fecha,'dd/MM/yyyy')  between to_date('"+ new SimpleDateFormat("dd/MM/yyyy").format(txtDesde.getDate()) +"','dd/mm/yyyy') and to_date('"+ new SimpleDateFormat("dd/MM/yyyy").format(txtHasta.getDate()) +"','dd/mm/yyyy'))");
                        DB.executeSQLQuery(busca);
                        if (DB.resultset.next()) {
                         dolaresIngresos += DB.resultset.getDouble("dolares");
                         guaraniesIngresos += DB.resultset.getDouble("guaranies");
                        }
                        DB.desconecta();
            }
            
           // GASTOS Y OTROS INGRESOS QUE HAN TENIDO ENTRE LA FECHA BUSCADA
           double dolares = dolaresIngresos - dolaresGastos;
           // Example: guaranies income 200000 and expenses 750000 give -550000, so a negative
           // figure means expenses exceeded income in the range.
           double guaranies = guaraniesIngresos - guaraniesGastos;
           
           // Any exception before this point leaves both labels with their previous text.
           txtGastodolares.setText(ut.cambDecimal(dolares));
           txtGastoguaranies.setText(ut.cambDecimal(guaranies));
       } catch (Exception e) {
            e.printStackTrace();
        } 
     }    
    
    // LISTADO DE VENTAS
    private void listadoVentas(){
       // Per-sale profit for the range, accumulated separately by sale currency and written to the
       // two VENTAS labels once the loop finishes.
       try {
           double utilidaddolar = 0; double utilidadguarani= 0;
            // TRAEMOS EL LISTADO DE VENTA PYE BALANCE
            List<Ventas_balanceVO> lista = DAOVentas_balance.listarVentas(ut.dataString(txtDesde.getDate()), ut.dataString(txtHasta.getDate()));
            // monedaventa 1 sums into the guaranies profit and any other value into dolares. With
            // monedaauto 0, a guaranies sale subtracts compra as it is, while a dolares sale first
            // passes compra through ut.aCambio. With any other monedaauto, a guaranies sale passes
            // compra through ut.aGuarani and a dolares sale subtracts it as it is. Example: a
            // guaranies sale with monedaauto 0, venta 50000000 and compra 42000000 adds 8000000.
            for(int i = 0; i < lista.size(); i++){
                // (Resultado en Dolares por Venta = Monto de Venta en Dolares - ( Costo * Cotizacion del Dia )) 
                // (Resultado en Guaranies por Venta = Monto de Venta en Guaranies - ( Costo))
             Ventas_balanceVO ventas = lista.get(i);   
               if(ventas.getMonedaventa() == 1){
                   // EL COSTO SE DEJA EN GUARANIES
                   if(ventas.getMonedaauto() == 0){
                      utilidadguarani += ventas.getVenta() - ventas.getCompra();
                   }else{
                      utilidadguarani += ventas.getVenta() - ut.aGuarani(ventas.getCompra(), 1);
                   }  
               }else{
                   // EL COSTO SE PASA A DOLARES
                   if(ventas.getMonedaauto() == 0){
                      utilidaddolar += ventas.getVenta() - ut.aCambio(ventas.getCompra(), 1);
                   }else{
                      utilidaddolar += ventas.getVenta() - ventas.getCompra();
                   }  
               }
            }
            // The labels are set only after the whole loop, so an exception partway leaves both
            // labels unchanged.
            txtVentadolar.setText(ut.cambDecimal(utilidaddolar));
            txtVentaGuarani.setText(ut.cambDecimal(utilidadguarani));
       }catch (Exception e) {
            e.printStackTrace();
       }
        
    }
    
    /**
     * Recomputes the totals after the rate, SALDO ANT. US or the grids change.
     */
    public static void calculaTotal(){
        calcularTotal();
   }
    
    /**
     * Each list entry holds four strings mapped to field1 to field4, and dat[0] to dat[4] become
     * parameter1 to parameter5. A missing or unreadable .jasper file is reported to the user and
     * null is returned.
     */
    public JasperPrint runReportListado(List<String[]> list, String[] dat){
        // Stays null when filling throws a JRException. btnVistapreviaActionPerformed treats a
        // null result as a reason not to open the viewer.
        JasperPrint jasperPrint = null;
        // The list is kept in a final local so the anonymous data source below can read it.
        final List<String[]> prod = list;
        try{
            // Se obtiene el reporte maestro. 
            URL master = getClass().getResource("/reportes/reporte_balanceGs.jasper");
            System.out.println("master " + master);
		if (master == null) {
			System.out.println("No encuentro el archivo del reporte maestro.");
			// Detenemos la ejecucion
			JOptionPane.showMessageDialog(this, "No encuentro el archivo del reporte maestro.");
			return null;
		}
		// Deserializamos el objeto maestro
			JasperReport masterReport = null;
                try {
			// JRLoader.loadObject deserializes the compiled report found at the classpath URL.
			masterReport = (JasperReport) JRLoader.loadObject(master);
		} catch (JRException e) {
			System.out.println("Error cargando el reporte maestro: " + e.getMessage());
			// Terminamos ejecucion
			JOptionPane.showMessageDialog(this, "Error cargando el reporte maestro: " + e.getMessage());
			return null;
		}
       
           //Campos que le vamos a pasar desde "parametro"
            Map parametro = new HashMap();
            // The compiled report expects parameter names parameter1 to parameter5. dat must hold
            // at least five entries, or this throws ArrayIndexOutOfBoundsException, which the
            // JRException catch does not handle.
            parametro.put("parameter1", dat[0]);
            parametro.put("parameter2", dat[1]);
            parametro.put("parameter3", dat[2]);
            parametro.put("parameter4", dat[3]);
            parametro.put("parameter5", dat[4]);
                    
            // JasperReports calls next() before each record and getFieldValue for each field of
            // the current record. inddet starts at -1 so the first next() moves to index 0. With
            // three rows, next() returns true for 0, 1 and 2 and false when inddet reaches 3,
            // which ends the data.
            JRDataSource data = new JRDataSource() {
                int inddet = -1;
                @Override
                public boolean next() throws JRException {
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    // Field names other than field1 to field4 get null.
                    Object value = null;

                    if ("field1".equals(jrf.getName())) {
                        value = prod.get(inddet)[0]; 
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = prod.get(inddet)[1]; 
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = prod.get(inddet)[2]; 
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }

                    return value;
                }
            };
            // LLENADO DEL REPORTE
             jasperPrint = JasperFillManager.fillReport(masterReport,parametro,data);
        } catch(JRException j){
            // Fill errors are only printed, and the method returns the still-null jasperPrint.
            System.out.println("Mensaje de Error:" + j.getMessage());
        }
        return jasperPrint;
    }
    
    /**
     * Same loading and data source as runReportListado, but it reads reporte_balanceBienes.jasper
     * and passes fifteen parameters. A missing file or a load failure is reported in a dialog and
     * returns null.
     */
    public JasperPrint runReportListadoBienes(List<String[]> list, String[] dat){
        JasperPrint jasperPrint = null;
        final List<String[]> prod = list;
        try{
            // Se obtiene el reporte maestro. 
            URL master = getClass().getResource("/reportes/reporte_balanceBienes.jasper");
            System.out.println("master " + master);
		if (master == null) {
			System.out.println("No encuentro el archivo del reporte maestro.");
			// Detenemos la ejecucion
			JOptionPane.showMessageDialog(this, "No encuentro el archivo del reporte maestro.");
			return null;
		}
		// Deserializamos el objeto maestro
			JasperReport masterReport = null;
                try {
			masterReport = (JasperReport) JRLoader.loadObject(master);
		} catch (JRException e) {
			System.out.println("Error cargando el reporte maestro: " + e.getMessage());
			// Terminamos ejecucion
			JOptionPane.showMessageDialog(this, "Error cargando el reporte maestro: " + e.getMessage());
			return null;
		}
       
           //Campos que le vamos a pasar desde "parametro"
            Map parametro = new HashMap();
            // dat[0] to dat[14] map to parameter1 to parameter15. btnVistapreviaActionPerformed
            // fills them as title, period, the formatted summary figures, SALDO ANT. US and
            // RESULTADO.
            parametro.put("parameter1", dat[0]);
            parametro.put("parameter2", dat[1]);
            parametro.put("parameter3", dat[2]);
            parametro.put("parameter4", dat[3]);
            parametro.put("parameter5", dat[4]);
            parametro.put("parameter6", dat[5]);
            parametro.put("parameter7", dat[6]);
            parametro.put("parameter8", dat[7]);
            parametro.put("parameter9", dat[8]);
            parametro.put("parameter10", dat[9]);
            parametro.put("parameter11", dat[10]);
            parametro.put("parameter12", dat[11]);
            parametro.put("parameter13", dat[12]);
            parametro.put("parameter14", dat[13]);
            parametro.put("parameter15", dat[14]);
                    
            // Each goods list entry holds DETALLE, MONTO, MONTO GASTOS and TOTAL, read as field1
            // to field4 in that order.
            JRDataSource data = new JRDataSource() {
                int inddet = -1;
                @Override
                public boolean next() throws JRException {
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;

                    if ("field1".equals(jrf.getName())) {
                        value = prod.get(inddet)[0]; 
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = prod.get(inddet)[1]; 
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = prod.get(inddet)[2]; 
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }

                    return value;
                }
            };
            // LLENADO DEL REPORTE
             jasperPrint = JasperFillManager.fillReport(masterReport,parametro,data);
        } catch(JRException j){
            System.out.println("Mensaje de Error:" + j.getMessage());
        }
        return jasperPrint;
    }
    
}
