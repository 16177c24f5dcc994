/*
 * Looks up one row of proveedors by id and copies its id and name into a ProveedorsVO, connecting
 * through the static DB helper and disconnecting in finally.
 */
package Controler;

import Model.ProveedorsVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOProveedors {

    /**
     * The supplier with id = codigo. With no match an empty VO (id 0) comes back; null only on
     * error.
     */
    public static ProveedorsVO buscaProveedors(int codigo) {
        try {
            DB.conecta();
            ProveedorsVO proveedor = new ProveedorsVO();
            String query = "select * from proveedors where id=?";
            DB.executeSqlPs(query);
            DB.stmt.setInt(1, codigo);
            DB.resultset = DB.stmt.executeQuery();
            // Each row read overwrites the same VO, so with no row its fields keep their defaults
            // and with several the last one wins.
            while (DB.resultset.next()) {
                proveedor.setId(DB.resultset.getInt("id"));
                proveedor.setNombre(DB.resultset.getString("nombre"));
            }
            return proveedor;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar proveedor " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
