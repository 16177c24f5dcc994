/*
 * Seeds a sale, its lines, four credits, a brand, two products and two vehicles under 950161 and
 * neighbouring codes. The tests read them back through the sales DAOs. They check which rows each
 * lookup keeps, how padded text is trimmed and upper-cased, and how amounts are formatted.
 */
package Controler;

import static org.junit.Assert.assertEquals;

import Model.VentacabVO;
import Model.VentacredVO;
import Model.VentadetVO;
import Model.VehiculoVO;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** Sales area: the sale, its lines, its credits and the vehicle the documents and listings read. */
public class DAOVentasTest {

    @BeforeClass
    public static void datos() throws Exception {
        Sesion.iniciar();
        // In these seed rows the client cedula is padded, the second sale line is deleted, credit
        // 950162 is cancelled and 950163 deleted, and vehicle 950162 points to the deleted product
        // 950162.
        Sesion.sql("insert into ventacab (ven_nro, ven_cliente, ven_total, ven_moneda, ven_numerofactura, ven_tercero, ven_empresa) values"
                + " (950161, ' 950161 ', 5000000, 2, '001-001-0950161', 1, 1)",
                "insert into ventadet (det_nro, det_codprod, det_cantidad, det_total, det_borrado) values (950161, 'VTTP950161', 1, 5000000, 0),"
                + " (950161, 'VTTP950169', 1, 10, 1)",
                "insert into ventacre (venc_nro, venc_cliente, venc_numventa, venc_tipoperacion, venc_nuevotipoperacion, venc_montototal, venc_otromonto,"
                + " venc_totalc, venc_saldo, venc_moneda, venc_chasis, venc_cancelado, venc_borrado) values"
                + " (950161, '950161', 950161, 0, 20, 5500000, 150, 5500000, 4000000, 2, 'VTTP950161', 0, 0),"
                + " (950162, '950161', 0, 8, 0, 100, 0, 100, 100, 1, '', 1, 0), (950163, '950161', 0, 8, null, 200, 0, 200, 200, 1, '', 0, 1),"
                + " (950164, '950161', 0, 8, 0, 300, 0, 300, 300, 1, '', 0, 0)",
                "insert into marca (mar_cod, mar_descripcion) values (950161, ' marca ventas ')",
                "insert into productos (pro_codigo, pro_codori, pro_detallelargo, pro_borrado, pro_totalcompra) values"
                + " (950161, 'VTTP950161', 'CAMIONETA TPAG', 0, 100), (950162, 'VTTP950162', 'BORRADA TPAG', 1, 100)",
                "insert into vehiculo (ve_nro, ve_nrochasis, ve_detprod, ve_borrado) values (950161, 'VTTP950161', 'VTTP950161', 0), (950162, 'VTTP950162', 'VTTP950162', 0)");
    }

    @Test
    public void laVentaSeLeeConSusLineasVigentes() {
        VentacabVO v = DAOVenta.BuscaVenta(950161);
        assertEquals(950161, v.getCodigo());
        // Stored padded in ventacab, expected back trimmed.
        assertEquals("950161", v.getCliente().getCedula());
        assertEquals(5000000, v.getTotal(), 0.001);
        assertEquals(2, v.getMoneda());
        assertEquals("001-001-0950161", v.getFactura());
        assertEquals(1, v.getVen_tercero());
        List<VentadetVO> lineas = DAOVenta.listaDetalle(950161);
        // Only the line with det_borrado 0 is kept.
        assertEquals(1, lineas.size());
        assertEquals("VTTP950161", lineas.get(0).getProducto().getCodorigen());
    }

    @Test
    public void losCreditosDelClienteSonLosVigentesConSuTipoNuevoYSusMontos() {
        // The padded cedula must match the stored '950161'.
        List<VentacredVO> lista = DAOVentacred.listar(" 950161 ");
        StringBuilder leidos = new StringBuilder();
        for (VentacredVO c : lista) {
            leidos.append(c.getCodigo()).append(':').append(c.getTipoperacion()).append(' ');
        }
        // cancelled and deleted credits stay out; a new operation type other than 0 wins
        assertEquals("950161:20 950164:8 ", leidos.toString());
        // BuscaCon finds a credit by its own number; the deleted 950163 below yields code 0.
        VentacredVO c = DAOVentacred.BuscaCon(950161);
        assertEquals(4000000, c.getSaldo(), 0.001);
        assertEquals("VTTP950161", c.getChasis());
        assertEquals(0, DAOVentacred.BuscaCon(950163).getCodigo());
        // Buscanumventa finds the credit by the sale number held in venc_numventa.
        assertEquals(950161, DAOVentacred.Buscanumventa(950161).getCodigo());
        // The 5500000 total is formatted with dots for thousands and a comma before two decimals.
        assertEquals("5.500.000,00", DAOVentacred.monto("950161"));
        // Returns venc_otromonto, 150, as a number.
        assertEquals(150, DAOVentacred.otromonto("950161"));
    }

    @Test
    public void elVehiculoSeBuscaPorChasisSoloSiSuProductoNoEstaBorrado() {
        VehiculoVO v = DAOVehiculo.busca1("VTTP950161");
        assertEquals(950161, v.getCodigo());
        // The detail text comes from pro_detallelargo of the product linked through ve_detprod.
        assertEquals("CAMIONETA TPAG", v.getVe_detprod().getDetalle());
        // The chassis exists, but its product is deleted, so a vehicle with code 0 comes back.
        assertEquals(0, DAOVehiculo.busca1("VTTP950162").getCodigo());
        // ' marca ventas ' is expected back trimmed and upper-cased.
        assertEquals("MARCA VENTAS", DAOMarca.buscar1(950161).getDescripcion());
    }
}
