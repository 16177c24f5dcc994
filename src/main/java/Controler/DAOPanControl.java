/*
 * Stores and loads per-machine settings rows in the pancontrol table, keyed by ut.nombrePC()
 * trimmed and upper-cased, and counts detail rows in two other tables. alta inserts a full row and
 * modifica rewrites every column except the key ones; both stream the file named by pc_fondo into
 * the pc_fondo column. When pc_fondo is blank, both first render the bundled /graficos/fondo2.jpg
 * to user.dir/f.jpg. busca() and busca(Connection) read the matching row back into a PanControlVO;
 * the Connection variant also copies the stored pc_fondo bytes to that same f.jpg and points
 * pc_fondo at it, so a later alta or modifica sends those bytes back. Every method except
 * busca(Connection) calls DB.conecta, calls DB.desconecta in finally, and works through the static
 * DB.stmt and DB.resultset fields. Those methods turn failures into a JOptionPane dialog and a
 * false, 0 or default result, while busca(Connection) throws to its caller.
 */
package Controler;

import Model.PanControlVO;

import Util.utGen;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * All members are static, so callers use the class directly and every call shares the single ut
 * field below.
 */
public class DAOPanControl {
     
     /**
      * One utGen instance, created when the class loads and shared by every method that builds the
      * machine key or trims pc_fondo.
      */
     private static utGen ut= new utGen();
     
