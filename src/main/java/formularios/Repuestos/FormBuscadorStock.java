package formularios.Repuestos;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Search of the vehicles in stock (stocktodos) by chassis, make or model.
 */
public class FormBuscadorStock extends Buscador {

    /**
     * Which screen receives the chosen row; see pasar.
     */
    private int modo = 0;

    public FormBuscadorStock(java.awt.Frame parent, boolean modal, int modo) {
        // Each part of the search text is coalesced because one null column would make the whole
        // concatenation null and hide the vehicle from every search.
        super(parent, modal, "BUSCAR VEHICULO", 740, new String[]{"NRO.", "CHASIS", "MARCA", "MODELO", "AÑO", "COLOR"},
                new int[]{60, 150, 110, 130, 60, 90},
                "SELECT id, chasis, marca, modelo, ano, color FROM stocktodos WHERE id > 0 ",
                "(coalesce(chasis, '') || ' ' || coalesce(marca, '') || ' ' || coalesce(modelo, ''))", "chasis", false);
        this.modo = modo;
    }

    @Override
    protected String[] fila(ResultSet rs) throws SQLException {
        return new String[]{rs.getInt("id") + "", ut.trim(rs.getString("chasis")), ut.trim(rs.getString("marca")),
            ut.trim(rs.getString("modelo")), ut.trim(rs.getString("ano")), ut.trim(rs.getString("color"))};
    }

    /**
     * Modo 0 hands the chosen vehicle to the order of FormAdministrarPedido.
     */
    @Override
    protected void pasar(int fila) {
        // Column 0 holds id written from an int. Only modo 0 hands the vehicle on.
        int codigo = Integer.parseInt(valor(fila, 0));
        if (modo == 0) {
            FormAdministrarPedido.pasarIDStock(codigo);
        }
    }
}
