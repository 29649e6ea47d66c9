package fenvovo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileInputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.text.Document;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * What the program does, through the window as Main starts it, against the database that
 * ../OpenControl.txt names. Every row the tests write has an alias starting with "test-", and only
 * those are removed.
 */
class MainFrameTest {

    private static Connection db;
    private static MainFrame frame;
    private static DSSetting settings;
    private static JTree tree;

    @BeforeAll
    static void start() throws Exception {
        Properties p = new Properties();
        try (FileInputStream in = new FileInputStream("../OpenControl.txt")) {
            p.load(in);
        }
        String url = DBConnection.getInstance().getDBURL(p.getProperty("rdbms"), p.getProperty("host"),
                p.getProperty("port"), p.getProperty("user"), p.getProperty("password"),
                p.getProperty("databasename"), Integer.parseInt(p.getProperty("rdbmsno")));
        db = DriverManager.getConnection(url, p.getProperty("user"), p.getProperty("password"));
        sql("delete from datasources where Alias like 'test-%'");
        fixture("RDBMS", "test-rdbms");
        fixture("XML", "test-xml");
        fixture("Text", "test-text");
        Main.main(new String[0]);
        frame = MainFrame.getObject();
        settings = DSSetting.getObject();
        tree = DynamicTree.getObject().tree;
    }

    @AfterAll
    static void cleanUp() throws Exception {
        sql("delete from datasources where Alias like 'test-%'");
        db.close();
    }

    @BeforeEach
    void newForm() throws Exception {
        edt(() -> {
            frame.setUpDateStatus(0);
            RDBMSPanel.getObject().clearRDBMSPanel();
            XMLPanel.getObject().clearXMLPanel();
            TextPanel.getObject().clearTextPanel();
        });
    }

    @Test
    void startShowsTheTabsAndListsStoredEntriesUnderTheirKinds() throws Exception {
        assertTrue(frame.isShowing());
        assertEquals("Data Source Configurator", frame.getTitle());
        assertEquals(3, settings.getTabComponents());
        assertEquals(List.of("RDBMS", "XML", "Text"), List.of(settings.getJTabbedPane().getTitleAt(0),
                settings.getJTabbedPane().getTitleAt(1), settings.getJTabbedPane().getTitleAt(2)));
        assertTrue(listed("RDBMS", "test-rdbms"));
        assertTrue(listed("XML", "test-xml"));
        assertTrue(listed("Text", "test-text"));
        assertFalse(listed("RDBMS", "test-xml"));
    }

    @Test
    void rdbmsSaveInsertsEachTypeWithItsCodeAndClearsTheForm() throws Exception {
        String[] types = {"MS SQL Server", "MySQL", "Oracle", "PostgreSQL"};
        for (int code = 1; code <= 4; code++) {
            String alias = "test-new-rdbms-" + code + "-o'brien";
            int next = nextID();
            fillRDBMS(alias, types[code - 1], "db.example");
            edt(() -> RDBMSPanel.getObject().getJTextFieldPort().setText("65432"));
            assertEquals(List.of(), save());
            Map<String, Object> row = row(alias);
            assertEquals(next, row.get("datasourceid"));
            assertEquals(code, row.get("dbsource"));
            assertEquals(1, row.get("datasource"));
            assertEquals("db.example", row.get("dbserveraddress"));
            assertEquals(65432, row.get("port"));
            assertEquals("sales", row.get("dbservicename"));
            assertEquals("scott", row.get("username"));
            assertEquals("tiger", row.get("password"));
            assertEquals("org.postgresql.Driver", row.get("drivername"));
            assertEquals("nightly", row.get("remarks"));
            assertTrue(listed("RDBMS", alias));
            assertEquals("", RDBMSPanel.getObject().getAlias());
        }
    }

    @Test
    void rdbmsSaveRefusesAnEmptyRequiredFieldABadPortAndADuplicateAlias() throws Exception {
        fillRDBMS("test-refused-rdbms", "MySQL", "");
        assertEquals(List.of("Address Node should not be empty"), save());
        fillRDBMS("test-refused-rdbms", "MySQL", "db.example");
        edt(() -> RDBMSPanel.getObject().getJTextFieldPort().setText("-5"));
        assertEquals(List.of("Port should be a number from 1 to 65535. please give valid input"), save());
        assertNull(row("test-refused-rdbms"));

        fillRDBMS("test-rdbms", "MySQL", "db.example");
        assertEquals(List.of("Duplicate Aliase Name is not allowed, please enter another Alias",
                "This Alias  exits, Please change the alias first"), save());
        assertEquals(1, count("test-rdbms"));
    }

