package Controler;

import Model.ProductosVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOProductos {

    /**
     * The product whose pro_codori matches (trimmed): code, origin code and short detail. With no
     * match an empty ProductosVO comes back; null only on error.
     */
    public static ProductosVO AbmBuscar(String codorigen) {
        return busca(codorigen, "pro_detalle");
    }

    /**
     * Like AbmBuscar, but the detail is the long description (pro_detallelargo).
     */
    public static ProductosVO BuscaDetalleprod(String codorigen) {
        return busca(codorigen, "pro_detallelargo");
    }

    private static ProductosVO busca(String codorigen, String columnaDetalle) {
        try {
            DB.conecta();
            ProductosVO producto = new ProductosVO();
            // columnaDetalle is joined into the SQL text, so only the fixed column names from the
            // callers above belong here. The alias detalle keeps the mapping the same for both.
            String query = "select pro_codigo, pro_codori, " + columnaDetalle + " as detalle from productos where trim(pro_codori)=?";
            DB.executeSqlPs(query);
            // Both sides are trimmed so padded codes still match. A null code is bound as empty
            // text instead of SQL NULL.
            DB.stmt.setString(1, codorigen == null ? "" : codorigen.trim());
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                producto.setCodigo(DB.resultset.getInt("pro_codigo"));
                producto.setCodorigen(DB.resultset.getString("pro_codori"));
                producto.setDetalle(DB.resultset.getString("detalle"));
            }
            return producto;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar producto " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * pro_bloqueosena of the chassis; 0 when unknown or on error.
     */
    public static int buscaProBloqueo(String codorigen) {
        return buscaEntero(codorigen, "pro_bloqueosena");
    }

    /**
     * pro_sena of the chassis (1 while it holds a deposit); 0 when unknown or on error.
     */
    public static int buscaProSena(String codorigen) {
        return buscaEntero(codorigen, "pro_sena");
    }

    /**
     * pro_disponible of the chassis; 0 when unknown or on error.
     */
    public static int buscaProDisponible(String codorigen) {
        return buscaEntero(codorigen, "pro_disponible");
    }

    private static int buscaEntero(String codorigen, String columna) {
        int volver = 0;
        try {
            DB.conecta();
            // columna is joined into the SQL text; only the three fixed names from the methods
            // above are passed.
            String query = "select " + columna + " as valor from productos where trim(pro_codori)=?";
            DB.executeSqlPs(query);
            DB.stmt.setString(1, codorigen == null ? "" : codorigen.trim());
            DB.resultset = DB.stmt.executeQuery();
            // Only the first matching row is used. With none, volver stays 0, the same value a
            // stored 0 gives.
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("valor");
            }
        } catch (Exception e) {
            // No dialog here: an error only prints the trace, and the caller gets 0.
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return volver;
    }
}
