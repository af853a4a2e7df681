/*
 * Turns a JasperReports template and a Swing table's rows into a filled report. export writes that
 * report to pdfFile as a PDF. fill also works alone to feed a viewer. In both, a JRException comes
 * back unchecked.
 */
package com.dordatix.desktop.print.export;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JTable;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;

public class PdfExporter {

	private final String jasperFile, pdfFile;

	public PdfExporter(String jasperFile, String pdfFile) {
		this.jasperFile = jasperFile;
		this.pdfFile = pdfFile;
	}

	public void export(Map<String, ?> params, JTable table) {
		try {
			JasperExportManager.exportReportToPdfFile(fill(jasperFile, params, table), pdfFile);
		} catch (JRException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Fills the report with the params and the table's rows (fields COLUMN_0, COLUMN_1, ...). A
	 * missing .jasper is first compiled from the .jrxml beside it.
	 */
	public static JasperPrint fill(String jasperFile, Map<String, ?> params, JTable table) {
		try {
			if (!new File(jasperFile).exists()) {
				// Only a trailing .jasper is swapped. For "sales.jasper" the source is
				// "sales.jrxml", and the compiled result goes where the missing file was expected.
				JasperCompileManager.compileReportToFile(jasperFile.replaceAll("\\.jasper$", ".jrxml"), jasperFile);
			}
			// The params are copied into a Map<String, Object>, the type fillReport takes.
			return JasperFillManager.fillReport(jasperFile, new HashMap<String, Object>(params),
					new JRTableModelDataSource(table.getModel()));
		} catch (JRException e) {
			throw new IllegalStateException(e);
		}
	}

}
