/*
 * Looks up one client in clientes through a single private path: each public method passes a query
 * and, when it has one, the cedula to buscar, which opens its own JDBC connection, binds the
 * cedula to the '?' placeholder, reads only the first row and hands it to cargar. cargar copies
 * only the columns the query actually returned, so narrow queries, joins and caller-written SQL
 * all fill the same ClienteVO and leave every other field at its default.
 */
package Controler;

import Model.ClienteVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JOptionPane;

import jdbc.Conexion;

/**
 * Client lookups on table clientes (prefix cli_). Every search returns an empty ClienteVO (codigo
 * 0) when no row matches and null when the query fails.
 */
public class DAOCliente {

    /**
     * Narrow projection used by buscarClienteReducido: with it, fields such as the credit,
     * balances, spouse and references stay at their ClienteVO defaults because cargar skips
     * columns that are not present.
     */
    private static final String REDUCIDO = "select cli_cod, cli_cedula, cli_nombre, cli_apelli, cli_ruc, cli_dv, "
            + "cli_direc, cli_tel, cli_telab, cli_vendedor, cli_cobrador, cli_zona, cli_contribuyente, cli_estadocroquis "
            + "from clientes where trim(cli_cedula)=trim(?)";

    /** Full client row, searched by the cedula of the given client. */
    public static ClienteVO buscarCliente(ClienteVO cliente) {
        // Selects every column, so cargar fills all fields present in the table.
        return buscar("select * from clientes where trim(cli_cedula)=trim(?)", cliente.getCedula());
    }

    /** Main columns only, searched by the cedula of the given client. */
    public static ClienteVO buscarClienteReducido(ClienteVO cliente) {
        return buscar(REDUCIDO, cliente.getCedula());
    }

    /** Full row, with the spouse, the second holder and the references. */
    public static ClienteVO buscarClienteConyuge(ClienteVO cliente) {
        return buscar("select * from clientes where trim(cli_cedula)=trim(?)", cliente.getCedula());
    }

    /**
     * Full row plus the address of the co-debtor, taken from the co-debtor's own client row (the
     * one whose cedula is cli_esci).
     */
    public static ClienteVO buscarClientePagare(ClienteVO cliente) {
        // The left join keeps the client when no co-debtor row matches; direccioncodeudor is then
        // NULL and cargar turns it into an empty string. cli_esci is cast to text so it can be
        // compared with the trimmed cedula.
        return buscar("select c.*, trim(co.cli_direc) as direccioncodeudor from clientes c "
                + "left join clientes co on trim(co.cli_cedula) = c.cli_esci::text "
                + "where trim(c.cli_cedula)=trim(?)", cliente.getCedula());
    }

    /** Runs the caller's query; only the columns it selects are copied. */
    public static ClienteVO buscarClienteSQL(String sql) {
        return buscar(sql, null);
    }

    /**
     * Like buscarClienteSQL for a query joined with nacionalidad: the nationality description
     * (nac_descripcion) is returned in correo, where the contract text reads it.
     */
    public static ClienteVO buscarClienteSQL2(String sql) {
        return buscar(sql, null);
    }

    private static ClienteVO buscar(String sql, String cedula) {
        try {
            Connection con = Conexion.conectar();
            PreparedStatement ps = con.prepareStatement(sql);
            // The cedula is bound only when the query has a placeholder, so queries passed to
            // buscarClienteSQL and buscarClienteSQL2 with a null cedula run without any binding.
            if (sql.indexOf('?') >= 0) {
                ps.setString(1, cedula);
            }
            ResultSet rs = ps.executeQuery();
            // Created before next(), so a cedula with no match returns this empty object with
            // codigo 0 rather than null.
            ClienteVO cliente = new ClienteVO();
            if (rs.next()) {
                cargar(rs, cliente);
            }
            rs.close();
            ps.close();
            con.close();
            return cliente;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar cliente " + e);
            e.printStackTrace();
            // Null is reserved for failures, letting callers tell a failed query apart from an
            // unknown cedula, which gives an empty VO.
            return null;
        }
    }

