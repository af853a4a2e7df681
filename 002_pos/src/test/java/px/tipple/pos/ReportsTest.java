/*
 * Drives the reports end to end on an H2 in-memory database. seed() fills it once and builds the
 * main window on the event thread; each test then opens reports through the menu bar, presses
 * Enter on rows and reads table models and labels. The window, desktop and data are shared, and no
 * test writes to the database after seeding. Menus 0 and 1 hold purchase and sale, with items
 * ordered item, category, group, daily, monthly and size summary.
 */
package px.tipple.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dordatix.desktop.print.preview.ui.Print_JTable;
import com.dordatix.desktop.utils.xtra.FYMonths;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

import px.tipple.db.Db;
import px.tipple.db.inv.stockio.StockIO_Category;
import px.tipple.db.inv.stockio.StockIO_ItemSummary;
import px.tipple.db.models.pos.InvVoucherMaster;
import px.tipple.db.pos.vchmaster.VchMaster_Sum;
import px.tipple.pos.entr.ui.Entr_P;
import px.tipple.pos.entr.ui.Entr_Sale;
import px.tipple.pos.reports.ReportWindow;
import px.tipple.pos.sale.ui.Sales_ItemSummary;
import px.tipple.pos.sale.ui.ShareSalesSummary;

/**
 * The reports as the main window opens them, on an in-memory database: vouchers on the first of
 * this month and in the last millisecond of today count, one the day before the month is left out.
 */
public class ReportsTest {

	/**
	 * START is 36,000,000 ms (ten hours) after midnight on the first and END the last millisecond
	 * of today. OUT is ten hours before that midnight, on the previous month's last day.
	 */
	static final LocalDate FIRST = LocalDate.now().withDayOfMonth(1);
	static final long START = millis(FIRST) + 36_000_000, END = millis(LocalDate.now().plusDays(1)) - 1,
			OUT = millis(FIRST) - 36_000_000;
	static MainWin win;
	static JDesktopPane desktop;

	@BeforeClass
	public static void seed() throws Exception {
		// Set before the first Db.connect() and before MainWin is built. DB_CLOSE_DELAY=-1 keeps
		// the in-memory database alive once each sql() call closes its connection.
		System.setProperty("pos.db", "jdbc:h2:mem:pos;DB_CLOSE_DELAY=-1");
		sql("INSERT INTO company VALUES (?, ?, ?)", "Corner Wines", "1 Main St", "555");
		sql("INSERT INTO inv_category(category_name) VALUES (?), (?)", "WHISKY", "BEER");
		sql("INSERT INTO inventory(item_name, category_id, item_group, size) VALUES (?, 1, ?, 750), (?, 1, ?, 375),"
				+ " (?, 2, ?, 650)", "Old Cask", "SPIRITS", "Old Cask", "SPIRITS", "Lager", "BEER");
		// Item 1 is bought at 12 x 500 = 6000 and item 3 at 24 x 100 = 2400. Sales of 2 x 700 + 1
		// x 400 fall at START and 3 x 700 at END, so item 1 sells 5 for 3500.
		voucher("PURCHASE", START, 8400, 1, 12, 500, 3, 24, 100);
		voucher("SALE", START, 1800, 1, 2, 700, 2, 1, 400);
		voucher("SALE", END, 2100, 1, 3, 700);
		voucher("PROFORMA", START, 600, 3, 5, 120);
		voucher("SALE", OUT, 70000, 1, 100, 700);
		SwingUtilities.invokeAndWait(() -> {
			win = new MainWin();
			win.setVisible(true);
		});
		desktop = (JDesktopPane) win.getContentPane();
	}

	static long millis(LocalDate day) {
		return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
	}

