/*
 * Shares a sales summary as a message. sendSMS marks the work as in progress, exports the given
 * table and parameter map to a PDF through a report template, and loads the company as JSON, all
 * on a worker thread. Then done() posts a JSON message with doctype "doc" and the company.
 * Progress is switched off here only when the work fails.
 */
package px.tipple.pos.sale.ui;

import app.http.share.SendDocumentViaMsg;

import com.dordatix.desktop.company.db.Company_Loader;
import com.dordatix.desktop.print.export.PdfExporter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import javax.swing.JTable;
import javax.swing.SwingWorker;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShareSalesSummary extends SendDocumentViaMsg {

	public ShareSalesSummary(Map map, JTable table) {

		this.map = map;
		this.table = table;

	}

	public void sendSMS() {
		SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() throws Exception {
				inProgress(true);
				savePdf();

				jCompany = new Company_Loader().getJCompany();

				return null;
			}

			@Override
			protected void done() {
				try {
					get();
				} catch (InterruptedException | ExecutionException e) {
					inProgress(false);
					throw new IllegalStateException(e);
				}
				JSONObject json = new JSONObject();

				json.put("doctype", "doc");
				json.put("company", jCompany);

				postMessage(json);

			}
		};
		task.execute();
	}

	private void savePdf() {
		String fileName = "info/print/pos_sale_summary.jasper";
		// Writes the file "document.pdf" from the sale summary template.
		PdfExporter exporter = new PdfExporter(fileName, "document.pdf");
		exporter.export(map, table);
		// Called after the export, so the remote file is set once the PDF has been written.
		setRemoteFile();
	}

	Map map = new HashMap<>();
	JTable table;
	JSONObject jMaster;
	JSONArray jItems;

	JSONObject jCompany;

}