    @Test
    void xmlSaveInsertsTheFileAndClearsTheForm() throws Exception {
        fillXML("test-new-xml-o'brien", "/data/o'brien.xml");
        assertEquals(List.of(), save());
        Map<String, Object> row = row("test-new-xml-o'brien");
        assertEquals(5, row.get("dbsource"));
        assertEquals(2, row.get("datasource"));
        assertEquals("/data/o'brien.xml", row.get("xmlpath"));
        assertTrue(listed("XML", "test-new-xml-o'brien"));
        assertEquals("", XMLPanel.getObject().getAlias());
        assertEquals("", XMLPanel.getObject().getFilePath());
    }

    @Test
    void xmlSaveRefusesAnEmptyNameAWrongFileAndARegisteredNameOrPath() throws Exception {
        fillXML("", "/data/a.xml");
        assertEquals(List.of("Alias  should not be empty"), save());
        fillXML("test-refused-xml", "/data/a.txt");
        assertEquals(List.of("Selected file is wrong"), save());
        assertNull(row("test-refused-xml"));

        List<String> duplicate = List.of("Duplicate Aliase Name is not allowed, please enter another Alias",
                "This Alias  exits, Please change the alias first");
        fillXML("test-xml", "/data/other.xml");
        assertEquals(duplicate, save());
        assertEquals(1, count("test-xml"));
        fillXML("test-refused-xml", "/data/test-xml.xml");
        assertEquals(duplicate, save());
        assertNull(row("test-refused-xml"));
    }

    @Test
    void textSaveInsertsTheFileWithItsSeparatorsAndClearsTheForm() throws Exception {
        fillText("test-new-text", "/data/orders.txt");
        assertEquals(List.of(), save());
        Map<String, Object> row = row("test-new-text");
        assertEquals(6, row.get("dbsource"));
        assertEquals(3, row.get("datasource"));
        assertEquals("/data/orders.txt", row.get("textpath"));
        assertEquals("; Semicolon", row.get("attributeseparator"));
        assertEquals("Tab", row.get("valueseparator"));
        assertTrue(listed("Text", "test-new-text"));
        assertEquals("", TextPanel.getObject().getAlias());
    }

    @Test
    void textSaveRefusesAWrongFileAndADuplicateAlias() throws Exception {
        fillText("test-refused-text", "/data/orders.csv");
        assertEquals(List.of("Selected file is wrong"), save());
        assertNull(row("test-refused-text"));

        fillText("test-text", "/data/other.txt");
        assertEquals(List.of("Duplicate Aliase Name is not allowed, please enter another Alias"), save());
        assertEquals(1, count("test-text"));
    }

    @ParameterizedTest
    @ValueSource(strings = {"RDBMS", "XML", "Text"})
    void editThroughTheTreeUpdatesTheSameRow(String kind) throws Exception {
        String alias = "test-edit-" + kind + "-o'brien";
        int id = fixture(kind, alias);
        fixture(kind, alias + "-other");
        edt(frame::setTree);
        int tab = List.of("RDBMS", "XML", "Text").indexOf(kind);
        String column = kind.equals("RDBMS") ? "dbserveraddress" : kind.equals("XML") ? "xmlpath" : "textpath";

        select(kind, alias);
        assertEquals(tab, settings.getJTabbedPane().getSelectedIndex());
        assertEquals(row(alias).get(column), valueField(kind).getText());
        String value = kind.equals("RDBMS") ? "db2.example" : kind.equals("XML") ? "/data/moved.xml" : "/data/moved.txt";
        edt(() -> valueField(kind).setText(value));
        assertEquals(List.of(), save());
        assertEquals(id, row(alias).get("datasourceid"));
        assertEquals(value, row(alias).get(column));
        // the tree is still whole after the save, and the next save works
        assertTrue(listed("RDBMS", "test-rdbms") && listed("XML", "test-xml") && listed("Text", "test-text"));

        Map<String, Object> saved = row(alias);
        select(kind, alias);
        edt(() -> aliasField(kind).setText(alias + "-renamed"));
        assertEquals(List.of(), save());
        assertNull(row(alias));
        saved.put("alias", alias + "-renamed");
        assertEquals(saved, row(alias + "-renamed"));
        assertTrue(listed(kind, alias + "-renamed"));
        // the edit that may rename takes the entry's own alias too
        assertEquals(1, kind.equals("RDBMS") ? RDBMSDS.getObject().EditRDBMS()
                : kind.equals("XML") ? XMLDS.getObject().updateXML() : FileDS.getObject().EditFile());

        select(kind, alias + "-renamed");
        edt(() -> aliasField(kind).setText(alias + "-other"));
        assertEquals(List.of("Cannot update value in database"), save());
        assertEquals(id, row(alias + "-renamed").get("datasourceid"));
        assertEquals(1, count(alias + "-other"));
    }

