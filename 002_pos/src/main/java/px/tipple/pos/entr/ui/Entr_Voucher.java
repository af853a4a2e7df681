/*
 * Lays out a heading, a table of the voucher's lines and a totals line. It then loads the header
 * and lines by masterId on a background thread, and fills all three once both loads are done.
 */
package px.tipple.pos.entr.ui;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import px.tipple.db.models.pos.InvVoucher;
import px.tipple.db.models.pos.InvVoucherMaster;
import px.tipple.db.pos.vchitem.VchItem_List;
import px.tipple.db.pos.vchmaster.VchMaster_Loader;
import px.tipple.pos.reports.ReportWindow;

/**
 * One voucher, shown: its number, date and totals, and its lines.
 */
public abstract class Entr_Voucher extends JInternalFrame {

	/**
	 * Both labels start as one space so they keep a line's height before the load fills them.
	 */
	private final JLabel head = new JLabel(" "), totals = new JLabel(" ");
	private final DefaultTableModel model = new DefaultTableModel(new Object[] { "ITEM", "SIZE", "QNTY", "RATE", "AMOUNT" }, 0);

	protected Entr_Voucher(String title, long masterId) {
		super(title, true, true, true, true);
		add(head, BorderLayout.NORTH);
		// With no constraint given, the table goes in the center of the border layout.
		add(new JScrollPane(new JTable(model)));
		add(totals, BorderLayout.SOUTH);
		setSize(700, 400);

		// The queries run in doInBackground, off the event thread. done runs on the event thread,
		// so only there are the labels and the model changed.
		new SwingWorker<Void, Void>() {

			InvVoucherMaster master;
			ArrayList<InvVoucher> lines;

			@Override
			protected Void doInBackground() throws Exception {
				master = new VchMaster_Loader().getById(masterId);
				lines = new VchItem_List().getByMasterId(masterId);
				return null;
			}

			@Override
			protected void done() {
				head.setText("VCH NO: " + master.getVchNo() + "    DATE: " + ReportWindow.date(master.getVchDate()));
				for (InvVoucher v : lines) {
					model.addRow(new Object[] { v.getItemName(), v.getSize(), v.getQnty(), v.getRate(), v.getAmount() });
				}
				totals.setText("BILLED: " + master.getTotalAmountBilled() + "    DISCOUNT: " + master.getDiscountAmount()
						+ "    ADJUSTMENT: " + master.getAdjustment() + "    CHARGED: " + master.getChargedAmount()
						+ "    GRAND TOTAL: " + master.getGrandTotal());
			}

		}.execute();
	}

}
