/*
 * Base of the report windows. A subclass gives the columns, implements reload, fetches rows for
 * getPeriod and hands them to setList, showRows and setTotals. rows stays in table order, so a
 * selected table row indexes straight into it. Dates are converted through the system zone, read
 * once into ZONE.
 */
package px.tipple.pos.reports;

import com.dordatix.desktop.utils.xtra.Decimals;

import java.awt.BorderLayout;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutionException;
import java.util.function.Function;
import java.util.stream.Stream;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SpinnerDateModel;
import javax.swing.SwingWorker;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.table.DefaultTableModel;

import px.tipple.db.models.pos.InvVoucher;

/**
 * What every report window shares: a title, the period with SHOW, the table and a totals line. The
 * constructor never loads, since a subclass's fields get their values only after it returns: the
 * load runs when the window opens and on SHOW.
 */
public abstract class ReportWindow extends JInternalFrame {

	private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");
	private static final ZoneId ZONE = ZoneId.systemDefault();

	private final JLabel titleLabel = new JLabel(" ");
	private final JSpinner from = dateField(), to = dateField();
	private final JPanel bar = new JPanel();
	protected final JLabel totals = new JLabel(" ");
	protected final DefaultTableModel model;
	private final JTable table;
	protected ArrayList<InvVoucher> rows = new ArrayList<>();

	protected ReportWindow(String... columns) {
		super("", true, true, true, true);
		// The anonymous subclass makes every cell read-only.
		model = new DefaultTableModel(columns, 0) {
			@Override
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		table = new JTable(model);
		JButton show = new JButton("SHOW");
		// SHOW reloads using whatever dates the spinners hold at that moment.
		show.addActionListener(e -> reload());
		bar.add(new JLabel("FROM"));
		bar.add(from);
		bar.add(new JLabel("TO"));
		bar.add(to);
		bar.add(show);
		JPanel top = new JPanel(new BorderLayout());
		top.add(titleLabel, BorderLayout.NORTH);
		top.add(bar);
		add(top, BorderLayout.NORTH);
		add(new JScrollPane(table));
		add(totals, BorderLayout.SOUTH);
		setDefaultDuration();
		// The first load waits for internalFrameOpened, which fires when the frame is first shown,
		// after any subclass constructor has finished.
		addInternalFrameListener(new InternalFrameAdapter() {
			@Override
			public void internalFrameOpened(InternalFrameEvent e) {
				reload();
			}
		});
		setSize(900, 500);
	}

	// Runs the subclass's load.
	protected abstract void reload();

	// Throws on the event thread what a load threw in the background.
	protected static void throwIfFailed(SwingWorker<?, ?> load) {
		try {
			// Call this from done, once the worker has finished, so get returns at once. A failure
			// in doInBackground arrives here wrapped in ExecutionException.
			load.get();
		} catch (InterruptedException | ExecutionException e) {
			throw new IllegalStateException(e);
		}
	}

	private static JSpinner dateField() {
		JSpinner field = new JSpinner(new SpinnerDateModel());
		field.setEditor(new JSpinner.DateEditor(field, "dd-MM-yyyy"));
		return field;
	}

	protected void addPrint(Runnable print) {
		JButton button = new JButton("PRINT");
		button.addActionListener(e -> print.run());
		// Print buttons go after SHOW in the period bar.
		bar.add(button);
	}

	public static LocalDate day(long millis) {
		return Instant.ofEpochMilli(millis).atZone(ZONE).toLocalDate();
	}

	public static String date(long millis) {
		return day(millis).format(DATE);
	}

	private static long millis(LocalDate day) {
		return day.atStartOfDay(ZONE).toInstant().toEpochMilli();
	}

	// From the first of this month to today.
	public void setDefaultDuration() {
		// The start is midnight of the month's first day. The end is the current instant, which
		// getPeriod stretches to the end of today.
		setPeriod(millis(LocalDate.now().withDayOfMonth(1)), System.currentTimeMillis());
	}

	public void setPeriod(long first, long last) {
		from.setValue(new Date(first));
		to.setValue(new Date(last));
	}

	// {first ms of the from date, last ms of the to date}
	public long[] getPeriod() {
		// Each spinner's date is cut down to its day, whatever time it holds. From the 5th to the
		// 7th gives midnight of the 5th and one millisecond before midnight of the 8th, so BETWEEN
		// covers all of the 7th.
		return new long[] { millis(day(((Date) from.getValue()).getTime())),
				millis(day(((Date) to.getValue()).getTime()).plusDays(1)) - 1 };
	}

	public long getFirstMillis() {
		return getPeriod()[0];
	}

	public long getLastMillis() {
		return getPeriod()[1];
	}

	public String getStartDate() {
		return date(getFirstMillis());
	}

	public String getEndDate() {
		return date(getLastMillis());
	}

	public JTable getTable() {
		return table;
	}

	public JLabel getTitleLabel() {
		return titleLabel;
	}

	public void setHeadlines(String headline) {
		titleLabel.setText(headline);
	}

	public void setList(ArrayList<InvVoucher> list) {
		// The list is kept as given, not copied. showRows, setTotals and getSelected all read it.
		rows = list;
	}

	// One table row for each of the rows, numbered from 1 in the first column.
	protected void showRows(Function<InvVoucher, Object[]> cells) {
		model.setRowCount(0);
		for (InvVoucher row : rows) {
			// getRowCount is read before the row is added, so the first row gets 1 and the second
			// 2.
			model.addRow(Stream.concat(Stream.of(model.getRowCount() + 1), Stream.of(cells.apply(row))).toArray());
		}
	}

	public long getTotalQnty() {
		return rows.stream().mapToLong(InvVoucher::getQnty).sum();
	}

	public void setTotals() {
		// Quantities are summed as a long; the amount total is rounded half up to two places.
		totals.setText("TOTAL QNTY: " + getTotalQnty() + "    AMOUNT: "
				+ Decimals.get2(rows.stream().mapToDouble(InvVoucher::getAmount).sum()));
	}

	protected InvVoucher getSelected() {
		// The table's row index is used on rows directly, so rows must be in table order. With
		// nothing selected, getSelectedRow is -1 and rows.get throws.
		return rows.get(table.getSelectedRow());
	}

	public int getSelectedSize() {
		return getSelected().getSize();
	}

	public long getSelectedMasterId() {
		return getSelected().getMasterId();
	}

}
