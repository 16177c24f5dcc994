/*
 * Runs an embedded FTP server for the class, whose single user writes into a fresh temporary
 * folder. It also seeds a client, a seller and a document type, and writes a 500-byte test image.
 * Each test opens the approval screen for the client and its seller, then attaches a document by
 * setting the path label and pressing that document's button. The first test checks the pending
 * approval row, the stored remote file name and the uploaded bytes, then approves the credit while
 * a background thread answers the confirmation dialog. The second test checks the refusals for an
 * empty path and for a second copy of the same document.
 */
package formularios.PreVentas;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Util.DialogoAviso;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import jdbc.Conexion;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** Credit approval with its attached documents, each uploaded to the FTP server. */
public class FormAprobacionTest {

    /**
     * Started once in datos and stopped in parar, so both tests share the same server.
     */
    private static FtpServer servidor;
    /**
     * This is the FTP user's home directory, so uploaded files land here and can be read back from
     * disk.
     */
    private static File carpeta;
    private static File cedula;

    @BeforeClass
    public static void datos() throws Exception {
        Sesion.iniciar();
        Sesion.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (940381, '940381', 'RITA', 'CREDITO')",
                "insert into empleado (emp_nro, emp_numced, emp_nombre, emp_apelli, emp_borrado) values (940381, '940381', 'VERA', 'VENTAS', 0)",
                "insert into documentos (doc_id, doc_tipo, doc_borrado) values (940381, 'CEDULA DE IDENTIDAD', 0)");
        // the FTP server of ftp.properties (127.0.0.1:2121, ftp/ftp), with a folder of its own
        carpeta = Files.createTempDirectory("ftp-aprobacion").toFile();
        FtpServerFactory fabrica = new FtpServerFactory();
        ListenerFactory escucha = new ListenerFactory();
        escucha.setPort(2121);
        fabrica.addListener("default", escucha.createListener());
        BaseUser usuario = new BaseUser();
        usuario.setName("ftp");
        usuario.setPassword("ftp");
        usuario.setHomeDirectory(carpeta.getAbsolutePath());
        // Without WritePermission the server would refuse to store uploads for this user.
        usuario.setAuthorities(Collections.singletonList(new WritePermission()));
        fabrica.getUserManager().save(usuario);
        servidor = fabrica.createServer();
        servidor.start();
        cedula = File.createTempFile("cedula", ".jpg");
        // The bytes count 0, 1, 2 and wrap past 127, so all 256 byte values appear and the
        // byte-for-byte comparison covers each of them.
        byte[] foto = new byte[500];
        for (int i = 0; i < foto.length; i++) {
            foto[i] = (byte) i;
        }
        Files.write(cedula.toPath(), foto);
    }

    @AfterClass
    public static void parar() {
        servidor.stop();
    }

    /** The screen as the pending-credits list opens it for a client and its seller. */
    private static FormAprobacion abrir() {
        // Opened with user code 1. The client is then loaded by cedula and code, and its id is
        // passed on, which is the state the seller combo and document buttons are checked in.
        FormAprobacion f = new FormAprobacion(null, true);
        f.Login(1, true, Conexion.getUsua());
        f.buscaCliente("940381", 940381);
        f.pasarID("940381");
        return f;
    }

    /** Picks the file (as the file chooser does) and presses the document's button. */
    private static void adjuntar(FormAprobacion f, String ruta) {
        ((JLabel) Sesion.campo(f, "lblimagen")).setText(ruta);
        // Each component of PaneMedio is cast to AbstractButton, and every button whose text
        // starts with "940381-" is clicked, so a non-button in that panel would throw
        // ClassCastException.
        for (Component c : ((JPanel) Sesion.campo(f, "PaneMedio")).getComponents()) {
            if (((AbstractButton) c).getText().startsWith("940381-")) {
                ((AbstractButton) c).doClick();
            }
        }
    }

    @Test
    public void adjuntaElDocumentoAlServidorYApruebaElCredito() throws Exception {
        FormAprobacion f = abrir();
        assertEquals("940381 - VERA VENTAS", ((JComboBox) Sesion.campo(f, "combovendedor")).getSelectedItem());
        adjuntar(f, cedula.getAbsolutePath());

        // Attaching created a pending approval (estado 0) for this client and seller. Its id names
        // the remote file, so id 7 gives "Aprob_7_940381.jpg".
        int id = ((Number) Sesion.valor("select id from aprobacion_creditos where cedula = '940381' and estado = 0 and vendedorid = 940381")).intValue();
        String remoto = "Aprob_" + id + "_940381.jpg";
        assertEquals(remoto, Sesion.valor("select ruta_imagen from aprobacion_creditos_documentos where borrado = 0 and documentoid = 940381 and aprobacionid = " + id));
        // The bytes read back from the server's folder must equal the local file exactly, which
        // proves the upload was binary and complete.
        assertArrayEquals(Files.readAllBytes(cedula.toPath()), Files.readAllBytes(new File(carpeta, remoto).toPath()));
        assertEquals(1, FormAprobacion.modelo1.getRowCount());
        assertEquals("CEDULA DE IDENTIDAD", FormAprobacion.modelo1.getValueAt(0, 2));

        ((JComboBox) Sesion.campo(f, "jcestado")).setSelectedIndex(1);
        ((JTextArea) Sesion.campo(f, "txtObservacion")).setText("ingresos verificados");
        // Saving asks for confirmation in a DialogoAviso. This thread polls every 100 ms, and on
        // the event thread it presses btnSi of any DialogoAviso that is showing.
        Thread si = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    Thread.sleep(100);
                    SwingUtilities.invokeAndWait(() -> {
                        for (Window w : Window.getWindows()) {
                            if (w instanceof DialogoAviso && w.isShowing()) {
                                ((AbstractButton) Sesion.campo(w, "btnSi")).doClick();
                            }
                        }
                    });
                } catch (InterruptedException e) {
                    // The interrupt sent after saving ends the loop here. Any other failure, such
                    // as a lookup on a dialog being built, is swallowed so polling continues.
                    return;
                } catch (Exception e) {
                    // keep answering
                }
            }
        });
        // As a daemon, the thread cannot keep the JVM alive if the interrupt is never reached.
        si.setDaemon(true);
        si.start();
        FormAprobacion.btnGuardar.doClick();
        si.interrupt();
        // The observation typed in lower case is expected back in upper case as the approval's
        // motivo.
        assertEquals("INGRESOS VERIFICADOS", Sesion.valor("select motivo from aprobacion_creditos where estado = 1 and id = " + id));
    }

    @Test
    public void noAdjuntaSinArchivoNiDosVecesElMismoDocumento() throws Exception {
        // Earlier approvals of this client are moved to state 2, so the pending count starts at
        // zero whichever order JUnit runs the tests in.
        Sesion.sql("update aprobacion_creditos set estado = 2 where cedula = '940381'");
        FormAprobacion f = abrir();
        Sesion.mensajes.clear();
        // With an empty path the screen shows a message and creates no pending approval, as the
        // count below checks.
        adjuntar(f, "");
        assertTrue(Sesion.mensajes.contains("Seleccione una Foto!"));
        assertEquals(0L, Sesion.valor("select count(*) from aprobacion_creditos where cedula = '940381' and estado = 0"));

        // Attaching the same document twice is refused on the second try, and only one document
        // row remains under the pending approval.
        adjuntar(f, cedula.getAbsolutePath());
        adjuntar(f, cedula.getAbsolutePath());
        assertTrue(Sesion.mensajes.contains("YA EXISTE ESTE DOCUMENTO."));
        assertEquals(1L, Sesion.valor("select count(*) from aprobacion_creditos_documentos d join aprobacion_creditos a on a.id = d.aprobacionid"
                + " where a.cedula = '940381' and a.estado = 0"));
        f.dispose();
    }
}
