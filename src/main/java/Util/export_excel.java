package Util;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import javax.swing.JTable;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.WorkbookUtil;

/**
 * Writes tables to an Excel (.xls) file: one sheet per table, the column titles in the first row
 * and the rows as the table shows them (sorted and filtered as on screen).
 */
public class export_excel {

    private final List<JTable> tablas;
    private final File archivo;

    public export_excel(List<JTable> tablas, File archivo) {
        this.tablas = tablas;
        this.archivo = archivo;
    }

    /**
     * Writes the file. The sheets are called nombre (nombre 2, nombre 3... when there are several
     * tables); the columns whose model indexes are in omitir are left out. True when the file was
     * written.
     */
    public boolean exportarAExcelOmitiendoColumnas(String nombre, List<Integer> omitir) throws Exception {
        // HSSF writes the .xls format, which allows at most 65536 rows and 256 columns per sheet.
        // The output file is opened, and so truncated, before any sheet is built.
        try (Workbook libro = new HSSFWorkbook(); FileOutputStream out = new FileOutputStream(archivo)) {
            CellStyle titulo = libro.createCellStyle();
            Font negrita = libro.createFont();
            negrita.setBold(true);
            titulo.setFont(negrita);
            for (int t = 0; t < tablas.size(); t++) {
                JTable tabla = tablas.get(t);
                // The second and later tables get " 2", " 3"... because two sheets cannot share a
                // name. The safe-name call removes characters Excel does not accept in sheet
                // names.
                Sheet hoja = libro.createSheet(WorkbookUtil.createSafeSheetName(t == 0 ? nombre : nombre + " " + (t + 1)));
                Row cabecera = hoja.createRow(0);
                int col = 0;
                for (int c = 0; c < tabla.getColumnCount(); c++) {
                    // omitir holds model indexes, so a column the user dragged elsewhere is still
                    // found.
                    if (omitir.contains(tabla.convertColumnIndexToModel(c))) {
                        continue;
                    }
                    // col counts only written columns, so the cells stay packed with no gap where
                    // a column was omitted.
                    Cell celda = cabecera.createCell(col++);
                    celda.setCellValue(tabla.getColumnName(c));
                    celda.setCellStyle(titulo);
                }
                for (int f = 0; f < tabla.getRowCount(); f++) {
                    Row fila = hoja.createRow(f + 1);
                    col = 0;
                    for (int c = 0; c < tabla.getColumnCount(); c++) {
                        if (omitir.contains(tabla.convertColumnIndexToModel(c))) {
                            continue;
                        }
                        // Values are read by view row and column, so the file follows the
                        // on-screen sort, filter and column order.
                        Object valor = tabla.getValueAt(f, c);
                        Cell celda = fila.createCell(col++);
                        // Numbers become numeric cells that can be summed. Preformatted text such
                        // as "1.500,00" stays text.
                        if (valor instanceof Number) {
                            celda.setCellValue(((Number) valor).doubleValue());
                        } else if (valor instanceof Boolean) {
                            celda.setCellValue((Boolean) valor);
                        } else {
                            celda.setCellValue(valor == null ? "" : valor.toString());
                        }
                    }
                }
                // After the loops, col is the written column count: the header count, or the last
                // row's when there are rows.
                for (int c = 0; c < col; c++) {
                    hoja.autoSizeColumn(c);
                }
            }
            libro.write(out);
            return true;
        }
    }
}
