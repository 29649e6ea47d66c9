package fenvovo;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener of MainFrame: closing the window closes the shared connection, as Exit does.
 */
public class MainFrameListener extends WindowAdapter {

    @Override
    public void windowClosing(WindowEvent e) {
        try {
            DBConnection.getInstance().closeConnection();
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
    }
}
