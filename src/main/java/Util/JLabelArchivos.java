/*
 * Installs a TransferHandler that accepts only file-list drags and passes the first dropped file
 * to mostrar. mostrar always sets the path text and adds a scaled picture only when the file loads
 * as an image and the label already has a size.
 */
package Util;

import java.awt.Image;
import java.awt.datatransfer.DataFlavor;
import java.io.File;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.TransferHandler;

/**
 * Label that takes a file dragged onto it: its text becomes the absolute path of the file and,
 * for a picture, the picture is shown scaled to the label.
 */
public class JLabelArchivos extends JLabel {

    public JLabelArchivos() {
        setTransferHandler(new TransferHandler() {
            @Override
            public boolean canImport(TransferSupport soporte) {
                // Any drag that is not a list of files is rejected.
                return soporte.isDataFlavorSupported(DataFlavor.javaFileListFlavor);
            }

            @Override
            @SuppressWarnings("unchecked")
            public boolean importData(TransferSupport soporte) {
                if (!canImport(soporte)) {
                    return false;
                }
                try {
                    List<File> archivos = (List<File>) soporte.getTransferable().getTransferData(DataFlavor.javaFileListFlavor);
                    if (archivos.isEmpty()) {
                        return false;
                    }
                    // When several files are dropped, only the first one is used.
                    mostrar(archivos.get(0));
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        });
    }

    private void mostrar(File archivo) {
        // Clears the earlier picture so that a non-image drop shows only the path.
        setIcon(null);
        setText(archivo.getAbsolutePath());
        ImageIcon imagen = new ImageIcon(archivo.getAbsolutePath());
        // ImageIcon reports a width of -1 when the file cannot be loaded; a label not yet laid out
        // (zero size) also gets no picture.
        if (imagen.getIconWidth() > 0 && getWidth() > 0 && getHeight() > 0) {
            // Stretched to the exact label size, so the aspect ratio is not kept.
            setIcon(new ImageIcon(imagen.getImage().getScaledInstance(getWidth(), getHeight(), Image.SCALE_SMOOTH)));
        }
    }
}
