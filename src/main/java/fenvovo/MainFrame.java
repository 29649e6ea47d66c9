package fenvovo;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class MainFrame extends JFrame {

    private DataSourceTree dstree;
    /**
     * 1 means the form holds an existing entry to edit; 0 means a new entry to insert. Each save
     * resets it to 0.
     */
    private int upDateStatus = 0;
    private int d;
    private static MainFrame frame = null;
    private DSSetting dsSettings;
    private RDBMSDS rdbmsds;
    private XMLDS xmlds;
    private FileDS fileds;
    
    //data members
    private String RDBMSTool, Alias, TreeAlias, UserName, Password, ServerAddress,
            Remarks, DriverName, FilePath, AttributeSeparator,DatabaseServiceName;
    private String ValueSeparator, RDBMSFilePath;
    private int Port,DataSourceID;
    
    public MainFrame() {
        try {
            // created a MainFrameLister object to lister the window event
            addWindowListener(new MainFrameListener());
            initComponents();
            initialize();
        } catch (Exception ex) {
            Logger.getLogger(MainFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Not synchronized; the first call builds the frame, adds its window listener, and shows it.
     */
    public static MainFrame getObject() {
        if (frame == null) {
            frame = new MainFrame();
        }
        return frame;
    }

    private void initComponents() {
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setTitle("Data Source Configurator");
        setLocationByPlatform(true);
        setResizable(false);
        // this property to displays component
        pack();
    }

    private void initialize() throws Exception {
        dsSettings = DSSetting.getObject();
        // created a object of tree
        dstree = new DataSourceTree();
        getContentPane().add(dsSettings, BorderLayout.CENTER);
        getContentPane().add(dstree, BorderLayout.WEST);
        // Fixed size set after pack(), so the pack result is overridden; the frame is not
        // resizable.
        setSize(800, 500);
        setVisible(true);
    }

    public void setTree() {
        // created a object of tree
        DynamicTree treepanel = DynamicTree.getObject();
        // clear the previous object of tree
        treepanel.clear();
        // rebuild the tree from the data sources
        dstree.traverse(treepanel.tree);
        repaint();
    }

    /**
     * Copies the last values read in actionPerformed into the shared RDBMSDS. Insert and edit return
     * 1 or 2 for success and 0 for a duplicate alias.
     */
    public void setRDBMS() throws Exception {
        // create an object of RDBMS
        rdbmsds = RDBMSDS.getObject();
        // passing the parameter from text box to RDBMS 
        rdbmsds.setRDBMSType(RDBMSTool);
        rdbmsds.setAlias(getAlias());
        rdbmsds.setUserName(UserName);
        rdbmsds.setPassword(Password);
        rdbmsds.setServerAddress(ServerAddress);
        rdbmsds.setPort(Port);
        rdbmsds.setRemarks(Remarks);
        rdbmsds.setDataBaseServiceName(DatabaseServiceName);
        rdbmsds.setPath(RDBMSFilePath);
        rdbmsds.setDataSourceID(DataSourceID);
        rdbmsds.setDriverName(DriverName);
        // status of update
        System.out.println(upDateStatus);
        // if data is already exits then update the information
        if (upDateStatus == 1) {
            // if user just change the file path but not the alias name
            if (getAlias().compareTo(getTreeAlias()) == 0) {
                d = rdbmsds.EditRDBMSwithOutAlias();
                System.out.println("Alias is not updated");
            } else {
                d = rdbmsds.EditRDBMS();
            }
            if (d == 1) {
                System.out.println("Update successfully and all connections parameters are released");
            } else if (d == 2) {

                System.out.println("Update" + "" + "successfully but connections parameters " + "are not released");


            } else if (d == 0) {

                JOptionPane.showMessageDialog(null, "Cannot " + "update value in database", "Error", JOptionPane.ERROR_MESSAGE);
                System.out.println("Cannot" + "update value in database");

            }
            //if data is not exits in data base then insert the data
        } else if (upDateStatus == 0) {
            // put the data in the xml file also
            rdbmsds.InsertDatainXml();
            d = rdbmsds.insertRDBMS();
            if (d == 1) {

                System.out.println("inserted" + " " + "successfully and all connections parameters " + "are released");


            } else if (d == 2) {
                System.out.println("inserted" + " " + "successfully but connections parameters " + "are not released");


            } else if (d == 0) {
                JOptionPane.showMessageDialog(null, "This Alias "
                         + " exits, " + "Please change the alias first", "Error", JOptionPane.ERROR_MESSAGE);
                System.out.println("Cannot duplicate value in database");

            }
 
        }
    }

    /**
     * For XML, insert and edit return 1 or 2 for success and 0 for a duplicate alias, like the other
     * types.
     */
    public void setXML() throws Exception {
        // created an object of XML
        xmlds = XMLDS.getObject();
         // passing the parameter from text box to xml
        xmlds.setAlias(getAlias());
        xmlds.setPath(FilePath);
        System.out.println(FilePath);
        xmlds.setDataSourceID(DataSourceID);
        // if data is already exits then update the information
        if (upDateStatus == 1) {
            // if user just change the file path but not the alias name
            if (getAlias().compareTo(getTreeAlias()) == 0) {
                System.out.println("get Alias Tree");
                d = xmlds.EditXMLwithOutAlias();
                System.out.println("Alias is not updated");
            } else {
                d = xmlds.updateXML();
            }
            if (d == 1) {
                System.out.println("Update successfully and all connections parameters are released");
            } else if (d == 2) {

                System.out.println("Update" + "" + "successfully but connections parameters " + "are not released");


            } else if (d == 0) {

                JOptionPane.showMessageDialog(null, "Cannot " + "update value in database", "Error", JOptionPane.ERROR_MESSAGE);
                System.out.println("Cannot" + "update value in database");

            }
        } else if (upDateStatus == 0) { // if data is not exits in data base then insert the data
            d = xmlds.insertXML();
            if (d == 1) {
                System.out.println("Data has been inserted " + "successfully.");
            } else if (d == 2) {
                System.out.println("inserted" + " " + "successfully but connections parameters "
                        + "are not released");
            } else if (d == 0) {

                JOptionPane.showMessageDialog(null, "This Alias "
                         + " exits, " + "Please change the alias first", "Error", JOptionPane.ERROR_MESSAGE);
                System.out.println("Cannot duplicate value in database");
            }
        }
        // Also reset in actionPerformed after this returns.
        upDateStatus = 0;
    }

    /**
     * For text files, both insert and edit treat 1 and 2 as success and 0 as failure.
     */
    public void setTextFile() throws Exception {
        // created an object of text
        fileds = FileDS.getObject();
        // passing value of textbox to text file
        fileds.setAlias(getAlias());
        fileds.setFilePath(FilePath);
        fileds.setAttributeSeparator(AttributeSeparator);
        fileds.setValueSeparator(ValueSeparator);
        fileds.setDataSourceID(DataSourceID);
        // if data is already exits then update the information
        if (upDateStatus == 1) {
            // if user just change the file path but not the alias name
            if (getAlias().compareTo(getTreeAlias()) == 0) {

                d = fileds.EditFilewithOutAlias();
                System.out.println("Alias is not updated");
            } else {
                d = fileds.EditFile();
            }
            if (d == 1) {
                System.out.println("Update successfully and all connections parameters are released");
            } else if (d == 2) {

                System.out.println("Update" + "" + "successfully but connections parameters " + "are not released");


            } else if (d == 0) {

                JOptionPane.showMessageDialog(null, "Cannot " + "update value in database", "Error", JOptionPane.ERROR_MESSAGE);
                System.out.println("Cannot" + "update value in database");

            }
        } else if (upDateStatus == 0) {  // if data is not exits in data base then insert the data
            d = fileds.insertFile();
            if (d == 1) {
                System.out.println("inserted" + " " + "successfully and all connections parameters " + "are released");
            } else if (d == 2) {
                System.out.println("inserted" + " " + "successfully but connections parameters " + "are not released");
            } else if (d == 0) {
                System.out.println("Cannot add duplicate alias in database");
            }
        }
    }

    /**
     * Only the selected tab's values are read, and only after isValidate passes. Any exception
     * only prints its message, leaving the form and upDateStatus as they were.
     */
    public void actionPerformed(ActionEvent e) {
        try {
            // call to isValidate 
            // if it is true insert the data in database
            if (dsSettings.isValidate(dsSettings.selectedTab())) {
                // if selected tab is RDBMSPanel
                JPanel tab = (JPanel) dsSettings.getJTabbedPane().getComponent(dsSettings.getJTabbedPane().indexOfTab(dsSettings.selectedTab()));
                if (tab instanceof RDBMSPanel) {
                    //created a instance of RDBMS panel
                    RDBMSPanel rdbmsPanel = RDBMSPanel.getObject();
                    RDBMSTool = rdbmsPanel.getRDBMSName();
                    setAlias(rdbmsPanel.getAlias());
                    UserName = rdbmsPanel.getUserName();
                    Password = rdbmsPanel.getPassword();
                    DatabaseServiceName = rdbmsPanel.getDataBaseServiceName();
                    ServerAddress = rdbmsPanel.getServerAddress();
                    DataSourceID = rdbmsPanel.getDataSourceID();
                    Port = rdbmsPanel.getPort();
                    Remarks = rdbmsPanel.getRemarks();
                    DriverName = rdbmsPanel.getDriverName();
                    RDBMSFilePath = "jdbc:" + RDBMSTool + "://" + ServerAddress + ":" + Port + "/"+DatabaseServiceName;                
                    setRDBMS();
                    // The tree is rebuilt after saving, so it shows the row just written.
                    setTree();
                    rdbmsPanel.clearRDBMSPanel();
                    upDateStatus = 0;
                } // if selected tab is XML
                else if (tab instanceof XMLPanel) {
                    // created instance of XMLPanel
                    XMLPanel xmlPanel = XMLPanel.getObject();
                    setAlias(xmlPanel.getAlias());
                    FilePath = xmlPanel.getFilePath();
                    DataSourceID = xmlPanel.getDataSourceID();
                    setXML();
                    xmlPanel.clearXMLPanel();
                    setTree();
                    upDateStatus = 0;
                } // if selected tab is TextFile
                else if (tab instanceof TextPanel) {
                    // created instance of TextPanel
                    TextPanel textPanel = TextPanel.getObject();
                    setAlias(textPanel.getAlias());
                    FilePath = textPanel.getTextFilePath();
                    AttributeSeparator = textPanel.getAttributeSeparator();
                    ValueSeparator = textPanel.getValueSeparator();
                    DataSourceID = textPanel.getDataSourceID();
                    setTextFile();
                    setTree();
                    textPanel.clearTextPanel();
                    upDateStatus = 0;
                }
            }
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
    }

    public int getUpDateStatus() {
        return upDateStatus;
    }

    public void setUpDateStatus(int upDateStatus) {
        this.upDateStatus = upDateStatus;

    }

    public String getAlias() {
        return Alias;
    }

    public void setAlias(String Alias) {
        this.Alias = Alias;
    }

    public String getTreeAlias() {
        return TreeAlias;
    }

    public void setTreeAlias(String TreeAlias) {
        this.TreeAlias = TreeAlias;
    }
}