    @ParameterizedTest
    @ValueSource(strings = {"RDBMS", "XML", "Text"})
    void deleteFromTheTreeRemovesTheEntry(String kind) throws Exception {
        String alias = "test-delete-" + kind + "-o'brien";
        fixture(kind, alias);
        edt(frame::setTree);
        TreePath path = path(kind, alias);
        edt(() -> {
            Rectangle r = tree.getPathBounds(path);
            tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0,
                    r.x + 5, r.y + 5, 1, true, MouseEvent.BUTTON3));
        });
        edt(() -> {
            JPopupMenu popup = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
            ((AbstractButton) popup.getComponent(0)).doClick();
        });
        assertNull(row(alias));
        assertFalse(listed(kind, alias));
        assertTrue(listed("RDBMS", "test-rdbms"));
    }

    @Test
    void helpReportsAMissingHelpFile() throws Exception {
        File help = new File("help.htm");
        File away = new File("help.htm.away");
        assertTrue(help.renameTo(away));
        try {
            assertEquals(List.of("Help File is missing."), click("Help"));
        } finally {
            away.renameTo(help);
        }
    }

    @Test
    void closingTheWindowClosesTheConnectionAndTheNextStatementOpensItAgain() throws Exception {
        edt(frame::setTree);
        int before = backends();
        for (WindowListener listener : frame.getWindowListeners()) {
            if (listener instanceof MainFrameListener) {
                edt(() -> listener.windowClosing(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
            }
        }
        for (int i = 0; i < 50 && backends() != before - 1; i++) {
            Thread.sleep(100);
        }
        assertEquals(before - 1, backends());
        edt(frame::setTree);
        assertTrue(listed("RDBMS", "test-rdbms"));
    }

    @Test
    void getDBSourceListsTheRowsOfOneType() throws Exception {
        ResultSet texts = RDBMSDB.getObject().getDBSource("Text");
        List<String> aliases = new ArrayList<>();
        while (texts.next()) {
            assertEquals(6, texts.getInt("DBSource"));
            aliases.add(texts.getString("Alias"));
        }
        assertTrue(aliases.contains("test-text"));
        ResultSet postgres = RDBMSDB.getObject().getDBSource("PostgreSQL");
        assertTrue(postgres.next());
        assertEquals(4, postgres.getInt("DBSource"));
    }

    @Test
    void portFieldTakesDigitsOnly() throws Exception {
        Document port = RDBMSPanel.getObject().getJTextFieldPort().getDocument();
        port.insertString(0, "54", null);
        port.insertString(2, "3a", null);
        port.insertString(2, "32", null);
        assertEquals("5432", port.getText(0, port.getLength()));
    }

    // helpers

    private static void fillRDBMS(String alias, String type, String server) throws Exception {
        edt(() -> {
            settings.setIndex(0);
            RDBMSPanel.getObject().setDataInFields(0, alias, type, server, 5432, "sales", "scott", "tiger",
                    "org.postgresql.Driver", "nightly");
        });
    }

    private static void fillXML(String alias, String path) throws Exception {
        edt(() -> {
            settings.setIndex(1);
            XMLPanel.getObject().getJTextFieldAlias().setText(alias);
            XMLPanel.getObject().getJTextFieldFilePath().setText(path);
        });
    }

    private static void fillText(String alias, String path) throws Exception {
        edt(() -> {
            settings.setIndex(2);
            TextPanel.getObject().setTextDataInFields(0, alias, path, "; Semicolon", "Tab", null);
        });
    }

    private static JTextField aliasField(String kind) {
        return kind.equals("RDBMS") ? RDBMSPanel.getObject().getJTextFieldAlias()
                : kind.equals("XML") ? XMLPanel.getObject().getJTextFieldAlias()
                : TextPanel.getObject().getJTextFieldAlias();
    }

    private static JTextField valueField(String kind) {
        return kind.equals("RDBMS") ? RDBMSPanel.getObject().getJTextFieldServerAddress()
                : kind.equals("XML") ? XMLPanel.getObject().getJTextFieldFilePath()
                : TextPanel.getObject().getJTextFieldFilePath();
    }

    private static List<String> save() throws Exception {
        return click("Save");
    }

    /** Clicks a button of the window and closes each dialog it opens, returning their messages. */
    private static List<String> click(String label) throws Exception {
        AbstractButton button = find(settings, label);
        CountDownLatch done = new CountDownLatch(1);
        SwingUtilities.invokeLater(() -> {
            try {
                button.doClick();
            } finally {
                done.countDown();
            }
        });
        List<String> messages = new ArrayList<>();
        long end = System.currentTimeMillis() + 20000;
        while (!done.await(50, TimeUnit.MILLISECONDS)) {
            assertTrue(System.currentTimeMillis() < end, "the action did not end");
            for (Window window : Window.getWindows()) {
                JOptionPane pane = window instanceof JDialog && window.isShowing() ? find(window, null) : null;
                if (pane != null) {
                    messages.add(String.valueOf(pane.getMessage()));
                    SwingUtilities.invokeAndWait(window::dispose);
                }
            }
        }
        return messages;
    }

    /** The button with the label, or with no label the option pane, below the container. */
    @SuppressWarnings("unchecked")
    private static <T extends Component> T find(Container container, String label) {
        for (Component c : container.getComponents()) {
            if (label == null ? c instanceof JOptionPane
                    : c instanceof AbstractButton && ((AbstractButton) c).getText().replaceAll("<[^>]*>", "").equals(label)) {
                return (T) c;
            }
            T found = c instanceof Container ? find((Container) c, label) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static TreePath path(String kind, String alias) {
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
        for (int k = 0; k < root.getChildCount(); k++) {
            DefaultMutableTreeNode kindNode = (DefaultMutableTreeNode) root.getChildAt(k);
            for (int a = 0; kindNode.toString().equals(kind) && a < kindNode.getChildCount(); a++) {
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) kindNode.getChildAt(a);
                if (node.toString().equals(alias)) {
                    return new TreePath(node.getPath());
                }
            }
        }
        return null;
    }

    private static boolean listed(String kind, String alias) {
        return path(kind, alias) != null;
    }

    private static void select(String kind, String alias) throws Exception {
        TreePath path = path(kind, alias);
        edt(() -> {
            tree.clearSelection();
            tree.setSelectionPath(path);
        });
    }

    private static void edt(Runnable action) throws Exception {
        SwingUtilities.invokeAndWait(action);
    }

    /** Writes a stored data source of the kind straight into the table and returns its ID. */
    private static int fixture(String kind, String alias) throws Exception {
        int id = nextID();
        if (kind.equals("RDBMS")) {
            sql("insert into datasources (DataSourceID, DBSource, Alias, DataSource, DBServerAddress, Port,"
                    + " DBServiceName, UserName, Password, DriverName, Remarks) values (?,4,?,1,?,5432,'sales','scott',"
                    + "'tiger','org.postgresql.Driver','nightly')", id, alias, "db.example");
        } else if (kind.equals("XML")) {
            sql("insert into datasources (DataSourceID, DBSource, Alias, DataSource, XMLPath) values (?,5,?,2,?)",
                    id, alias, "/data/" + alias + ".xml");
        } else {
            sql("insert into datasources (DataSourceID, DBSource, Alias, DataSource, TextPath, AttributeSeparator,"
                    + " ValueSeparator) values (?,6,?,3,?,', Comma',': Collon')", id, alias, "/data/" + alias + ".txt");
        }
        return id;
    }

    private static int nextID() throws Exception {
        try (PreparedStatement st = db.prepareStatement("select coalesce(max(DataSourceID), 0) + 1 from datasources");
                ResultSet rs = st.executeQuery()) {
            rs.next();
            return rs.getInt(1);
        }
    }

    private static int backends() throws Exception {
        try (PreparedStatement st = db.prepareStatement("select count(*) from pg_stat_activity"
                + " where datname = current_database() and pid <> pg_backend_pid()");
                ResultSet rs = st.executeQuery()) {
            rs.next();
            return rs.getInt(1);
        }
    }

    private static void sql(String query, Object... values) throws Exception {
        try (PreparedStatement st = db.prepareStatement(query)) {
            for (int i = 0; i < values.length; i++) {
                st.setObject(i + 1, values[i]);
            }
            st.executeUpdate();
        }
    }

    private static Map<String, Object> row(String alias) throws Exception {
        try (PreparedStatement st = db.prepareStatement("select * from datasources where Alias = ?")) {
            st.setString(1, alias);
            try (ResultSet rs = st.executeQuery()) {
                if (!rs.next()) {
                    return null;
                }
                Map<String, Object> row = new HashMap<>();
                for (int c = 1; c <= rs.getMetaData().getColumnCount(); c++) {
                    row.put(rs.getMetaData().getColumnName(c).toLowerCase(), rs.getObject(c));
                }
                return row;
            }
        }
    }

    private static int count(String alias) throws Exception {
        try (PreparedStatement st = db.prepareStatement("select count(*) from datasources where Alias = ?")) {
            st.setString(1, alias);
            try (ResultSet rs = st.executeQuery()) {
                rs.next();
                return rs.getInt(1);
            }
        }
    }
}
