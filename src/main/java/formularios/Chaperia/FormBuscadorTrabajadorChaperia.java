package formularios.Chaperia;

import formularios.Repuestos.Buscador;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Search of the body-shop workers (funcionariochaperia) for the payment listing.
 */
public class FormBuscadorTrabajadorChaperia extends Buscador {

    public FormBuscadorTrabajadorChaperia(javax.swing.JDialog parent, boolean modal) {
        // Only workers with borrado = 0 are offered. coalesce keeps a null cedula from making the
        // whole searched text null under ||.
        super(parent, modal, "BUSCAR FUNCIONARIO", 580, new String[]{"NRO.", "NOMBRE", "CEDULA"}, new int[]{70, 350, 120},
                "SELECT id, nombre, cedula FROM funcionariochaperia WHERE borrado = 0 ",
                "(id || ' ' || nombre || ' ' || coalesce(cedula, ''))", "nombre", true);
    }

    @Override
    protected String[] fila(ResultSet rs) throws SQLException {
        return new String[]{rs.getInt("id") + "", ut.trim(rs.getString("nombre")), ut.trim(rs.getString("cedula"))};
    }

    /**
     * Selects the chosen worker in the worker combo of ListadoPagarChaperia (items "id - nombre")
     * and runs its search.
     */
    @Override
    protected void pasar(int fila) {
        String codigo = valor(fila, 0);
        for (int i = 0; i < ListadoPagarChaperia.cmbFuncionario.getItemCount(); i++) {
            // The " - " suffix keeps code 1 from matching item "12 - ...". There is no break, so
            // if several items matched, the last would stay selected.
            if (ListadoPagarChaperia.cmbFuncionario.getItemAt(i).toString().startsWith(codigo + " - ")) {
                ListadoPagarChaperia.cmbFuncionario.setSelectedIndex(i);
            }
        }
        ListadoPagarChaperia.buscar();
    }
}
