/*
 * An internal frame that can be resized, closed, maximized and iconified. It fills the report from
 * the table through PdfExporter.fill and shows it in a JRViewer.
 */
package com.dordatix.desktop.print.preview.ui;

import com.dordatix.desktop.print.export.PdfExporter;

import java.util.Map;

import javax.swing.JInternalFrame;
import javax.swing.JTable;

import net.sf.jasperreports.swing.JRViewer;

public class Print_JTable extends JInternalFrame {

	public Print_JTable(String title, String jasperFile, Map<String, String> params, JTable table) {
		super(title, true, true, true, true);
		add(new JRViewer(PdfExporter.fill(jasperFile, params, table)));
		setSize(800, 600);
	}

}
