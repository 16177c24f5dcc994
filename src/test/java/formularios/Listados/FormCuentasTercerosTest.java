/*
 * Lists the open credits of a client's third-party sales, checks the row and the currency totals,
 * and checks that the extract opens in a report viewer. The client has two credit sales in
 * currency 2, one third-party and one not; only the third-party one may be listed. Its instalments
 * total 2000 with 250 delivered, giving 1750.
 */
package formularios.Listados;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Model.UsuarioVO;
import Util.TableModel;
import java.awt.Window;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import jdbc.Conexion;
import net.sf.jasperreports.view.JasperViewer;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** Open credits of third-party sales of a client, their totals and the printed extract. */
public class FormCuentasTercerosTest {

    @BeforeClass
    public static void datos() throws Exception {
        Sesion.iniciar();
        Sesion.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (950061, '950061', 'TERCERO', 'TPAG')",
                // a third-party sale and one of the company's own, both on credit
                "insert into ventacab (ven_nro, ven_cliente, ven_tercero, ven_empresa, ven_numerofactura, ven_moneda) values"
                + " (950061, '950061', 1, 1, '001-001-0950061', 2), (950062, '950061', 0, 1, '001-001-0950062', 2)",
                "insert into ventadet (det_nro, det_codprod, det_cantidad) values (950061, 'TERTP950061', 1), (950062, 'TERTP950062', 1)",
                "insert into ventacre (venc_nro, venc_cliente, venc_numventa, venc_tipoperacion, venc_moneda, venc_cancelado, venc_borrado, venc_empleado,"
                + " venc_nomostrarenbalance, venc_seguro, venc_fact) values (950061, '950061', 950061, 0, 2, 0, 0, 0, 0, 0, 1),"
                + " (950062, '950061', 950062, 0, 2, 0, 0, 0, 0, 0, 1)",
                "insert into vencuota (vcta_nro, vcta_nrocredito, vcta_cliente, vcta_numcuota, vcta_numventa, vcta_fechavenci, vcta_totcuota, vcta_entrega, vcta_pagado, vcta_borrado) values"
                + " (950061, 950061, '950061', 1, 950061, '01/02/2041', 1000, 250, 0, 0), (950062, 950061, '950061', 2, 950061, '01/03/2041', 1000, 0, 0, 0),"
                + " (950063, 950062, '950061', 1, 950062, '01/02/2041', 700, 0, 0, 0)");
    }

    @Test
    public void listaSoloLosCreditosDeVentasDeTercerosEImprimeElExtracto() throws Exception {
        FormCuentasTerceros f = new FormCuentasTerceros(null, true);
        UsuarioVO u = Conexion.getUsua();
        // The form acts for the connection's current user.
        f.Login(u.getCodigo(), true, u);
        ((JCheckBox) Sesion.campo(f, "chkCliente")).setSelected(true);
        ((JTextField) Sesion.campo(f, "txtCodCliente")).setText("950061");
        ((JButton) Sesion.campo(f, "jButtonBuscar")).doClick();
        TableModel m = Sesion.campo(f, "modelo");
        assertEquals(1, m.getRowCount());
        assertEquals("950061", m.getValueAt(0, 0));
        // Column 3 holds the product of the sale.
        assertEquals("TERTP950061", m.getValueAt(0, 3));
        // 1000 + 1000 − 250 delivered = 1750; the 700 of the non-third-party sale is left out.
        assertEquals("1.750,00", m.getValueAt(0, 4));
        assertEquals("DOLARES", m.getValueAt(0, 5));
        // The invoice number is shown followed by -EMPRESA.
        assertEquals("001-001-0950061-EMPRESA", m.getValueAt(0, 6));
        assertEquals("1.750,00", ((JLabel) Sesion.campo(f, "lbTotalDolar")).getText());
        // The only listed credit is in currency 2, so the guarani total is zero.
        assertEquals("0,00", ((JLabel) Sesion.campo(f, "lbTotalGuarani")).getText());

        ((JButton) Sesion.campo(f, "btnExtracto")).doClick();
        // The extract is taken as shown when any showing report viewer exists; every one found is
        // closed.
        boolean visor = false;
        for (Window w : Window.getWindows()) {
            if (w instanceof JasperViewer && w.isShowing()) {
                visor = true;
                w.dispose();
            }
        }
        assertTrue("the extract is shown", visor);
        f.dispose();
    }
}
