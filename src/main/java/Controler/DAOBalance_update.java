package Controler;

import Model.Balance_updateVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Working copy of the balance grids (table balance_update): one row per grid row, keyed by fila
 * (row index) and moneda (1 guaranies, 2 dolares, 3 bienes), with the five cell texts in
 * column_a to column_e.
 */
public class DAOBalance_update {

    /**
     * fila is stored as given. max(moneda) supplies the next free one for that currency.
     */
    public static boolean insert(Balance_updateVO balance) {
        try {
            DB.conecta();
            String insert = "insert into balance_update (fila, moneda, column_a, column_b, column_c, column_d, column_e)"
                    + "values(?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            // A null stmt means the statement could not be prepared. The finally still closes the
            // connection.
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            DB.stmt.setInt(1, balance.getFila());
            DB.stmt.setInt(2, balance.getMoneda());
            DB.stmt.setString(3, balance.getColumn_a());
            DB.stmt.setString(4, balance.getColumn_b());
            DB.stmt.setString(5, balance.getColumn_c());
            DB.stmt.setString(6, balance.getColumn_d());
            DB.stmt.setString(7, balance.getColumn_e());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar balance " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /** Rewrites the cells of row fila of the given currency. */
    public static boolean modify(Balance_updateVO balance) {
        // All three modify methods share one update. The row is chosen by the fila and moneda the
        // VO carries.
        return actualizar(balance);
    }

    /** Rewrites the cells of a guaranies or dolares row. */
    public static boolean modifyMoneda(Balance_updateVO balance) {
        return actualizar(balance);
    }

    /** Rewrites the cells of a bienes row. */
    public static boolean modifyBienes(Balance_updateVO balance) {
        // Relies on the VO already holding moneda 3. Nothing here sets it.
        return actualizar(balance);
    }

    /**
     * A cell the VO leaves null keeps its stored text; only the cells that were set change.
     */
    private static boolean actualizar(Balance_updateVO balance) {
        try {
            DB.conecta();
            // coalesce(?,column_x) keeps the stored text when the bound value is null. For
            // example, a VO with only column_c set changes just column_c. An empty string is not
            // null and does overwrite.
            String update = "update balance_update set column_a=coalesce(?,column_a), column_b=coalesce(?,column_b), "
                    + "column_c=coalesce(?,column_c), column_d=coalesce(?,column_d), column_e=coalesce(?,column_e) "
                    + "where fila=? and moneda=?";
            DB.executeSqlPs(update);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            // setString with null binds SQL NULL, which is what lets coalesce keep the old cell.
            DB.stmt.setString(1, balance.getColumn_a());
            DB.stmt.setString(2, balance.getColumn_b());
            DB.stmt.setString(3, balance.getColumn_c());
            DB.stmt.setString(4, balance.getColumn_d());
            DB.stmt.setString(5, balance.getColumn_e());
            DB.stmt.setInt(6, balance.getFila());
            DB.stmt.setInt(7, balance.getMoneda());
            // When no row has this fila and moneda, zero rows change and true is still returned.
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al modificar balance " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The rows after the deleted one keep their fila numbers, so a gap remains. max() drops only
     * when the last row goes.
     */
    public static boolean borrar(int fila, int moneda) {
        try {
            DB.conecta();
            DB.executeSqlPs("delete from balance_update where fila=? and moneda=?");
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            DB.stmt.setInt(1, fila);
            DB.stmt.setInt(2, moneda);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al borrar balance " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /** Rows of one currency in fila order; empty on error. */
    public static List<Balance_updateVO> listarBalance_update(int moneda) {
        List<Balance_updateVO> lista = new ArrayList<>();
        try {
            DB.conecta();
            // fila order is the grid order, gaps included.
            DB.executeSqlPs("select * from balance_update where moneda=? order by fila");
            DB.stmt.setInt(1, moneda);
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                Balance_updateVO balance = new Balance_updateVO();
                balance.setFila(DB.resultset.getInt("fila"));
                balance.setMoneda(DB.resultset.getInt("moneda"));
                balance.setColumn_a(DB.resultset.getString("column_a"));
                balance.setColumn_b(DB.resultset.getString("column_b"));
                balance.setColumn_c(DB.resultset.getString("column_c"));
                balance.setColumn_d(DB.resultset.getString("column_d"));
                balance.setColumn_e(DB.resultset.getString("column_e"));
                lista.add(balance);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar balance " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return lista;
    }

    /**
     * The fila a row appended to the grid of this currency takes: max(fila)+1, or 0 when the
     * currency has no rows yet (the callers store the value as is, without adding 1). 0 on error.
     */
    public static int max(int moneda) {
        try {
            DB.conecta();
            int fila = 0;
            // For an empty currency, max is NULL and NULL+1 is NULL, so coalesce yields 0.
            // Example: filas 0, 1, 2 give 3.
            DB.executeSqlPs("select coalesce(max(fila)+1,0) as fila from balance_update where moneda=?");
            DB.stmt.setInt(1, moneda);
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                fila = DB.resultset.getInt("fila");
            }
            return fila;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ultima fila " + e);
            e.printStackTrace();
            // Equals the value an empty currency yields.
            return 0;
        } finally {
            DB.desconecta();
        }
    }
}
