package m2;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Lets only digits into the question-number field. Typed or pasted text keeps its digits and
 * loses everything else; typing into a JTextField goes through replace.
 */
public class NumericDocumentFilter extends DocumentFilter {

    @Override
    public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr) throws BadLocationException {
        super.insertString(fb, offset, digits(string), attr);
    }

    @Override
    public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
        super.replace(fb, offset, length, digits(text), attrs);
    }

    // setText(null) hands in null, which stays null.
    String digits(String text) {
        // Any character outside ASCII 0-9 is dropped, so pasting "1a2" inserts "12". Text with no
        // digits inserts an empty string, which changes nothing.
        return text == null ? null : text.replaceAll("[^0-9]", "");
    }
}
