/*
 * Stores and loads vehicle purchases, a header row in compras plus line items in detail_compra
 * joined with their catalogue descriptions. Every method works on the caller's Connection, leaves
 * it open and passes SQL errors on. A new purchase takes its number from siguienteId before insert
 * writes the header under that com_id. buscaCompras rebuilds the header and its non-deleted lines
 * from one joined query. modify rewrites header fields and anular flags the header as deleted.
 * Detail rows are not written by any method here.
 */
package Controler;

import Model.AnFabricacionVO;
import Model.ColorVO;
import Model.ComprasVO;
import Model.DetalleCompraVO;
import Model.ImportadorVO;
import Model.MarcasVO;
import Model.ModeloVO;
import Model.ProcedenciaVO;
import Model.ProveedorsVO;
import Model.TipoVehiculoVO;
import Model.Ubicacion_compraVO;
import Model.UsuarioVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

public class DAOCompras {

    /**
     * com_id comes from the caller, normally from siguienteId, not from the database. Proveedor,
     * usuario and ubicacion must be set, since their ids are read directly. The fourteen
     * placeholders match the column list in order.
     */
    public static void insert(Connection con, ComprasVO compras) throws Exception {
        String insert = "INSERT INTO compras(com_id,com_proveedor,com_comprobante,com_fecha,com_hora,com_fecha_carga,"
                + "com_moneda,com_usuario,com_maquina,com_items,com_total,com_obs,com_estado,com_ubicacion "
                + ")values(?, ?,?,?,?,?,?,?,?,?,?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(insert);
        ps.setInt(1, compras.getCodigo());
        ps.setInt(2, compras.getProveedor().getId());
        ps.setString(3, compras.getComprobante());
        ps.setString(4, compras.getFecha());
        ps.setString(5, compras.getHora());

        ps.setString(6, compras.getFechaCarga());
        ps.setInt(7, compras.getMoneda());
        ps.setInt(8, compras.getUsuario().getCodigo());
        ps.setString(9, compras.getMaquina());
        ps.setInt(10, compras.getItems());
        ps.setDouble(11, compras.getTotal());
        ps.setString(12, compras.getObs());
        ps.setInt(13, compras.getEstado());
        ps.setInt(14, compras.getUbicacion().getUbc_id());
        ps.executeUpdate();
        ps.close();

    }

    /**
     * Only the header gets com_borrado=1; detail rows keep their own flag. buscaCompras does not
     * filter on com_borrado, so a cancelled purchase still loads, with borrado 1.
     */
    public static void anular(Connection con, Integer codigo) throws Exception {
        String insert = "update compras set com_borrado=1 where com_id=?";
        PreparedStatement ps = con.prepareStatement(insert);
        ps.setInt(1, codigo);
        ps.executeUpdate();
        ps.close();

    }

    /**
     * COALESCE makes an empty table yield 1; otherwise the result is the current maximum plus one,
     * so a max of 57 gives 58. The starting value 1 is kept only if the query returns no row.
     */
    public static int siguienteId(Connection con) throws Exception {
        String sql = "SELECT (COALESCE(max(com_id),0)+1) as cod FROM compras";
        PreparedStatement ps = con.prepareStatement(sql);
        ResultSet rs = ps.executeQuery();
        int volver = 1;
        if (rs.next()) {
            volver = rs.getInt("cod");

        }
        rs.close();
        ps.close();

        return volver;
    }

