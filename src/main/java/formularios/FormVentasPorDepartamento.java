package formularios;

/**
 * Sales of a date range (ventacab) added up by the department of the client's city
 * (ciudades.ciu_departamento).
 */
public class FormVentasPorDepartamento extends FormVentasporVendedor {

    public FormVentasPorDepartamento(java.awt.Frame parent, boolean modal) {
        // Grouped by the department name itself, so all cities of one department add together, and
        // sales without one share SIN DEPARTAMENTO.
        super(parent, modal, "VENTAS POR DEPARTAMENTO", "DEPARTAMENTO", "coalesce(ciu_departamento, 'SIN DEPARTAMENTO')",
                "coalesce(ciu_departamento, 'SIN DEPARTAMENTO')",
                "left join clientes on trim(cli_cedula) = trim(ven_cliente) left join ciudades on ciu_nro = cli_ciudad ");
    }
}