     /**
      * Inserts one new pancontrol row from conf and returns true once executeUpdate completes, or
      * false on any caught failure. pc_nro comes from conf.getCodigo(), so the caller supplies the
      * key; ultCod reports the current maximum. conf is changed in place when its pc_fondo is
      * blank, because pc_fondo is then set to the generated f.jpg path.
      */
     public static boolean alta(PanControlVO conf){
       try{  
             // A length can't be negative, so the <=0 test means the trimmed value is empty. A
             // blank pc_fondo is replaced with a freshly rendered default, so the binary column
             // below has a file to read.
             if(ut.trim(conf.getPc_fondo()).length()<=0)
            {   
                // The leading slash makes getResource resolve /graficos/fondo2.jpg from the
                // classpath root rather than relative to a package.
                Image s=new ImageIcon(Toolkit.getDefaultToolkit().getClass().getResource("/graficos/fondo2.jpg")).getImage();
                ImageIcon i=new ImageIcon(s);
                // The buffer takes the icon's width and height. TYPE_INT_RGB has no alpha channel,
                // which suits the jpg format written next.
                BufferedImage buf = new BufferedImage(i.getIconWidth(),i.getIconHeight(),BufferedImage.TYPE_INT_RGB);            
                Graphics g=buf.getGraphics();
                g.drawImage(i.getImage(), 1, 1,null);                   
                    try {
                        // The default is written to f.jpg in the working directory (user.dir).
                        // modifica and both busca methods use the same path, so each call
                        // overwrites whatever file an earlier call left there.
                        ImageIO.write(buf,"jpg",new File(System.getProperties().getProperty("user.dir")+"/f.jpg"));
                        // pc_fondo is set only after a successful write. If ImageIO.write throws,
                        // the dialog shows and pc_fondo stays blank, so the File built from it
                        // below can't be opened and the outer catch returns false.
                        conf.setPc_fondo(System.getProperties().getProperty("user.dir")+"/f.jpg");
                    } catch (Exception ex) {
                   JOptionPane.showMessageDialog(null,"Error al grabar imagen !!!!"+ex);
                    }                             
            } 
        
        // A missing or unreadable file throws FileNotFoundException here, before DB.conecta, and
        // the finally block still calls DB.desconecta.
        File f=new File(conf.getPc_fondo());
          // The stream is bound to parameter 39 and read by executeUpdate, so it has to stay open
          // until the statement runs.
          FileInputStream s=new FileInputStream(f);
          
          DB.conecta();
          // Sixty-five columns are listed, and the values clause has six rows of ten placeholders
          // plus five, which is also 65. The column order fixes every parameter index set below,
          // so adding or moving a column means changing the list, the placeholders and each later
          // index together.
          String alta="insert into pancontrol"+
                  " (pc_nro,"
                  + "pc_sendevolucion, "
                  + "pc_seneliminar, "
                  + "pc_devsena, "
                  + "pc_elisena, "
                  + "pc_maquina, "
                  + "pc_impresora, "
                  + "pc_imppro, "
                  + "pc_fecventa, "
                  + "pc_tipnegocio, "
                  + "pc_tipcieimp, "
                  + "pc_tinventario,"
                  + " pc_cstock, "
                  + "pc_implegal,"
                  + " pc_legimp,"
                  + "pc_feccobro,"
                  + "pc_logo,"
                  + "pc_imppagaremat,"
                  + " pc_moneda, "
                  + "pc_empresa, "
                  + "pc_soperativo, "
                  + "pc_deposito,"
                  + "pc_cjxusuario,"
                  + " pc_cjxfecha, "
                  + "pc_mensjconfventa, "
                  + "pc_preventa, "
                  + "pc_exevehiculo,"
                  + "pc_5vehiculo, "
                  + "pc_10vehiculo,"
                  + "pc_certificado,"
                  + " pc_tiprecadelanto,"
                  + " pc_venta2, "
                  + "pc_tipnota, "
                  + "pc_tickettipo,"
                  + " pc_ventadirecta,"
                  + " pc_area,"
                  + " pc_cobentrega,"
                  + " pc_skin,"
                  + " pc_fondo,"
                  + " pc_servidor,"
                  + " pc_multxmin,"
                  + " pc_mintolerancia, "
                  + "pc_controlalimite,"
                  + " pc_creSolomensual,"
                  + " pc_crecobrototal,"
                  + " pc_tipimpdevolucion,"
                  + "pc_ventamayorista,"
                  + "pc_tipoprevisualizacion , "
                  + "pc_porcentajeprecios,"
                  + "pc_directoriocopiaseguridad, "
                  + "pc_directorioprogpg,"
                  + "pc_stockceroventa,"
                  + "pc_bloqueacierrecaja, "
                  + "pc_ingresonumerofactura,"
                  + "pc_ventacobropago, "
                  + "pc_local,"
                  + "pc_tipoimpresionpresupuesto, "
                  + "pc_tipoimpresionventa,"
                  + "pc_modificaprecioventa, "
                  + "pc_facturaventa,"
                  + "pc_boton1cobro ,"
                  + "pc_boton2cobro,"
                  + "pc_notificacion,"
                  + "pc_implegalrecibo,"
                  + "pc_legimprecibo)"
                  + "values"
                  + "(?,?,?,?,?,?,?,?,?,?,"
                  + "?,?,?,?,?,?,?,?,?,?,"
                  + "?,?,?,?,?,?,?,?,?,?,"
                  + "?,?,?,?,?,?,?,?,?,?,"
                  + "?,?,?,?,?,?,?,?,?,?,"
                  + "?,?,?,?,?,?,?,?,?,?,"
                  + "?,?,?,?,?)";
         // The prepared statement is read back from the static DB.stmt, and a null value there is
         // treated as no connection.
         DB.executeSqlPs(alta);
         if(DB.stmt==null)
         { JOptionPane.showMessageDialog(null,"Error al accesar la base de datos :no conectado");
         // Returning false here still runs the finally block, so DB.desconecta is called on this
         // path too.
         return false;
         }
          
          // Parameter 1 is pc_nro, taken from conf.getCodigo().
          DB.stmt.setInt(1, conf.getCodigo());
          DB.stmt.setInt(2, conf.getPc_sendevolucion());
          DB.stmt.setInt(3, conf.getPc_seneliminar());
          DB.stmt.setString(4, conf.getPc_devsena());
          DB.stmt.setString(5, conf.getPc_elisena());
          // The machine column is always filled from the local computer name, trimmed and
          // upper-cased. Any pc_maquina value in conf is ignored. busca matches the trimmed,
          // upper-cased computer name, which is the form stored here.
          DB.stmt.setString(6, ut.nombrePC().trim().toUpperCase());
          DB.stmt.setString(7, conf.getPc_impresora());
          DB.stmt.setInt(8, conf.getPc_imppro());
          DB.stmt.setInt(9, conf.getPc_fecventa());
          DB.stmt.setInt(10, conf.getPc_tipnegocio());
          DB.stmt.setInt(11, conf.getPc_tipcieimp());
          DB.stmt.setInt(12, conf.getPc_tinventario());
          DB.stmt.setInt(13, conf.getPc_cstock());
          DB.stmt.setString(14, conf.getPc_implegal());
          DB.stmt.setInt(15, conf.getPc_legimp());
          DB.stmt.setInt(16, conf.getPc_feccobro());
          DB.stmt.setString(17, conf.getPc_logo());
          DB.stmt.setInt(18, conf.getPc_imppagaremat());
          DB.stmt.setInt(19, conf.getPc_moneda());
          DB.stmt.setInt(20, conf.getPc_empresa());
          DB.stmt.setInt(21,conf.getPc_soperativo());
          DB.stmt.setInt(22, conf.getPc_deposito());
          DB.stmt.setInt(23, conf.getPc_cjxusuario());
          DB.stmt.setInt(24,conf.getPc_cjxfecha());
          DB.stmt.setInt(25, conf.getPc_mensjconfventa());
          DB.stmt.setInt(26, conf.getPc_preventa());
          // Parameters 27 to 29 are bound as doubles. Parameter 41, pc_multxmin, is the only other
          // double in the list, and the rest are ints or strings.
          DB.stmt.setDouble(27, conf.getPc_exevehiculo());
          DB.stmt.setDouble(28, conf.getPc_5vehiculo());
          DB.stmt.setDouble(29,conf.getPc_10vehiculo());
          DB.stmt.setInt(30, conf.getPc_certificado());
          DB.stmt.setInt(31, conf.getPc_tiprecadelanto()); 
          DB.stmt.setInt(32, conf.getPc_venta2());
          DB.stmt.setInt(33, conf.getPc_tipnota());
          DB.stmt.setInt(34, conf.getPc_tickettipo());  
          DB.stmt.setInt(35, conf.getPc_ventadirecta());
          DB.stmt.setString(36,conf.getPc_area());
          DB.stmt.setInt(37, conf.getPc_cobentrega());  
          DB.stmt.setInt(38, conf.getPc_skin());
          // The pc_fondo column does not receive the path string held in conf. It receives the
          // file's bytes through the stream opened above, with the declared length cast to int.
          // For example, a 48,000-byte f.jpg is sent as 48,000 bytes.
          DB.stmt.setBinaryStream(39,s,(int)f.length());
          DB.stmt.setInt(40, conf.getPc_servidor());  
          DB.stmt.setDouble(41, conf.getPc_multxmin());
          DB.stmt.setInt(42, conf.getPc_mintolerancia());
          DB.stmt.setInt(43, conf.getPc_controlalimite());  
          DB.stmt.setInt(44, conf.getPc_creSolomensual());
          DB.stmt.setInt(45, conf.getPc_crecobrototal());
          DB.stmt.setInt(46, conf.getPc_tipimpdevolucion());  
          DB.stmt.setInt(47, conf.getPc_ventamayorista());
          DB.stmt.setInt(48, conf.getPc_tipoprevisualizacion());
          DB.stmt.setInt(49, conf.getPc_porcentajeprecios());   
          DB.stmt.setString(50, conf.getPc_directoriocopiaseguridad());
          DB.stmt.setString(51, conf.getPc_directorioprogpg());
          DB.stmt.setInt(52, conf.getPc_stockceroventa());   
          DB.stmt.setInt(53, conf.getPc_bloqueacierrecaja());
          DB.stmt.setInt(54, conf.getPc_ingresonumerofactura());
          DB.stmt.setInt(55, conf.getPc_ventacobropago());   
          DB.stmt.setInt(56, conf.getPc_local());
          DB.stmt.setInt(57, conf.getPc_tipoimpresionpresupuesto());
          DB.stmt.setInt(58, conf.getPc_tipoimpresionventa());   
          DB.stmt.setInt(59, conf.getPc_modificaprecioventa());
          DB.stmt.setInt(60, conf.getPc_facturaventa());
          DB.stmt.setInt(61, conf.getPc_boton1cobro());   
          DB.stmt.setInt(62, conf.getPc_boton2cobro());
          DB.stmt.setInt(63, conf.getPc_notificacion());
          // Parameters 64 and 65 bind the two Recibo getters to pc_implegalrecibo and
          // pc_legimprecibo, the last two columns of the list.
          DB.stmt.setString(64, conf.getPc_implegalRecibo());   
          DB.stmt.setInt(65, conf.getPc_legimpRecibo());
          // The affected-row count is ignored. A constraint violation raised by the database
          // surfaces as an exception and goes to the catch.
          DB.stmt.executeUpdate();
       return true;}
       catch(Exception e ){ 
           // For an exception with no message, getMessage() returns null and the dialog text ends
           // with the word null.
           JOptionPane.showMessageDialog(null,"Error al dar alta configuracion mensage: "+e.getMessage());
           e.printStackTrace();
           return false;}
       finally{  DB.desconecta(); }
   }
     
