/*
 * Builds stock for one purchased vehicle in two phases. buscaListado_ingresarstock reads the
 * purchase through the shared static DB connection, which it opens and closes itself. The insert
 * and numbering methods instead take a Connection from the caller and neither commit nor close it,
 * so a caller can run maxProducto, maxDepstock and maxVehiculo and then the three inserts inside
 * one transaction. Each numbering call has to come before the insert that stores its value,
 * because the inserts take every key, pro_codigo, sto_nro and ve_nro, from the VOs.
 */
package Controler;

import Model.DepstockCargaVO;
import Model.Listado_ingresarstockVO;
import Model.ProductosCargaVO;
import Model.VehiculoCargaVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Puts a bought vehicle (a row of view listado_ingresarstock) into stock: one row each in
 * productos, depstock and vehiculo, on the caller's connection.
 */
public class DAOIngresarStocks {

    /**
     * Row id = codigo of view listado_ingresarstock. With no match this returns an empty VO; null
     * only signals an error.
     */
    public static Listado_ingresarstockVO buscaListado_ingresarstock(String codigo) {
        try {
            DB.conecta();
            // Created before the query so that a missing id still yields a VO with default fields
            // rather than null; the id itself is never copied into it.
            Listado_ingresarstockVO carga = new Listado_ingresarstockVO();
            DB.executeSqlPs("select * from listado_ingresarstock where id=?");
            // codigo arrives as text and is trimmed and parsed before binding, so " 17 " looks up
            // id 17, while a value such as "A1" or a null codigo throws inside the try and ends in
            // the error dialog and a null result.
            DB.stmt.setInt(1, Integer.parseInt(codigo.trim()));
            DB.resultset = DB.stmt.executeQuery();
            // If several rows matched, each would overwrite the previous values, leaving those of
            // the last row.
            while (DB.resultset.next()) {
                carga.setChasis(DB.resultset.getString("chasis"));
                carga.setMarca(DB.resultset.getString("marca"));
                carga.setModelo(DB.resultset.getString("modelo"));
                // ano is read as text while ano_id is read as an int; marca, modelo and color
                // likewise come both as text and as a separate numeric id.
                carga.setAno(DB.resultset.getString("ano"));
                carga.setColor(DB.resultset.getString("color"));
                carga.setComprobante(DB.resultset.getString("comprobante"));
                carga.setMontototal(DB.resultset.getDouble("montototal"));
                carga.setMarca_id(DB.resultset.getInt("marca_id"));
                carga.setModelo_id(DB.resultset.getInt("modelo_id"));
                carga.setColor_id(DB.resultset.getInt("color_id"));
                carga.setTipo_id(DB.resultset.getInt("tipo_id"));
                carga.setProcedencia_id(DB.resultset.getInt("procedencia_id"));
                carga.setAno_id(DB.resultset.getInt("ano_id"));
                carga.setImportador_id(DB.resultset.getInt("importador_id"));
            }
            return carga;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar compra " + e);
            e.printStackTrace();
            return null;
        } finally {
            // Runs after the VO or null has been chosen as the result, releasing the shared
            // connection on both paths.
            DB.desconecta();
        }
    }

