package Cobranzas;

import static org.junit.Assert.assertEquals;

import Model.UsuarioVO;
import Util.InterfaceSeguridad;
import Util.TableModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import jdbc.Conexion;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

public class CobranzaCreditosTest {

    @BeforeClass
    public static void antes() throws Exception {
        Sesion.iniciar();
        Sesion.sql("insert into responsable (codigo, nombre) select 1, 'ADMINISTRADOR' where not exists (select 1 from responsable where codigo = 1)");
        int[] tipos = {0, 18, 20, 19, 21};
        for (int i = 0; i < tipos.length; i++) {
            int n = 910011 + i;
            Sesion.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (" + n + ", '" + n + "', 'CREDTIPO" + tipos[i] + "', 'X')",
                    "insert into ventacre (venc_nro, venc_cliente, venc_responsable, venc_cancelado, venc_borrado, venc_seguro, venc_tipoperacion, venc_nuevotipoperacion, venc_cantidadcuotasatrasada, venc_diasatraso, venc_saldo, venc_moneda, venc_empleado, venc_fecha, venc_ultimopago, venc_numventa) "
                    + "values (" + n + ", '" + n + "', 1, 0, 0, 0, 0, " + tipos[i] + ", 2, 40, 1500000, 1, 0, '01/01/2024', 'SIN PAGO', 0)");
        }
    }

    private void listar(JDialog d, int tipo) throws Exception {
        UsuarioVO u = Conexion.getUsua();
        ((InterfaceSeguridad) d).Login(u.getCodigo(), true, u);
        JTextField txtCli = Sesion.campo(d, "txtCli");
        txtCli.setText("CREDTIPO" + tipo + " ");
        JButton b = Sesion.campo(d, "btnGuardar");
        b.doClick();
        TableModel m = Sesion.campo(d, "modelo");
        assertEquals(d.getClass().getSimpleName(), 1, m.getRowCount());
        System.out.println(java.util.Arrays.toString(m.getDataVector().get(0).toArray()));
        d.dispose();
    }

    @Test
    public void todas() throws Exception {
        listar(new CobranzaCreditosGenerico(null, true), 0);
        listar(new CobranzaCreditosInanctivos(null, true), 18);
        listar(new CobranzaCreditosMandamiento(null, true), 20);
        listar(new CobranzaCreditosSecuestrados(null, true), 19);
        listar(new CobranzaCreditosSinUbicar(null, true), 21);
        System.out.println(Sesion.mensajes);
    }
}