     /**
      * Updates the settings row or rows whose pc_maquina equals this computer's trimmed,
      * upper-cased name. pc_nro and pc_maquina are never changed. When no row matches,
      * executeUpdate affects nothing and the method still returns true. Errors and the
      * not-connected case return false.
      */
     public static boolean modifica(PanControlVO conf){
       // This is the same blank-background handling as in alta. Saving with a blank pc_fondo
       // therefore stores the rendered default over any background previously held in the row.
       try{ 
         if(ut.trim(conf.getPc_fondo()).length()<=0)
            {   
                Image s=new ImageIcon(Toolkit.getDefaultToolkit().getClass().getResource("/graficos/fondo2.jpg")).getImage();
                ImageIcon i=new ImageIcon(s);
                BufferedImage buf = new BufferedImage(i.getIconWidth(),i.getIconHeight(),BufferedImage.TYPE_INT_RGB);            
                Graphics g=buf.getGraphics();
                g.drawImage(i.getImage(), 1, 1,null);                   
                    try {
                        ImageIO.write(buf,"jpg",new File(System.getProperties().getProperty("user.dir")+"/f.jpg"));
                        conf.setPc_fondo(System.getProperties().getProperty("user.dir")+"/f.jpg");
                    } catch (Exception ex) {
                   JOptionPane.showMessageDialog(null,"Error al grabar imagen !!!!"+ex);
                    }                             
            } 
        
        // pc_fondo has to name a readable file. After busca(Connection) it names f.jpg holding the
        // stored bytes, so saving without choosing a new image writes the same image back.
        File f=new File(conf.getPc_fondo());
          FileInputStream s=new FileInputStream(f);
          
          DB.conecta();
          // Sixty-three SET columns plus the WHERE key make 64 placeholders. Because pc_nro and
          // pc_maquina are absent from SET, every index is shifted from alta's. For example,
          // pc_sendevolucion moves from 2 to 1, and after the skipped pc_maquina, pc_impresora
          // moves from 7 to 5 and pc_fondo from 39 to 37.
          String alta="update pancontrol set "+
                  " pc_sendevolucion=?, "
                  + "pc_seneliminar=?,"
                  + " pc_devsena=?, "
                  + "pc_elisena=?,"
                  + " pc_impresora=?,"
                  + "pc_imppro=?,"
                  + " pc_fecventa=?,"
                  + " pc_tipnegocio=?,"
                  + " pc_tipcieimp=?,"
                  + " pc_tinventario=?,"
                  + " pc_cstock=?,"
                  + "pc_implegal=?,"
                  + " pc_legimp=?,"
                  + " pc_feccobro=?,"
                  + " pc_logo=?,"
                  + " pc_imppagaremat=?,"
                  + " pc_moneda=?,"
                  + " pc_empresa=?,"
                  + " pc_soperativo=?,"
                  + "pc_deposito = ?,"
                  + " pc_cjxusuario=?,"
                  + " pc_cjxfecha=?,"
                  + " pc_mensjconfventa=?,"
                  + " pc_preventa = ?,"
                  + " pc_exevehiculo=?,"
                  + " pc_5vehiculo=?,"
                  + "pc_10vehiculo=?,"
                  + " pc_certificado=?,"
                  + " pc_tiprecadelanto=?,"
                  + " pc_venta2 = ?,"
                  + " pc_tipnota = ?,"
                  + " pc_tickettipo = ?,"
                  + " pc_ventadirecta=?,"
                  + " pc_area = ?,"
                  + " pc_cobentrega=?,"
                  + " pc_skin = ?,"
                  + " pc_fondo = ?,"
                  + " pc_servidor=?,"
                  + " pc_multxmin=?,"
                  + " pc_mintolerancia =?,"
                  + " pc_controlalimite = ?,"
                  + " pc_creSolomensual= ?,"
                  + " pc_crecobrototal = ?,"
                  + " pc_tipimpdevolucion = ?,"
                  + " pc_ventamayorista=?,"
                  + " pc_tipoprevisualizacion = ?,"
                  + " pc_porcentajeprecios = ?,"
                  + " pc_directoriocopiaseguridad = ?, "
                  + "pc_directorioprogpg = ?,"
                  + " pc_stockceroventa = ?,"
                  + " pc_bloqueacierrecaja = ?, "
                  + "pc_ingresonumerofactura = ?,"
                  + " pc_ventacobropago = ?,"
                  + " pc_local = ?,"
                  + " pc_tipoimpresionpresupuesto = ?, "
                  + "pc_tipoimpresionventa = ?,"
                  + " pc_modificaprecioventa = ?,"
                  + " pc_facturaventa = ?,"
                  + " pc_boton1cobro=? ,"
                  + "pc_boton2cobro=?,"
                  + " pc_notificacion=?, "
                  + "pc_implegalrecibo = ?,"
                  + " pc_legimprecibo = ? "
                  + " where pc_maquina=?";
         DB.executeSqlPs(alta);
         // This is the same no-connection check as in alta, and the finally block still runs
         // DB.desconecta after the return.
         if(DB.stmt==null)
         { JOptionPane.showMessageDialog(null,"Error al accesar la base de datos :no conectado");
         return false;}
         
          DB.stmt.setInt(1, conf.getPc_sendevolucion());
          DB.stmt.setInt(2, conf.getPc_seneliminar());
          DB.stmt.setString(3, conf.getPc_devsena());
          DB.stmt.setString(4, conf.getPc_elisena());
          DB.stmt.setString(5, conf.getPc_impresora());
          DB.stmt.setInt(6, conf.getPc_imppro());
          DB.stmt.setInt(7, conf.getPc_fecventa());
          DB.stmt.setInt(8, conf.getPc_tipnegocio());
          DB.stmt.setInt(9, conf.getPc_tipcieimp());
          DB.stmt.setInt(10, conf.getPc_tinventario());
          DB.stmt.setInt(11, conf.getPc_cstock());
          DB.stmt.setString(12, conf.getPc_implegal());
          DB.stmt.setInt(13, conf.getPc_legimp());
          DB.stmt.setInt(14, conf.getPc_feccobro());
          DB.stmt.setString(15, conf.getPc_logo());
          DB.stmt.setInt(16, conf.getPc_imppagaremat());
          DB.stmt.setInt(17, conf.getPc_moneda());
          DB.stmt.setInt(18, conf.getPc_empresa());
          DB.stmt.setInt(19,conf.getPc_soperativo());
          DB.stmt.setInt(20, conf.getPc_deposito());
          DB.stmt.setInt(21, conf.getPc_cjxusuario());
          DB.stmt.setInt(22,conf.getPc_cjxfecha());
          DB.stmt.setInt(23, conf.getPc_mensjconfventa());
          DB.stmt.setInt(24, conf.getPc_preventa());
          DB.stmt.setDouble(25, conf.getPc_exevehiculo());
          DB.stmt.setDouble(26, conf.getPc_5vehiculo());
          DB.stmt.setDouble(27,conf.getPc_10vehiculo());
          DB.stmt.setInt(28, conf.getPc_certificado());
          DB.stmt.setInt(29, conf.getPc_tiprecadelanto()); 
          DB.stmt.setInt(30, conf.getPc_venta2());
          DB.stmt.setInt(31, conf.getPc_tipnota());
          DB.stmt.setInt(32, conf.getPc_tickettipo());  
          DB.stmt.setInt(33, conf.getPc_ventadirecta());
          DB.stmt.setString(34,conf.getPc_area());
          DB.stmt.setInt(35, conf.getPc_cobentrega());  
          DB.stmt.setInt(36, conf.getPc_skin());
          // Parameter 37 streams the background file, which matches pc_fondo's place in the SET
          // list.
          DB.stmt.setBinaryStream(37,s,(int)f.length());
          DB.stmt.setInt(38, conf.getPc_servidor());  
          DB.stmt.setDouble(39, conf.getPc_multxmin());
          DB.stmt.setInt(40, conf.getPc_mintolerancia());
          DB.stmt.setInt(41, conf.getPc_controlalimite());  
          DB.stmt.setInt(42, conf.getPc_creSolomensual()); 
          DB.stmt.setInt(43, conf.getPc_crecobrototal());
          DB.stmt.setInt(44, conf.getPc_tipimpdevolucion());  
          DB.stmt.setInt(45, conf.getPc_ventamayorista());
          DB.stmt.setInt(46, conf.getPc_tipoprevisualizacion());
          DB.stmt.setInt(47, conf.getPc_porcentajeprecios());   
          DB.stmt.setString(48, conf.getPc_directoriocopiaseguridad());
          DB.stmt.setString(49, conf.getPc_directorioprogpg());
          DB.stmt.setInt(50, conf.getPc_stockceroventa());   
          DB.stmt.setInt(51, conf.getPc_bloqueacierrecaja());
          DB.stmt.setInt(52, conf.getPc_ingresonumerofactura());
          DB.stmt.setInt(53, conf.getPc_ventacobropago());   
          DB.stmt.setInt(54, conf.getPc_local());
          DB.stmt.setInt(55, conf.getPc_tipoimpresionpresupuesto());
          DB.stmt.setInt(56, conf.getPc_tipoimpresionventa());   
          DB.stmt.setInt(57, conf.getPc_modificaprecioventa());
          DB.stmt.setInt(58, conf.getPc_facturaventa());
          DB.stmt.setInt(59, conf.getPc_boton1cobro());   
          DB.stmt.setInt(60, conf.getPc_boton2cobro());
          DB.stmt.setInt(61, conf.getPc_notificacion());
          DB.stmt.setString(62, conf.getPc_implegalRecibo());   
          DB.stmt.setInt(63, conf.getPc_legimpRecibo());
          // The WHERE key uses the trimmed, upper-cased computer name, the same form alta
          // stores.
          DB.stmt.setString(64, ut.nombrePC().trim().toUpperCase());
          DB.stmt.executeUpdate();
       return true;}
       catch(Exception e ){ 
           JOptionPane.showMessageDialog(null,"Error al modificar configuracion mensage: "+e.getMessage());
           e.printStackTrace();
           return false;}
       finally{  DB.desconecta(); }
   }
     