    /**
     * Binds one productos row from the VO and executes it on the caller's connection; any
     * SQLException propagates unchanged, and nothing here commits.
     */
    public static void insertProductos(Connection con, ProductosCargaVO productos) throws Exception {
        // The column list is alphabetical except that maquinasct comes first and usuariosct last,
        // and the setters below bind indexes 1 to 116 in the order of this list.
        String sql = "insert into productos ("
                + "maquinasct, pro_aplicacion, pro_area, pro_bien, pro_bloqueosena, pro_borrado, "
                + "pro_cantidadsena, pro_categoria, pro_chaperia, pro_cli, pro_clientesena, pro_coddistri, "
                + "pro_codigo, pro_codlabo, pro_codori, pro_codprov, pro_colorido, pro_composicion, "
                + "pro_conpro, pro_contado3meses, pro_contadoguaranies, pro_controlado, pro_contstock, "
                + "pro_costomayorista, pro_costoult, pro_coststo, pro_coststod, pro_coststoe, pro_coststop, "
                + "pro_coststor, pro_deportivo, pro_descuento12meses, pro_descuento24meses, pro_despacho, "
                + "pro_detalle, pro_detalledesistio, pro_detallelargo, pro_diasenha, pro_disponible, "
                + "pro_entrega, pro_entregaespecial12meses, pro_entregaespecial24meses, pro_estado, "
                + "pro_estadoauto, pro_fechahoraborrado, pro_fechaingreso, pro_fechamodificado, "
                + "pro_fechasena, pro_foto, pro_imagenapp, pro_importadoeuropa, pro_imppro, pro_iva, "
                + "pro_libre, pro_llanta, pro_maquinaborrado, pro_marca, pro_meses12, pro_meses18, "
                + "pro_meses24, pro_meses30, pro_meses48, pro_minimo, pro_moneda, pro_monedasena, "
                + "pro_montoaumentar12meses, pro_montoaumentar24meses, pro_motivoborrado, pro_obs, "
                + "pro_origenventa, pro_perece, pro_porcentaje, pro_porprecio, pro_procedenc, "
                + "pro_recuperadosindoc, pro_secuestrado, pro_sena, pro_solocontado, pro_stock, pro_stockfec, "
                + "pro_stockult, pro_terceros, pro_tipo, pro_tipollanta, pro_totalcompra, pro_ubiactualizado, "
                + "pro_ubicacion, pro_unidad, pro_usuario_ultima_modificacion, pro_usuarioborrado, "
                + "pro_usuarionodisponible, pro_valcopro, pro_valporce, pro_vehiculo, pro_vencimient, "
                + "pro_vencimientosena, pro_vendedorentrega, pro_vendedorid, pro_venta1, pro_venta1d, "
                + "pro_venta1e, pro_venta1p, pro_venta1r, pro_venta2, pro_venta2d, pro_venta2e, pro_venta2p, "
                + "pro_venta2r, pro_venta3, pro_venta3d, pro_venta3e, pro_venta3p, pro_venta3r, pro_venta4, "
                + "pro_zafra, usuariosct"
                + ") values("
                + "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,"
                + "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,"
                + "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?"
                + ")";
        // Adding or removing a column means changing its name, its placeholder and its setter at
        // the same position and renumbering every later index; otherwise values shift into the
        // wrong columns.
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setString(1, productos.getMaquinasct());
        ps.setString(2, productos.getPro_aplicacion());
        ps.setString(3, productos.getPro_area());
        // Each binding type follows the VO getter: flag and code columns use setInt, while columns
        // such as pro_costoult, pro_venta1 and pro_stock use setDouble, so changing a getter's
        // type needs the setter changed too.
        ps.setInt(4, productos.getPro_bien());
        ps.setInt(5, productos.getPro_bloqueosena());
        ps.setInt(6, productos.getPro_borrado());
        ps.setDouble(7, productos.getPro_cantidadsena());
        ps.setInt(8, productos.getPro_categoria());
        ps.setInt(9, productos.getPro_chaperia());
        ps.setString(10, productos.getPro_cli());
        ps.setString(11, productos.getPro_clientesena());
        ps.setInt(12, productos.getPro_coddistri());
        // pro_codigo is the product key; its value comes from the VO, which the caller fills, for
        // example from maxProducto on the same connection.
        ps.setInt(13, productos.getPro_codigo());
        ps.setInt(14, productos.getPro_codlabo());
        ps.setString(15, productos.getPro_codori());
        ps.setInt(16, productos.getPro_codprov());
        ps.setInt(17, productos.getPro_colorido());
        ps.setString(18, productos.getPro_composicion());
        ps.setInt(19, productos.getPro_conpro());
        ps.setDouble(20, productos.getPro_contado3meses());
        ps.setDouble(21, productos.getPro_contadoguaranies());
        ps.setInt(22, productos.getPro_controlado());
        ps.setInt(23, productos.getPro_contstock());
        ps.setDouble(24, productos.getPro_costomayorista());
        ps.setDouble(25, productos.getPro_costoult());
        ps.setDouble(26, productos.getPro_coststo());
        ps.setDouble(27, productos.getPro_coststod());
        ps.setDouble(28, productos.getPro_coststoe());
        ps.setDouble(29, productos.getPro_coststop());
        ps.setDouble(30, productos.getPro_coststor());
        ps.setInt(31, productos.getPro_deportivo());
        ps.setDouble(32, productos.getPro_descuento12meses());
        ps.setDouble(33, productos.getPro_descuento24meses());
        ps.setString(34, productos.getPro_despacho());
        ps.setString(35, productos.getPro_detalle());
        ps.setString(36, productos.getPro_detalledesistio());
        ps.setString(37, productos.getPro_detallelargo());
        ps.setInt(38, productos.getPro_diasenha());
        ps.setInt(39, productos.getPro_disponible());
        ps.setDouble(40, productos.getPro_entrega());
        ps.setDouble(41, productos.getPro_entregaespecial12meses());
        ps.setDouble(42, productos.getPro_entregaespecial24meses());
        ps.setInt(43, productos.getPro_estado());
        ps.setInt(44, productos.getPro_estadoauto());
        // These pro_fecha columns are bound with setString, so the VO must hold text in a form the
        // database accepts for those columns.
        ps.setString(45, productos.getPro_fechahoraborrado());
        ps.setString(46, productos.getPro_fechaingreso());
        ps.setString(47, productos.getPro_fechamodificado());
        ps.setString(48, productos.getPro_fechasena());
        ps.setString(49, productos.getPro_foto());
        ps.setString(50, productos.getPro_imagenapp());
        ps.setInt(51, productos.getPro_importadoeuropa());
        ps.setInt(52, productos.getPro_imppro());
        ps.setInt(53, productos.getPro_iva());
        ps.setInt(54, productos.getPro_libre());
        ps.setInt(55, productos.getPro_llanta());
        ps.setString(56, productos.getPro_maquinaborrado());
        ps.setInt(57, productos.getPro_marca());
        ps.setDouble(58, productos.getPro_meses12());
        ps.setDouble(59, productos.getPro_meses18());
        ps.setDouble(60, productos.getPro_meses24());
        ps.setDouble(61, productos.getPro_meses30());
        ps.setDouble(62, productos.getPro_meses48());
        ps.setDouble(63, productos.getPro_minimo());
        ps.setInt(64, productos.getPro_moneda());
        ps.setInt(65, productos.getPro_monedasena());
        ps.setDouble(66, productos.getPro_montoaumentar12meses());
        ps.setDouble(67, productos.getPro_montoaumentar24meses());
        ps.setString(68, productos.getPro_motivoborrado());
        ps.setString(69, productos.getPro_obs());
        ps.setInt(70, productos.getPro_origenventa());
        ps.setInt(71, productos.getPro_perece());
        ps.setInt(72, productos.getPro_porcentaje());
        ps.setDouble(73, productos.getPro_porprecio());
        ps.setInt(74, productos.getPro_procedenc());
        ps.setInt(75, productos.getPro_recuperadosindoc());
        ps.setInt(76, productos.getPro_secuestrado());
        ps.setInt(77, productos.getPro_sena());
        ps.setInt(78, productos.getPro_solocontado());
        // pro_stock is bound as a double, whereas sto_cantidad in insertDepstock is bound as an
        // int.
        ps.setDouble(79, productos.getPro_stock());
        ps.setInt(80, productos.getPro_stockfec());
        ps.setDouble(81, productos.getPro_stockult());
        ps.setInt(82, productos.getPro_terceros());
        ps.setInt(83, productos.getPro_tipo());
        ps.setInt(84, productos.getPro_tipollanta());
        ps.setDouble(85, productos.getPro_totalcompra());
        ps.setString(86, productos.getPro_ubiactualizado());
        ps.setInt(87, productos.getPro_ubicacion());
        ps.setInt(88, productos.getPro_unidad());
        ps.setInt(89, productos.getPro_usuario_ultima_modificacion());
        ps.setInt(90, productos.getPro_usuarioborrado());
        ps.setInt(91, productos.getPro_usuarionodisponible());
        ps.setInt(92, productos.getPro_valcopro());
        ps.setDouble(93, productos.getPro_valporce());
        ps.setInt(94, productos.getPro_vehiculo());
        ps.setString(95, productos.getPro_vencimient());
        ps.setString(96, productos.getPro_vencimientosena());
        ps.setString(97, productos.getPro_vendedorentrega());
        ps.setInt(98, productos.getPro_vendedorid());
        ps.setDouble(99, productos.getPro_venta1());
        ps.setDouble(100, productos.getPro_venta1d());
        ps.setDouble(101, productos.getPro_venta1e());
        ps.setDouble(102, productos.getPro_venta1p());
        ps.setDouble(103, productos.getPro_venta1r());
        ps.setDouble(104, productos.getPro_venta2());
        ps.setDouble(105, productos.getPro_venta2d());
        ps.setDouble(106, productos.getPro_venta2e());
        ps.setDouble(107, productos.getPro_venta2p());
        ps.setDouble(108, productos.getPro_venta2r());
        ps.setDouble(109, productos.getPro_venta3());
        ps.setDouble(110, productos.getPro_venta3d());
        ps.setDouble(111, productos.getPro_venta3e());
        ps.setDouble(112, productos.getPro_venta3p());
        ps.setDouble(113, productos.getPro_venta3r());
        ps.setDouble(114, productos.getPro_venta4());
        ps.setDouble(115, productos.getPro_zafra());
        ps.setInt(116, productos.getUsuariosct());
        // Inserts exactly one row; the statement is closed afterwards, but the connection and any
        // open transaction stay with the caller.
        ps.executeUpdate();
        ps.close();
    }