	static void sql(String sql, Object... params) throws Exception {
		try (Connection con = Db.connect(); PreparedStatement ps = con.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++) {
				ps.setObject(i + 1, params[i]);
			}
			ps.executeUpdate();
		}
	}

	// Lines as item, qnty, rate; a discount of 10.
	static void voucher(String type, long date, int billed, int... lines) throws Exception {
		// The voucher number is type-date, e.g. SALE-<START>, which tests rebuild to find rows.
		// Charged and grand total are billed minus 10, so 8400 gives 8390.
		sql("INSERT INTO vch_master(vch_no, vch_type, vch_date, amount_billed, discount, adjustment, charged, grand_total)"
				+ " VALUES (?, ?, ?, ?, 10, 0, ?, ?)", type + "-" + date, type, date, billed, billed - 10, billed - 10);
		// lines must come in whole triples, or lines[i + 2] runs past the end. MAX(id) ties each
		// line to the master just inserted, since seeding inserts one at a time.
		for (int i = 0; i < lines.length; i += 3) {
			sql("INSERT INTO vch_item(master_id, item_id, qnty, rate, amount) VALUES ((SELECT MAX(id) FROM vch_master), ?, ?, ?, ?)",
					lines[i], lines[i + 1], lines[i + 2], lines[i + 1] * lines[i + 2]);
		}
	}

	@SuppressWarnings("unchecked")
	static <T extends JInternalFrame> T open(int menu, int item) throws Exception {
		// Returns only after the menu action has run on the event thread, so the frame it opened
		// is then the selected one.
		SwingUtilities.invokeAndWait(() -> win.getJMenuBar().getMenu(menu).getItem(item).doClick());
		return (T) desktop.getSelectedFrame();
	}

	// Enter on a row of the report, as the key binding runs it.
	@SuppressWarnings("unchecked")
	static <T extends JInternalFrame> T enter(ReportWindow report, int row) throws Exception {
		JTable table = report.getTable();
		SwingUtilities.invokeAndWait(() -> {
			table.setRowSelectionInterval(row, row);
			// Finds the Enter binding in the WHEN_ANCESTOR_OF_FOCUSED_COMPONENT map and calls its
			// action with a null event, so the table needs no focus.
			table.getActionMap().get(table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
					.get(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0))).actionPerformed(null);
		});
		return (T) desktop.getSelectedFrame();
	}

	static void waitFor(BooleanSupplier done) throws Exception {
		// Polls up to 100 times at 100 ms, about ten seconds. The empty invokeAndWait then lets
		// the event thread finish what was already queued before the final assert.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(100);
		}
		SwingUtilities.invokeAndWait(() -> {
		});
		assertTrue(done.getAsBoolean());
	}

	static String rows(ReportWindow report) throws Exception {
		waitFor(() -> report.getTable().getRowCount() > 0);
		// Returns as soon as any row exists, e.g. "[[1, Lager, 650, 24, 2400.0]]", so a test
		// expecting changed rows must first wait for the new count.
		return ((DefaultTableModel) report.getTable().getModel()).getDataVector().toString();
	}

	static String labels(Container container) {
		StringBuilder text = new StringBuilder();
		for (Component c : container.getComponents()) {
			// JLabel is checked first because it is also a Container. Each label's text ends with
			// |, e.g. "TOTAL QNTY: 6|".
			text.append(c instanceof JLabel ? ((JLabel) c).getText() + "|" : c instanceof Container ? labels((Container) c) : "");
		}
		return text.toString();
	}

	static void click(Container container, String name) {
		for (Component c : container.getComponents()) {
			if (c instanceof JButton && name.equals(((JButton) c).getText())) {
				((JButton) c).doClick();
			} else if (c instanceof Container) {
				click((Container) c, name);
			}
		}
	}

	@Test
	public void mainWindowIsNamedAndOpensEveryReport() throws Exception {
		assertEquals(Files.readString(Path.of("app-name")).trim(), win.getTitle());
		for (int menu = 0; menu < 3; menu++) {
			for (int item = 0; item < win.getJMenuBar().getMenu(menu).getItemCount(); item++) {
				assertTrue(open(menu, item) instanceof ReportWindow);
			}
		}
		// Threads from the Executors default thread factory are named pool-N-thread-M, so none may
		// remain after the reports are opened.
		assertTrue(Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("pool-")));
	}

	@Test
	public void itemSummariesShowTheirRowsAndPrint() throws Exception {
		// One expected table per menu for item 0; the third menu shows only the PROFORMA voucher's
		// line of 5 x 120.
		String[] expected = { "[[1, Lager, 650, 24, 2400.0], [2, Old Cask, 750, 12, 6000.0]]",
				"[[1, Old Cask, 375, 1, 400.0], [2, Old Cask, 750, 5, 3500.0]]", "[[1, Lager, 650, 5, 600.0]]" };
		for (int menu = 0; menu < 3; menu++) {
			ReportWindow report = open(menu, 0);
			assertEquals(expected[menu], rows(report));
			click(report, "PRINT");
			assertTrue(desktop.getSelectedFrame() instanceof Print_JTable);
		}
	}

	@Test
	public void showReloadsForAChangedPeriod() throws Exception {
		ReportWindow report = open(1, 0);
		rows(report);
		report.setPeriod(OUT, OUT);
		click(report, "SHOW");
		// Waits for the count to drop to one first, since rows() would accept the old rows.
		waitFor(() -> report.getTable().getRowCount() == 1);
		assertEquals("[[1, Old Cask, 750, 100, 70000.0]]", rows(report));
	}

	@Test
	public void saleItemInInvoicesOpensTheSaleVoucher() throws Exception {
		ReportWindow report = open(1, 0);
		rows(report);
		// Row 1 is Old Cask 750, whose invoice list holds both sales of item 1; Enter on its row 1
		// opens the voucher dated END.
		ReportWindow invoices = enter(report, 1);
		assertEquals("[[1, " + ReportWindow.date(START) + ", SALE-" + START + ", 2, 700.0, 1400.0], [2, "
				+ ReportWindow.date(END) + ", SALE-" + END + ", 3, 700.0, 2100.0]]", rows(invoices));
		assertEquals("Old Cask 750 ML", invoices.getTitle());
		Entr_Sale voucher = enter(invoices, 1);
		waitFor(() -> labels(voucher).contains("VCH NO: SALE-" + END));
	}

	@Test
	public void categorySummariesOpenTheirItems() throws Exception {
		ReportWindow purchase = open(0, 1);
		assertEquals("[[1, BEER, 650, 24, 2400.0], [2, WHISKY, 750, 12, 6000.0]]", rows(purchase));
		ReportWindow items = enter(purchase, 1);
		assertEquals("[[1, Old Cask, 750, 12, 6000.0]]", rows(items));
		waitFor(() -> items.getTitleLabel().getText().equals("PURCHASED ITEMS | WHISKY | 750 ML"));
		ReportWindow sale = open(1, 1);
		assertEquals("[[1, WHISKY, 375, 1, 400.0], [2, WHISKY, 750, 5, 3500.0]]", rows(sale));
		ReportWindow sold = enter(sale, 0);
		assertEquals("[[1, Old Cask, 375, 1, 400.0]]", rows(sold));
		waitFor(() -> sold.getTitleLabel().getText().equals("SOLD ITEMS | BY CATEGORY | WHISKY | 375 ML"));
	}

	@Test
	public void packingZeroTakesEverySize() {
		assertEquals(2, new StockIO_Category(1).getSoldItems(0, START, END).size());
	}

	@Test
	public void groupSummariesSumEachGroup() throws Exception {
		assertEquals("[[1, BEER, 24, 2400.0], [2, SPIRITS, 12, 6000.0]]", rows(open(0, 2)));
		assertEquals("[[1, SPIRITS, 6, 3900.0]]", rows(open(1, 2)));
	}

	@Test
	public void dailySummariesPutEachQuantityUnderItsDay() throws Exception {
		ReportWindow purchase = open(0, 3);
		rows(purchase);
		JTable table = purchase.getTable();
		// The columns are one for the item, one per day from the first to today, and one for the
		// total. The purchase was on day 1, so column 1 and the last column both read 24.
		assertEquals(LocalDate.now().getDayOfMonth() + 2, table.getColumnCount());
		assertEquals("Lager", table.getValueAt(0, 0));
		assertEquals(24, table.getValueAt(0, 1));
		assertEquals(24, table.getValueAt(0, table.getColumnCount() - 1));
		ReportWindow sale = open(1, 3);
		rows(sale);
		assertEquals(5, sale.getTable().getValueAt(1, sale.getTable().getColumnCount() - 1));
		assertTrue(labels(sale).contains("TOTAL QNTY: 6|"));
	}

	@Test
	public void monthlySummariesFillTheMonthAndTotals() throws Exception {
		// The financial year starts in April, so April maps to row 0 and March to row 11, e.g. (4
		// + 8) % 12 = 0.
		int row = (FIRST.getMonthValue() + 8) % 12;
		ReportWindow purchase = open(0, 4);
		waitFor(() -> labels(purchase).contains("TOTAL "));
		assertEquals(1L, purchase.getTable().getValueAt(row, 2));
		assertEquals(8400.0, purchase.getTable().getValueAt(row, 3));
		assertTrue(labels(purchase).contains("INVOICES: 1   BILLED: 8400.0   DISCOUNT: 10.0"));
		ReportWindow sale = open(1, 4);
		waitFor(() -> labels(sale).contains("TOTAL "));
		assertEquals(3900.0, sale.getTable().getValueAt(row, 3));
		for (ReportWindow report : new ReportWindow[] { purchase, sale }) {
			Set<Boolean> onEventThread = ConcurrentHashMap.newKeySet();
			// For every model change, records whether it ran on the event thread; after SHOW, only
			// true may appear.
			report.getTable().getModel().addTableModelListener(e -> onEventThread.add(SwingUtilities.isEventDispatchThread()));
			click(report, "SHOW");
			waitFor(() -> !onEventThread.isEmpty());
			assertEquals(Set.of(true), onEventThread);
		}
	}

	@Test
	public void financialYearRunsAprilToMarch() {
		// The last day of March belongs to the year that began the April before, and each month
		// ends one millisecond before the next one starts.
		var months = FYMonths.of(millis(LocalDate.of(2027, 3, 31)));
		assertEquals(millis(LocalDate.of(2026, 4, 1)), months.get(0).getDatFrom());
		assertEquals(millis(LocalDate.of(2026, 5, 1)) - 1, months.get(0).getDatTo());
		assertEquals(millis(LocalDate.of(2027, 4, 1)) - 1, months.get(11).getDatTo());
		assertEquals(millis(LocalDate.of(2027, 4, 1)), FYMonths.of(millis(LocalDate.of(2027, 4, 1))).get(0).getDatFrom());
	}

	@Test
	public void aPeriodWithNoVouchersGivesNothing() {
		// No voucher is dated before OUT and no purchase lies up to OUT, so both queries find
		// nothing.
		InvVoucherMaster none = new VchMaster_Sum().getSales(0, OUT - 1);
		assertEquals(0, none.getInvoiceCount());
		assertEquals(0.0, none.getGrandTotal(), 0);
		assertTrue(new StockIO_ItemSummary().getPurchaseSummary(0, OUT).isEmpty());
	}

	@Test
	public void sizeSummariesOpenDetailsAndVouchers() throws Exception {
		ReportWindow purchase = open(0, 5);
		assertEquals("[[1, 650, 24, 2400.0], [2, 750, 12, 6000.0]]", rows(purchase));
		ReportWindow details = enter(purchase, 1);
		assertEquals("[[1, " + ReportWindow.date(START) + ", PURCHASE-" + START + ", Old Cask, 12, 6000.0]]", rows(details));
		Entr_P voucher = enter(details, 0);
		waitFor(() -> labels(voucher).contains("GRAND TOTAL: 8390.0"));
		ReportWindow sale = open(1, 5);
		assertEquals("[[1, 375, 1, 400.0], [2, 750, 5, 3500.0]]", rows(sale));
		ReportWindow sold = enter(sale, 1);
		// Size 750 was sold on two vouchers, at START and at END; Enter on row 0 opens the START
		// one.
		waitFor(() -> sold.getTable().getRowCount() == 2);
		Entr_Sale saleVoucher = enter(sold, 0);
		waitFor(() -> labels(saleVoucher).contains("VCH NO: SALE-" + START));
	}

	@Test
	public void shareSendsThePdfAndTheCompany() throws Exception {
		Path dir = Files.createTempDirectory("msg");
		// Starts MsgService on port 8765, writing into the temp folder. readLine blocks until the
		// service prints its listening line, so it is up before the share.
		Process stub = new ProcessBuilder("java", "../stubs/MsgService.java", "8765", dir.toString()).start();
		try {
			new BufferedReader(new InputStreamReader(stub.getInputStream())).readLine();
			Sales_ItemSummary report = open(1, 0);
			rows(report);
			new ShareSalesSummary(report.getPrintMaps(), report.getTable()).sendSMS();
			Path log = dir.resolve("messages.log");
			waitFor(() -> Files.exists(log));
			// The log is read as one JSON object, since only one message is sent. Its file field
			// is the file URI that the upload answered.
			JSONObject message = new JSONObject(Files.readString(log));
			assertEquals("doc", message.getString("doctype"));
			assertEquals("Corner Wines", message.getJSONObject("company").getString("name"));
			String pdf = Path.of(URI.create(message.getString("file"))).toString();
			assertTrue(new PdfTextExtractor(new PdfReader(pdf)).getTextFromPage(1).contains("Old Cask"));
		} finally {
			stub.destroy();
		}
	}

}
