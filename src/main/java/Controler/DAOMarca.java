/*
 * Maintains the marca table of codes and descriptions: adding, renaming and deleting rows,
 * fetching the highest code, and looking up one row or a filtered list. Each method opens the
 * shared DB connection, works through DB.stmt or DB.resultset, reports errors in a dialog and
 * disconnects in finally. Descriptions are uppercased and trimmed both when written and when read,
 * so searches on uppercased text line up with stored values.
 */
package Controler;

import Model.MarcasVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOMarca {

	/**
	 * The code is supplied by the caller, not generated. A null description throws inside the try
	 * and ends as a dialog and false.
	 */
	public static boolean alta(MarcasVO marca) {

		try {
			DB.conecta();

			String alta = "insert into marca(mar_cod, mar_descripcion)" + "values(?,?)";

			DB.executeSqlPs(alta);

			if (DB.stmt == null) {
				JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
				return false;
			}

			DB.stmt.setInt(1, marca.getCodigo());
			DB.stmt.setString(2, marca.getDescripcion().toUpperCase().trim());
			DB.stmt.executeUpdate();

			return true;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error a grabar los datos " + e);
			e.printStackTrace();
			return false;
		} finally {
			DB.desconecta();

		}

	}

	public static boolean modificar(MarcasVO marca) {

		try {
			DB.conecta();
			// Only the description changes; the code is used in the WHERE clause and is never
			// altered.
			String modifica = "update marca set mar_descripcion =? where mar_cod=" + marca.getCodigo();

			DB.executeSqlPs(modifica);

			if (DB.stmt == null) {

				JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
				return false;
			}

			DB.stmt.setString(1, marca.getDescripcion().toUpperCase().trim());

			DB.stmt.executeUpdate();
			return true;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al grabar los datos " + e);
			e.printStackTrace();
			return false;
		} finally {
			DB.desconecta();

		}

	}

	public static boolean borrar(int codigo) {

		try {
			DB.conecta();
			// Removes the row outright rather than setting mar_borrado, the flag that listar
			// filters on.
			String remover = "delete from marca where mar_cod=" + codigo;
			DB.executeSqlPs(remover);
			if (DB.stmt == null) {
				JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
				return false;
			}
			DB.stmt.executeUpdate();
			return true;

		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al remover los datos " + e);
			e.printStackTrace();

			return false;
		} finally {
			DB.desconecta();
		}

	}

	public static int ultcodigo() {

		try {
			int codigo = 0;

			DB.conecta();

			String query = "select max(mar_cod) as codigo from marca";

			DB.executeSQLQuery(query);

			// MAX yields one row; for an empty table it is NULL, read as 0, the same value
			// returned on error.
			while (DB.resultset.next()) {
				codigo = DB.resultset.getInt("codigo");
			}
			return codigo;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al solicitar ultimo codigo");
			e.printStackTrace();
			return 0;
		} finally {
			DB.desconecta();

		}

	}

	/**
	 * With no matching code the result is a fresh MarcasVO holding its defaults, not null; null
	 * comes back only on error.
	 */
	public static MarcasVO buscar1(int codigo) {
		try {
			DB.conecta();
			MarcasVO marca = new MarcasVO();

			String query = "select * from marca where mar_cod=" + codigo;
			DB.executeSQLQuery(query);

			while (DB.resultset.next()) {

				marca.setCodigo(DB.resultset.getInt("mar_cod"));
				marca.setDescripcion(DB.resultset.getString("mar_descripcion").toUpperCase().trim());

			}

			return marca;

		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar Marcas " + e);
			e.printStackTrace();
			return null;
		} finally {
			DB.desconecta();

		}

	}

	public static List<MarcasVO> buscar(MarcasVO marca) {

		try {
			DB.conecta();
			List<MarcasVO> lista = new ArrayList<MarcasVO>();

			// where 1=1 lets each optional filter start with and. With marca null, or code 0 and
			// an empty description, every row is returned, including ones with mar_borrado set.
			// For example, code 0 and description " ford" produce only the filter like'%FORD%'.
			String query = "select * from marca where 1=1";
			if (marca != null) {

				if (marca.getCodigo() > 0) {

					query = query.concat(" and mar_cod='" + marca.getCodigo() + "'");

				}
				if (marca.getDescripcion() != null && !marca.getDescripcion().equals("")) {

					// single quotes are doubled so the text stays inside the SQL literal
					query = query.concat(
							" and mar_descripcion like'%" + marca.getDescripcion().toUpperCase().trim().replace("'", "''") + "%'");
				}
			}

			DB.executeSQLQuery(query);

			while (DB.resultset.next()) {

				MarcasVO marca1 = new MarcasVO();
				marca1.setCodigo(DB.resultset.getInt("mar_cod"));
				marca1.setDescripcion(DB.resultset.getString("mar_descripcion").toUpperCase().trim());
				lista.add(marca1);

			}

			return lista;

		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar categoria");
			e.printStackTrace();
			return null;
		} finally {
			DB.desconecta();

		}

	}

	public static List<MarcasVO> listar() {

		try {
			DB.conecta();

			List<MarcasVO> lista = new ArrayList<MarcasVO>();

			// Only rows with mar_borrado = 0, ordered alphabetically by description.
			String query = "select * from marca where mar_borrado = 0 order by mar_descripcion";

			DB.executeSQLQuery(query);
			while (DB.resultset.next()) {

				MarcasVO marca = new MarcasVO();
				marca.setCodigo(DB.resultset.getInt("mar_cod"));
				marca.setDescripcion(DB.resultset.getString("mar_descripcion").toUpperCase().trim());
				lista.add(marca);

			}
			return lista;

		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al listar Marcas " + e);
			e.printStackTrace();
			return null;
		} finally {
			DB.desconecta();
		}

	}
	

}