    /**
     * Writes one depstock row on the caller's connection under the same position rule as
     * insertProductos: eleven column names, eleven placeholders and setters 1 to 11 in list order.
     */
    public static void insertDepstock(Connection con, DepstockCargaVO depstock) throws Exception {
        String sql = "insert into depstock ("
                + "sto_nro, sto_codprod, sto_cantidad, sto_precompra, sto_lote, sto_vencimiento, "
                + "sto_deposito, sto_borrado, sto_fecha, usuariosct, maquinasct"
                + ") values("
                + "?,?,?,?,?,?,?,?,?,?,?"
                + ")";
        PreparedStatement ps = con.prepareStatement(sql);
        // sto_nro is this row's own number taken from the VO; maxDepstock gives the next free one.
        ps.setInt(1, depstock.getSto_nro());
        // sto_codprod is bound with setString, unlike pro_codigo, which insertProductos binds as
        // an int.
        ps.setString(2, depstock.getSto_codprod());
        ps.setInt(3, depstock.getSto_cantidad());
        ps.setDouble(4, depstock.getSto_precompra());
        ps.setString(5, depstock.getSto_lote());
        ps.setString(6, depstock.getSto_vencimiento());
        ps.setInt(7, depstock.getSto_deposito());
        ps.setInt(8, depstock.getSto_borrado());
        ps.setString(9, depstock.getSto_fecha());
        ps.setInt(10, depstock.getUsuariosct());
        ps.setString(11, depstock.getMaquinasct());
        ps.executeUpdate();
        // Only the statement is closed; committing is left to the caller.
        ps.close();
    }

