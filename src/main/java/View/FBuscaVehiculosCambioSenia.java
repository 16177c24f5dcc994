package View;

/**
 * Finder of the vehicle a deposit (sena) is moved to: the vehicle finder limited to the vehicles
 * in stock that hold no deposit. The chassis chosen is left in the static codigo.
 */
public class FBuscaVehiculosCambioSenia extends FBuscaVehiculos {

    /**
     * Chassis of the vehicle chosen; empty when the dialog is closed without choosing one.
     */
    public static String codigo = "";

    public FBuscaVehiculosCambioSenia(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        // Reset on every build, so a chassis left from an earlier search never reaches the caller
        // when this one is closed without choosing.
        codigo = "";
        setTitle("VEHICULO PARA CAMBIO DE SENA");
    }

    @Override
    protected void elegido(String chasis) {
        codigo = chasis;
    }
}
