package soporte;

import formularios.Main.Principal;

import java.awt.Window;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jdbc.Conexion;
import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.swing.JRViewerController;
import net.sf.jasperreports.view.JasperViewer;

/**
 * What the tests share: the log-in of the seed user through Principal, a watcher that answers every
 * JOptionPane the code shows (so no test waits on a modal dialog), reflection on the screens'
 * private widgets and plain SQL on the test database.
 */
public final class Sesion {

    /** Texts of the option panes closed by the watcher, in order. */
    public static final List<String> mensajes = new ArrayList<>();
    /** Value the watcher answers input dialogs with (null: cancel). */
    public static volatile String respuesta;
    private static boolean iniciada;

    private Sesion() {
    }

    /**
     * Each test class calls this, but the login and the watcher happen once per JVM.
     */
    public static synchronized void iniciar() {
        if (iniciada) {
            return;
        }
        if (!Principal.ingresar("admin", "admin")) {
            throw new IllegalStateException("the seed user cannot log in");
        }
        // Polls every 150 ms and runs each pass on the event thread, where Swing components must
        // be touched. Exceptions are swallowed so the watcher outlives a failing pass.
        Thread vigia = new Thread(() -> {
            while (true) {
                try {
                    Thread.sleep(150);
                    SwingUtilities.invokeAndWait(Sesion::cerrarAvisos);
                } catch (Exception e) {
                    // keep watching
                }
            }
        }, "vigia-avisos");
        // A daemon thread does not keep the JVM alive once the tests end.
        vigia.setDaemon(true);
        vigia.start();
        // Set only after a successful login, so a failed call is retried by the next one.
        iniciada = true;
    }

    /** Panes seen showing once: they are answered the next time, after their own shown event. */
    private static final java.util.Map<JOptionPane, Boolean> vistos = new java.util.WeakHashMap<>();

    /**
     * Runs only on the event thread. vistos needs no lock; mensajes does, because tests read it
     * from their own thread.
     */
    private static void cerrarAvisos() {
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && w.isShowing()) {
                JOptionPane op = buscarPane(((JDialog) w).getContentPane());
                // the pane resets its value when its dialog's shown event arrives: an answer
                // given before that is lost, so a pane is answered from its second sighting on
                if (op != null && vistos.put(op, Boolean.TRUE) != null) {
                    synchronized (mensajes) {
                        mensajes.add(String.valueOf(op.getMessage()));
                    }
                    if (op.getWantsInput()) {
                        // UNINITIALIZED_VALUE makes showInputDialog return null, the same as
                        // Cancel.
                        op.setInputValue(respuesta == null ? JOptionPane.UNINITIALIZED_VALUE : respuesta);
                    }
                    Object[] opciones = op.getOptions();
                    // the option pane hides its own dialog when its value is set; the code that
                    // showed it disposes it (disposing it here too can hang the showing thread)
                    op.setValue(opciones != null && opciones.length > 0 ? opciones[0] : JOptionPane.OK_OPTION);
                }
            }
        }
    }

    /**
     * Depth-first search; the first pane found is returned.
     */
    private static JOptionPane buscarPane(java.awt.Container c) {
        for (java.awt.Component k : c.getComponents()) {
            if (k instanceof JOptionPane) {
                return (JOptionPane) k;
            }
            if (k instanceof java.awt.Container) {
                JOptionPane p = buscarPane((java.awt.Container) k);
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }

    /** A private field of a screen (its widgets, its table model). */
    @SuppressWarnings("unchecked")
    public static <T> T campo(Object obj, String nombre) {
        try {
            // A Class argument reads a static field (the get target is null). Superclasses are
            // searched too, so inherited private fields are found.
            Class<?> c = obj instanceof Class ? (Class<?>) obj : obj.getClass();
            while (c != null) {
                try {
                    Field f = c.getDeclaredField(nombre);
                    f.setAccessible(true);
                    return (T) f.get(obj instanceof Class ? null : obj);
                } catch (NoSuchFieldException e) {
                    c = c.getSuperclass();
                }
            }
            throw new IllegalArgumentException(nombre);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Calls a private method of a screen. */
    public static Object llamar(Object obj, String nombre, Object... args) throws Exception {
        // Only methods declared in the object's own class are searched. Methods are matched by
        // name and argument count, not by parameter types.
        for (Method m : obj.getClass().getDeclaredMethods()) {
            if (m.getName().equals(nombre) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                return m.invoke(obj, args);
            }
        }
        throw new NoSuchMethodException(nombre);
    }

    /** Text of the reports shown in the viewer windows (they stay open). */
    public static String textoReportes() {
        StringBuilder texto = new StringBuilder();
        for (Window w : Window.getWindows()) {
            if (w instanceof JasperViewer && w.isShowing()) {
                // Reads private fields of the JasperReports viewer, so it depends on those field
                // names.
                JRViewerController c = campo(campo(w, "viewer"), "viewerContext");
                for (JRPrintPage p : c.getJasperPrint().getPages()) {
                    for (JRPrintElement e : p.getElements()) {
                        if (e instanceof JRPrintText) {
                            texto.append(((JRPrintText) e).getFullText()).append('\n');
                        }
                    }
                }
            }
        }
        return texto.toString();
    }

    /** Disposes every window, on the event thread (disposing from the test thread can wait on it forever). */
    public static void cerrarVentanas() throws Exception {
        // invokeAndWait throws if called on the event thread, so this must be called from the test
        // thread.
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    /** The showing window of class tipo, waited for up to ten seconds. */
    public static <T extends Window> T esperar(Class<T> tipo) throws InterruptedException {
        // 100 × 100 ms = ten seconds.
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                if (tipo.isInstance(w) && w.isShowing()) {
                    return tipo.cast(w);
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError(tipo.getName() + " did not show");
    }

    /** First column of every row of a table, in the order shown (the codes a listing shows). */
    public static List<String> codigos(javax.swing.JTable t) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < t.getRowCount(); i++) {
            l.add((String) t.getValueAt(i, 0));
        }
        return l;
    }

    /** First column of every row of a table model. */
    public static List<String> codigos(javax.swing.table.TableModel m) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < m.getRowCount(); i++) {
            l.add((String) m.getValueAt(i, 0));
        }
        return l;
    }

    /** Runs SQL on the test database. */
    public static void sql(String... sentencias) throws Exception {
        // Opens a new connection for each call. The statements run in order, and those after a
        // failing one are not run.
        try (Connection con = Conexion.conectar(); Statement st = con.createStatement()) {
            for (String s : sentencias) {
                st.execute(s);
            }
        }
    }

    /** First column of the first row of a query, or null. */
    public static Object valor(String consulta) throws Exception {
        try (Connection con = Conexion.conectar(); Statement st = con.createStatement(); ResultSet rs = st.executeQuery(consulta)) {
            // Null both when there is no row and when the first column is SQL NULL.
            return rs.next() ? rs.getObject(1) : null;
        }
    }
}