     /**
      * Returns the largest pc_nro in pancontrol. max over an empty table yields SQL NULL, which
      * getInt reads as 0, so an empty table and a caught error both return 0. For rows numbered 1,
      * 2 and 5, it returns 5.
      */
     public static int ultCod(){
     try{
      int codigo=0;
      // DB.conecta is inside try, so the finally block's DB.desconecta runs even if the query
      // fails.
      DB.conecta();
      String query1="select max(pc_nro) as codigo from pancontrol";
   // The row is read from DB.resultset, which this method does not assign itself; it is read right
   // after DB.executeSQLQuery runs.
   DB.executeSQLQuery(query1);
        // An aggregate query without GROUP BY returns one row, so this branch runs at most once.
        if(DB.resultset.next())
        {codigo=DB.resultset.getInt("codigo");}
        return codigo;
   }
   catch(Exception e){ JOptionPane.showMessageDialog(null,"Error al consultar pancontrol "+e);
   e.printStackTrace();
   return 0;
   }
   finally{ DB.desconecta();}
 }

 /**
  * Loads this machine's settings row through the static DB fields and matches on trim(pc_maquina),
  * so stored values with surrounding spaces still match. With several matching rows, each one
  * overwrites conf and the last row read wins. With none, the freshly constructed PanControlVO is
  * returned as is, not the defaults built in the catch. Unlike busca(Connection), this variant
  * neither reads pc_fondo nor sets RecImagen on the success path.
  */
 public static PanControlVO busca(){
   try
   { DB.conecta();
     PanControlVO conf = new PanControlVO();
     String busca="select * from pancontrol where trim(pc_maquina)=?";
     DB.executeSqlPs(busca);
     // If DB.stmt is null, this call throws and control goes to the catch, which returns the
     // default settings object.
     DB.stmt.setString(1, ut.trim(ut.nombrePC()).toUpperCase());
     // The query result is assigned into the shared DB.resultset field, replacing whatever it held
     // before.
     DB.resultset = DB.stmt.executeQuery();
     // Prints the SQL text with its ? placeholder, not the key that was bound.
     System.out.println(""+busca);
     while(DB.resultset.next())
       {
                // pc_nro is copied into codigo, the field alta binds as parameter 1.
                conf.setCodigo(DB.resultset.getInt("pc_nro"));
                conf.setPc_sendevolucion(DB.resultset.getInt("pc_sendevolucion"));
                conf.setPc_seneliminar(DB.resultset.getInt("pc_seneliminar"));
                conf.setPc_devsena(DB.resultset.getString("pc_devsena"));
                conf.setPc_elisena(DB.resultset.getString("pc_elisena"));
                conf.setPc_maquina(DB.resultset.getString("pc_maquina"));
                conf.setPc_impresora(DB.resultset.getString("pc_impresora"));
                conf.setPc_imppro(DB.resultset.getInt("pc_imppro"));
                conf.setPc_fecventa(DB.resultset.getInt("pc_fecventa"));
                conf.setPc_tipnegocio(DB.resultset.getInt("pc_tipnegocio"));
                conf.setPc_tipcieimp(DB.resultset.getInt("pc_tipcieimp"));
                // Columns are read by name, so the order of these setter calls need not follow the
                // table or the insert list.
                conf.setPc_cstock(DB.resultset.getInt("pc_cstock"));
                conf.setPc_tinventario(DB.resultset.getInt("pc_tinventario"));
                conf.setPc_implegal(DB.resultset.getString("pc_implegal"));
                conf.setPc_legimp(DB.resultset.getInt("pc_legimp"));
				conf.setPc_implegalRecibo(DB.resultset.getString("pc_implegalrecibo"));
                conf.setPc_legimpRecibo(DB.resultset.getInt("pc_legimprecibo"));
                conf.setPc_feccobro(DB.resultset.getInt("pc_feccobro"));
                conf.setPc_logo(DB.resultset.getString("pc_logo"));
                conf.setPc_imppagaremat(DB.resultset.getInt("pc_imppagaremat"));
                conf.setPc_feccobro((DB.resultset.getInt("pc_feccobro")));                
                conf.setPc_moneda(DB.resultset.getInt("pc_moneda"));
                conf.setPc_empresa(DB.resultset.getInt("pc_empresa"));
                conf.setPc_soperativo(DB.resultset.getInt("pc_soperativo"));
                conf.setPc_deposito(DB.resultset.getInt("pc_deposito"));
                conf.setPc_cjxusuario(DB.resultset.getInt("pc_cjxusuario"));
                conf.setPc_cjxfecha(DB.resultset.getInt("pc_cjxfecha"));
                conf.setPc_mensjconfventa(DB.resultset.getInt("pc_mensjconfventa"));
                conf.setPc_preventa(DB.resultset.getInt("pc_preventa"));
                conf.setPc_exevehiculo(DB.resultset.getDouble("pc_exevehiculo"));                
                conf.setPc_5vehiculo(DB.resultset.getDouble("pc_5vehiculo"));
                conf.setPc_10vehiculo(DB.resultset.getDouble("pc_10vehiculo"));
                conf.setPc_certificado(DB.resultset.getInt("pc_certificado"));
                conf.setPc_tiprecadelanto(DB.resultset.getInt("pc_tiprecadelanto"));
                conf.setPc_venta2(DB.resultset.getInt("pc_venta2"));
                conf.setPc_tipnota(DB.resultset.getInt("pc_tipnota"));
                conf.setPc_tickettipo(DB.resultset.getInt("pc_tickettipo"));
                conf.setPc_ventadirecta(DB.resultset.getInt("pc_ventadirecta"));
                conf.setPc_area(DB.resultset.getString("pc_area"));
                conf.setPc_cobentrega(DB.resultset.getInt("pc_cobentrega"));
                conf.setPc_skin(DB.resultset.getInt("pc_skin"));
				conf.setPc_directoriocopiaseguridad(DB.resultset.getString("pc_directoriocopiaseguridad"));
				conf.setPc_directorioprogpg(DB.resultset.getString("pc_directorioprogpg"));
                conf.setPc_servidor(DB.resultset.getInt("pc_servidor"));
                conf.setPc_mintolerancia(DB.resultset.getInt("pc_mintolerancia"));
                conf.setPc_multxmin(DB.resultset.getDouble("pc_multxmin"));
                conf.setPc_controlalimite(DB.resultset.getInt("pc_controlalimite"));
                conf.setPc_creSolomensual(DB.resultset.getInt("pc_creSolomensual"));
                conf.setPc_crecobrototal(DB.resultset.getInt("pc_crecobrototal"));
                conf.setPc_tipimpdevolucion(DB.resultset.getInt("pc_tipimpdevolucion"));
                conf.setPc_ventamayorista(DB.resultset.getInt("pc_ventamayorista"));
                conf.setPc_tipoprevisualizacion(DB.resultset.getInt("pc_tipoprevisualizacion"));
                conf.setPc_porcentajeprecios(DB.resultset.getInt("pc_porcentajeprecios"));
                conf.setPc_stockceroventa(DB.resultset.getInt("pc_stockceroventa"));
                conf.setPc_bloqueacierrecaja(DB.resultset.getInt("pc_bloqueacierrecaja"));
                conf.setPc_ingresonumerofactura(DB.resultset.getInt("pc_ingresonumerofactura"));
                conf.setPc_ventacobropago(DB.resultset.getInt("pc_ventacobropago"));
                conf.setPc_local(DB.resultset.getInt("pc_local"));
                conf.setPc_tipoimpresionpresupuesto(DB.resultset.getInt("pc_tipoimpresionpresupuesto"));
                conf.setPc_tipoimpresionventa(DB.resultset.getInt("pc_tipoimpresionventa"));
                conf.setPc_modificaprecioventa(DB.resultset.getInt("pc_modificaprecioventa"));
                conf.setPc_facturaventa(DB.resultset.getInt("pc_facturaventa"));
                conf.setPc_boton1cobro(DB.resultset.getInt("pc_boton1cobro"));
                conf.setPc_boton2cobro(DB.resultset.getInt("pc_boton2cobro"));
                conf.setPc_notificacion(DB.resultset.getInt("pc_notificacion"));
       } 
   // The object is returned after the loop, and DB.desconecta in finally runs before the caller
   // receives it.
   return conf;
   }catch(Exception e ){ 
           // Any exception from the query or from reading a column lands here. The partly filled
           // conf from the try block is out of scope and is discarded in favour of a new default
           // object.
           JOptionPane.showMessageDialog(null,"Error al buscar configuracion mensage: "+e.getMessage());
           e.printStackTrace();
           //inicializa datos para empezar un nuevo registro de configuracion:               
               PanControlVO conf = new PanControlVO();
                // Codigo 0 and the values below form a starting configuration for a machine with
                // no usable row. Fields not set here keep whatever a new PanControlVO holds.
                conf.setCodigo(0);
                conf.setPc_sendevolucion(555458);
                conf.setPc_seneliminar(555458);
                conf.setPc_devsena("AJSG");
                conf.setPc_elisena("AJSG");
                conf.setPc_maquina("AJSG");
                conf.setPc_impresora("AJSG");
                conf.setPc_imppro(0);
                conf.setPc_fecventa(0);
                conf.setPc_tipnegocio(0);
                conf.setPc_tipcieimp(0);
                conf.setPc_cstock(0);
                conf.setPc_tinventario(0);
                conf.setPc_implegal("AJSG");
                conf.setPc_legimp(0);
                conf.setPc_feccobro(0);
                conf.setPc_logo("AJSG");
                conf.setPc_imppagaremat(0);
                conf.setPc_feccobro(0);
                conf.setPc_moneda(0);
                conf.setPc_empresa(0);
                conf.setPc_soperativo(0);
                // pc_deposito, pc_tickettipo, pc_ventadirecta, pc_servidor and pc_ventamayorista
                // default to 1, and pc_area defaults to the string "1". Most other int settings
                // default to 0.
                conf.setPc_deposito(1);
                conf.setPc_cjxusuario(0);
                conf.setPc_cjxfecha(0);
                conf.setPc_mensjconfventa(0);
                conf.setPc_preventa(0);
                // pc_exevehiculo starts at 100.00, while the other two vehicle amounts start at
                // 0.00.
                conf.setPc_exevehiculo(100.00);
                conf.setPc_5vehiculo(0.00);
                conf.setPc_10vehiculo(0.00);
                conf.setPc_certificado(0);
                conf.setPc_tiprecadelanto(0);
                conf.setPc_venta2(0);
                conf.setPc_tipnota(0);
                conf.setPc_tickettipo(1);
                conf.setPc_ventadirecta(1);
                conf.setPc_area("1");
                conf.setPc_cobentrega(0);
                conf.setPc_skin(0);
                conf.setPc_controlalimite(0);
                conf.setPc_creSolomensual(0);
                
                // The default background is rendered and saved to f.jpg as in alta, so the
                // returned object carries a file path that alta or modifica can stream.
                Image s=new ImageIcon(Toolkit.getDefaultToolkit().getClass().getResource("/graficos/fondo2.jpg")).getImage();
                ImageIcon x=new ImageIcon(s);
                BufferedImage buf = new BufferedImage(x.getIconWidth(),x.getIconHeight(),BufferedImage.TYPE_INT_RGB);            
                Graphics g=buf.getGraphics();
                g.drawImage(x.getImage(), 1, 1,null);                   
                    try {
                        ImageIO.write(buf,"jpg",new File(System.getProperties().getProperty("user.dir")+"/f.jpg"));
                        conf.setPc_fondo(System.getProperties().getProperty("user.dir")+"/f.jpg");
                    } catch (Exception ex) {
                   JOptionPane.showMessageDialog(null,"Error al grabar imagen !!!!"+ex);
                    }  
                // RecImagen is loaded from the f.jpg path after the write attempt, so it shows
                // whatever file is there at that moment.
                conf.setRecImagen(new ImageIcon(System.getProperties().getProperty("user.dir")+"/f.jpg"));
                conf.setPc_servidor(1);
                conf.setPc_crecobrototal(0);
                conf.setPc_tipimpdevolucion(0);
                conf.setPc_ventamayorista(1);
               // This return runs inside the catch, and the finally block still calls
               // DB.desconecta before the value reaches the caller.
               return conf;
               }
   finally{ DB.desconecta(); }
   }

