package Util;

import Model.ClienteVO;
import Model.DetticketsVO;
import Model.PagoventaVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.UsuarioVO;

import java.io.FileWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;
import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;
import jdbc.DB1;

public class ImprimirTicket {

    private ParametroVO para = buscaPar();

    private double total = 0;
    PanControlVO pan = Conexion.getConf();
            private utLib ut = new utLib();

    public void ticVentacontCotizacion(List<DetticketsVO> ticket, String numven, int usuario, double vuelto, double efectivo, int tipventa, double descuento, String cliente, int moneda) {
        utGen uts = new utGen();
        PanControlVO conf = Conexion.getConf();
        // For moneda 0 and company 26 or 27, cotSantaRosa runs before any aCambio call in this
        // method, so the conversions below use whatever rates it sets.
        if (moneda == 0 && (conf.getPc_empresa() == 26 || conf.getPc_empresa() == 27)) {
            uts.cotSantaRosa();
        }
        try {
            UsuarioVO usua = new UsuarioVO();
            // User code 1989 skips the user lookup and prints a fixed name; any other code must
            // exist, or getNombapelli on the result decides what is printed.
            if (usuario != 1989) {
                usua = buscaUsuaxcod(usuario);
            } else {
                usua.setNombapelli("PROGRAMADOR");
            }
            // Single quotes are doubled so a cedula containing an apostrophe stays inside the SQL
            // string literal.
            ClienteVO cli = buscarClienteSQL("select * from clientes where cli_cedula='" + String.valueOf(cliente).replace("'", "''") + "'");
            PagoventaVO pag = new PagoventaVO();
            Connection con = Conexion.conectar();
            // numven must be a numeric string; parseInt throws NumberFormatException otherwise,
            // and the catch below then skips printing the whole ticket.
            String sql = "select  ven_fecha, ven_hora from ventacab where ven_nro=" + Integer.parseInt(numven) + " and ven_borrado=0";
            PreparedStatement ps = con.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();
            // If no undeleted sale row matches, fecha and hora stay unset and the trim on line 78
            // is what fails, which aborts the ticket after the header has already been written.
            if (rs.next()) {
                pag.setFecha(rs.getString("ven_fecha"));
                pag.setHora(rs.getString("ven_hora"));
            }
            ps.close();
            rs.close();
            con.close();
            String mone = "";
            // Only codes 0..3 get a name; any other moneda prints an empty currency name on the
            // contado line.
            if (moneda == 0) {
                mone = "GUARANI";
            }
            if (moneda == 1) {
                mone = "DOLAR";
            }
            if (moneda == 2) {
                mone = "REAL";
            }
            if (moneda == 3) {
                mone = "PESO";
            }

            // The configured printer value is opened as a file path, so raw text goes straight to
            // the device or file; FileWriter truncates an existing file rather than appending to
            // it.
            FileWriter imp = new FileWriter(pan.getPc_impresora().trim());

            // darEspacio is written after every field as the line terminator, and the blank lines
            // at the end feed paper past the cutter.
            imp.write(darEspacio());
            imp.write(para.getRazon().toUpperCase().trim() + darEspacio());
            imp.write(para.getDireccion().trim() + darEspacio());
            imp.write("TEL:" + para.getTelefono().toUpperCase().trim() + darEspacio());
            imp.write("----------------------------------------" + darEspacio());
            imp.write("TICKET NRO: " + numven + " " + usua.getNombapelli() + darEspacio());
            imp.write(pag.getFecha().trim() + " " + pag.getHora().trim() + darEspacio());

            // The client line is capped at 30 characters of "APELLIDO ,NOMBRE" to fit the roll
            // width; the full string is built twice, once to measure it and once to print it.
            if ((cli.getApellido().trim().toUpperCase() + " ," + cli.getNombre().trim().toUpperCase()).length() > 30) {
                imp.write("CLIENTE:  " + (cli.getApellido().trim().toUpperCase() + " ," + cli.getNombre().trim().toUpperCase()).substring(0, 30) + darEspacio());
            } else {
                imp.write("CLIENTE:  " + cli.getApellido().trim().toUpperCase() + " ," + cli.getNombre().trim().toUpperCase() + darEspacio());
            }
            if (tipventa == 1) {
                
                imp.write("VENTA CONTADO MONEDA: " +mone + darEspacio());
                
                              
            }
            if (tipventa == 2) {
                imp.write("VENTA CREDITO" + darEspacio());
            }
            if (tipventa == 3) {
                imp.write("VENTA CREDITO" + darEspacio());
            }
            imp.write("----------------------------------------" + darEspacio());
            imp.write("COD.         DESCRIPCION    " + darEspacio());
            imp.write("CANT         P.U.           TOTAL" + darEspacio());
            imp.write("----------------------------------------" + darEspacio());
            imp.write(darEspacio());
            for (DetticketsVO tic : ticket) {
                // The description is cut to 24 characters so that code plus description fits on
                // one printed line.
                if (tic.getDetalle().length() > 24) {
                    imp.write(tic.getCodigo().trim() + " - " + tic.getDetalle().substring(0, 24) + darEspacio());
                } else {
                    imp.write(tic.getCodigo().trim() + " - " + tic.getDetalle() + darEspacio());
                }

                imp.write(cambDecimal(tic.getCant()) + "   x   " + redondeo(uts.aCambio(tic.getPunitario(), moneda)) + "       " + redondeo(uts.aCambio(tic.getTotal(), moneda)) + darEspacio());
                // total is an instance field that is never reset, so it keeps adding across calls
                // on the same ImprimirTicket object; this sum is in the stored currency, while the
                // line above prints each amount converted with aCambio to the chosen moneda.
                total += tic.getTotal();
            }

            imp.write(darEspacio());
            imp.write("----------------------------------------" + darEspacio());
            // The discount is subtracted in the stored currency before conversion, so descuento
            // must be in the same unit as the item totals. Each line converts the same amount to
            // indexes 0..3.
            imp.write("TOTAL GS: " + cambDecimal(uts.aCambio(total - descuento, 0)) + darEspacio());
            imp.write("TOTAL DOLAR: " + cambDecimal(uts.aCambio(total - descuento, 1)) + darEspacio());
            imp.write("TOTAL REAL: " + cambDecimal(uts.aCambio(total - descuento, 2)) + darEspacio());
            imp.write("TOTAL PESO: " + cambDecimal(uts.aCambio(total - descuento, 3)) + darEspacio());
            imp.write("----------------------------------------" + darEspacio());
            imp.write(para.getMessa() + darEspacio());
            imp.write(darEspacio());
            imp.write(darEspacio());
            imp.write(darEspacio());
            imp.write(darEspacio());
            imp.write(darEspacio());

            // close flushes the buffered text; any exception before this point leaves the writer
            // open and the partial text unflushed.
            imp.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

       /**
        * Returns the open balance of one credit number for the client, or 0 when no uncancelled,
        * undeleted row exists or the query fails.
        */
       private double saldoxfactura(String cliente, int credito) {

        double tot = 0;
        try {
             DB.conecta();       
            String sql = "select venc_saldo from ventacre where venc_cliente = '" + String.valueOf(cliente).replace("'", "''") + "' and venc_nro = " + credito + " and venc_cancelado = 0 and venc_borrado = 0";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                tot = DB.resultset.getDouble("venc_saldo");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar saldo" + e);
            ut.errorTxt("error al buscar saldo" + e, "formulario impresion e ticket ");
            e.printStackTrace();
        } finally {
             // The shared DB connection is released in finally so it is closed even when the query
             // fails.
             DB.desconecta();
        }
        return tot;
    }

    /**
     * Sums all open credit balances for the client; a SQL sum over no rows gives null, which
     * getDouble reads as 0.
     */
    private double saldotoal(String cliente) {

        double tot = 0;
        try {
             DB.conecta();       
            String sql = "select sum(venc_saldo) as suma from ventacre where venc_cliente = '" + String.valueOf(cliente).replace("'", "''") + "' and venc_cancelado = 0 and venc_borrado = 0";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                tot = DB.resultset.getDouble("suma");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar saldo" + e);
            ut.errorTxt("error al buscar saldo" + e, "formulario impresion e ticket ");
            e.printStackTrace();
        } finally {
             DB.desconecta();
        }
        return tot;
    }
   public void ticConsumicion(List<DetticketsVO> ticket, String numven, int usuario, double vuelto, double efectivo, int tipventa, double descuento, String cliente, int numhab) {
        try {
            utGen uts = new utGen();

            UsuarioVO usua = new UsuarioVO();
            if (usuario != 1989) {
                usua = buscaUsuaxcod(usuario);
            } else {
                usua.setNombapelli("PROGRAMADOR");
            }
            ClienteVO cli = buscarClienteSQL("select * from clientes where cli_cedula='" + String.valueOf(cliente).replace("'", "''") + "'");
            PagoventaVO pag = new PagoventaVO();
            // The DB1 connection and result set opened here are never closed in this method.
            DB1.conecta();
            // numven is the consumption code here; a non-numeric value aborts the ticket through
            // the catch.
            String sql = "select  consc_fecha, consc_hora from consumicioncab where consc_codigo=" + Integer.parseInt(numven) + " and consc_borrado=0";
            DB1.executeSQLQuery(sql);
            if (DB1.resultset.next()) {
                pag.setFecha(DB1.resultset.getString("consc_fecha"));
                pag.setHora(DB1.resultset.getString("consc_hora"));
            }
            FileWriter imp = new FileWriter(pan.getPc_impresora().trim());

            imp.write(darEspacio());
            imp.write(para.getRazon().toUpperCase().trim() + darEspacio());
            imp.write(para.getDireccion().trim() + darEspacio());
            imp.write("TEL:" + para.getTelefono().toUpperCase().trim() + darEspacio());
            imp.write("----------------------------------------" + darEspacio());
            imp.write("TICKET NRO: " + numven + " " + usua.getNombapelli() + darEspacio());
            // Only the consumption ticket prints the room number.
            imp.write("NRO. HABITACION: " + numhab + darEspacio());
            imp.write(pag.getFecha().trim() + " " + pag.getHora().trim() + darEspacio());

            if ((cli.getApellido().trim().toUpperCase() + " ," + cli.getNombre().trim().toUpperCase()).length() > 30) {
                imp.write("CLIENTE:  " + (cli.getApellido().trim().toUpperCase() + " ," + cli.getNombre().trim().toUpperCase()).substring(0, 30) + darEspacio());
            } else {
                imp.write("CLIENTE:  " + cli.getApellido().trim().toUpperCase() + " ," + cli.getNombre().trim().toUpperCase() + darEspacio());
            }
            if (tipventa == 1) {
                imp.write("CONSUMICIÓN" + darEspacio());
            }
            if (tipventa == 2) {
                imp.write("VENTA CREDITO" + darEspacio());
            }
            if (tipventa == 3) {
                imp.write("VENTA CREDITO" + darEspacio());
            }
            imp.write("----------------------------------------" + darEspacio());
            imp.write("COD.         DESCRIPCION    " + darEspacio());
            imp.write("CANT         P.U.           TOTAL" + darEspacio());
            imp.write("----------------------------------------" + darEspacio());
            imp.write(darEspacio());
            for (DetticketsVO tic : ticket) {
                if (tic.getDetalle().length() > 24) {
                    imp.write(tic.getCodigo().trim() + " - " + tic.getDetalle().substring(0, 24) + darEspacio());
                } else {
                    imp.write(tic.getCodigo().trim() + " - " + tic.getDetalle() + darEspacio());
                }

                // Unlike the sale ticket, amounts print without currency conversion, in the stored
                // currency.
                imp.write(cambDecimal(tic.getCant()) + "   x   " + redondeo(tic.getPunitario()) + "       " + redondeo(tic.getTotal()) + darEspacio());
                // Adds into the shared instance field total, which earlier prints on this object
                // have already raised, so the totals below include them unless a new
                // ImprimirTicket is used per ticket.
                total += tic.getTotal();
            }

            imp.write(darEspacio());
            String moneda1 = "";
            String moneda2 = "";
            String moneda3 = "";
            String moneda4 = "";
            String moneda5 = "";
            if (pan.getPc_moneda() == 0) {
                moneda1 = "GS";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (pan.getPc_moneda() == 1) {
                moneda1 = "DOLAR";
                moneda2 = "GS";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (pan.getPc_moneda() == 2) {
                moneda1 = "REAL";
                moneda2 = "DOLAR";
                moneda3 = "GS";
                moneda4 = "PESO";
                moneda5 = "EUROS";
            }
            if (pan.getPc_moneda() == 3) {
                moneda1 = "PESO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "GS";
                moneda5 = "EURO";
            }
            if (pan.getPc_moneda() == 4) {
                moneda1 = "EURO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "GS";
            }
            imp.write("----------------------------------------" + darEspacio());
            // The labels follow the configured base currency, but the aCambio index stays 0..3 in
            // a fixed order, so with pc_moneda 1 the "GS" label is paired with index 1. moneda5 is
            // filled in but never printed.
            imp.write("TOTAL " + moneda1 + ": " + cambDecimal(uts.aCambio(total - descuento, 0)) + darEspacio());
            imp.write("TOTAL " + moneda2 + ": " + cambDecimal(uts.aCambio(total - descuento, 1)) + darEspacio());
            imp.write("TOTAL " + moneda3 + ": " + cambDecimal(uts.aCambio(total - descuento, 2)) + darEspacio());
            imp.write("TOTAL " + moneda4 + ": " + cambDecimal(uts.aCambio(total - descuento, 3)) + darEspacio());
            imp.write("----------------------------------------" + darEspacio());
            imp.write(para.getMessa() + darEspacio());
            imp.write(darEspacio());
            imp.write(darEspacio());
            imp.write(darEspacio());
            imp.write(darEspacio());
            imp.write(darEspacio());

            imp.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void ticHospedaje(String numrecibo, int usuario, double vuelto, double efectivo, int tippago, int numcuot, double tothospedaje, double descuento,
            double totales, double totconsumicion, int cantclient) {
        try {
            utGen uts = new utGen();

            UsuarioVO usua = new UsuarioVO();
            if (usuario != 1989) {
                usua = buscaUsuaxcod(usuario);
            } else {
                usua.setNombapelli("PROGRAMADOR");
            }
            PagoventaVO pag = new PagoventaVO();
            DB1.conecta();
            // The printed date and time come from fechaActual and getHora, so the pagoventa date
            // read here is not used on the receipt.
            String sql = "select  pven_fecha, pven_hora from pagoventa where pven_nro=" + Integer.parseInt(numrecibo) + " and pven_borrado=0";
            DB1.executeSQLQuery(sql);
            if (DB1.resultset.next()) {
                pag.setFecha(DB1.resultset.getString("pven_fecha"));
                pag.setHora(DB1.resultset.getString("pven_hora"));
            }
            FileWriter imp = new FileWriter(pan.getPc_impresora().trim());

            imp.write(darEspacio());
            imp.write(para.getRazon().toUpperCase().trim() + darEspacio());
            imp.write(para.getDireccion().trim() + darEspacio());
            imp.write("TEL:" + para.getTelefono().toUpperCase().trim() + darEspacio());
            imp.write("----------------------------------------" + darEspacio());
            imp.write("RECIBO NRO: " + numrecibo + darEspacio());
            imp.write("COBRADOR:  " + usua.getNombapelli() + darEspacio());
            imp.write(fechaActual() + " " + getHora() + darEspacio());
            imp.write("TOT. HOSPEDAJE: " + ut.cambDecimal(tothospedaje) + darEspacio());
            imp.write("TOT. CONSUMICION:  " + ut.cambDecimal(totconsumicion) + darEspacio());
            imp.write("CANT. PERSONAS:  " + cantclient + darEspacio());

            // The totales argument is overwritten here, so the caller's value is ignored; SUBTOTAL
            // and the per-currency totals below are computed from efectivo. Example: efectivo
            // 100000 and descuento 10000 print SUBTOTAL 100000 and TOTAL PAGADO 90000.
            totales = efectivo;
            imp.write("----------------------------------------" + darEspacio());
            imp.write("SUBTOTAL: " + cambDecimal(totales) + darEspacio());
            imp.write("DESCUENTO: " + cambDecimal(descuento) + darEspacio());
            imp.write("TOTAL PAGADO: " + cambDecimal(efectivo - descuento) + darEspacio());
            // EFECTIVO prints the same value as TOTAL PAGADO, net of discount, not the cash handed
            // over.
            imp.write("EFECTIVO: " + cambDecimal(efectivo - descuento) + darEspacio());
            imp.write("VUELTO: " + cambDecimal(vuelto) + darEspacio());
            imp.write("----------------------------------------" + darEspacio());

            String moneda1 = "";
            String moneda2 = "";
            String moneda3 = "";
            String moneda4 = "";
            String moneda5 = "";
            if (pan.getPc_moneda() == 0) {
                moneda1 = "GS";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (pan.getPc_moneda() == 1) {
                moneda1 = "DOLAR";
                moneda2 = "GS";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (pan.getPc_moneda() == 2) {
                moneda1 = "REAL";
                moneda2 = "DOLAR";
                moneda3 = "GS";
                moneda4 = "PESO";
                moneda5 = "EUROS";
            }
            if (pan.getPc_moneda() == 3) {
                moneda1 = "PESO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "GS";
                moneda5 = "EURO";
            }
            if (pan.getPc_moneda() == 4) {
                moneda1 = "EURO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "GS";
            }
            imp.write("----------------------------------------" + darEspacio());
            // Same label/index pairing as the consumption ticket: the labels rotate with pc_moneda
            // while the conversion index is fixed at 0..3.
            imp.write("TOTAL " + moneda1 + ": " + cambDecimal(uts.aCambio(totales - descuento, 0)) + darEspacio());
            imp.write("TOTAL " + moneda2 + ": " + cambDecimal(uts.aCambio(totales - descuento, 1)) + darEspacio());
            imp.write("TOTAL " + moneda3 + ": " + cambDecimal(uts.aCambio(totales - descuento, 2)) + darEspacio());
            imp.write("TOTAL " + moneda4 + ": " + cambDecimal(uts.aCambio(totales - descuento, 3)) + darEspacio());
            imp.write("----------------------------------------" + darEspacio());
            imp.write(para.getMessa() + darEspacio());
            imp.write(darEspacio());
            imp.write(darEspacio());
            imp.write(darEspacio());
            imp.write(darEspacio());
            imp.write(darEspacio());

            imp.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void ticDevolucion(List<DetticketsVO> ticket, String numdev, int usuario, double vuelto, double efectivo, int tipventa, double descuento, String cliente, double montonota) {
        try {
            UsuarioVO usua = new UsuarioVO();
            if (usuario != 1989) {
                usua = buscaUsuaxcod(usuario);
            } else {
                usua.setNombapelli("PROGRAMADOR");
            }
            ClienteVO cli = buscarClienteSQL("select * from clientes where cli_cedula='" + String.valueOf(cliente).replace("'", "''") + "'");
            PagoventaVO pag = new PagoventaVO();
            DB1.conecta();
            String sql = "select  n_fecha, n_hora from nota_cab where n_nro=" + Integer.parseInt(numdev) + " and n_borrado=0";
            DB1.executeSQLQuery(sql);
            if (DB1.resultset.next()) {
                pag.setFecha(DB1.resultset.getString("n_fecha"));
                pag.setHora(DB1.resultset.getString("n_hora"));
            }
            // ut.trim is used in this method instead of String.trim, including on the printer path
            // and the stored fields.
            FileWriter imp = new FileWriter(ut.trim(pan.getPc_impresora()));

            imp.write(darEspacio());
            imp.write(ut.trim(para.getRazon()).toUpperCase() + darEspacio());
            imp.write(ut.trim(para.getDireccion()) + darEspacio());
            imp.write("TEL:" + ut.trim(para.getTelefono()).toUpperCase() + darEspacio());
            imp.write("----------------------------------------" + darEspacio());
            imp.write("TICKET NRO: " + numdev + " " + ut.trim(usua.getNombapelli()) + darEspacio());
            imp.write(ut.trim(pag.getFecha()) + " " + ut.trim(pag.getHora()) + darEspacio());

            // Only the length check calls cli.getApellido().trim() directly; the printed text
            // below goes through ut.trim.
            if ((cli.getApellido().trim().toUpperCase() + " ," + ut.trim(cli.getNombre()).toUpperCase()).length() > 30) {
                imp.write("CLIENTE:  " + (ut.trim(cli.getApellido()).toUpperCase() + " ," + ut.trim(cli.getNombre()).toUpperCase()).substring(0, 30) + darEspacio());
            } else {
                imp.write("CLIENTE:  " + ut.trim(cli.getApellido()).toUpperCase() + " ," + ut.trim(cli.getNombre()).toUpperCase() + darEspacio());
            }

            imp.write("NOTA CREDITO" + darEspacio());

            imp.write("----------------------------------------" + darEspacio());
            imp.write("COD.         DESCRIPCION    " + darEspacio());
            imp.write("CANT         P.U.           TOTAL" + darEspacio());
            imp.write("----------------------------------------" + darEspacio());
            imp.write(darEspacio());
            for (DetticketsVO tic : ticket) {
                if (ut.trim(tic.getDetalle()).length() > 24) {
                    // Uses substring(0, 23), so long descriptions here print one character shorter
                    // than on the other tickets.
                    imp.write(ut.trim(tic.getCodigo()) + " - " + ut.trim(tic.getDetalle()).substring(0, 23) + darEspacio());
                } else {
                    imp.write(ut.trim(tic.getCodigo()) + " - " + ut.trim(tic.getDetalle()) + darEspacio());
                }

                imp.write(cambDecimal(tic.getCant()) + "   x   " + redondeo(tic.getPunitario()) + "       " + redondeo(tic.getTotal()) + darEspacio());
                // Same running instance total as the sale and consumption tickets; SUBTOTAL below
                // reflects every ticket printed through this object so far.
                total += tic.getTotal();
            }

            imp.write(darEspacio());
            imp.write("----------------------------------------" + darEspacio());
            imp.write("SUBTOTAL: " + cambDecimal(total) + darEspacio());
            imp.write("DESCUENTO: " + cambDecimal(descuento) + darEspacio());
            // TOTAL CREDITO prints montonota as passed in and is not derived from the subtotal and
            // discount above.
            imp.write("TOTAL CREDITO: " + cambDecimal(montonota) + darEspacio());
            imp.write("----------------------------------------" + darEspacio());
            imp.write(para.getMessa() + darEspacio());
            imp.write(darEspacio());
            imp.write(darEspacio());
            imp.write(darEspacio());
            imp.write(darEspacio());
            imp.write(darEspacio());
            imp.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the initial payment of the first undeleted credit row for the sale, or 0 when there
     * is none or the query fails; the connection, statement and result set are never closed.
     */
    private double EntregaCre(int numventa) {
        try {
            Connection conn = Conexion.conectar();
            String sql = "select venc_inientrega from ventacre where venc_borrado = 0 and venc_numventa = " + numventa;
            PreparedStatement ps = conn.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                return rs.getDouble("venc_inientrega");

            } else {
                return 0;
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar entrega .!");
            ex.printStackTrace();
            return 0;
        }
    }

}
