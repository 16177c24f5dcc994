package Controler;

import Model.VentasVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOVentas {

    /**
     * Sale data for the documents: the chassis, the payment form and the instalment count come
     * from the sale's budget (presupuesto_venta), the currency and the total from ventacab. With
     * no match an empty VO comes back; null only on error.
     */
    public static VentasVO buscaVentas(int numventa) {
        try {
            DB.conecta();
            VentasVO ventas = new VentasVO();
            // The left join keeps a sale with no matching budget: chasis is then null and
            // formadepago ''. A ven_moneda other than 1 to 4, null included, reads as 'EUROS'.
            // Rows with ven_borrado other than 0 never match.
            String query = "select trim(prv_vehiculo) as chasis,"
                    + " case when ven_moneda=1 then 'GUARANIES' when ven_moneda=2 then 'DOLARES' when ven_moneda=3 then 'REALES'"
                    + " when ven_moneda=4 then 'PESOS' else 'EUROS' end as moneda,"
                    + " case when prv_formadepago=1 then 'CONTADO' when prv_formadepago=2 then 'CREDITO'"
                    + " when prv_formadepago=3 then 'CREDITO CON ENTREGA' else '' end as formadepago,"
                    + " ven_cantidadcuota, ven_total"
                    + " from ventacab left join presupuesto_venta on prv_id = ven_nropresupuesto"
                    + " where ven_nro=? and ven_borrado=0";
            DB.executeSqlPs(query);
            DB.stmt.setInt(1, numventa);
            DB.resultset = DB.stmt.executeQuery();
            // If several rows match, the last one read wins; none leaves the VO at its defaults.
            while (DB.resultset.next()) {
                ventas.setChasis(DB.resultset.getString("chasis"));
                ventas.setMoneda(DB.resultset.getString("moneda"));
                ventas.setFormadepago(DB.resultset.getString("formadepago"));
                ventas.setCantidadcuota(DB.resultset.getInt("ven_cantidadcuota"));
                ventas.setTotal(DB.resultset.getDouble("ven_total"));
            }
            return ventas;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar venta " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
