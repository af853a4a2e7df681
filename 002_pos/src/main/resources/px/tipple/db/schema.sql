CREATE TABLE IF NOT EXISTS inv_category(id BIGINT AUTO_INCREMENT PRIMARY KEY, category_name VARCHAR(100));
CREATE TABLE IF NOT EXISTS inventory(id BIGINT AUTO_INCREMENT PRIMARY KEY, item_name VARCHAR(200), category_id BIGINT,
	item_group VARCHAR(100), size INT);
CREATE TABLE IF NOT EXISTS vch_master(id BIGINT AUTO_INCREMENT PRIMARY KEY, vch_no VARCHAR(50), vch_type VARCHAR(20),
	vch_date BIGINT, amount_billed DOUBLE, discount DOUBLE, adjustment DOUBLE, charged DOUBLE, grand_total DOUBLE);
CREATE TABLE IF NOT EXISTS vch_item(id BIGINT AUTO_INCREMENT PRIMARY KEY, master_id BIGINT, item_id BIGINT, qnty INT,
	rate DOUBLE, amount DOUBLE);
CREATE TABLE IF NOT EXISTS company(name VARCHAR(200), address VARCHAR(500), phone VARCHAR(50));
CREATE VIEW IF NOT EXISTS view_inventory AS SELECT n.id item_id, n.item_name, n.size, n.item_group, n.category_id,
	c.category_name FROM inventory n LEFT JOIN inv_category c ON c.id = n.category_id;
-- One row per voucher line, with its voucher and its item.
CREATE VIEW IF NOT EXISTS vch_line AS SELECT m.id master_id, m.vch_no, m.vch_type, m.vch_date, v.*, i.qnty, i.rate,
	i.amount FROM vch_item i JOIN vch_master m ON m.id = i.master_id JOIN view_inventory v ON v.item_id = i.item_id;
