/*
 * Checks the cash DAOs against the database that Sesion.iniciar opens once for the class. Each
 * test writes rows under fixed 9501xx codes and reads them back with plain SQL through
 * Sesion.valor or through the DAOs' own queries. The first test covers the date, PC and deposit a
 * cash movement gets by default, a closing entry with an explicit date, and a caller-owned
 * transaction where a rollback must drop one insert while the later commit keeps the next. The
 * other tests check the spare-parts balance, steering-wheel payments grouped by settlement, and
 * the bank list.
 */
package Controler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Model.BancoVO;
import Model.EntrasaleVO;
import Model.PagocambiovolanteVO;
import Model.PagochaperiaVO;
import Util.utGen;
import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import jdbc.Conexion;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** Cash area: cash movements (ingresoegreso), spare-parts cash (entrasale_repuestos), steering-wheel payments, banks. */
public class DAOCajaTest {

    private static final utGen ut = new utGen();

    @BeforeClass
    public static void inicio() {
        Sesion.iniciar();
    }

    /**
     * Casts the single value that Sesion.valor returns to BigDecimal, so it suits numeric columns
     * only; counts come back as Long and are compared directly instead.
     */
    private static double num(String consulta) throws Exception {
        return ((BigDecimal) Sesion.valor(consulta)).doubleValue();
    }

    @Test
    public void losMovimientosDeCajaLlevanFechaPcYDepositoYElDeTransaccionSeDeshaceConRollback() throws Exception {
        DAOIngresoEgreso.insertarA("TPAG", 950101, "ADELANTO TPAG", 1, 0, 120000, 1);
        // The sixth argument, 120000, is expected in ie_credito.
        assertEquals(120000, num("select ie_credito from ingresoegreso where ie_origen = 'TPAG' and ie_codoperacion = 950101"), 0.001);
        assertEquals(ut.fechaActual(), Sesion.valor("select ie_fecha from ingresoegreso where ie_codoperacion = 950101"));
        assertEquals(ut.nombrePC(), Sesion.valor("select ie_pc from ingresoegreso where ie_codoperacion = 950101"));
        // Going through Number and intValue lets the comparison with the configured int deposit
        // hold whatever integer class the driver returns.
        assertEquals(Conexion.getConf().getPc_deposito(), ((Number) Sesion.valor("select ie_deposito from ingresoegreso where ie_codoperacion = 950101")).intValue());

        DAOIngresoEgreso.insertarConFechaCierre("TPAG", 950102, "CIERRE TPAG", 2, 50, 0, 1, "31/12/2041");
        // The explicit date replaces today's, and the fourth argument, 2, is expected in
        // ie_moneda; this variant also marks ie_cierrecaja as 1.
        assertEquals(1, ((Number) Sesion.valor("select ie_cierrecaja from ingresoegreso where ie_codoperacion = 950102 and ie_fecha = '31/12/2041' and ie_moneda = 2")).intValue());

        try (Connection con = Conexion.conectar()) {
            // Without turning autocommit off, each insert would be committed at once and the
            // rollback would have nothing to undo.
            con.setAutoCommit(false);
            DAOIngresoEgreso.insertarConFecha(con, "TPAG", 950103, "GASTO TPAG", 1, 0, 70000, 1, "01/12/2041");
            // Drops only 950103; the same connection then starts a new transaction, and the commit
            // below persists 950104.
            con.rollback();
            DAOIngresoEgreso.insertarConFecha(con, "TPAG", 950104, "GASTO TPAG", 1, 0, 80000, 1, "01/12/2041");
            con.commit();
        }
        assertEquals(0L, Sesion.valor("select count(*) from ingresoegreso where ie_codoperacion = 950103"));
        assertEquals(80000, num("select ie_credito from ingresoegreso where ie_codoperacion = 950104 and ie_fecha = '01/12/2041'"), 0.001);
    }

    /**
     * Builds one spare-parts cash row. All rows share es_venta 950105 so the counts below find
     * just the ones this test writes, and borrado 1 marks a cancelled movement.
     */
    private static EntrasaleVO movimiento(double debito, double credito, int borrado) {
        EntrasaleVO e = new EntrasaleVO();
        e.setEs_origen("TPAG");
        e.setEs_descripcion("REPUESTO TPAG");
        e.setEs_moneda(1);
        e.setEs_debito(debito);
        e.setEs_credito(credito);
        e.setEs_pc(ut.nombrePC());
        e.setEs_fecha(ut.fechaActual());
        e.setEs_hora(ut.getHora());
        e.setEs_borrado(borrado);
        e.setEs_venta(950105);
        e.setEs_usuario(1);
        e.setEs_cierre(1);
        return e;
    }

