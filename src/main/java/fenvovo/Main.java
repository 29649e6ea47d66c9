package fenvovo;

import com.birosoft.liquid.LiquidLookAndFeel;

import java.awt.Insets;

import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

public class Main {

    private static DBConnection dbcn;

    public static void main(String[] args) {

        //--- Setting Swing Container Properties
        // created a liquidLook and LookAndFeel object to change the look and feel of the swing component
        try {
            LiquidLookAndFeel feel = new LiquidLookAndFeel();
            UIManager.put("Component.visualMargin", new Insets(2, 2, 2, 50));
            ColorUIResource color = new ColorUIResource(102, 102, 153);
            // The same colour is used for button backgrounds and titled-border text.
            UIManager.put("Button.background", color);
            UIManager.put("TitledBorder.titleColor", color);
            UIManager.setLookAndFeel(feel);
        } catch (Exception e) {
            System.out.println("Error Loading Theme:" + e.toString());
        }
        //--- Starting the Data Source Configurator by calling the Singleton MainFrame object.
        try {
            // initialize the data base connections
            dbcn = DBConnection.getInstance();
            // Connections are opened before the frame is built; any failure here is only printed
            // and no window opens.
            dbcn.initConnections();
            // calling mainframe object
            MainFrame frame = MainFrame.getObject();
            frame.setVisible(true);
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
    }
}
