/*
 * Fetches one client's data for the SEPRELAD form through the static DB helper, with the
 * formatting done in SQL: name and surname joined by a space, RUC and check digit by a hyphen, and
 * each text column trimmed.
 */
package Controler;

import Model.Cliente_sepreladVO;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Client data for the anti-money-laundering (SEPRELAD) form, read from clientes and the client's
 * city.
 */
public class DAOCliente_seprelad {

    /**
     * Client with this cedula. An empty Cliente_sepreladVO when there is no such client or on
     * error.
     */
    public static Cliente_sepreladVO buscaCliente_seprelad(String cedula) {
        // Built before the try so the method does not return null: no match and an error both
        // yield this empty object.
        Cliente_sepreladVO cliente = new Cliente_sepreladVO();
        try {
            DB.conecta();
            // The left join keeps a client whose cli_ciudad has no city row, giving a NULL ciudad;
            // if either half of a || concatenation is NULL, the whole nombre or ruc is NULL.
            DB.executeSqlPs("select trim(cli_nombre) || ' ' || trim(cli_apelli) as nombre, trim(cli_ruc) || '-' || trim(cli_dv) as ruc, "
                    + "trim(cli_profesion) as profesion, trim(cli_direc) as direccion, trim(ciu_nombre) as ciudad, trim(cli_tel) as telefono "
                    + "from clientes left join ciudades on cli_ciudad = ciu_nro where trim(cli_cedula) = trim(?)");
            DB.stmt.setString(1, cedula);
            DB.resultset = DB.stmt.executeQuery();
            if (DB.resultset.next()) {
                cliente.setNombre(DB.resultset.getString("nombre"));
                cliente.setRuc(DB.resultset.getString("ruc"));
                cliente.setProfesion(DB.resultset.getString("profesion"));
                cliente.setDireccion(DB.resultset.getString("direccion"));
                cliente.setCiudad(DB.resultset.getString("ciudad"));
                cliente.setTelefono(DB.resultset.getString("telefono"));
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar cliente " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return cliente;
    }
}