    /**
     * The left join produces one row per non-deleted line item, each repeating the header columns.
     * If no purchase has this number, the result has codigo 0 and an empty contenido. A purchase
     * with no lines still yields one row with null detail columns, so it gets a single line with
     * codigo 0 and empty descriptions.
     */
    public static ComprasVO buscaCompras(Connection con, int codigo) throws Exception {
        ComprasVO compra = new ComprasVO();
        List<DetalleCompraVO> contenido = new ArrayList<>();
        compra.setContenido(contenido);
        String busca
                = "SELECT \n"
                + "com_id, \n"
                + "com_proveedor,\n"
                + "upper(trim(COALESCE(nombre,''))) nombre,\n"
                + "upper(trim(COALESCE(com_comprobante,''))) com_comprobante,\n"
                + "com_items,\n"
                + "com_moneda,\n"
                + "upper(trim(COALESCE(com_fecha,''))) com_fecha,\n"
                + "com_items,\n"
                + "upper(trim(COALESCE(com_hora, ''))) com_hora,\n"
                + "com_items,\n"
                + "upper(trim(COALESCE(com_fecha_carga,''))) com_fecha_carga,\n"
                + "com_items,\n"
                + "com_usuario,\n"
                + "upper(trim(COALESCE(us_nombre,''))) us_nombre,\n"
                + "upper(trim(COALESCE(com_maquina,''))) com_maquina,\n"
                + "com_items,\n"
                + "com_borrado,\n"
                + "com_total,\n"
                + "upper(trim(COALESCE(com_obs,''))) com_obs,\n"
                + "com_estado,\n"
                + "dc_id,\n"
                + "dc_compra,\n"
                + "upper(trim(COALESCE(dc_chasis,''))) dc_chasis,\n"
                + "dc_marca,\n"
                + "upper(trim(COALESCE(mar_descripcion,''))) mar_descripcion,\n"
                + "dc_modelo,\n"
                + "upper(trim(COALESCE(mo_descripcion,''))) mo_descripcion,\n"
                + "upper(trim(COALESCE(mo_tipo,''))) mo_tipo,\n"
                + "dc_anio,\n"
                + "upper(trim(COALESCE(anfa_descripcion,''))) anfa_descripcion,\n"
                + "dc_color,\n"
                + "upper(trim(COALESCE(co_descripcion,''))) co_descripcion,\n"
                + "dc_tipo,\n"
                + "upper(trim(COALESCE(tip_descripcion,''))) tip_descripcion,\n"
                + "dc_procedencia,\n"
                + "upper(trim(COALESCE(prc_descri,''))) prc_descri,\n"
                + "dc_importador,\n"
                + "upper(trim(COALESCE(imp_razon,''))) imp_razon,\n"
                + "dc_precio_compra,\n"
                + "dc_obs, \n"
                + "dc_borrado,\n"
                + "dc_estado,\n"
                + "dc_ubicacion,\n"
                + "upper(trim(COALESCE(ubc_descripcion,''))) ubc_descripcion \n"
                + "FROM compras\n"
                + "left join detalle_compra on dc_compra=com_id and dc_borrado=0\n"
                + "left join proveedors on id=com_proveedor\n"
                + "left join usuario on us_nro=com_usuario\n"
                + "left join marca on mar_cod=dc_marca\n"
                + "left join modelo on mo_cod=dc_modelo\n"
                + "left join anfabricacion on anfa_cod=dc_anio\n"
                + "left join color on co_cod=dc_color\n"
                + "left join tipvehiculo on tip_cod=dc_tipo\n"
                + "left join procedencia on prc_cod=dc_procedencia\n"
                + "left join importador on imp_cod=dc_importador\n"
                + "left join ubicacion_compra on ubc_id=dc_ubicacion\n"
                + "left join empleado on emp_nro=dc_chofer\n"
                + "where com_id=?";

        PreparedStatement ps = con.prepareStatement(busca);
        ps.setInt(1, codigo);
        ResultSet rs = ps.executeQuery();
        while (rs.next()) {
            // The header is copied from the first row only. Later rows add just their line item.
            // This check works because a stored com_id is never 0, since siguienteId starts at 1.
            if (compra.getCodigo() == 0) {
                compra.setCodigo(rs.getInt("com_id"));

                compra.setProveedor(new ProveedorsVO());
                compra.getProveedor().setId(rs.getInt("com_proveedor"));
                compra.setComprobante(rs.getString("com_comprobante"));
                compra.setFecha(rs.getString("com_fecha"));
                compra.setHora(rs.getString("com_hora"));
                compra.setFechaCarga(rs.getString("com_fecha_carga"));

                compra.setMoneda(rs.getInt("com_moneda"));
                compra.setUsuario(new UsuarioVO());
                compra.getUsuario().setCodigo(rs.getInt("com_usuario"));
                compra.setMaquina(rs.getString("com_maquina"));
                compra.setItems(rs.getInt("com_items"));
                compra.setBorrado(rs.getInt("com_borrado"));
                compra.setTotal(rs.getDouble("com_total"));
                compra.setObs(rs.getString("com_obs"));
                compra.setEstado(rs.getInt("com_estado"));
            }
            // Each line points back to the same compra object, so the header and its lines form a
            // cycle. Every catalogue reference gets its code plus its joined description, which
            // COALESCE turns into "" when the lookup row is missing.
            DetalleCompraVO det = new DetalleCompraVO();
            det.setCompra(compra);
            det.setCodigo(rs.getInt("dc_id"));
            det.setChasis(rs.getString("dc_chasis"));
            det.setMarca(new MarcasVO());
            det.getMarca().setCodigo(rs.getInt("dc_marca"));
            det.getMarca().setDescripcion(rs.getString("mar_descripcion"));
            det.setModelo(new ModeloVO());
            det.getModelo().setCodigo(rs.getInt("dc_modelo"));
            det.getModelo().setMo_descripcion(rs.getString("mo_descripcion"));
            det.getModelo().setMo_tipo(rs.getString("mo_tipo"));
            det.setAnio(new AnFabricacionVO());
            det.getAnio().setCodigo(rs.getInt("dc_anio"));
            det.getAnio().setAnfa_descripcion(rs.getString("anfa_descripcion"));
            det.setColor(new ColorVO());
            det.getColor().setCodigo(rs.getInt("dc_color"));
            det.getColor().setCo_descripcion(rs.getString("co_descripcion"));
            det.setTipo(new TipoVehiculoVO());
            det.getTipo().setCodigo(rs.getInt("dc_tipo"));
            det.getTipo().setTip_descripcion(rs.getString("tip_descripcion"));

            det.setProcedencia(new ProcedenciaVO());
            det.getProcedencia().setCodigo(rs.getInt("dc_procedencia"));
            det.getProcedencia().setDescripcion(rs.getString("prc_descri"));

            det.setImportador(new ImportadorVO());
            det.getImportador().setCodigo(rs.getInt("dc_importador"));
            det.getImportador().setImp_razon(rs.getString("imp_razon"));

            // A NULL purchase price reads as 0.0, as JDBC getDouble does for SQL NULL.
            det.setPrecioCompra(rs.getDouble("dc_precio_compra"));

            det.setObs(rs.getString("dc_obs"));
            det.setBorrado(rs.getInt("dc_borrado"));
            det.setEstado(rs.getInt("dc_estado"));
            det.setUbicacion(new Ubicacion_compraVO());
            det.getUbicacion().setUbc_id(rs.getInt("dc_ubicacion"));
            det.getUbicacion().setUbc_descripcion(rs.getString("ubc_descripcion"));
            compra.getContenido().add(det);

        }

        rs.close();
        ps.close();
        return compra;
    }
    