    /**
     * Writes one vehiculo row on the caller's connection; maquinasct and usuariosct lead the list
     * and the ve_ columns follow alphabetically, 42 in all, matched one to one by setter index.
     */
    public static void insertVehiculo(Connection con, VehiculoCargaVO vehiculo) throws Exception {
        String sql = "insert into vehiculo ("
                + "maquinasct, usuariosct, ve_0km, ve_anfabricacion, ve_borrado, ve_cedmarron, ve_cedverde, "
                + "ve_chapa, ve_chapanro, ve_cliente, ve_color, ve_contrato, ve_conuso, ve_deposito, "
                + "ve_detalle_anfabricacion, ve_detalle_color, ve_detalle_marca, ve_detalle_modelo, "
                + "ve_detprod, ve_escribania, ve_importador, ve_marca, ve_modelo, ve_moneda, ve_nro, "
                + "ve_nrochasis, ve_nrocontrato, ve_nromotor, ve_otros, ve_partedepago, ve_procedencia, "
                + "ve_rca, ve_recienimportado, ve_recuperado, ve_responsable, ve_tipvehiculo, ve_titular, "
                + "ve_titulo, ve_ubicacionverde, ve_vendido, ve_volantecambiado, ve_volanteoriginal"
                + ") values("
                + "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?"
                + ")";
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setString(1, vehiculo.getMaquinasct());
        ps.setInt(2, vehiculo.getUsuariosct());
        ps.setInt(3, vehiculo.getVe_0km());
        // ve_anfabricacion, ve_color, ve_marca and ve_modelo are bound as ints, while the
        // ve_detalle_ columns at indexes 15 to 18 carry text, so both forms are stored.
        ps.setInt(4, vehiculo.getVe_anfabricacion());
        ps.setInt(5, vehiculo.getVe_borrado());
        ps.setInt(6, vehiculo.getVe_cedmarron());
        ps.setInt(7, vehiculo.getVe_cedverde());
        ps.setInt(8, vehiculo.getVe_chapa());
        ps.setString(9, vehiculo.getVe_chapanro());
        ps.setString(10, vehiculo.getVe_cliente());
        ps.setInt(11, vehiculo.getVe_color());
        ps.setInt(12, vehiculo.getVe_contrato());
        ps.setInt(13, vehiculo.getVe_conuso());
        ps.setInt(14, vehiculo.getVe_deposito());
        ps.setString(15, vehiculo.getVe_detalle_anfabricacion());
        ps.setString(16, vehiculo.getVe_detalle_color());
        ps.setString(17, vehiculo.getVe_detalle_marca());
        ps.setString(18, vehiculo.getVe_detalle_modelo());
        ps.setString(19, vehiculo.getVe_detprod());
        ps.setString(20, vehiculo.getVe_escribania());
        ps.setInt(21, vehiculo.getVe_importador());
        ps.setInt(22, vehiculo.getVe_marca());
        ps.setInt(23, vehiculo.getVe_modelo());
        ps.setInt(24, vehiculo.getVe_moneda());
        // ve_nro comes from the VO; maxVehiculo on the same connection yields the next free value.
        ps.setInt(25, vehiculo.getVe_nro());
        // Bound with setString, so leading zeros or letters in the chasis, contract and motor
        // numbers are kept exactly as given.
        ps.setString(26, vehiculo.getVe_nrochasis());
        ps.setString(27, vehiculo.getVe_nrocontrato());
        ps.setString(28, vehiculo.getVe_nromotor());
        ps.setInt(29, vehiculo.getVe_otros());
        ps.setInt(30, vehiculo.getVe_partedepago());
        ps.setInt(31, vehiculo.getVe_procedencia());
        ps.setInt(32, vehiculo.getVe_rca());
        ps.setInt(33, vehiculo.getVe_recienimportado());
        ps.setInt(34, vehiculo.getVe_recuperado());
        ps.setInt(35, vehiculo.getVe_responsable());
        ps.setInt(36, vehiculo.getVe_tipvehiculo());
        ps.setString(37, vehiculo.getVe_titular());
        ps.setInt(38, vehiculo.getVe_titulo());
        ps.setInt(39, vehiculo.getVe_ubicacionverde());
        ps.setInt(40, vehiculo.getVe_vendido());
        ps.setInt(41, vehiculo.getVe_volantecambiado());
        ps.setInt(42, vehiculo.getVe_volanteoriginal());
        // As in the other inserts, nothing is committed and the connection stays open.
        ps.executeUpdate();
        ps.close();
    }
    /** Next free pro_codigo (highest + 1); the caller stores it as is. */
    public static int maxProducto(Connection con) throws Exception {
        // With pro_codigo values 1, 5 and 41 the query yields 42; on an empty table max is NULL,
        // coalesce turns it into 0 and the result is 1.
        return siguiente(con, "select coalesce(max(pro_codigo),0)+1 as codigo from productos");
    }

