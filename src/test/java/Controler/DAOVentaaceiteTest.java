/*
 * Runs a maintenance sale inside one transaction: the header, its line and the stock decrement are
 * written on one connection and committed together. The sale is then read back with its line and
 * cancelled on a second connection, which also restores the stock. The seeded product starts at 10
 * units and is deleted after the class.
 */
package Controler;

import static org.junit.Assert.assertEquals;

import Model.Productos_calvofenVO;
import Model.TipoOperacionMantenimientoVO;
import Model.Ventaaceite_cabVO;
import Model.Ventaaceite_detVO;
import java.math.BigDecimal;
import java.sql.Connection;
import java.util.List;
import jdbc.Conexion;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** Maintenance sales: the sale and its lines take the stock out, its cancellation puts it back. */
public class DAOVentaaceiteTest {

    @BeforeClass
    public static void datos() throws Exception {
        Sesion.iniciar();
        // The order row ties order '12' to sale 950171, which obtenerNroOrden must return.
        Sesion.sql("insert into productos_calvofen (prc_cod, prc_codigo, prc_descripcion, prc_stock) values (950171, 'TPAG-MAN-1', 'ACEITE MANT TPAG', 10)",
                "insert into ordenventaaceite (orden, vea_codigo) values ('12', 950171)");
    }

    @AfterClass
    public static void fin() throws Exception {
        Sesion.sql("delete from productos_calvofen where prc_cod = 950171");
    }

    /**
     * Reads the current stock through a BigDecimal cast, so prc_stock must come back as a decimal.
     */
    private static double stock() throws Exception {
        return ((BigDecimal) Sesion.valor("select prc_stock from productos_calvofen where prc_cod = 950171")).doubleValue();
    }

    @Test
    public void laVentaDescuentaStockYSuAnulacionLoDevuelve() throws Exception {
        // Carries only the product code and the quantity 2; the same object drives both the
        // decrement and the later restore.
        Productos_calvofenVO salida = new Productos_calvofenVO();
        salida.setPrc_codigo("TPAG-MAN-1");
        salida.setPrc_stock(2);
        try (Connection con = Conexion.conectar()) {
            // With autocommit off, the header, the line and the stock change form one transaction
            // that only the commit below makes durable.
            con.setAutoCommit(false);
            Ventaaceite_cabVO cab = new Ventaaceite_cabVO();
            cab.setVea_codigo(950171);
            cab.setVea_cedula("950171");
            cab.setVea_fecha("02/02/2042");
            cab.setVea_moneda(2);
            cab.setVea_chasis("MTTP950171");
            cab.setVea_items(1);
            cab.setVea_total(90);
            cab.setTipoOperacionMantenimiento(new TipoOperacionMantenimientoVO());
            DAOVentaaceite_cab.insert(con, cab);
            Ventaaceite_detVO det = new Ventaaceite_detVO();
            det.setVed_codigo(950171);
            det.setVed_venta(950171);
            det.setVed_codigopro("TPAG-MAN-1");
            det.setVed_cantidad(2);
            det.setVed_precio(45);
            det.setVed_monto(90);
            det.setVed_moneda("2");
            DAOVentaaceite_det.insert(con, det);
            DAOVentaaceite_det.actualizaStock(con, salida);
            assertEquals(12, DAOVentaaceite_cab.obtenerNroOrden(con, 950171));
            con.commit();
        }
        // 10 − 2 = 8 after the committed sale.
        assertEquals(8, stock(), 0.001);
        Ventaaceite_cabVO leida = DAOVentaaceite_cab.buscaVentaaceite_cab(950171);
        // Currency 2 is read back as the text DOLARES.
        assertEquals("DOLARES", leida.getVea_monedadetalle());
        assertEquals(90, leida.getVea_total(), 0.001);
        List<Ventaaceite_detVO> lineas = DAOVentaaceite_det.listar(950171);
        assertEquals(1, lineas.size());
        // The line's description comes from the product named by ved_codigopro, not from the line
        // itself.
        assertEquals("ACEITE MANT TPAG", lineas.get(0).getVed_detallepro());
        assertEquals(2, lineas.get(0).getVed_cantidad(), 0.001);

        // This connection keeps JDBC's default autocommit, so the cancellation and the restore
        // persist without an explicit commit.
        try (Connection con = Conexion.conectar()) {
            leida.setVea_borrado(1);
            leida.setVea_usuarioborrado(1);
            leida.setVea_motivoborrado("ERROR DE CARGA");
            DAOVentaaceite_cab.delete(con, leida);
            DAOVentaaceite_det.aumentaStock(con, salida);
        }
        // 8 + 2 = 10 once the two units are put back.
        assertEquals(10, stock(), 0.001);
        // The cancelled header stays in the table, flagged vea_borrado 1 and holding its reason.
        assertEquals("ERROR DE CARGA", Sesion.valor("select vea_motivoborrado from ventaaceite_cab where vea_codigo = 950171 and vea_borrado = 1"));
    }
}
