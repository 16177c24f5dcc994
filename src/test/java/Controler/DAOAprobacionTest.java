/*
 * Exercises three data-access classes against the database for one seeded client. An approval is
 * stored as pending, read back with the client's name, and modified to state 1. The two lookups by
 * cedula then swap: idaprobacion returns the id only while pending and creditoaprobado only once
 * approved, each giving 0 otherwise. Document checks count a linked document only when it is not
 * marked deleted. The natural-person file is inserted and found again by cedula, and a responsible
 * change is inserted and read back from its table.
 */
package Controler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Model.AprobacionVO;
import Model.Ficha_persona_fisicaVO;
import Model.Historial_ResponsableVO;
import java.sql.Connection;
import jdbc.Conexion;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** Approvals and client records: credit approvals, the natural-person file, the responsible history. */
public class DAOAprobacionTest {

    @BeforeClass
    public static void datos() throws Exception {
        Sesion.iniciar();
        Sesion.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (950181, '950181', 'APROBA', 'TPAG')");
    }

    /**
     * Builds an approval for the seeded client with a fixed date, seller 4, user 1 and a machine
     * name; only state and reason vary.
     */
    private static AprobacionVO aprobacion(int estado, String motivo) {
        AprobacionVO a = new AprobacionVO();
        a.setCedula("950181");
        a.setFecha("03/03/2042");
        a.setEstado(estado);
        a.setMotivo(motivo);
        a.setVendedorid(4);
        a.setUsuario(1);
        a.setMaquina("PC");
        return a;
    }

    @Test
    public void laAprobacionPendienteSeGrabaSeModificaYPasaAAprobada() throws Exception {
        int id;
        // The connection is closed when the block ends; idaprobacion, creditoaprobado and
        // documento take no connection and do their own lookups.
        try (Connection con = Conexion.conectar()) {
            id = DAOAprobacion.alta(con, aprobacion(0, "PRIMER CREDITO"));
            // The name comes from the clients table, joined as name then surname.
            AprobacionVO leida = DAOAprobacion.busca(con, id);
            assertEquals("APROBA TPAG", leida.getNombre());
            assertEquals("PRIMER CREDITO", leida.getMotivo());
            assertEquals(id, DAOAprobacion.idaprobacion("950181"));
            // Still pending, so no approved credit is found yet.
            assertEquals(0, DAOAprobacion.creditoaprobado("950181"));

            leida.setEstado(1);
            leida.setMotivo("APROBADO CON GARANTE");
            DAOAprobacion.modify(con, leida);
        }
        // After the change to state 1 the pending lookup finds nothing and the approved one
        // returns the same id.
        assertEquals(0, DAOAprobacion.idaprobacion("950181"));
        assertEquals(id, DAOAprobacion.creditoaprobado("950181"));
        assertEquals("APROBADO CON GARANTE", Sesion.valor("select motivo from aprobacion_creditos where id = " + id));

        // Document 3 is linked live and document 4 is marked deleted.
        Sesion.sql("insert into aprobacion_creditos_documentos (aprobacionid, documentoid, borrado) values (" + id + ", 3, 0), (" + id + ", 4, 1)");
        assertTrue(DAOAprobacion.documento(id, 3) > 0);
        // The deleted link counts as absent.
        assertEquals(0, DAOAprobacion.documento(id, 4));
    }

    @Test
    public void laFichaDePersonaFisicaSeGrabaYSeLeePorCedula() throws Exception {
        Ficha_persona_fisicaVO f = new Ficha_persona_fisicaVO();
        f.setFi_cedula("950181");
        f.setFi_correo("tpag@example.com");
        f.setFi_direccion("CALLE 1");
        f.setFi_propositocomercial(2);
        f.setFi_regimen(1);
        f.setFi_expuesta(1);
        try (Connection con = Conexion.conectar()) {
            // insert reports 1 here, one row written.
            assertEquals(1, DAOFicha_persona_fisica.insert(con, f));
            // The cedula is passed with spaces around it and still finds the record.
            int id = DAOFicha_persona_fisica.idaprobacion(" 950181 ");
            Ficha_persona_fisicaVO leida = DAOFicha_persona_fisica.busca(con, id);
            assertEquals(id, leida.getFi_id());
            assertEquals("tpag@example.com", leida.getFi_correo());
            assertEquals(2, leida.getFi_propositocomercial());
            assertEquals(1, leida.getFi_expuesta());
        }
    }

    @Test
    public void elCambioDeResponsableQuedaEnElHistorial() throws Exception {
        Historial_ResponsableVO h = new Historial_ResponsableVO();
        h.setHr_credito(950181);
        h.setHr_cliente("950181");
        h.setHr_anterior(2);
        h.setHr_nuevo(5);
        h.setHr_fecha("03/03/2042");
        h.setHr_usuario(1);
        h.setHr_sector("COBRANZAS");
        try (Connection con = Conexion.conectar()) {
            DAOHistorial_Responsable.insert(con, h);
        }
        // Cast to Number so the check works whatever integer class the driver returns for this
        // column.
        assertEquals(5, ((Number) Sesion.valor("select hr_nuevo from historial_responsable where hr_credito = 950181 and hr_anterior = 2"
                + " and hr_sector = 'COBRANZAS'")).intValue());
    }
}
