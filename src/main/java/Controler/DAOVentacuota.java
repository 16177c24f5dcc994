/*
 * Reads vencuota instalment rows with vcta_borrado 0, by credit number, by sale number, or by
 * credit plus instalment number. The three public methods run a prepared query through the static
 * DB helper and hand each row to the private mapper, which reads the current row of the shared
 * DB.resultset and never advances the cursor itself, so it may only follow a successful next().
 * The connection is closed in finally.
 */
package Controler;

import Model.ClienteVO;
import Model.CotizacionVO;
import Model.VentacoutVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOVentacuota {

    /**
     * The live instalments of one credit, by instalment number; null only on error.
     */
    public static List<VentacoutVO> listaCuotas(int credito) {
        try {
            DB.conecta();
            List<VentacoutVO> lista = new ArrayList<VentacoutVO>();
            String query = "select * from vencuota where vcta_nrocredito=? and vcta_borrado=0 order by vcta_numcuota";
            DB.executeSqlPs(query);
            DB.stmt.setInt(1, credito);
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                // cargar builds a new VO from the row the cursor is on, so it runs only after
                // next() returned true.
                lista.add(cargar());
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar cuotas " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The live instalments of one sale number (text, trimmed), by instalment number; null only on
     * error.
     */
    public static List<VentacoutVO> listaCuotasVenta(String numventa) {
        try {
            DB.conecta();
            List<VentacoutVO> lista = new ArrayList<VentacoutVO>();
            String query = "select * from vencuota where vcta_numventa=? and vcta_borrado=0 order by vcta_numcuota";
            DB.executeSqlPs(query);
            // The sale number arrives as text and is trimmed and parsed here: " 125 " binds 125,
            // while a non-numeric or null value throws, reaching the catch and returning null.
            DB.stmt.setInt(1, Integer.parseInt(numventa.trim()));
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                lista.add(cargar());
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar cuotas " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The live instalment with the credit and instalment number of the given VO. With no match an
     * empty VO comes back; null only on error.
     */
    public static VentacoutVO Busca(VentacoutVO cuota) {
        try {
            DB.conecta();
            VentacoutVO volver = new VentacoutVO();
            String query = "select * from vencuota where vcta_nrocredito=? and vcta_numcuota=? and vcta_borrado=0";
            DB.executeSqlPs(query);
            DB.stmt.setInt(1, cuota.getNumcredito());
            DB.stmt.setInt(2, cuota.getNumcuota());
            DB.resultset = DB.stmt.executeQuery();
            // Each match replaces volver with a fresh VO from cargar; without a match the empty VO
            // created above is returned.
            while (DB.resultset.next()) {
                volver = cargar();
            }
            return volver;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar cuota " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Maps the current row of DB.resultset into a VentacoutVO, also building nested ClienteVO and
     * CotizacionVO objects; it neither moves the cursor nor catches, so SQL errors land in the
     * caller's catch.
     */
    private static VentacoutVO cargar() throws Exception {
        VentacoutVO cuota = new VentacoutVO();
        cuota.setCodigo(DB.resultset.getInt("vcta_nro"));
        cuota.setNumcuota(DB.resultset.getInt("vcta_numcuota"));
        cuota.setNumventa(DB.resultset.getInt("vcta_numventa"));
        cuota.setNumcredito(DB.resultset.getInt("vcta_nrocredito"));
        cuota.setTipcobro(DB.resultset.getInt("vcta_tipcobro"));
        cuota.setCliente(new ClienteVO());
        // Only the client's cedula is known from this row; the rest of the ClienteVO stays at its
        // defaults.
        cuota.getCliente().setCedula(DB.resultset.getString("vcta_cliente"));
        cuota.setFechapago(DB.resultset.getString("vcta_fechapago"));
        cuota.setFechavencimiento(DB.resultset.getString("vcta_fechavenci"));
        cuota.setTotalpagar(DB.resultset.getDouble("vcta_totcuota"));
        cuota.setInterespaga(DB.resultset.getDouble("vcta_interescre"));
        cuota.setCotizaciondia(new CotizacionVO());
        // The four rates stored on the instalment row fill the sale fields of a new CotizacionVO.
        cuota.getCotizaciondia().setDolarventa(DB.resultset.getDouble("vcta_cdolar"));
        cuota.getCotizaciondia().setRealventa(DB.resultset.getDouble("vcta_creal"));
        cuota.getCotizaciondia().setPesoventa(DB.resultset.getDouble("vcta_cpeso"));
        cuota.getCotizaciondia().setEuroventa(DB.resultset.getDouble("vcta_ceuro"));
        cuota.setCobrador(DB.resultset.getInt("vcta_cobrador"));
        cuota.setEntregado(DB.resultset.getDouble("vcta_entrega"));
        cuota.setPagado(DB.resultset.getInt("vcta_pagado"));
        cuota.setVcta_entinteres(DB.resultset.getDouble("vcta_entinteres"));
        cuota.setVcta_fechaultpago(DB.resultset.getString("vcta_fechaultpago"));
        cuota.setVcta_interes(DB.resultset.getDouble("vcta_interes"));
        return cuota;
    }
}
