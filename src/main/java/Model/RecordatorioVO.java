/*
 * Carries one reminder record: a message, a date string, a user code and a pc string, stored in
 * fields whose getters and setters read and overwrite them directly.
 */
package Model;

public class RecordatorioVO extends CodigoVO {

	private String re_mensaje;
	private String re_fecha;
	private int re_usuario;
	private String re_pc;

	/**
	 * Passes two zeros to the CodigoVO constructor, because this class offers no other way to
	 * build an instance.
	 */
	public RecordatorioVO() {
		super(0, 0);
	}

	public String getRe_mensaje() {
		return re_mensaje;
	}

	public void setRe_mensaje(String re_mensaje) {
		this.re_mensaje = re_mensaje;
	}

	public String getRe_fecha() {
		return re_fecha;
	}

	public void setRe_fecha(String re_fecha) {
		this.re_fecha = re_fecha;
	}

	public int getRe_usuario() {
		return re_usuario;
	}

	public void setRe_usuario(int re_usuario) {
		this.re_usuario = re_usuario;
	}

	public String getRe_pc() {
		return re_pc;
	}

	public void setRe_pc(String re_pc) {
		this.re_pc = re_pc;
	}

}
