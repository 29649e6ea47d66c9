package fenvovo;

import java.awt.GridLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeSelectionModel;

/**
 * The one shared panel holding the data source tree in a scroll pane.
 */
public class DynamicTree extends JPanel {

    private DefaultMutableTreeNode rootNode;
    private DefaultTreeModel treeModel;
    public JTree tree;
    private static DynamicTree dynamicTree;

    public static DynamicTree getObject() {
        if (dynamicTree == null) {
            dynamicTree = new DynamicTree();
        }
        return dynamicTree;
    }

    private DynamicTree() {
        super(new GridLayout(1, 0));
        rootNode = new DefaultMutableTreeNode("Data Sources");
        treeModel = new DefaultTreeModel(rootNode);
        tree = new JTree(treeModel);
        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        add(new JScrollPane(tree));
    }

    // remove every node below the root
    public void clear() {
        rootNode.removeAllChildren();
        treeModel.reload();
    }
}
