package formularios.PreVentas;
import Model.VentacoutVO;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Iterator;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import jdbc.Conexion;

/**
 * Print dialog for a sale's credit document; it shows the delivery table and drops the third tab
 * of the tabbed pane when it opens.
 */
public class FormImpDocumentoCreditoFicticio extends javax.swing.JDialog implements InterfaceClientes, InterfaceSeguridad{

    private JTabbedPane cascada;
    private JTable tablaEntrega;

    public static utGen ut = new utGen();
    public static int reimpresion = 0;
    public static int usuario = 0;
    private int numcredito;
    private int numventa;


    /**
     * Writes the company image for the given code as a JPEG file named after emp_nombre, in the
     * working directory. Rows with a null name are skipped, and any database or decoding error is
     * swallowed without notice.
     */
    public static void imagen(int codigo) {

        try {

            String SQL = "select emp_imagen, emp_nombre from empresa where emp_cod = " + codigo;
            Connection con = Conexion.conectar();
            ResultSet rs = con.prepareStatement(SQL).executeQuery();

            while (rs.next()) {
                String nombre = rs.getString("emp_nombre");
                if (nombre != null) {

                    byte[] bytes = rs.getBytes("emp_imagen");
                    Image archivo = ConvertirImagen(bytes);
                    ImageIcon i = new ImageIcon(archivo);
                    BufferedImage buf = new BufferedImage(i.getIconWidth(), i.getIconHeight(), BufferedImage.TYPE_INT_RGB);
                    Graphics g = buf.getGraphics();
                    g.drawImage(i.getImage(), 0, 0, null);

                    try {
                        // The file name comes straight from emp_nombre with no extension added, so
                        // a later lookup must use that exact name.
                        ImageIO.write(buf, "jpg", new File(System.getProperties().getProperty("user.dir") + "/" + nombre));
                    } catch (Exception ex) {
                        JOptionPane.showMessageDialog(null, "Error al grabar imagen !!!!" + ex);
                    }

                }

            }
            rs.close();
            con.close();
        } catch (Exception e) {
        }

    }

    /**
     * Decodes only the first image with the first JPEG reader found. Bytes in any other format, or
     * null bytes, throw here.
     */
    public static Image ConvertirImagen(byte[] bytes) throws IOException {
        ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
        Iterator readers = ImageIO.getImageReadersByFormatName("jpeg");
        ImageReader reader = (ImageReader) readers.next();
        Object source = bis; // File o InputStream
        ImageInputStream iis = ImageIO.createImageInputStream(source);
        reader.setInput(iis, true);
        ImageReadParam param = reader.getDefaultReadParam();
        return reader.read(0, param);
    }
    
    public FormImpDocumentoCreditoFicticio(JDialog parent, boolean modal, int numventa, int operacion) {
        super(parent, modal);
        initComponents();
        table();
        this.numventa = numventa;
        // The credit number has to be resolved before the updates below, because they are keyed on
        // it rather than on the sale number.
        numcredito = buscNumcred(numventa);
        // Operation 1 clears the deleted flag on the credit and on its installments before the
        // data is loaded.
        if (operacion == 1) {
            ut.executeSQL("UPDATE ventacre SET venc_borrado=0 WHERE venc_nro=" + numcredito);
            ut.executeSQL("UPDATE vencuota SET vcta_borrado=0 WHERE vcta_nrocredito=" + numcredito);
        }
        carDeposito();
        inicializar();
        // This assumes the pane has at least three tabs; with fewer, remove(2) throws.
        cascada.remove(2);

        tabPopular();
    }

    public  static TableModel modeloEntrega = new TableModel();
    List<VentacoutVO> listacuot;

    private void tabPopular() {

        tablaEntrega.setModel(modeloEntrega);
        String[] col = new String[8];
        // Añade los títulos de las columnas
        
        
        col[0] = "COD.";
        col[1] = "TIPO OPETACION";
        col[2] = "DETALLE";
        col[3] = "MONTO";
        col[4] = "MONEDA";
        col[5] = "MONTO DE LA VENTA";
        col[6] = "MONTO FICTICIO";
        col[7] = "TOTAL FINAL";
        // A null data vector leaves the eight column headers in place with no rows.
        modeloEntrega.setDataVector((Object[][]) null, col);


        // A width of 1 keeps the code column nearly hidden.
        tablaEntrega.getColumnModel().getColumn(0).setPreferredWidth(1);
        tablaEntrega.getColumnModel().getColumn(1).setPreferredWidth(100);
        tablaEntrega.getColumnModel().getColumn(2).setPreferredWidth(140);
        tablaEntrega.getColumnModel().getColumn(3).setPreferredWidth(100);
        tablaEntrega.getColumnModel().getColumn(4).setPreferredWidth(100);
        tablaEntrega.getColumnModel().getColumn(5).setPreferredWidth(100);
        tablaEntrega.getColumnModel().getColumn(6).setPreferredWidth(100);
        tablaEntrega.getColumnModel().getColumn(7).setPreferredWidth(100);
     
        

    }

}
