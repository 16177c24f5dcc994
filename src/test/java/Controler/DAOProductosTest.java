/*
 * Writes one product per table (workshop, paint, spare part) under a fixed code through each DAO's
 * insert, then reads it back by code. It then changes some fields through modify and reads the
 * product again. The checks show which fields modify stores and which it leaves untouched. The
 * rows are removed after the class so the same codes can be inserted on the next run.
 */
package Controler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Model.Productos_calvofenVO;
import Model.Productos_pinturaVO;
import Model.Productos_repuestoVO;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** Products area: the workshop, paint and spare-part products their admin screens write and read back. */
public class DAOProductosTest {

    @BeforeClass
    public static void inicio() {
        Sesion.iniciar();
    }

    @AfterClass
    public static void fin() throws Exception {
        // Deletes by the fixed codes that the three tests insert.
        Sesion.sql("delete from productos_calvofen where prc_cod = 950131", "delete from productos_pintura where prp_cod = 950141",
                "delete from productos_repuesto where prr_cod = 950151");
    }

    @Test
    public void productoDeTallerSeGrabaSeBuscaPorCodigoYSeModificaSinCambiarSuDeposito() {
        Productos_calvofenVO p = new Productos_calvofenVO();
        p.setPrc_cod(950131);
        p.setPrc_codigo("TPAG-ACE-1");
        p.setPrc_descripcion("ACEITE TPAG");
        p.setPrc_stock(10);
        p.setPrc_stockminimo(2);
        p.setPrc_compra(30000);
        p.setPrc_venta1(45000);
        p.setPrc_venta2(42000);
        p.setPrc_deposito(3);
        assertTrue(DAOProductos_calvofen.insert(p));
        // Compared with >= because other products may already hold higher codes.
        assertTrue(DAOProductos_calvofen.max() >= 950131);

        // The padded code shows that the lookup is expected to ignore surrounding spaces.
        Productos_calvofenVO leido = DAOProductos_calvofen.buscaProductos_calvofen(" TPAG-ACE-1 ");
        assertEquals(950131, leido.getPrc_cod());
        assertEquals(45000, leido.getPrc_venta1(), 0.001);
        assertEquals(2, DAOProductos_calvofen.stockmin("TPAG-ACE-1"), 0.001);

        leido.setPrc_venta1(47000);
        leido.setPrc_stock(8);
        // The deposit is changed here, but the read below still expects 3, so modify must leave
        // prc_deposito as stored.
        leido.setPrc_deposito(9);
        assertTrue(DAOProductos_calvofen.modify(leido));
        Productos_calvofenVO otra = DAOProductos_calvofen.buscaProductos_calvofen("TPAG-ACE-1");
        assertEquals(47000, otra.getPrc_venta1(), 0.001);
        // Stock read on its own after modify must show the new 8.
        assertEquals(8, DAOProductos_calvofen.stock("TPAG-ACE-1"), 0.001);
        assertEquals(3, otra.getPrc_deposito());
        // An unknown code yields an object with code 0 rather than null.
        assertEquals(0, DAOProductos_calvofen.buscaProductos_calvofen("TPAG-NO-HAY").getPrc_cod());
    }

    @Test
    public void productoDePinturaSeGrabaYSeModificaConSuObservacion() {
        Productos_pinturaVO p = new Productos_pinturaVO();
        p.setPrp_cod(950141);
        p.setPrp_codigo("TPAG-PIN-1");
        p.setPrp_descripcion("PINTURA TPAG");
        p.setPrp_stock(5);
        p.setPrp_venta1(90000);
        p.setPrp_venta3(80000);
        p.setPrp_proveedor(7);
        p.setPrp_observacion("ROJO");
        assertTrue(DAOProductos_pintura.insert(p));
        Productos_pinturaVO leido = DAOProductos_pintura.buscaProductos_pintura("TPAG-PIN-1");
        assertEquals(950141, leido.getPrp_cod());
        assertEquals(80000, leido.getPrp_venta3(), 0.001);
        assertEquals(7, leido.getPrp_proveedor());

        leido.setPrp_venta3(85000);
        leido.setPrp_observacion("ROJO METALIZADO");
        // Price level 3 and the observation are both expected to change after modify.
        assertTrue(DAOProductos_pintura.modify(leido));
        Productos_pinturaVO otra = DAOProductos_pintura.buscaProductos_pintura("TPAG-PIN-1");
        assertEquals(85000, otra.getPrp_venta3(), 0.001);
        assertEquals("ROJO METALIZADO", otra.getPrp_observacion());
    }

    @Test
    public void repuestoSeBuscaPorCodigoOPorNumeroInternoYDaSuStock() {
        Productos_repuestoVO p = new Productos_repuestoVO();
        p.setPrr_cod(950151);
        p.setPrr_codigo("TPAG-REP-1");
        p.setPrr_descripcion("FILTRO TPAG");
        p.setPrr_stock(12);
        p.setPrr_venta1(25000);
        p.setPrr_ubicacion(4);
        p.setPrr_venta3(21000);
        assertTrue(DAOProductos_repuesto.insert(p));
        assertTrue(DAOProductos_repuesto.max() >= 950151);
        assertEquals(12, DAOProductos_repuesto.stock("TPAG-REP-1"), 0.001);
        // The same lookup accepts the internal number as text, 950151, or the product code.
        assertEquals("FILTRO TPAG", DAOProductos_repuesto.buscaProductos("950151").getPrr_descripcion());
        assertEquals(950151, DAOProductos_repuesto.buscaProductos("TPAG-REP-1").getPrr_cod());

        // The leading space is expected to be trimmed, as in the workshop lookup.
        Productos_repuestoVO leido = DAOProductos_repuesto.buscaProductos_repuesto(" TPAG-REP-1");
        assertEquals(4, leido.getPrr_ubicacion());
        leido.setPrr_stock(7);
        leido.setPrr_ubicacion(6);
        assertTrue(DAOProductos_repuesto.modify(leido));
        assertEquals(7, DAOProductos_repuesto.stock("TPAG-REP-1"), 0.001);
        assertEquals(6, DAOProductos_repuesto.buscaProductos_repuesto("TPAG-REP-1").getPrr_ubicacion());
        // venta3 is not touched before modify and must survive it unchanged.
        assertEquals(21000, DAOProductos_repuesto.buscaProductos_repuesto("TPAG-REP-1").getPrr_venta3(), 0.001);
    }
}
