package Util;

import Controler.DAOCotizacion;
import Controler.DAOPanControl;
import Controler.DAOVentacred;
import Model.CotizacionVO;
import Model.PanControlVO;
import Model.ParametroVO;
import java.io.PrintWriter;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

public class ImprimirTicket {

    private ParametroVO para = buscaPar();
    private double total = 0;
    PanControlVO pan = Conexion.getConf();
    private utLib ut = new utLib();

    private double cantidadCuota(String cliente, int credito) {
        double tot = 0;
        try {
            DB.conecta();
            String sql = "select venc_cantcuota from ventacre where venc_cliente = '" + cliente + "' and venc_nro = " + credito + "" + " and venc_borrado = 0";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                tot = DB.resultset.getDouble("venc_cantcuota");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar numerocuota" + e);
            ut.errorTxt("error al buscar numerocuota" + e, "formulario impresion e ticket ");
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return tot;
    }
    int ventanro = 0;
    public static String empresaamostrar = "";
    public static String rucamostrar = "";
    private PrintWriter pw;

    public void ticketEntrega(String datos[]) {
        try {
            String nrofactura = "";
            try {
                DB.conecta();
                String sql = "select ven_numerofactura from ventacab where ven_nro =" + ventanro;
                DB.executeSQLQuery(sql);
                if (DB.resultset.next()) {
                    nrofactura = DB.resultset.getString("ven_numerofactura");
                }
            } catch (Exception e) {

                JOptionPane.showMessageDialog(null, "error al buscar nro factura ");
                e.printStackTrace();
            }
            PanControlVO pan = DAOPanControl.busca();
            CotizacionVO cotizacion = DAOCotizacion.consultar();
            String imp = "";
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat("RECIBO DE DINERO " + darEspacio());
            if (saberIDempresa(datos[10]) > 0) {
                imp = imp.concat(ut.trim(empresaamostrar).toUpperCase() + darEspacio());
                imp = imp.concat(ut.trim(rucamostrar).toUpperCase() + darEspacio());
            } else {
                imp = imp.concat(ut.trim(para.getRazon()).toUpperCase() + darEspacio());
            }
            imp = imp.concat(ut.trim(para.getDireccion()) + darEspacio());
            imp = imp.concat("TEL:" + ut.trim(para.getTelefono()).toUpperCase() + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("FECHA Y HORA : " + datos[24] + " " + datos[20] + darEspacio());
            imp = imp.concat("NOMBRE : " + datos[13] + darEspacio());
            imp = imp.concat("RUC : " + datos[16] + darEspacio());
            imp = imp.concat("NRO DE RECIBO : " + datos[9] + darEspacio());
            imp = imp.concat("NRO DE VENTA : " + datos[8] + darEspacio());
            imp = imp.concat("NRO DE CREDITO : " + datos[10] + darEspacio());
            imp = imp.concat("CAMBIO : COMPRA : " + cotizacion.getDolarventa() + " - VENTA: " + cotizacion.getDolarcompra() + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("" + datos[25].trim() + darEspacio());
            imp = imp.concat("NRO CUOTA : " + datos[2].trim() + darEspacio());
            imp = imp.concat("VENCIMIENTO : " + datos[0] + darEspacio());
            if (DAOVentacred.otromonto(datos[22].trim()) == 1) {
                double veh = Vehiculoenntregado(datos[23].trim());
                imp = imp.concat("MONTO CUOTA:" + ut.cambDecimal(ut.cambNumero(datos[3]) - (veh)) + darEspacio());
                imp = imp.concat("DESCUENTO : " + datos[6] + darEspacio());
                imp = imp.concat("TOTAL A PAGAR : " + ut.cambDecimal(ut.cambNumero(datos[7]) - (veh)) + darEspacio());
                imp = imp.concat("FORMA DE PAGO : " + darEspacio());
                if (datos[19].trim().length() > 40) {
                    imp = imp.concat("" + datos[19].substring(0, 40) + darEspacio());
                    imp = imp.concat("" + datos[19].substring(40, datos[19].trim().length()) + darEspacio());
                } else {
                    imp = imp.concat("" + datos[19] + darEspacio());
                }
                imp = imp.concat("CONCEPTO : PAGO DE ENTREGA" + darEspacio());
                if (datos[27].trim().length() > 0) {
                    imp = imp.concat("" + datos[27] + darEspacio());
                }
                imp = imp.concat("POR LA ENTREGA DE: CHASIS " + datos[15] + darEspacio());
                imp = imp.concat("SEGUN FACTURA NRO : " + nrofactura + darEspacio());
                imp = imp.concat("----------------------------------------" + darEspacio());
                imp = imp.concat("TOTAL DE VENTA : " + DAOVentacred.monto(datos[22].trim()) + darEspacio());
                imp = imp.concat("SALDO          : " + ut.cambDecimal(ut.cambNumero(DAOVentacred.monto(datos[22].trim())) - (ut.cambNumero(datos[3]) - (veh))) + darEspacio());
            } else {
                imp = imp.concat("MONTO CUOTA:" + datos[3] + darEspacio());
                imp = imp.concat("DESCUENTO : " + datos[6] + darEspacio());
                imp = imp.concat("TOTAL A PAGAR : " + datos[7] + darEspacio());
                imp = imp.concat("FORMA DE PAGO : " + darEspacio());

                if (datos[19].trim().length() > 40) {
                    imp = imp.concat("" + datos[19].substring(0, 40) + darEspacio());
                    imp = imp.concat("" + datos[19].substring(40, datos[19].trim().length()) + darEspacio());
                } else {
                    imp = imp.concat("" + datos[19] + darEspacio());
                }
                imp = imp.concat("CONCEPTO : PAGO DE ENTREGA" + darEspacio());
                imp = imp.concat("POR LA ENTREGA DE: " + datos[15] + darEspacio());
                imp = imp.concat("SEGUN FACTURA NRO : " + nrofactura + darEspacio());
                imp = imp.concat("----------------------------------------" + darEspacio());
                imp = imp.concat("TOTAL DE VENTA : " + datos[11] + darEspacio());
                imp = imp.concat("SALDO          : " + ut.cambDecimal(ut.cambNumero(datos[11]) - ut.cambNumero(datos[3])) + darEspacio());
            }

            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat("FIRMA Y SELLO DE LA CAJA" + darEspacio());
            imp = imp.concat(para.getMessa() + darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            double interes = ut.cambNumero(datos[5]);
            if (interes > 0) {
                imp = imp.concat("----------------------------------------" + darEspacio());
                imp = imp.concat("----------------------------------------" + darEspacio());
                imp = imp.concat(darEspacio());
                imp = imp.concat("RECIBO DE DINERO " + darEspacio());
                imp = imp.concat(ut.trim(para.getRazon()).toUpperCase() + darEspacio());
                imp = imp.concat(ut.trim(para.getDireccion()) + darEspacio());
                imp = imp.concat("TEL:" + ut.trim(para.getTelefono()).toUpperCase() + darEspacio());
                imp = imp.concat("----------------------------------------" + darEspacio());
                imp = imp.concat("FECHA Y HORA : " + datos[24] + " " + datos[20] + darEspacio());
                imp = imp.concat("NOMBRE : " + datos[13] + darEspacio());
                imp = imp.concat("RUC : " + datos[16] + darEspacio());
                imp = imp.concat("NRO DE RECIBO : " + datos[26] + darEspacio());
                imp = imp.concat("NRO DE VENTA : " + datos[8] + darEspacio());
                imp = imp.concat("NRO DE CREDITO : " + datos[10] + darEspacio());
                imp = imp.concat("CAMBIO : COMPRA : " + cotizacion.getDolarventa() + " - VENTA: " + cotizacion.getDolarcompra() + darEspacio());
                imp = imp.concat("----------------------------------------" + darEspacio());
                imp = imp.concat("NRO CUOTA : " + datos[2].trim() + darEspacio());
                imp = imp.concat("VENCIMIENTO : " + datos[0] + darEspacio());
                imp = imp.concat("ATRAZO : " + datos[4] + " DIA(S)" + darEspacio());
                imp = imp.concat("TOTAL INTERES : " + datos[5] + darEspacio());
                imp = imp.concat("CONCEPTO : PAGO DE INTERES" + darEspacio());
                imp = imp.concat(darEspacio());
                imp = imp.concat(darEspacio());
                imp = imp.concat("FIRMA Y SELLO DE LA CAJA" + darEspacio());
                imp = imp.concat(para.getMessa() + darEspacio());
            }
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(" " + darEspacio());

            System.out.println(imp);
            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);

            byte[] bytes;

            bytes = imp.getBytes();
            // Cambiamos bytes[] a Doc para imprimir

            DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
            Doc doc = new SimpleDoc(bytes, flavor, null);
            DocPrintJob job = null;
            if (services.length > 0) {

                for (PrintService service : services) {

                    if (service.getName().toUpperCase().equals(pan.getPc_implegalRecibo().trim())) {
                        job = service.createPrintJob();
                    }

                }

            }

            // Se envia el trabajo a la impresora de recibos
            try {
                job.print(doc, null);
            } catch (PrintException ex) {
                System.out.println(ex);
                ex.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void ticketCuota(String datos[]) {
        try {
            String nrofactura = "";
            try {
                DB.conecta();
                String sql = "select ven_numerofactura from ventacab where ven_nro =" + ventanro;
                DB.executeSQLQuery(sql);
                if (DB.resultset.next()) {
                    nrofactura = DB.resultset.getString("ven_numerofactura");
                }
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "error al buscar nro factura ");
                e.printStackTrace();
            }
            PanControlVO pan = DAOPanControl.busca();
            CotizacionVO cotizacion = DAOCotizacion.consultar();
            String imp = "";
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat("RECIBO DE DINERO " + darEspacio());
            if (saberIDempresa(datos[10]) > 0) {
                imp = imp.concat(ut.trim(empresaamostrar).toUpperCase() + darEspacio());
                imp = imp.concat(ut.trim(rucamostrar).toUpperCase() + darEspacio());
            } else {
                imp = imp.concat(ut.trim(para.getRazon()).toUpperCase() + darEspacio());
            }
            imp = imp.concat(ut.trim(para.getDireccion()) + darEspacio());
            imp = imp.concat("TEL:" + ut.trim(para.getTelefono()).toUpperCase() + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("FECHA Y HORA : " + datos[24] + " " + datos[20] + darEspacio());
            imp = imp.concat("NOMBRE : " + datos[13] + darEspacio());
            imp = imp.concat("RUC : " + datos[16] + darEspacio());
            imp = imp.concat("NRO DE RECIBO : " + datos[9] + darEspacio());

            if (!datos[15].equals("*SEGURO*")) {
                imp = imp.concat("NRO DE VENTA : " + datos[8] + darEspacio());
                imp = imp.concat("NRO DE CREDITO : " + datos[10] + darEspacio());
                imp = imp.concat("CAMBIO : COMPRA : " + cotizacion.getDolarventa() + " - VENTA: " + cotizacion.getDolarcompra() + darEspacio());
            }
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("" + ut.trim(datos[25]) + darEspacio());
            imp = imp.concat("NRO CUOTA : " + datos[2].trim() + darEspacio());
            imp = imp.concat("VENCIMIENTO : " + datos[0] + darEspacio());

            if (DAOVentacred.otromonto(datos[22].trim()) == 1) {
                double veh = Vehiculoenntregado(datos[23].trim());
                imp = imp.concat("MONTO CUOTA:" + ut.cambDecimal(ut.cambNumero(datos[3]) - (veh)) + darEspacio());
                imp = imp.concat("TOTAL A PAGAR : " + ut.cambDecimal(ut.cambNumero(datos[3]) - (veh)) + darEspacio());
                imp = imp.concat("FORMA DE PAGO : " + darEspacio());
                if (datos[19].trim().length() > 40) {
                    imp = imp.concat("" + datos[19].substring(0, 40) + darEspacio());
                    imp = imp.concat("" + datos[19].substring(40, datos[19].trim().length()) + darEspacio());
                } else {
                    imp = imp.concat("" + datos[19] + darEspacio());
                }
                imp = imp.concat("CONCEPTO : PAGO DE CUOTA" + darEspacio());
                if (datos[27].trim().length() > 0) {
                    imp = imp.concat("" + datos[27] + darEspacio());
                }
                if (!datos[15].equals("*SEGURO*")) {
                    imp = imp.concat("POR LA CUOTA DE: CHASIS " + datos[15] + darEspacio());
                    imp = imp.concat("SEGUN FACTURA NRO : " + nrofactura + darEspacio());
                    imp = imp.concat("----------------------------------------" + darEspacio());
                    imp = imp.concat("TOTAL DE VENTA : " + DAOVentacred.monto(datos[22].trim()) + darEspacio());
                    imp = imp.concat("SALDO          : " + datos[17] + darEspacio());
                }
            } else {
                double total = ut.cambNumero(datos[3]) + ut.cambNumero(datos[5]) - ut.cambNumero(datos[6]);
                imp = imp.concat("MONTO CUOTA:" + datos[3] + darEspacio());
                imp = imp.concat("INTERES : " + datos[5] + darEspacio());
                imp = imp.concat("DESCUENTO : " + datos[6] + darEspacio());
                imp = imp.concat("TOTAL A PAGAR : " + ut.cambDecimal(total) + darEspacio());
                imp = imp.concat("FORMA DE PAGO : " + darEspacio());
                imp = imp.concat("" + datos[19] + darEspacio());
                imp = imp.concat("CONCEPTO : PAGO DE CUOTA" + darEspacio());
                if (datos[27].trim().length() > 0) {
                    imp = imp.concat("" + datos[27] + darEspacio());
                }
                if (!datos[15].equals("*SEGURO*")) {
                    imp = imp.concat("POR LA CUOTA DE: CHASIS " + datos[15] + darEspacio());
                    imp = imp.concat("SEGUN FACTURA NRO : " + nrofactura + darEspacio());
                    imp = imp.concat("----------------------------------------" + darEspacio());
                    imp = imp.concat("TOTAL DE VENTA : " + datos[11] + darEspacio());
                    imp = imp.concat("SALDO          : " + datos[17] + darEspacio());
                }
            }

            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat("FIRMA Y SELLO DE LA CAJA" + darEspacio());
            imp = imp.concat(para.getMessa() + darEspacio());
            imp = imp.concat(darEspacio());
            double interes = ut.cambNumero(datos[5]);
            if (interes > 0) {
                imp = imp.concat(imprimirInteresNuevo(datos));
            }
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(" " + darEspacio());

            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);

            byte[] bytes;

            bytes = imp.getBytes();

            DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
            Doc doc = new SimpleDoc(bytes, flavor, null);
            DocPrintJob job = null;
            if (services.length > 0) {

                for (PrintService service : services) {
                    System.out.println(": " + service.getName().toUpperCase() + "---> " + pan.getPc_implegalRecibo().trim());
                    if (service.getName().toUpperCase().equals(pan.getPc_implegalRecibo().trim())) {
                        System.err.println("entra en el servicio de impresion");
                        job = service.createPrintJob();
                        System.out.println(service.getName());
                    }

                }

            }

            // Se envia el trabajo a la impresora de recibos
            try {
                job.print(doc, null);
                System.out.println(doc);
            } catch (PrintException ex) {
                System.out.println(ex);
                ex.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void cortar() {
        try {
            char ESC_CUT_PAPER[] = new char[]{0x1b, 0x6d};
            pw.write(ESC_CUT_PAPER);
        } catch (Exception e) {
            System.out.print(e);
        }
    }

    public void setVenta(int numventa) {
        this.ventanro = numventa;
    }

    private double Vehiculoenntregado(String numventa) {
        String pro = "";
        try {
            DB.conecta();
            DB.executeSQLQuery("Select ven_vehiculoentrega from ventacab where ven_nro=" + numventa);
            if (DB.resultset.next()) {
                pro = DB.resultset.getString("ven_vehiculoentrega");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String[] vehicu = pro.split(";");
        double volver = 0;
        for (int i = 0; i < vehicu.length; i++) {
            String vehiculochasis = vehicu[i];
            try {
                DB.conecta();
                String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, "
                        + "anfabricacion.anfa_descripcion as ano, color.co_descripcion as color, "
                        + "vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, vehiculo.ve_detprod as cod, "
                        + "vehiculo.ve_chapanro as chapa, vehiculo.ve_moneda as moneda, "
                        + "productos.pro_coststo as valor  FROM  vehiculo, marca, modelo, anfabricacion, color, productos "
                        + "WHERE vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND "
                        + "vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod AND ve_detprod=pro_codori AND "
                        + " vehiculo.ve_detprod = '" + vehiculochasis + "'";

                DB.executeSQLQuery(sql);
                if (DB.resultset.next()) {
                    double valorvehiculo = DB.resultset.getDouble("valor");
                    volver = valorvehiculo;
                }
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, e.getMessage());
                e.printStackTrace();
                return 0.0;
            } finally {
                DB.desconecta();
            }
        }
        return volver;
    }

}