    /**
     * Collects the lower-cased column labels of the result first, because asking a ResultSet for a
     * column the query did not select throws an SQLException; each field below is set only when
     * its column or alias is present.
     */
    private static void cargar(ResultSet rs, ClienteVO c) throws Exception {
        ResultSetMetaData md = rs.getMetaData();
        Set<String> col = new HashSet<>();
        for (int i = 1; i <= md.getColumnCount(); i++) {
            // Lower-casing lets the checks below match whatever case the driver reports for
            // labels, including aliases such as direccioncodeudor.
            col.add(md.getColumnLabel(i).toLowerCase());
        }
        if (col.contains("cli_cod")) c.setCodigo(rs.getInt("cli_cod"));
        if (col.contains("cli_nombre")) c.setNombre(trim(rs.getString("cli_nombre")));
        if (col.contains("cli_apelli")) c.setApellido(trim(rs.getString("cli_apelli")));
        if (col.contains("cli_cedula")) c.setCedula(trim(rs.getString("cli_cedula")));
        if (col.contains("cli_direc")) c.setDireccion(trim(rs.getString("cli_direc")));
        if (col.contains("cli_tel")) c.setTelefono(trim(rs.getString("cli_tel")));
        if (col.contains("cli_telab")) c.setTelefono2(trim(rs.getString("cli_telab")));
        // Numeric getters return 0 for a NULL column, while the text columns go through trim and
        // become empty strings.
        if (col.contains("cli_nacion")) c.setNacionalidad(rs.getInt("cli_nacion"));
        if (col.contains("cli_ruc")) c.setRuc(trim(rs.getString("cli_ruc")));
        if (col.contains("cli_dv")) c.setDiv(trim(rs.getString("cli_dv")));
        if (col.contains("cli_lug")) c.setLugar(trim(rs.getString("cli_lug")));
        if (col.contains("cli_credit")) c.setCredito(rs.getDouble("cli_credit"));
        if (col.contains("cli_creant")) c.setCreanterior(rs.getDouble("cli_creant"));
        if (col.contains("cli_deusal")) c.setSaldoanterior(rs.getDouble("cli_deusal"));
        if (col.contains("cli_sal")) c.setSaldo(rs.getDouble("cli_sal"));
        if (col.contains("cli_esposa")) c.setCodeudor(trim(rs.getString("cli_esposa")));
        if (col.contains("cli_esdir")) c.setCoddireccion(trim(rs.getString("cli_esdir")));
        if (col.contains("cli_estel")) c.setTelcodeudor(trim(rs.getString("cli_estel")));
        // Read as an int, the same value the pagare query casts to text to find the co-debtor's
        // own row.
        if (col.contains("cli_esci")) c.setCedcodeudor(rs.getInt("cli_esci"));
        if (col.contains("direccioncodeudor")) c.setDireccioncodeudor(trim(rs.getString("direccioncodeudor")));
        if (col.contains("cli_fecre")) c.setFechacre(trim(rs.getString("cli_fecre")));
        if (col.contains("cli_zona")) c.setCodzona(rs.getInt("cli_zona"));
        if (col.contains("cli_correo")) c.setCorreo(trim(rs.getString("cli_correo")));
        // Must stay after the cli_correo line: when a query returns both columns, the nationality
        // description overwrites correo, which buscarClienteSQL2 relies on.
        if (col.contains("nac_descripcion")) c.setCorreo(trim(rs.getString("nac_descripcion")));
        if (col.contains("cli_naci")) c.setFnacimiento(trim(rs.getString("cli_naci")));
        if (col.contains("cli_vendedor")) c.setVendedor(rs.getInt("cli_vendedor"));
        if (col.contains("cli_cobrador")) c.setCobrador(rs.getInt("cli_cobrador"));
        if (col.contains("cli_contribuyente")) c.setCli_contribuyente(rs.getInt("cli_contribuyente"));
        if (col.contains("cli_dircobro")) c.setCli_dircobro(trim(rs.getString("cli_dircobro")));
        if (col.contains("cli_escivil")) c.setCli_escivil(rs.getInt("cli_escivil"));
        if (col.contains("cli_estadocroquis")) c.setCli_estadocroquis(rs.getInt("cli_estadocroquis"));
        if (col.contains("cli_nombref1")) c.setCli_nombref1(trim(rs.getString("cli_nombref1")));
        if (col.contains("cli_telref1")) c.setCli_telref1(trim(rs.getString("cli_telref1")));
        if (col.contains("cli_nombref2")) c.setCli_nombref2(trim(rs.getString("cli_nombref2")));
        if (col.contains("cli_telref2")) c.setCli_telref2(trim(rs.getString("cli_telref2")));
        if (col.contains("cli_nombref3")) c.setCli_nombref3(trim(rs.getString("cli_nombref3")));
        if (col.contains("cli_telref3")) c.setCli_telref3(trim(rs.getString("cli_telref3")));
        if (col.contains("cli_nombref4")) c.setCli_nombref4(trim(rs.getString("cli_nombref4")));
        if (col.contains("cli_telref4")) c.setCli_telref4(trim(rs.getString("cli_telref4")));
        if (col.contains("cli_segundonombre")) c.setCli_segundonombre(trim(rs.getString("cli_segundonombre")));
        if (col.contains("cli_segundoci")) c.setCli_segundoci(trim(rs.getString("cli_segundoci")));
        if (col.contains("cli_segundotelefono")) c.setCli_segundotelefono(trim(rs.getString("cli_segundotelefono")));
        if (col.contains("cli_segundodireccion")) c.setCli_segundodireccion(trim(rs.getString("cli_segundodireccion")));
        if (col.contains("cli_segundonacionalidad")) c.setCli_segundonacionalidad(trim(rs.getString("cli_segundonacionalidad")));
        if (col.contains("cli_segundoestadocivil")) c.setCli_segundoestadocivil(trim(rs.getString("cli_segundoestadocivil")));
    }

    /** Text columns come back trimmed; a NULL column gives an empty string. */
    private static String trim(String valor) {
        return valor == null ? "" : valor.trim();
    }
}
