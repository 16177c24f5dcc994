package Controler;

import Model.Aprobacion_documentosVO;

import java.sql.Connection;
import java.sql.PreparedStatement;

/**
 * Documents attached to a credit approval (table aprobacion_creditos_documentos).
 */
public class DAOAprobacion_Documentos {

    /** Runs on the caller's connection, inside the caller's transaction. */
    public static void insert(Connection con, Aprobacion_documentosVO documento) throws Exception {
        // One row links a document to an approval. borrado comes as the VO gives it.
        String insert = "insert into aprobacion_creditos_documentos (aprobacionid, documentoid, borrado, ruta_imagen)"
                + "values(?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(insert);
        ps.setInt(1, documento.getAprobacionid());
        ps.setInt(2, documento.getDocumentoid());
        ps.setInt(3, documento.getBorrado());
        // getRuta fills ruta_imagen.
        ps.setString(4, documento.getRuta());
        ps.executeUpdate();
        ps.close();
    }
}
