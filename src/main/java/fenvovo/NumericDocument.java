/*
 * Swing text model that lets an insertion through only when the inserted text, taken alone, parses
 * as an int; any other insertion is dropped with a beep.
 */
package fenvovo;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class NumericDocument extends PlainDocument {
                /**
                     * This function only accept the numbers
                     * check those number are integer
                     */
                    @Override
                    public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
                        if (str == null) {
                            return;
                        }
                        try {
                            // Only the inserted piece is parsed, not the resulting text: "-" or
                            // "99999999999" beep, while "-5" is accepted.
                            new Integer(str);
                            super.insertString(offset, str, attr);
                        } catch (NumberFormatException exc) {
                            Toolkit.getDefaultToolkit().beep();
                        }
                    }
            
    
}
