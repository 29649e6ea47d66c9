package fenvovo;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Lists the stored data sources under their kinds, RDBMS, XML and Text. Selecting one loads it into
 * its tab for editing; a right click on one offers Delete.
 */
public class DataSourceTree extends JPanel {

    // RDBMS type names by their DBSource code 1 to 4, as RDBMSPanel's combo box names them
    private static final String[] RDBMSTypes = {"MS SQL Server", "MySQL", "Oracle", "PostgreSQL"};
    private JPopupMenu popup;
    private TreePath popupPath;

    public DataSourceTree() {
        super(new BorderLayout());
        DynamicTree treepanel = DynamicTree.getObject();
        setPreferredSize(new Dimension(220, 450));
        add(treepanel, BorderLayout.CENTER);
        traverse(treepanel.tree);
        treepanel.tree.addTreeSelectionListener(new TreeSelectionListener() {

            public void valueChanged(TreeSelectionEvent e) {
                TreePath path = e.getNewLeadSelectionPath();
                if (path != null && path.getPathCount() == 3) {
                    showDataSource(path.getPathComponent(1).toString(), path.getLastPathComponent().toString());
                }
            }
        });
        popup = new JPopupMenu();
        JMenuItem delete = new JMenuItem("Delete");
        delete.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                deleteDataSource(popupPath.getPathComponent(1).toString(), popupPath.getLastPathComponent().toString());
            }
        });
        popup.add(delete);
        treepanel.tree.addMouseListener(new MouseAdapter() {

            public void mousePressed(MouseEvent e) {
                showPopup(e);
            }

            public void mouseReleased(MouseEvent e) {
                showPopup(e);
            }
        });
    }

    /**
     * Fills the tree from the database: a node for each kind and under it the alias of each row.
     */
    public void traverse(JTree tree) {
        DefaultTreeModel model = (DefaultTreeModel) tree.getModel();
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) model.getRoot();
        try {
            addAliases(root, "RDBMS", RDBMSDS.getObject().getAllRDBMS());
            addAliases(root, "XML", XMLDS.getObject().getAllXML());
            addAliases(root, "Text", FileDS.getObject().getAllFiles());
        } catch (SQLException ex) {
            System.out.println(ex.getMessage());
        }
        model.reload();
        for (int row = 0; row < tree.getRowCount(); row++) {
            tree.expandRow(row);
        }
    }

    private void addAliases(DefaultMutableTreeNode root, String kind, ResultSet resultset) throws SQLException {
        DefaultMutableTreeNode node = new DefaultMutableTreeNode(kind);
        root.add(node);
        while (resultset != null && resultset.next()) {
            node.add(new DefaultMutableTreeNode(resultset.getString("Alias")));
        }
    }

    // load the selected data source into its tab, so that Save updates it
    private void showDataSource(String kind, String alias) {
        try {
            DSSetting dsSettings = DSSetting.getObject();
            ResultSet resultset;
            if (kind.equals("RDBMS")) {
                RDBMSDS rdbmsds = RDBMSDS.getObject();
                rdbmsds.setAlias(alias);
                resultset = rdbmsds.getRDBMS();
                if (!resultset.next()) {
                    return;
                }
                RDBMSPanel.getObject().setDataInFields(resultset.getInt("DataSourceID"), alias,
                        RDBMSTypes[resultset.getInt("DBSource") - 1], resultset.getString("DBServerAddress"),
                        resultset.getInt("Port"), resultset.getString("DBServiceName"), resultset.getString("UserName"),
                        resultset.getString("Password"), resultset.getString("DriverName"), resultset.getString("Remarks"));
                dsSettings.setIndex(0);
            } else if (kind.equals("XML")) {
                XMLDS xmlds = XMLDS.getObject();
                xmlds.setAlias(alias);
                resultset = xmlds.getXML();
                if (!resultset.next()) {
                    return;
                }
                XMLPanel.getObject().setXMLDataInFields(resultset.getInt("DataSourceID"), alias, resultset.getString("XMLPath"));
                dsSettings.setIndex(1);
            } else {
                FileDS fileds = FileDS.getObject();
                fileds.setAlias(alias);
                resultset = fileds.getFiles();
                if (!resultset.next()) {
                    return;
                }
                TextPanel.getObject().setTextDataInFields(resultset.getInt("DataSourceID"), alias,
                        resultset.getString("TextPath"), resultset.getString("AttributeSeparator"),
                        resultset.getString("ValueSeparator"), resultset.getString("ValueEnclose"));
                dsSettings.setIndex(2);
            }
            MainFrame frame = MainFrame.getObject();
            frame.setTreeAlias(alias);
            frame.setUpDateStatus(1);
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
    }

    private void showPopup(MouseEvent e) {
        TreePath path = ((JTree) e.getSource()).getPathForLocation(e.getX(), e.getY());
        if (e.isPopupTrigger() && path != null && path.getPathCount() == 3) {
            popupPath = path;
            popup.show(e.getComponent(), e.getX(), e.getY());
        }
    }

    private void deleteDataSource(String kind, String alias) {
        if (kind.equals("RDBMS")) {
            RDBMSDS rdbmsds = RDBMSDS.getObject();
            rdbmsds.setAlias(alias);
            rdbmsds.deleteRDBMS();
        } else if (kind.equals("XML")) {
            XMLDS xmlds = XMLDS.getObject();
            xmlds.setAlias(alias);
            xmlds.deleteXML();
        } else {
            FileDS fileds = FileDS.getObject();
            fileds.setAlias(alias);
            fileds.deleteFile();
        }
        MainFrame.getObject().setTree();
    }
}
