/*
 * Maintains the bank catalogue in table banco, keyed by ban_nro. Insert, update, delete, last-code
 * and lookup run on the shared static connection in DB, which each method opens with conecta and
 * closes with desconecta in a finally block. listaBanco opens its own connection through Conexion.
 * Errors are not thrown: each method shows a Swing dialog and returns false, 0 or null, so callers
 * must check the result.
 */
package Controler;

import Model.BancoVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

public class DAOBanco {

    /**
     * The code is not generated by the database; callers supply ban_nro, for example ultimoCod() +
     * 1. The description is trimmed and upper-cased before storing, so "  banco x " is saved as
     * "BANCO X". A null DB.stmt is treated as having no database access. The finally block still
     * disconnects on that early return.
     */
    public static boolean abmBanco(BancoVO banco) {
        String insert = "insert into banco(ban_nro, ban_descripcion, ban_borrado)values(?,?,?)";
        try {
            DB.conecta();
            DB.executeSqlPs(insert);
            if (DB.stmt == null) {
                javax.swing.JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            } else {
                DB.stmt.setInt(1, banco.getCodigo());
                DB.stmt.setString(2, banco.getDescripcion().trim().toUpperCase());
                DB.stmt.setInt(3, banco.getBorrado());
                DB.stmt.executeUpdate();
                return true;
            }
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(null, "Error al grabar banco " + e);
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * ban_nro selects the row and is never changed; only the normalized description and the
     * deleted flag are rewritten.
     */
    public static boolean modificaBanco(BancoVO banco) {
        try {
            DB.conecta();
            String update = "update banco set ban_descripcion=?, ban_borrado=? where ban_nro=" + banco.getCodigo();
            DB.executeSqlPs(update);
            if (DB.stmt == null) {
                javax.swing.JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            } else {
                DB.stmt.setString(1, banco.getDescripcion().trim().toUpperCase());
                DB.stmt.setInt(2, banco.getBorrado());
                DB.stmt.executeUpdate();
                return true;
            }
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(null, "Error al modificar banco " + e);
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Lists banks whose ban_borrado is 0, except code 47, ordered by code. It returns an empty
     * list when there are no rows and null on any error. A null description in one row makes trim
     * throw, so the whole result becomes null.
     */
    public static List<BancoVO> listaBanco() {
        try {
            Connection con = Conexion.conectar();
            String consulta = "select * from banco where ban_borrado=0 and ban_nro <> 47 "
                    + "order by ban_nro";
            ResultSet rs = con.prepareStatement(consulta).executeQuery();
            List<BancoVO> lista = new ArrayList<>();
            while (rs.next()) {
                BancoVO banco = new BancoVO();
                banco.setCodigo(rs.getInt("ban_nro"));
                banco.setDescripcion(rs.getString("ban_descripcion").trim().toUpperCase());
                banco.setBorrado(rs.getInt("ban_borrado"));
                lista.add(banco);
            }
            rs.close();
            con.close();
            return lista;
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(null, "Error al listar bancos!! " + e);
            return null;
        }
    }

    /**
     * max returns a single row, and for an empty table its value is SQL NULL, which getInt reads
     * as 0. An empty table and a failed query therefore both return 0.
     */
    public static int ultimoCod() {
        try {
            DB.conecta();
            int ultimo = 0;
            String query = "select max(ban_nro) as codigo from banco";
            DB.executeSQLQuery(query);
            while (DB.resultset.next()) {
                ultimo = DB.resultset.getInt("codigo");
            }
            return ultimo;
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo " + e);
            return 0;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Removes the row physically rather than setting ban_borrado, so the code disappears from
     * buscar as well as from listaBanco.
     */
    public static boolean borrarBanco(int codigo) {
        try {
            DB.conecta();
            String query = "delete from banco where ban_nro=" + codigo;
            DB.executeSqlPs(query);
            if (DB.stmt == null) {
                javax.swing.JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            } else {
                DB.stmt.executeUpdate();
                return true;
            }
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(null, "Error al borrar banco!!! " + e);
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Returns an empty BancoVO with default fields when the code does not exist, and null only on
     * error. Deleted banks are found too, since ban_borrado is not filtered.
     */
    public static BancoVO buscar(int codigo) {
        try {
            DB.conecta();
            BancoVO banco = new BancoVO();
            String buscar = "select * from banco where ban_nro=" + codigo;
            DB.executeSQLQuery(buscar);
            while (DB.resultset.next()) {
                banco.setCodigo(DB.resultset.getInt("ban_nro"));
                banco.setDescripcion(DB.resultset.getString("ban_descripcion").trim().toUpperCase());
                banco.setBorrado(DB.resultset.getInt("ban_borrado"));
            }
            return banco;
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(null, "Error al buscar banco!!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