    /** Next free sto_nro (highest + 1). */
    public static int maxDepstock(Connection con) throws Exception {
        // Same rule as maxProducto: an empty depstock gives 1, and a highest sto_nro of 9 gives
        // 10.
        return siguiente(con, "select coalesce(max(sto_nro),0)+1 as codigo from depstock");
    }

    /** Next free ve_nro (highest + 1). */
    public static int maxVehiculo(Connection con) throws Exception {
        // The three counters are independent, so the pro_codigo, sto_nro and ve_nro values for one
        // vehicle need not be equal.
        return siguiente(con, "select coalesce(max(ve_nro),0)+1 as codigo from vehiculo");
    }

    /**
     * Runs one aggregate query and returns its codigo column; an aggregate without GROUP BY
     * returns exactly one row, so the loop reads it once and the initial 0 is only a default.
     */
    private static int siguiente(Connection con, String query) throws Exception {
        int codigo = 0;
        // Uses the caller's connection, so rows inserted earlier in an open transaction count
        // toward the maximum.
        PreparedStatement ps = con.prepareStatement(query);
        ResultSet rs = ps.executeQuery();
        while (rs.next()) {
            codigo = rs.getInt("codigo");
        }
        // The result set and statement are closed here; the connection belongs to the caller and
        // is left open.
        rs.close();
        ps.close();
        return codigo;
    }
}
