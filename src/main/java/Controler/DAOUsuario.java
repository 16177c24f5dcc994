/*
 * Loads one user record from usuario by us_nro and copies its mapped columns, the name, login,
 * us_sena, cargo, us_numcaja, us_codemple and several integer flags, into a UsuarioVO, using the
 * static DB helper with disconnection in finally.
 */
package Controler;

import Model.UsuarioVO;

import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOUsuario {

    /**
     * The user row with us_nro = codigo. With no match an empty UsuarioVO (codigo 0) comes back;
     * null only signals an error.
     */
    public static UsuarioVO buscaUsuaxcod(int codigo) {
        try {
            DB.conecta();
            UsuarioVO usuario = new UsuarioVO();

            String query = "select * from usuario where us_nro=?";
            DB.executeSqlPs(query);
            DB.stmt.setInt(1, codigo);
            // The result set is held in a local variable instead of DB.resultset and closed
            // explicitly once the rows are copied.
            ResultSet rs = DB.stmt.executeQuery();
            // Each matching row overwrites the same VO, the last one winning; us_nombre fills
            // nombapelli and us_sena fills contrasena.
            while (rs.next()) {
                usuario.setCodigo(rs.getInt("us_nro"));
                usuario.setNombapelli(rs.getString("us_nombre"));
                usuario.setLogin(rs.getString("us_login"));
                usuario.setContrasena(rs.getString("us_sena"));
                usuario.setCargo(rs.getString("us_cargo"));
                usuario.setNumcaja(rs.getInt("us_numcaja"));
                usuario.setCodemple(rs.getInt("us_codemple"));
                usuario.setBorrado(rs.getInt("us_borrado"));
                usuario.setMantenimiento(rs.getInt("us_mantenimiento"));
                usuario.setUs_fact(rs.getInt("us_fact"));
                usuario.setUs_estadogerente(rs.getInt("us_estadogerente"));
                usuario.setUs_usuariocobranza(rs.getInt("us_usuariocobranza"));
                usuario.setUs_modificar_vehiculo_f6(rs.getInt("us_modificar_vehiculo_f6"));
            }
            rs.close();
            return usuario;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar usuario " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