 /**
  * Performs the same lookup as busca(), but on a caller-supplied Connection with a local statement
  * and result set, so the shared DB fields are untouched. Exceptions propagate to the caller
  * instead of producing defaults. It also restores the stored background: the pc_fondo bytes go
  * into RecImagen and into f.jpg, and pc_fondo is pointed at that file.
  */
 public static PanControlVO busca(Connection con) throws Exception{
     
       PanControlVO conf = new PanControlVO();
       
       String busca="select * from pancontrol where trim(pc_maquina)=?";
       // The PreparedStatement is local, so this variant does not replace DB.stmt.
       PreparedStatement ps = con.prepareStatement(busca);
       ps.setString(1, ut.trim(ut.nombrePC()).toUpperCase());
       ResultSet rs=ps.executeQuery();
       System.out.println(""+busca);
       // As in busca(), the last matching row wins. With no row, conf is returned as constructed
       // and f.jpg is left untouched.
       while(rs.next())
       {
                conf.setCodigo(rs.getInt("pc_nro"));
                conf.setPc_sendevolucion(rs.getInt("pc_sendevolucion"));
                conf.setPc_seneliminar(rs.getInt("pc_seneliminar"));
                conf.setPc_devsena(rs.getString("pc_devsena"));
                conf.setPc_elisena(rs.getString("pc_elisena"));
                conf.setPc_maquina(rs.getString("pc_maquina"));
                conf.setPc_impresora(rs.getString("pc_impresora"));
                conf.setPc_imppro(rs.getInt("pc_imppro"));
                conf.setPc_fecventa(rs.getInt("pc_fecventa"));
                conf.setPc_tipnegocio(rs.getInt("pc_tipnegocio"));
                conf.setPc_tipcieimp(rs.getInt("pc_tipcieimp"));
                conf.setPc_cstock(rs.getInt("pc_cstock"));
                conf.setPc_tinventario(rs.getInt("pc_tinventario"));
                conf.setPc_implegal(rs.getString("pc_implegal"));
                conf.setPc_legimp(rs.getInt("pc_legimp"));
				conf.setPc_implegalRecibo(rs.getString("pc_implegalrecibo"));
                conf.setPc_legimpRecibo(rs.getInt("pc_legimprecibo"));
                conf.setPc_feccobro(rs.getInt("pc_feccobro"));
                conf.setPc_logo(rs.getString("pc_logo"));
                conf.setPc_imppagaremat(rs.getInt("pc_imppagaremat"));
                conf.setPc_feccobro((rs.getInt("pc_feccobro")));                
                conf.setPc_moneda(rs.getInt("pc_moneda"));
                conf.setPc_empresa(rs.getInt("pc_empresa"));
                conf.setPc_soperativo(rs.getInt("pc_soperativo"));
                conf.setPc_deposito(rs.getInt("pc_deposito"));
                conf.setPc_cjxusuario(rs.getInt("pc_cjxusuario"));
                conf.setPc_cjxfecha(rs.getInt("pc_cjxfecha"));
                conf.setPc_mensjconfventa(rs.getInt("pc_mensjconfventa"));
                conf.setPc_preventa(rs.getInt("pc_preventa"));
                conf.setPc_exevehiculo(rs.getDouble("pc_exevehiculo"));                
                conf.setPc_5vehiculo(rs.getDouble("pc_5vehiculo"));
                conf.setPc_10vehiculo(rs.getDouble("pc_10vehiculo"));
                conf.setPc_certificado(rs.getInt("pc_certificado"));
                conf.setPc_tiprecadelanto(rs.getInt("pc_tiprecadelanto"));
                conf.setPc_venta2(rs.getInt("pc_venta2"));
                conf.setPc_tipnota(rs.getInt("pc_tipnota"));
                conf.setPc_tickettipo(rs.getInt("pc_tickettipo"));
                conf.setPc_ventadirecta(rs.getInt("pc_ventadirecta"));
                conf.setPc_area(rs.getString("pc_area"));
                conf.setPc_cobentrega(rs.getInt("pc_cobentrega"));
                conf.setPc_skin(rs.getInt("pc_skin"));
				conf.setPc_directoriocopiaseguridad(rs.getString("pc_directoriocopiaseguridad"));
				conf.setPc_directorioprogpg(rs.getString("pc_directorioprogpg"));
                
                    /**fondo*/
                  ImageIcon m=new ImageIcon();
                  byte[] i=null;
                  // getBytes returns null for an SQL NULL column. Any exception raised while
                  // building the icon from these bytes or writing them sends control to the
                  // default-image branch below.
                  i=rs.getBytes("pc_fondo");
                  try {
                    m=new ImageIcon(i);
                    conf.setRecImagen(m);
                    // Files.write with no options creates or truncates f.jpg, so the stored bytes
                    // replace whatever an earlier call left there.
                    Files.write(new File(System.getProperties().getProperty("user.dir")+"/f.jpg").toPath(), i);
                    conf.setPc_fondo(System.getProperties().getProperty("user.dir")+"/f.jpg");
                    }catch(Exception e){
                // sin imagen guardada: se usa el fondo por defecto
                Image s=new ImageIcon(Toolkit.getDefaultToolkit().getClass().getResource("/graficos/fondo2.jpg")).getImage();
                ImageIcon x=new ImageIcon(s);
                // This branch repeats the rendering used by alta and busca(), so a row whose
                // stored image can't be used still yields a background file at the usual path.
                BufferedImage buf = new BufferedImage(x.getIconWidth(),x.getIconHeight(),BufferedImage.TYPE_INT_RGB);            
                Graphics g=buf.getGraphics();
                g.drawImage(x.getImage(), 1, 1,null);                   
                    try {
                        ImageIO.write(buf,"jpg",new File(System.getProperties().getProperty("user.dir")+"/f.jpg"));
                        // In the fallback, pc_fondo points to the regenerated default f.jpg. When
                        // the stored image loads, pc_fondo points to a copy of the stored bytes.
                        conf.setPc_fondo(System.getProperties().getProperty("user.dir")+"/f.jpg");
                    } catch (Exception ex) {
                   JOptionPane.showMessageDialog(null,"Error al grabar imagen !!!!"+ex);
                    }  
                // RecImagen is reloaded from f.jpg here, so it shows the default just written, or
                // whatever file was there if that write failed.
                conf.setRecImagen(new ImageIcon(System.getProperties().getProperty("user.dir")+"/f.jpg"));
           }
               // These reads come after the image try/catch, so they run whether or not the stored
               // background loaded. An SQLException from them propagates to the caller.
               conf.setPc_servidor(rs.getInt("pc_servidor"));
               conf.setPc_mintolerancia(rs.getInt("pc_mintolerancia"));
               conf.setPc_multxmin(rs.getDouble("pc_multxmin"));
               conf.setPc_controlalimite(rs.getInt("pc_controlalimite"));
               conf.setPc_creSolomensual(rs.getInt("pc_creSolomensual"));
               conf.setPc_crecobrototal(rs.getInt("pc_crecobrototal"));
               conf.setPc_tipimpdevolucion(rs.getInt("pc_tipimpdevolucion"));
               conf.setPc_ventamayorista(rs.getInt("pc_ventamayorista"));
               conf.setPc_tipoprevisualizacion(rs.getInt("pc_tipoprevisualizacion"));
               conf.setPc_porcentajeprecios(rs.getInt("pc_porcentajeprecios"));
               conf.setPc_stockceroventa(rs.getInt("pc_stockceroventa"));
               conf.setPc_bloqueacierrecaja(rs.getInt("pc_bloqueacierrecaja"));
               conf.setPc_ingresonumerofactura(rs.getInt("pc_ingresonumerofactura"));
               conf.setPc_ventacobropago(rs.getInt("pc_ventacobropago"));
               conf.setPc_local(rs.getInt("pc_local"));
               conf.setPc_tipoimpresionpresupuesto(rs.getInt("pc_tipoimpresionpresupuesto"));
               conf.setPc_tipoimpresionventa(rs.getInt("pc_tipoimpresionventa"));
               conf.setPc_modificaprecioventa(rs.getInt("pc_modificaprecioventa"));
               conf.setPc_facturaventa(rs.getInt("pc_facturaventa"));
               conf.setPc_boton1cobro(rs.getInt("pc_boton1cobro"));
               conf.setPc_boton2cobro(rs.getInt("pc_boton2cobro"));
               conf.setPc_notificacion(rs.getInt("pc_notificacion"));
                    
        } 
        // The result set and statement are closed here before returning. The Connection is left
        // open for the caller to manage.
        rs.close();
        ps.close();  
   return conf;
   }
 
