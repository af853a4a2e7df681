/*
 * Builds the main window: a desktop pane as content, and PURCHASE, SALE and PROFORMA menus whose
 * items each open a report window on that desktop. Each item keeps a constructor reference, so
 * every click makes a new window. main creates and shows the frame on the Swing event thread.
 */
package px.tipple.pos;

import com.dordatix.upd.utils.Application;
import com.dordatix.upd.utils.Utils_MainWin;

import java.util.function.Supplier;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import px.tipple.pos.prof.ui.Prof_ItemSummary;
import px.tipple.pos.purchase.ui.Purchase_CategorySummary;
import px.tipple.pos.purchase.ui.Purchase_DailySummary;
import px.tipple.pos.purchase.ui.Purchase_GroupSummary;
import px.tipple.pos.purchase.ui.Purchase_ItemSummary;
import px.tipple.pos.purchase.ui.Purchase_MonthlySummary;
import px.tipple.pos.purchase.ui.Purchase_SizeSummary;
import px.tipple.pos.sale.ui.Sale_CategorySummary;
import px.tipple.pos.sale.ui.Sale_DailySummary;
import px.tipple.pos.sale.ui.Sale_GroupSummary;
import px.tipple.pos.sale.ui.Sale_MonthlySummary;
import px.tipple.pos.sale.ui.Sale_SizeSummary;
import px.tipple.pos.sale.ui.Sales_ItemSummary;

import uiAction.win.WindowOpener;

public class MainWin extends JFrame {

	private final JDesktopPane desktop = new JDesktopPane();

	public MainWin() {
		Utils_MainWin utils = new Utils_MainWin(this);
		// setAppName must run before setTitle reads Application.APP_NAME. Otherwise the title
		// would be its empty starting value.
		utils.setAppName();
		utils.setConfig();
		setTitle(Application.APP_NAME);
		// The desktop is itself the content pane, so WindowOpener takes it directly, without
		// searching ancestors.
		setContentPane(desktop);

		JMenu purchase = new JMenu("PURCHASE");
		item(purchase, "ITEM SUMMARY", Purchase_ItemSummary::new);
		item(purchase, "CATEGORY SUMMARY", Purchase_CategorySummary::new);
		item(purchase, "GROUP SUMMARY", Purchase_GroupSummary::new);
		item(purchase, "DAILY SUMMARY", Purchase_DailySummary::new);
		item(purchase, "MONTHLY SUMMARY", Purchase_MonthlySummary::new);
		item(purchase, "SIZE SUMMARY", Purchase_SizeSummary::new);
		JMenu sale = new JMenu("SALE");
		item(sale, "ITEM SUMMARY", Sales_ItemSummary::new);
		item(sale, "CATEGORY SUMMARY", Sale_CategorySummary::new);
		item(sale, "GROUP SUMMARY", Sale_GroupSummary::new);
		item(sale, "DAILY SUMMARY", Sale_DailySummary::new);
		item(sale, "MONTHLY SUMMARY", Sale_MonthlySummary::new);
		item(sale, "SIZE SUMMARY", Sale_SizeSummary::new);
		JMenu proforma = new JMenu("PROFORMA");
		item(proforma, "ITEM SUMMARY", Prof_ItemSummary::new);

		JMenuBar bar = new JMenuBar();
		bar.add(purchase);
		bar.add(sale);
		bar.add(proforma);
		setJMenuBar(bar);
		setSize(1100, 700);
	}

	private void item(JMenu menu, String name, Supplier<JInternalFrame> report) {
		JMenuItem item = new JMenuItem(name);
		// report.get() runs on the event thread when the item is clicked. The new window is then
		// added to the desktop, shown and selected.
		item.addActionListener(e -> new WindowOpener(desktop).OpenDown(report.get()));
		menu.add(item);
	}

	public static void main(String[] args) {
		SwingUtilities.invokeLater(() -> new MainWin().setVisible(true));
	}

}
