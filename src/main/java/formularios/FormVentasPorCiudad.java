package formularios;

/**
 * Sales of a date range (ventacab) added up by the city of the client (clientes.cli_ciudad, table
 * ciudades).
 */
public class FormVentasPorCiudad extends FormVentasporVendedor {

    public FormVentasPorCiudad(java.awt.Frame parent, boolean modal) {
        // Grouped by city code, and the left joins keep sales whose client or city is missing,
        // under SIN CIUDAD.
        super(parent, modal, "VENTAS POR CIUDAD", "CIUDAD", "cli_ciudad", "coalesce(ciu_nombre, 'SIN CIUDAD')",
                "left join clientes on trim(cli_cedula) = trim(ven_cliente) left join ciudades on ciu_nro = cli_ciudad ");
    }
}
