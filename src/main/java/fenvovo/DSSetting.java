/*
 * Builds the data source settings screen: a tabbed pane holding the shared RDBMS, XML and Text
 * panels above Help, Save and Exit buttons. Save hands its event to the main frame, Exit closes
 * the shared DBConnection and ends the program, and Help opens a local page. isValidate checks the
 * fields of the tab with a given title and shows a dialog for the first problem found. getObject
 * keeps one shared instance, but the public constructor can build more, and a later instance takes
 * the shared panels from the first, since a Swing component has only one parent.
 */
package fenvovo;

import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.LayoutStyle;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Tabbed panel holding the data source settings.
 */
public class DSSetting extends   JPanel {

    /**
     * These start as the shared panel instances and are reassigned by isValidate to the tab it
     * checks.
     */
    private RDBMSPanel  rdbmsPanel;
    private XMLPanel xmlPanel;
    private TextPanel textPanel;
    private static DSSetting dsSettings;
    /**
     * Changes only through setIndex; tab clicks by the user do not update it, so getIndex can
     * differ from the selected tab.
     */
    private int index;
    private DBConnection dbcn;
        
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        // The pane is updated first, so an index below -1 or at or past the tab count throws and
        // index keeps its old value.
        this.jTabbedPane1.setSelectedIndex(index);
        this.index = index;
    }
    public DSSetting() {

        try {            
            // initComponents must run first because initialize adds tabs to the pane it creates.
            // An exception from either is logged below and leaves the panel partly built.
            initComponents();            
            initialize();
            this.jTabbedPane1.addChangeListener(new ChangeListener() {

                // Only logs the new selection; the index field is not touched.
                public void stateChanged(ChangeEvent e) {
                    System.out.println("Selected Index  " +
                           DSSetting.this.jTabbedPane1.getSelectedIndex());

                }
            });
        } catch (Exception ex) {
            Logger.getLogger(DSSetting.class.getName()).log(Level.SEVERE, null,
                    ex);
        }
    }

    /**
     * Creates the shared instance on first use and returns that same object afterwards.
     */
    public static DSSetting getObject() {
        if (dsSettings == null) {
            dsSettings = new DSSetting();
        }
        return dsSettings;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        jTabbedPane1 = new JTabbedPane();        
        jButtonExit = new JButton();
        jButtonSave = new JButton();
        jButtonHelp = new JButton();

        // Each mnemonic matches the letter its HTML label underlines, so Alt+X, Alt+S and Alt+H
        // trigger the buttons.
        jButtonExit.setMnemonic('X');
        jButtonExit.setText("<html>E<u>x</u>it</html>");
        jButtonExit.setPreferredSize(new Dimension(63, 23));
        jButtonExit.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButtonExitActionPerformed(evt);
            }
        });

        jButtonSave.setMnemonic('S');
        jButtonSave.setText("<html><u>S</u>ave</html>");
        jButtonSave.setPreferredSize(new Dimension(63, 23));
        jButtonSave.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButtonSaveActionPerformed(evt);
            }
        });

        jButtonHelp.setMnemonic('H');
        jButtonHelp.setText("<html><u>H</u>elp</html>");
        jButtonHelp.setPreferredSize(new Dimension(63, 23));
        jButtonHelp.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButtonHelpActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, Help sits at the left, and a gap that prefers 304 pixels and can grow
        // pushes Save and Exit to the right, with 24 pixels after Exit; the tab pane spans the
        // full width from a preferred 531.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addComponent(jButtonHelp, GroupLayout.PREFERRED_SIZE, 71, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 304, Short.MAX_VALUE).addComponent(jButtonSave, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jButtonExit, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(24, 24, 24)).addComponent(jTabbedPane1, GroupLayout.DEFAULT_SIZE, 531, Short.MAX_VALUE));
        // Vertically, the tab pane takes the growing space on top and the buttons form one row
        // below it, with Save and Exit aligned on their text baseline.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addComponent(jTabbedPane1, GroupLayout.DEFAULT_SIZE, 531, Short.MAX_VALUE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jButtonHelp, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jButtonSave, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jButtonExit, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addContainerGap()));


    }

    private void jButtonExitActionPerformed(ActionEvent evt) {
        try {
            // getInstance may build the helper here, reading the properties file, only to close
            // it. When no connection is open, closeConnection catches the failure and returns
            // false, and the program still exits. If getInstance throws, the message is printed
            // and the program keeps running.
            dbcn= DBConnection.getInstance();
            dbcn.closeConnection();
            System.exit(0);
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
}

    private void jButtonSaveActionPerformed(ActionEvent evt) {
        // Saving happens in the main frame; the same event is passed on unchanged.
        MainFrame.getObject().actionPerformed(evt);

    }

    private void jButtonHelpActionPerformed(ActionEvent evt) {

        try {
            // Relative to the working directory; a missing file (IllegalArgumentException) or a
            // failed open (IOException) is shown in a dialog.
            Desktop.getDesktop().open(new File("help.htm"));
        } catch (IOException | IllegalArgumentException ex) {
            JOptionPane.showMessageDialog(this, "Help File is missing.");
        }
}

    public JTabbedPane getJTabbedPane() {
        return jTabbedPane1;
    }

    public void setJTabbedPane(JTabbedPane jTabbedPane) {
        this.jTabbedPane1 = jTabbedPane;
    }

    public int getTabComponents() {
        // Three after construction, plus any added through addDataSource.
        return jTabbedPane1.getTabCount();
    }

    public void addDataSource(String name, JPanel ds) throws Exception {
        // The name becomes the tab title that isValidate and selectedTab later use to find the
        // tab.
        jTabbedPane1.add(name, ds);
    }

    public boolean isValidate(String name) throws Exception {
        // An unknown title gives index -1 and the lookup throws to the caller. A tab that is none
        // of the three panel types passes with true.
        JPanel tab = (JPanel) jTabbedPane1.getComponent(jTabbedPane1.indexOfTab(name));
        if (tab instanceof XMLPanel) {
            System.out.println("xml instance found");
            xmlPanel = (XMLPanel) tab;
            String Alias = xmlPanel.getJTextFieldAlias().getText();
            String filePath = xmlPanel.getJTextFieldFilePath().getText();
            // Checks run in order and stop at the first failure, after its dialog; emptiness comes
            // before suffix and length, so a blank path reports as empty.
            if (Alias == null || Alias.equals("")) {
                JOptionPane.showMessageDialog(null,
                        "Alias  should not be empty", "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }

            if (filePath == null || filePath.equals("")) {
                JOptionPane.showMessageDialog(null,
                        "File Path should not be empty", "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }

            // The suffix test is case-sensitive, so "data.XML" is rejected.
            if (!filePath.endsWith(".xml")) {
                JOptionPane.showMessageDialog(null,
                        "Selected file is wrong", "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }
            // A length of 100 or more is rejected, so the longest accepted value is 99 characters;
            // every length check below uses the same bound.
            if (Alias.length() >= 100) {
                JOptionPane.showMessageDialog(null, "Alias length should not be exceeded from 1 to 100. pleas give valid input", "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }

            if (filePath.length() >= 100) {
                JOptionPane.showMessageDialog(null, "FilePath length should not be exceeded from 1 to 100. please give valid input", "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }
        } else if (tab instanceof RDBMSPanel) {
            System.out.println("RDBMS instance found");
            rdbmsPanel = (RDBMSPanel) tab;
            String Alias = rdbmsPanel.getJTextFieldAlias().getText();
            String userName = rdbmsPanel.getJTextFieldUserName().getText();
            // The password is turned from the field's char array into a String so it can be
            // checked like the other fields.
            String password = new String(rdbmsPanel.getJPasswordField().getPassword());          
            String databaseServiceName = rdbmsPanel.getJTextFieldDatabaseServiceName().getText();
            String ServerAddress = rdbmsPanel.getJTextFieldServerAddress().getText();
            String port = rdbmsPanel.getJTextFieldPort().getText();
			String DriverName = rdbmsPanel.getDriverName();
            // All emptiness checks come before the length and port checks, so a blank field is
            // always reported as empty.
            if (Alias == null || Alias.equals("")) {
                JOptionPane.showMessageDialog(null,
                        "Alias  should not be empty", "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }

            if (ServerAddress == null || ServerAddress.equals("")) {
                JOptionPane.showMessageDialog(null,
                        "Address Node should not be empty",
                        "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }

            if (port == null || port.equals("")) {
                JOptionPane.showMessageDialog(null,
                        "Port should not be empty; please enter numeric value", "Error",
                        JOptionPane.ERROR_MESSAGE);
                return false;
            }

            if (databaseServiceName == null || databaseServiceName.equals("")) {
                JOptionPane.showMessageDialog(null,
                        "DatabaseServiceName should not be empty",
                        "Error", JOptionPane.ERROR_MESSAGE);

                return false;
            }
       
            if ((userName == null || userName.equals(""))) {
                JOptionPane.showMessageDialog(null,
                        "User Name should not be empty", "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }
            if ((password == null || password.equals(""))) {
                JOptionPane.showMessageDialog(null,
                        "Password should not be empty", "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }      
           
            if (Alias.length() >= 100) {
                JOptionPane.showMessageDialog(null, "Alias length should not be exceeded from 100. please give valid input", "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }

            if (userName.length() >= 100) {
                JOptionPane.showMessageDialog(null, "User Name length should not be exceeded from 1 to 100. pleas give valid input", "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }             
            if (password.length() >= 100) {
                JOptionPane.showMessageDialog(null, "Password length should not be exceeded from 1 to 100. pleas give valid input", "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }
            if (databaseServiceName.length() >= 100) {
                JOptionPane.showMessageDialog(null, "Database Name length should not be exceeded from 1 to 100. pleas give valid input", "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }
            if (ServerAddress.length() >= 100) {
                JOptionPane.showMessageDialog(null, "Address Node length should not be exceeded from 1 to 100. pleas give valid input", "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }
            // a port is a number from 1 to 65535
            if (!port.matches("[0-9]{1,5}") || Integer.parseInt(port) < 1 || Integer.parseInt(port) > 65535) {
                JOptionPane.showMessageDialog(null, "Port should be a number from 1 to 65535. please give valid input", "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }

            // Comes after every field check, so a missing driver is reported last.
            if ((DriverName == null || DriverName.equals(""))) {
                JOptionPane.showMessageDialog(null,
                        "Please enter the Driver Name", "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }

           
        } else if (tab instanceof TextPanel) {

            System.out.println("Text instance found");
            textPanel = (TextPanel) tab;
            String Alias = textPanel.getJTextFieldAlias().getText();
            String filePath = textPanel.getJTextFieldFilePath().getText();
            if (Alias == null || Alias.equals("")) {
                JOptionPane.showMessageDialog(null,
                        "Alias  should not be empty", "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }

            if (filePath == null || filePath.equals("")) {
                JOptionPane.showMessageDialog(null,
                        "File Path should not be empty", "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }

            // The Text tab repeats the XML checks, except that the path must end in ".txt", again
            // case-sensitive.
            if (!filePath.endsWith(".txt")) {
                JOptionPane.showMessageDialog(null,
                        "Selected file is wrong", "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }
            if (Alias.length() >= 100) {
                JOptionPane.showMessageDialog(null, "Alias length should not be exceeded from 1 to 100. pleas give valid input", "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }

            if (filePath.length() >= 100) {
                JOptionPane.showMessageDialog(null, "File Path length should not be exceeded from 1 to 100. pleas give valid input", "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }

        }
        // Reached when every check for the tab passes, or when the tab is of no known type.
        return true;
    }

    private JButton jButtonExit;
    private JButton jButtonSave;
    private JButton jButtonHelp;
    /**
     * Created in initComponents; setJTabbedPane replaces only this field, so the layout still
     * shows the first pane while later tab lookups read the replacement.
     */
    private JTabbedPane jTabbedPane1;

    private void initialize() throws Exception {

        // Shared singletons: the same objects every caller of each panel's getObject receives.
        rdbmsPanel = RDBMSPanel.getObject();
        xmlPanel = XMLPanel.getObject();
        textPanel = TextPanel.getObject();
        // Tabs are added in this order, giving RDBMS index 0, XML 1 and Text 2 for setIndex.
        addDataSource("RDBMS", rdbmsPanel);
        addDataSource("XML", xmlPanel);
        addDataSource("Text", textPanel);
    }

    public RDBMSPanel getRdbmsPanel() {
        return rdbmsPanel;
    }

    public TextPanel getTextPanel() {
        return textPanel;
    }

    public XMLPanel getXmlPanel() {
        return xmlPanel;
    }

    public String selectedTab() {
        System.out.println("Selected Index  " +
                jTabbedPane1.getSelectedIndex());
        // With no tab selected the index is -1 and getTitleAt throws.
        return jTabbedPane1.getTitleAt(this.jTabbedPane1.getSelectedIndex());

    }

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {

    }

}
