/*
 * Uploads one local file to an FTP server through Apache Commons Net. The static block reads the
 * settings once, when the class loads, and valor looks each one up again at every upload.
 * subirarchivo connects, checks the greeting reply, logs in, switches to passive binary mode,
 * changes directory when one is set, stores the file and logs out, and it turns each refusal into
 * an IOException.
 */
package FTP;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

/**
 * Uploads files to the FTP server named in /ftp.properties (ftp.host, ftp.port, ftp.user,
 * ftp.password, ftp.dir); a system property of the same name takes precedence.
 */
public class FTPUploader {

    /**
     * The static block fills this once; it stays empty if the resource is missing or fails to
     * load, and then each setting takes its default.
     */
    private static final Properties props = new Properties();

    static {
        try (InputStream in = FTPUploader.class.getResourceAsStream("/ftp.properties")) {
            if (in != null) {
                props.load(in);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static String valor(String clave, String porDefecto) {
        // The value is trimmed, so a port written as ' 2121 ' still parses. A key that is present
        // but blank gives an empty string, not the default.
        return System.getProperty(clave, props.getProperty(clave, porDefecto)).trim();
    }

    /**
     * Sends the local file as remoteName (binary, passive mode). Any failure, including a refused
     * login or transfer, throws.
     */
    public static void subirarchivo(String localPath, String remoteName) throws Exception {
        FTPClient ftp = new FTPClient();
        try {
            // A port that is not a number throws NumberFormatException before any connection is
            // attempted.
            ftp.connect(valor("ftp.host", "127.0.0.1"), Integer.parseInt(valor("ftp.port", "21")));
            // connect can succeed while the server still answers with a refusal code, so that
            // reply is checked explicitly.
            if (!FTPReply.isPositiveCompletion(ftp.getReplyCode())) {
                throw new IOException("El servidor FTP rechazo la conexion: " + ftp.getReplyString());
            }
            if (!ftp.login(valor("ftp.user", "ftp"), valor("ftp.password", "ftp"))) {
                throw new IOException("Usuario o clave FTP incorrectos: " + ftp.getReplyString());
            }
            ftp.enterLocalPassiveMode();
            // Binary type sends the bytes unchanged; the library's default ASCII type can rewrite
            // line endings.
            ftp.setFileType(FTP.BINARY_FILE_TYPE);
            String dir = valor("ftp.dir", "");
            // An empty ftp.dir, which is the default, leaves the file in the login directory.
            if (!dir.isEmpty() && !ftp.changeWorkingDirectory(dir)) {
                throw new IOException("No existe la carpeta FTP " + dir);
            }
            try (InputStream in = new FileInputStream(localPath)) {
                // storeFile reports a rejected transfer by returning false and not by throwing, so
                // the result is checked here.
                if (!ftp.storeFile(remoteName, in)) {
                    throw new IOException("No se pudo subir el archivo: " + ftp.getReplyString());
                }
            }
            ftp.logout();
        } finally {
            // The disconnect runs after a failure as well, releasing the socket; logout runs only
            // on the success path.
            if (ftp.isConnected()) {
                ftp.disconnect();
            }
        }
    }
}