    @Test
    public void elSaldoDeRepuestosDeHoyEsEntradasMenosSalidasSinLasAnuladas() throws Exception {
        // The balance is taken before and after, so only the difference these three rows make is
        // checked.
        double antes = DAOIngresoEgreso.consultarCajaRepuesto(1).getIngreso_guaranies();
        assertTrue(DAOEntrasale.insertRepuesto(movimiento(1000, 0, 0)));
        assertTrue(DAOEntrasale.insertRepuestoCierre(movimiento(0, 300, 0)));
        try (Connection con = Conexion.conectar()) {
            DAOEntrasale.insertRepuestoConnection(con, movimiento(50, 0, 1));
        }
        // 1000 in minus 300 out gives 700; the 50 debit is marked borrado and must not count.
        assertEquals(700, DAOIngresoEgreso.consultarCajaRepuesto(1).getIngreso_guaranies() - antes, 0.001);
        // Every VO carries es_cierre 1, yet the assertion expects only one stored row with it, so
        // the three insert paths do not all store that value.
        assertEquals(1L, Sesion.valor("select count(*) from entrasale_repuestos where es_venta = 950105 and es_cierre = 1"));
        assertEquals(3L, Sesion.valor("select count(*) from entrasale_repuestos where es_venta = 950105 and es_usuario = 1 and es_origen = 'TPAG'"));
    }

    @Test
    public void losPagosDeCambioDeVolanteSeListanPorSuLiquidacion() throws Exception {
        try (Connection con = Conexion.conectar()) {
            // Each row is {id, code, settlement}: two rows belong to settlement 950111 and one to
            // 950112.
            int[][] filas = {{950111, 950111, 950111}, {950112, 950112, 950111}, {950113, 950113, 950112}};
            for (int[] f : filas) {
                PagochaperiaVO p = new PagochaperiaVO();
                p.setPgc_id(f[0]);
                p.setPgc_codigo(f[1]);
                // Amounts 1000, 1001 and 1002 tell the rows apart.
                p.setPgc_monto(1000 + f[0] - 950111);
                p.setPgc_fecha("01/12/2041");
                p.setPgc_maquina("PC");
                p.setPgc_chasis("CH" + f[0]);
                p.setCodigoGasto(950110);
                p.setPgc_tipos("Mano de obra");
                p.setPgc_codigoliquidacion(f[2]);
                DAOPagoCv.insert(con, p);
            }
            assertEquals(950113, DAOPagoCv.max(con));
        }
        List<PagocambiovolanteVO> lista = DAOPagoCv.listarPagocambiovolante(950111);
        assertEquals(2, lista.size());
        List<String> leidos = new ArrayList<>();
        for (PagocambiovolanteVO p : lista) {
            // Joining the fields into one string lets the checks ignore list order; the amount
            // prints as 1000.0 because it is a floating value.
            leidos.add(p.getPgc_chasis() + " " + p.getPgc_monto() + " " + p.getPgc_tipos() + " " + p.getPgc_codigo_gasto());
        }
        assertTrue(leidos.toString(), leidos.contains("CH950111 1000.0 Mano de obra 950110"));
        assertTrue(leidos.toString(), leidos.contains("CH950112 1001.0 Mano de obra 950110"));
    }

    @Test
    public void laListaDeBancosDejaFueraLosBorrados() throws Exception {
        // The stored description is lower case with spaces, so the expected BANCO TPAG requires
        // the list to trim and upper-case it.
        Sesion.sql("insert into banco (ban_nro, ban_descripcion, ban_borrado) values (950121, ' banco tpag ', 0), (950122, 'BANCO BORRADO', 1)");
        List<String> bancos = new ArrayList<>();
        for (BancoVO b : DAOBanco.listaBanco()) {
            bancos.add(b.getCodigo() + " " + b.getDescripcion());
        }
        assertTrue(bancos.toString(), bancos.contains("950121 BANCO TPAG"));
        assertTrue(bancos.toString(), bancos.stream().noneMatch(b -> b.startsWith("950122")));
    }
}