 /**
  * Counts detalle_gasto rows whose dg_gasto equals codigo, using the shared DB fields. COUNT(*)
  * yields exactly one row, so the loop body runs once; for three matching rows it returns 3. It
  * returns 0 both when nothing matches and when an error is caught after the dialog.
  */
 public static int contadordetalle(String codigo)
  {
    try
        { 
          DB.conecta();
         int ultimo=0;
          String query="select COUNT (*) AS contador from detalle_gasto where dg_gasto=? ";
          DB.executeSqlPs(query);
          // codigo is bound with setString, so the value is sent to the database as a string.
          DB.stmt.setString(1, codigo);
          DB.resultset = DB.stmt.executeQuery();
          while(DB.resultset.next())
            {ultimo=DB.resultset.getInt("contador");
            }
          return ultimo;    
        }
        
        catch(Exception e)
          { JOptionPane.showMessageDialog(null,"Error al buscar codigo "+e);
            // Unlike the pancontrol methods, this one prints no stack trace, so the dialog is the
            // only report of the error.
            return 0;
          }
        finally
          { DB.desconecta();
          }    
    }
 
 
  /**
   * Uses the same counting pattern as contadordetalle, over pagochaperia rows whose
   * pgc_codigo_gasto equals codigo. A result of 0 again covers both no matching rows and a caught
   * error.
   */
  public static int ContadorDetalleChaperia(String codigo)
  {
    try
        { 
          DB.conecta();
          int ultimo=0;
          String query="select COUNT (*) AS contador from pagochaperia where pgc_codigo_gasto=? ";
          DB.executeSqlPs(query);
          DB.stmt.setString(1, codigo);
          DB.resultset = DB.stmt.executeQuery();
          while(DB.resultset.next())
            {ultimo=DB.resultset.getInt("contador");
            }
          // The value returned is the single COUNT row read in the loop above, and finally still
          // calls DB.desconecta afterwards.
          return ultimo;    
        }
        
        catch(Exception e)
          { JOptionPane.showMessageDialog(null,"Error al buscar codigo "+e);
            return 0;
          }
        finally
          { DB.desconecta();
          }    
    }
 
}