    /**
     * Rewrites the header's twelve editable fields for the row with this com_id, which is appended
     * to the SQL text. com_ubicacion and com_borrado are left as they were. Proveedor and usuario
     * must be non-null.
     */
    public static void modify(Connection con, ComprasVO compra) throws Exception {
        String modify = "UPDATE compras SET com_proveedor=?,com_comprobante=?,com_fecha=?,"
                + "com_hora=?,com_fecha_carga=?,com_moneda=?,com_usuario=?,com_maquina=?,"
                + "com_items=?,com_total=?,com_obs=?,com_estado=?"
                + " WHERE com_id = " + compra.getCodigo();
        PreparedStatement ps = con.prepareStatement(modify);
        ps.setInt(1, compra.getProveedor().getId());
        ps.setString(2, compra.getComprobante());
        ps.setString(3, compra.getFecha());
        ps.setString(4, compra.getHora());
        ps.setString(5, compra.getFechaCarga());
        ps.setInt(6, compra.getMoneda());
        ps.setInt(7, compra.getUsuario().getCodigo());
        ps.setString(8, compra.getMaquina());
        ps.setInt(9, compra.getItems());
        ps.setDouble(10, compra.getTotal());
        ps.setString(11, compra.getObs());
        ps.setInt(12, compra.getEstado());
        ps.executeUpdate();
        ps.close();

    }

}
