/*
 * Reads and writes rows of the productos_repuesto table through static methods that all share the
 * static connection, statement and result set held by DB. Each method opens the connection with
 * DB.conecta, fills DB.stmt or DB.resultset, and closes it with DB.desconecta in a finally block.
 * Because that state is shared, two of these calls must not run at the same time. Lookups return a
 * product object whose prr_cod is 0 when nothing matched, or null after an error shown in a
 * dialog. insert and modify report success as a boolean.
 */
package Controler;

import Model.Productos_repuestoVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOProductos_repuesto {

    /**
     * Returns the highest prr_cod in the table. On an empty table MAX yields SQL NULL and getInt
     * turns it into 0, so an empty table and a failed query both return 0.
     */
    public static int max() {
        String sql;
        int volver = 0;
        DB.conecta();
        try {
            sql = "SELECT max(prr_cod) as cod FROM productos_repuesto";
            DB.executeSQLQuery(sql);
            // The aggregate gives at most one row, so a single next() is enough.
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("cod");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return volver;
    }

    /**
     * Looks up the stock of the product with this exact prr_codigo, with no trimming. Both a
     * missing product and a failed query return 0, so callers cannot tell them apart from a real
     * stock of 0.
     */
    public static double stock(String codigo) {
        String sql;
        double volver = 0;
        try {
            DB.conecta();
            // The column is aliased cod, and the read below uses that alias rather than prr_stock.
            sql = "SELECT prr_stock as cod FROM productos_repuesto where prr_codigo=?";
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, codigo);
            DB.resultset = DB.stmt.executeQuery();
            if (DB.resultset.next()) {
                volver = DB.resultset.getDouble("cod");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return volver;
    }

    /**
     * Writes one new row and takes prr_cod from the object, because nothing here generates it.
     * Returns false when no statement could be prepared or any step throws, after printing the
     * stack trace.
     */
    public static boolean insert(Productos_repuestoVO productos_repuesto) {
        String insert;
        try {
            DB.conecta();
            // The 18 placeholders follow this column list, so a column added here needs its setter
            // added below at the same index.
            insert = "INSERT INTO productos_repuesto (prr_cod,prr_codigo,prr_descripcion,prr_stock,prr_stockminimo,prr_compra,prr_venta1,prr_venta2,prr_usuario,prr_fechaingreso,prr_maquina,prr_borrado, prr_deposito, prr_ubicacion, prr_estado, prr_proveedor, prr_observacion,prr_venta3 )values(?, ?,?,?,?,?,?,?,?,?,?,?,?,? ,?,?,?,?)";

            DB.executeSqlPs(insert);
            // executeSqlPs is expected to leave DB.stmt null when it cannot prepare the statement,
            // and the bind calls below would fail without this check.
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, productos_repuesto.getPrr_cod());
            DB.stmt.setString(2, productos_repuesto.getPrr_codigo());
            DB.stmt.setString(3, productos_repuesto.getPrr_descripcion());
            DB.stmt.setDouble(4, productos_repuesto.getPrr_stock());
            DB.stmt.setDouble(5, productos_repuesto.getPrr_stockminimo());
            DB.stmt.setDouble(6, productos_repuesto.getPrr_compra());
            DB.stmt.setDouble(7, productos_repuesto.getPrr_venta1());
            DB.stmt.setDouble(8, productos_repuesto.getPrr_venta2());
            DB.stmt.setInt(9, productos_repuesto.getPrr_usuario());
            DB.stmt.setString(10, productos_repuesto.getPrr_fechaingreso());
            DB.stmt.setString(11, productos_repuesto.getPrr_maquina());
            DB.stmt.setInt(12, productos_repuesto.getPrr_borrado());
            DB.stmt.setInt(13, productos_repuesto.getPrr_deposito());
            DB.stmt.setInt(14, productos_repuesto.getPrr_ubicacion());
            DB.stmt.setInt(15, productos_repuesto.getPrr_estado());
            DB.stmt.setInt(16, productos_repuesto.getPrr_proveedor());
            DB.stmt.setString(17, productos_repuesto.getPrr_observacion());
            DB.stmt.setDouble(18, productos_repuesto.getPrr_venta3());

            // The returned row count is not checked, so reaching this line counts as success.
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Overwrites the row whose prr_cod matches the object. prr_deposito, prr_usuario,
     * prr_fechaingreso and prr_maquina are left untouched, and the modified-by fields are written
     * instead. It returns true even when no row has that prr_cod, because the update count is
     * ignored.
     */
    public static boolean modify(Productos_repuestoVO productos_repuesto) {
        String modify;
        try {
            DB.conecta();
            // prr_cod goes into the WHERE clause as text, not as a placeholder, so the bind
            // indexes below start one lower than in insert: prr_codigo is 1 here but 2 there.
            modify = "UPDATE productos_repuesto SET prr_codigo=?, prr_descripcion=?, prr_stock=?, prr_stockminimo=?, prr_compra=?, prr_venta1=?, prr_venta2=?, prr_usuariomodificado=?, prr_fechamodificado=?, prr_maquinamodificado=?, prr_borrado=?, prr_ubicacion=? , prr_estado=?, prr_proveedor=?, prr_observacion=?,prr_venta3=?  WHERE prr_cod = " + productos_repuesto.getPrr_cod();
            DB.executeSqlPs(modify);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setString(1, productos_repuesto.getPrr_codigo());
            DB.stmt.setString(2, productos_repuesto.getPrr_descripcion());
            DB.stmt.setDouble(3, productos_repuesto.getPrr_stock());
            DB.stmt.setDouble(4, productos_repuesto.getPrr_stockminimo());
            DB.stmt.setDouble(5, productos_repuesto.getPrr_compra());
            DB.stmt.setDouble(6, productos_repuesto.getPrr_venta1());
            DB.stmt.setDouble(7, productos_repuesto.getPrr_venta2());
            DB.stmt.setInt(8, productos_repuesto.getPrr_usuariomodificado());
            DB.stmt.setString(9, productos_repuesto.getPrr_fechamodificado());
            DB.stmt.setString(10, productos_repuesto.getPrr_maquinamodificado());
            DB.stmt.setInt(11, productos_repuesto.getPrr_borrado());
            DB.stmt.setInt(12, productos_repuesto.getPrr_ubicacion());
            DB.stmt.setInt(13, productos_repuesto.getPrr_estado());
            DB.stmt.setInt(14, productos_repuesto.getPrr_proveedor());
            DB.stmt.setString(15, productos_repuesto.getPrr_observacion());
            DB.stmt.setDouble(16, productos_repuesto.getPrr_venta3());

            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Loads every column of the first product whose trimmed prr_codigo equals the trimmed
     * argument, so " A1 " finds a stored "A1 ". A null argument throws inside the try and ends in
     * the error dialog and a null result.
     */
    public static Productos_repuestoVO buscaProductos_repuesto(String codigo) {
        String busca;
        try {
            // The inner try turns failures into a dialog and null, and the outer finally still
            // closes the connection after either return.
            try {
                DB.conecta();
                Productos_repuestoVO productos_repuesto = new Productos_repuestoVO();

                busca = "select * from productos_repuesto where trim(prr_codigo)=?";

                DB.executeSqlPs(busca);
                DB.stmt.setString(1, codigo.trim());
                DB.resultset = DB.stmt.executeQuery();
                if (DB.resultset.next()) {
                    productos_repuesto.setPrr_cod(DB.resultset.getInt("prr_cod"));
                    productos_repuesto.setPrr_codigo(DB.resultset.getString("prr_codigo"));
                    productos_repuesto.setPrr_descripcion(DB.resultset.getString("prr_descripcion"));
                    productos_repuesto.setPrr_stock(DB.resultset.getDouble("prr_stock"));
                    productos_repuesto.setPrr_stockminimo(DB.resultset.getDouble("prr_stockminimo"));
                    productos_repuesto.setPrr_compra(DB.resultset.getDouble("prr_compra"));
                    productos_repuesto.setPrr_venta1(DB.resultset.getDouble("prr_venta1"));
                    productos_repuesto.setPrr_venta2(DB.resultset.getDouble("prr_venta2"));
                    productos_repuesto.setPrr_usuario(DB.resultset.getInt("prr_usuario"));
                    productos_repuesto.setPrr_fechaingreso(DB.resultset.getString("prr_fechaingreso"));
                    productos_repuesto.setPrr_maquina(DB.resultset.getString("prr_maquina"));
                    productos_repuesto.setPrr_usuariomodificado(DB.resultset.getInt("prr_usuariomodificado"));
                    productos_repuesto.setPrr_fechamodificado(DB.resultset.getString("prr_fechamodificado"));
                    productos_repuesto.setPrr_maquinamodificado(DB.resultset.getString("prr_maquinamodificado"));
                    productos_repuesto.setPrr_borrado(DB.resultset.getInt("prr_borrado"));
                    productos_repuesto.setPrr_deposito(DB.resultset.getInt("prr_deposito"));

                    productos_repuesto.setPrr_ubicacion(DB.resultset.getInt("prr_ubicacion"));
                    productos_repuesto.setPrr_proveedor(DB.resultset.getInt("prr_proveedor"));
                    productos_repuesto.setPrr_estado(DB.resultset.getInt("prr_estado"));
                    productos_repuesto.setPrr_observacion(DB.resultset.getString("prr_observacion"));
                    productos_repuesto.setPrr_venta3(DB.resultset.getDouble("prr_venta3"));
                } else {
                    // Not found is marked by prr_cod 0, which callers must check before using the
                    // other fields.
                    productos_repuesto.setPrr_cod(0);
                }
                return productos_repuesto;
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al buscar productos_repuesto !!! " + e);
                return null;
            }
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Looks up a product by its internal prr_cod and loads only prr_cod, prr_codigo and
     * prr_descripcion. The other fields keep whatever the new object starts with.
     */
    public static Productos_repuestoVO buscaProductos_repuesto(int codigo) {
        String busca;
        try {
            try {
                DB.conecta();
                Productos_repuestoVO productos_repuesto = new Productos_repuestoVO();
                busca = "select prr_cod, prr_codigo, prr_descripcion from productos_repuesto where prr_cod = " + codigo;
                DB.executeSQLQuery(busca);
                if (DB.resultset.next()) {
                    productos_repuesto.setPrr_cod(DB.resultset.getInt("prr_cod"));
                    productos_repuesto.setPrr_codigo(DB.resultset.getString("prr_codigo"));
                    productos_repuesto.setPrr_descripcion(DB.resultset.getString("prr_descripcion"));
                } else {
                    productos_repuesto.setPrr_cod(0);
                }
                return productos_repuesto;
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al buscar productos_repuesto !!! " + e);
                return null;
            }
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Accepts either an internal id or a product code in one string. If Integer.parseInt succeeds,
     * it searches by prr_cod. Otherwise it searches by trimmed prr_codigo. For example, "42" finds
     * prr_cod 42 and "A-42" finds code A-42. "007" parses to 7, so it is searched as id 7 and
     * never as code "007". " 42" fails to parse because of its space, so it is compared as a code,
     * untrimmed. This version does not load ubicacion, proveedor, estado, observacion or venta3.
     */
    public static Productos_repuestoVO buscaProductos(String codig) {
        String busca;
        // codigo ends up holding either an Integer or the original String, and sw records which
        // one: 0 for id, 1 for code.
        Object codigo = "";
        int sw = 0;

        // a numeric value is searched by internal id, anything else by product code
        try {
            codigo = Integer.parseInt(codig);
        } catch (Exception e) {
            // A null argument also lands here, and the later codigo.toString() then throws, which
            // leads to the dialog and a null result.
            codigo = codig;
            sw = 1;
        }

        try {
            try {
                DB.conecta();
                Productos_repuestoVO productos_repuesto = new Productos_repuestoVO();
                busca = "";

                if (sw == 1) {
                    busca = "select * from productos_repuesto where trim(prr_codigo)=?";
                } else {
                    // Only the id path puts the value straight into the SQL text, which is
                    // possible because parseInt already proved it is an integer.
                    busca = "select * from productos_repuesto where prr_cod = " + codigo.toString();
                }
                // Prints the chosen query to standard output before it runs.
                System.out.println(busca);

                if (sw == 1) {
                    DB.executeSqlPs(busca);
                    DB.stmt.setString(1, codigo.toString());
                    DB.resultset = DB.stmt.executeQuery();
                } else {
                    // In this branch the results come through executeSQLQuery, which the code
                    // below expects to leave them in DB.resultset.
                    DB.executeSQLQuery(busca);
                }
                if (DB.resultset.next()) {
                    productos_repuesto.setPrr_cod(DB.resultset.getInt("prr_cod"));
                    productos_repuesto.setPrr_codigo(DB.resultset.getString("prr_codigo"));
                    productos_repuesto.setPrr_descripcion(DB.resultset.getString("prr_descripcion"));
                    productos_repuesto.setPrr_stock(DB.resultset.getDouble("prr_stock"));
                    productos_repuesto.setPrr_stockminimo(DB.resultset.getDouble("prr_stockminimo"));
                    productos_repuesto.setPrr_compra(DB.resultset.getDouble("prr_compra"));
                    productos_repuesto.setPrr_venta1(DB.resultset.getDouble("prr_venta1"));
                    productos_repuesto.setPrr_venta2(DB.resultset.getDouble("prr_venta2"));
                    productos_repuesto.setPrr_usuario(DB.resultset.getInt("prr_usuario"));
                    productos_repuesto.setPrr_fechaingreso(DB.resultset.getString("prr_fechaingreso"));
                    productos_repuesto.setPrr_maquina(DB.resultset.getString("prr_maquina"));
                    productos_repuesto.setPrr_usuariomodificado(DB.resultset.getInt("prr_usuariomodificado"));
                    productos_repuesto.setPrr_fechamodificado(DB.resultset.getString("prr_fechamodificado"));
                    productos_repuesto.setPrr_maquinamodificado(DB.resultset.getString("prr_maquinamodificado"));
                    productos_repuesto.setPrr_borrado(DB.resultset.getInt("prr_borrado"));
                    productos_repuesto.setPrr_deposito(DB.resultset.getInt("prr_deposito"));


                } else {
                    productos_repuesto.setPrr_cod(0);
                }
                return productos_repuesto;
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al buscar productos_repuesto !!! " + e);
                return null;
            }
        } finally {
            DB.desconecta();
        }
    }

}
