/*
 * A Swing window for looking up PDF files. The user picks a chapter from a list, types an exercise
 * letter and a question number, and the program copies the matching PDF from resources bundled
 * with the code into the folder the code runs from, then opens it with the desktop's default
 * viewer. The constructor calls init, which builds the text fields, the Go button and the link
 * labels, and then calls getFiles. getFiles reads the names filled in by declareNames and derives
 * paperName and the chapter codes that addlist turns into list rows. The button's action listener
 * maps the selected row back to a name segment and calls open. open records each copy in pdfFiles
 * and num, and the window-closing handler deletes every recorded copy before exiting.
 */
package m2;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.text.ParseException;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.MaskFormatter;

public class M2 extends JFrame {
    
    
    /**
     * The directory that holds the running code. The code-source location is URL-decoded, so %20
     * becomes a space, and cut just after its last '/'. For a jar at /home/u/app/m2.jar this gives
     * /home/u/app/, and open writes its copies there. URLDecoder.decode with a charset name can
     * throw UnsupportedEncodingException, which is an IOException, so the constructor's throws
     * clause has to cover this initializer.
     */
    String path = URLDecoder.decode(getClass().getProtectionDomain().getCodeSource().getLocation().getPath(),"utf-8").substring(0,
            URLDecoder.decode(getClass().getProtectionDomain().getCodeSource().getLocation().getPath(),"utf-8").lastIndexOf('/') + 1);
    /**
     * Each PDF copied out by open, in the order it was opened. num is the next free slot, and
     * windowClosing walks the slots below it. The array has a fixed 621 slots.
     */
    File[] pdfFiles = new File[621];
    int num = 0;
    /**
     * Chapter codes as strings, one per list row, in the order getFiles finds them. Numbered
     * chapters keep their number, rev1 to rev3 become 21 to 23, and a practice segment becomes 24.
     * Because of this, list index i and chapters index i name the same chapter.
     */
    ArrayList chapters = new ArrayList();
    int x;
    /**
     * ex holds the exercise letter and nu the question number. chapterLabels is the list's display
     * text, parallel to chapters. practicePaperSegment keeps the raw name segment that code 24
     * stands for.
     */
    JList list; JTextField ex, nu;  Object[] chapterLabels;  String practicePaperSegment;
    ArrayList names = new ArrayList();  JLabel exLabel = new JLabel("Ex name  :"), nuLabel = new JLabel("Q  number:");
    /**
     * The prefix shared by every file name, taken by getFiles from the first entry in names. The
     * window title and each requested file name start with it.
     */
    String paperName;
    
    /**
     * Fills names with every PDF that open will accept. Each name follows the pattern
     * paper_chapter_exercise_question.pdf. The entries for one chapter sit together and in string
     * order (1, 10, 11, 2, ...), and getFiles relies on that grouping to build one list row per
     * chapter.
     */
    public void declareNames() {
        names.add("m2_1_a_1.pdf");
        names.add("m2_1_a_10.pdf");
        names.add("m2_1_a_11.pdf");
        names.add("m2_1_a_12.pdf");
        names.add("m2_1_a_13.pdf");
        names.add("m2_1_a_14.pdf");
        names.add("m2_1_a_15.pdf");
        names.add("m2_1_a_16.pdf");
        names.add("m2_1_a_2.pdf");
        names.add("m2_1_a_3.pdf");
        names.add("m2_1_a_4.pdf");
        names.add("m2_1_a_5.pdf");
        names.add("m2_1_a_6.pdf");
        names.add("m2_1_a_7.pdf");
        names.add("m2_1_a_8.pdf");
        names.add("m2_1_a_9.pdf");
        names.add("m2_1_b_1.pdf");
        names.add("m2_1_b_10.pdf");
        names.add("m2_1_b_11.pdf");
        names.add("m2_1_b_12.pdf");
        names.add("m2_1_b_2.pdf");
        names.add("m2_1_b_3.pdf");
        names.add("m2_1_b_4.pdf");
        names.add("m2_1_b_5.pdf");
        names.add("m2_1_b_6.pdf");
        names.add("m2_1_b_7.pdf");
        names.add("m2_1_b_8.pdf");
        names.add("m2_1_b_9.pdf");
        names.add("m2_1_c_1.pdf");
        names.add("m2_1_c_10.pdf");
        names.add("m2_1_c_11.pdf");
        names.add("m2_1_c_12.pdf");
        names.add("m2_1_c_2.pdf");
        names.add("m2_1_c_3.pdf");
        names.add("m2_1_c_4.pdf");
        names.add("m2_1_c_5.pdf");
        names.add("m2_1_c_6.pdf");
        names.add("m2_1_c_7.pdf");
        names.add("m2_1_c_8.pdf");
        names.add("m2_1_c_9.pdf");
        names.add("m2_1_d_1.pdf");
        names.add("m2_1_d_10.pdf");
        names.add("m2_1_d_11.pdf");
        names.add("m2_1_d_12.pdf");
        names.add("m2_1_d_13.pdf");
        names.add("m2_1_d_14.pdf");
        names.add("m2_1_d_15.pdf");
        names.add("m2_1_d_16.pdf");
        names.add("m2_1_d_17.pdf");
        names.add("m2_1_d_18.pdf");
        names.add("m2_1_d_19.pdf");
        names.add("m2_1_d_2.pdf");
        names.add("m2_1_d_20.pdf");
        names.add("m2_1_d_3.pdf");
        names.add("m2_1_d_4.pdf");
        names.add("m2_1_d_5.pdf");
        names.add("m2_1_d_6.pdf");
        names.add("m2_1_d_7.pdf");
        names.add("m2_1_d_8.pdf");
        names.add("m2_1_d_9.pdf");
        names.add("m2_2_a_1.pdf");
        names.add("m2_2_a_10.pdf");
        names.add("m2_2_a_2.pdf");
        names.add("m2_2_a_3.pdf");
        names.add("m2_2_a_4.pdf");
        names.add("m2_2_a_5.pdf");
        names.add("m2_2_a_6.pdf");
        names.add("m2_2_a_7.pdf");
        names.add("m2_2_a_8.pdf");
        names.add("m2_2_a_9.pdf");
        names.add("m2_2_b_1.pdf");
        names.add("m2_2_b_10.pdf");
        names.add("m2_2_b_2.pdf");
        names.add("m2_2_b_3.pdf");
        names.add("m2_2_b_4.pdf");
        names.add("m2_2_b_5.pdf");
        names.add("m2_2_b_6.pdf");
        names.add("m2_2_b_7.pdf");
        names.add("m2_2_b_8.pdf");
        names.add("m2_2_b_9.pdf");
        names.add("m2_2_c_1.pdf");
        names.add("m2_2_c_2.pdf");
        names.add("m2_2_c_3.pdf");
        names.add("m2_2_c_4.pdf");
        names.add("m2_2_c_5.pdf");
        names.add("m2_2_d_1.pdf");
        names.add("m2_2_d_10.pdf");
        names.add("m2_2_d_11.pdf");
        names.add("m2_2_d_12.pdf");
        names.add("m2_2_d_13.pdf");
        names.add("m2_2_d_14.pdf");
        names.add("m2_2_d_15.pdf");
        names.add("m2_2_d_16.pdf");
        names.add("m2_2_d_2.pdf");
        names.add("m2_2_d_3.pdf");
        names.add("m2_2_d_4.pdf");
        names.add("m2_2_d_5.pdf");
        names.add("m2_2_d_6.pdf");
        names.add("m2_2_d_7.pdf");
        names.add("m2_2_d_8.pdf");
        names.add("m2_2_d_9.pdf");
        names.add("m2_2_e_1.pdf");
        names.add("m2_2_e_2.pdf");
        names.add("m2_2_e_3.pdf");
        names.add("m2_2_e_4.pdf");
        names.add("m2_2_e_5.pdf");
        names.add("m2_2_e_6.pdf");
        names.add("m2_2_f_1.pdf");
        names.add("m2_2_f_2.pdf");
        names.add("m2_2_f_3.pdf");
        names.add("m2_2_f_4.pdf");
        names.add("m2_2_f_5.pdf");
        names.add("m2_2_f_6.pdf");
        names.add("m2_2_f_7.pdf");
        names.add("m2_2_g_1.pdf");
        names.add("m2_2_g_2.pdf");
        names.add("m2_2_g_3.pdf");
        names.add("m2_2_g_4.pdf");
        names.add("m2_2_g_5.pdf");
        names.add("m2_2_g_6.pdf");
        names.add("m2_3_a_1.pdf");
        names.add("m2_3_a_10.pdf");
        names.add("m2_3_a_11.pdf");
        names.add("m2_3_a_12.pdf");
        names.add("m2_3_a_13.pdf");
        names.add("m2_3_a_14.pdf");
        names.add("m2_3_a_15.pdf");
        names.add("m2_3_a_16.pdf");
        names.add("m2_3_a_17.pdf");
        names.add("m2_3_a_2.pdf");
        names.add("m2_3_a_3.pdf");
        names.add("m2_3_a_4.pdf");
        names.add("m2_3_a_5.pdf");
        names.add("m2_3_a_6.pdf");
        names.add("m2_3_a_7.pdf");
        names.add("m2_3_a_8.pdf");
        names.add("m2_3_a_9.pdf");
        names.add("m2_3_b_1.pdf");
        names.add("m2_3_b_10.pdf");
        names.add("m2_3_b_11.pdf");
        names.add("m2_3_b_2.pdf");
        names.add("m2_3_b_3.pdf");
        names.add("m2_3_b_4.pdf");
        names.add("m2_3_b_5.pdf");
        names.add("m2_3_b_6.pdf");
        names.add("m2_3_b_7.pdf");
        names.add("m2_3_b_8.pdf");
        names.add("m2_3_b_9.pdf");
        names.add("m2_3_c_1.pdf");
        names.add("m2_3_c_10.pdf");
        names.add("m2_3_c_11.pdf");
        names.add("m2_3_c_12.pdf");
        names.add("m2_3_c_13.pdf");
        names.add("m2_3_c_14.pdf");
        names.add("m2_3_c_15.pdf");
        names.add("m2_3_c_16.pdf");
        names.add("m2_3_c_17.pdf");
        names.add("m2_3_c_2.pdf");
        names.add("m2_3_c_3.pdf");
        names.add("m2_3_c_4.pdf");
        names.add("m2_3_c_5.pdf");
        names.add("m2_3_c_6.pdf");
        names.add("m2_3_c_7.pdf");
        names.add("m2_3_c_8.pdf");
        names.add("m2_3_c_9.pdf");
        names.add("m2_3_d_1.pdf");
        names.add("m2_3_d_10.pdf");
        names.add("m2_3_d_11.pdf");
        names.add("m2_3_d_12.pdf");
        names.add("m2_3_d_13.pdf");
        names.add("m2_3_d_14.pdf");
        names.add("m2_3_d_15.pdf");
        names.add("m2_3_d_2.pdf");
        names.add("m2_3_d_3.pdf");
        names.add("m2_3_d_4.pdf");
        names.add("m2_3_d_5.pdf");
        names.add("m2_3_d_6.pdf");
        names.add("m2_3_d_7.pdf");
        names.add("m2_3_d_8.pdf");
        names.add("m2_3_d_9.pdf");
        names.add("m2_3_e_1.pdf");
        names.add("m2_3_e_10.pdf");
        names.add("m2_3_e_11.pdf");
        names.add("m2_3_e_12.pdf");
        names.add("m2_3_e_13.pdf");
        names.add("m2_3_e_14.pdf");
        names.add("m2_3_e_15.pdf");
        names.add("m2_3_e_2.pdf");
        names.add("m2_3_e_3.pdf");
        names.add("m2_3_e_4.pdf");
        names.add("m2_3_e_5.pdf");
        names.add("m2_3_e_6.pdf");
        names.add("m2_3_e_7.pdf");
        names.add("m2_3_e_8.pdf");
        names.add("m2_3_e_9.pdf");
        names.add("m2_4_a_1.pdf");
        names.add("m2_4_a_10.pdf");
        names.add("m2_4_a_11.pdf");
        names.add("m2_4_a_12.pdf");
        names.add("m2_4_a_13.pdf");
        names.add("m2_4_a_14.pdf");
        names.add("m2_4_a_15.pdf");
        names.add("m2_4_a_16.pdf");
        names.add("m2_4_a_2.pdf");
        names.add("m2_4_a_3.pdf");
        names.add("m2_4_a_4.pdf");
        names.add("m2_4_a_5.pdf");
        names.add("m2_4_a_6.pdf");
        names.add("m2_4_a_7.pdf");
        names.add("m2_4_a_8.pdf");
        names.add("m2_4_a_9.pdf");
        names.add("m2_4_b_1.pdf");
        names.add("m2_4_b_10.pdf");
        names.add("m2_4_b_2.pdf");
        names.add("m2_4_b_3.pdf");
        names.add("m2_4_b_4.pdf");
        names.add("m2_4_b_5.pdf");
        names.add("m2_4_b_6.pdf");
        names.add("m2_4_b_7.pdf");
        names.add("m2_4_b_8.pdf");
        names.add("m2_4_b_9.pdf");
        names.add("m2_4_c_1.pdf");
        names.add("m2_4_c_2.pdf");
        names.add("m2_4_c_3.pdf");
        names.add("m2_4_c_4.pdf");
        names.add("m2_4_c_5.pdf");
        names.add("m2_4_c_6.pdf");
        names.add("m2_4_c_7.pdf");
        names.add("m2_4_c_8.pdf");
        names.add("m2_4_d_1.pdf");
        names.add("m2_4_d_2.pdf");
        names.add("m2_4_d_3.pdf");
        names.add("m2_4_d_4.pdf");
        names.add("m2_4_d_5.pdf");
        names.add("m2_4_d_6.pdf");
        names.add("m2_4_d_7.pdf");
        names.add("m2_4_d_8.pdf");
        names.add("m2_4_d_9.pdf");
        names.add("m2_4_e_1.pdf");
        names.add("m2_4_e_10.pdf");
        names.add("m2_4_e_11.pdf");
        names.add("m2_4_e_12.pdf");
        names.add("m2_4_e_13.pdf");
        names.add("m2_4_e_14.pdf");
        names.add("m2_4_e_15.pdf");
        names.add("m2_4_e_16.pdf");
        names.add("m2_4_e_17.pdf");
        names.add("m2_4_e_2.pdf");
        names.add("m2_4_e_3.pdf");
        names.add("m2_4_e_4.pdf");
        names.add("m2_4_e_5.pdf");
        names.add("m2_4_e_6.pdf");
        names.add("m2_4_e_7.pdf");
        names.add("m2_4_e_8.pdf");
        names.add("m2_4_e_9.pdf");
        names.add("m2_4_f_1.pdf");
        names.add("m2_4_f_10.pdf");
        names.add("m2_4_f_11.pdf");
        names.add("m2_4_f_12.pdf");
        names.add("m2_4_f_13.pdf");
        names.add("m2_4_f_14.pdf");
        names.add("m2_4_f_15.pdf");
        names.add("m2_4_f_16.pdf");
        names.add("m2_4_f_17.pdf");
        names.add("m2_4_f_18.pdf");
        names.add("m2_4_f_19.pdf");
        names.add("m2_4_f_2.pdf");
        names.add("m2_4_f_3.pdf");
        names.add("m2_4_f_4.pdf");
        names.add("m2_4_f_5.pdf");
        names.add("m2_4_f_6.pdf");
        names.add("m2_4_f_7.pdf");
        names.add("m2_4_f_8.pdf");
        names.add("m2_4_f_9.pdf");
        names.add("m2_5_a_1.pdf");
        names.add("m2_5_a_10.pdf");
        names.add("m2_5_a_2.pdf");
        names.add("m2_5_a_3.pdf");
        names.add("m2_5_a_4.pdf");
        names.add("m2_5_a_5.pdf");
        names.add("m2_5_a_6.pdf");
        names.add("m2_5_a_7.pdf");
        names.add("m2_5_a_8.pdf");
        names.add("m2_5_a_9.pdf");
        names.add("m2_5_b_1.pdf");
        names.add("m2_5_b_10.pdf");
        names.add("m2_5_b_2.pdf");
        names.add("m2_5_b_3.pdf");
        names.add("m2_5_b_4.pdf");
        names.add("m2_5_b_5.pdf");
        names.add("m2_5_b_6.pdf");
        names.add("m2_5_b_7.pdf");
        names.add("m2_5_b_8.pdf");
        names.add("m2_5_b_9.pdf");
        names.add("m2_5_c_1.pdf");
        names.add("m2_5_c_2.pdf");
        names.add("m2_5_c_3.pdf");
        names.add("m2_5_c_4.pdf");
        names.add("m2_5_c_5.pdf");
        names.add("m2_5_c_6.pdf");
        names.add("m2_5_d_1.pdf");
        names.add("m2_5_d_10.pdf");
        names.add("m2_5_d_11.pdf");
        names.add("m2_5_d_12.pdf");
        names.add("m2_5_d_2.pdf");
        names.add("m2_5_d_3.pdf");
        names.add("m2_5_d_4.pdf");
        names.add("m2_5_d_5.pdf");
        names.add("m2_5_d_6.pdf");
        names.add("m2_5_d_7.pdf");
        names.add("m2_5_d_8.pdf");
        names.add("m2_5_d_9.pdf");
        names.add("m2_5_e_1.pdf");
        names.add("m2_5_e_10.pdf");
        names.add("m2_5_e_11.pdf");
        names.add("m2_5_e_12.pdf");
        names.add("m2_5_e_13.pdf");
        names.add("m2_5_e_14.pdf");
        names.add("m2_5_e_2.pdf");
        names.add("m2_5_e_3.pdf");
        names.add("m2_5_e_4.pdf");
        names.add("m2_5_e_5.pdf");
        names.add("m2_5_e_6.pdf");
        names.add("m2_5_e_7.pdf");
        names.add("m2_5_e_8.pdf");
        names.add("m2_5_e_9.pdf");
        names.add("m2_rev1_a_1.pdf");
        names.add("m2_rev1_a_10.pdf");
        names.add("m2_rev1_a_11.pdf");
        names.add("m2_rev1_a_12.pdf");
        names.add("m2_rev1_a_13.pdf");
        names.add("m2_rev1_a_14.pdf");
        names.add("m2_rev1_a_15.pdf");
        names.add("m2_rev1_a_16.pdf");
        names.add("m2_rev1_a_17.pdf");
        names.add("m2_rev1_a_18.pdf");
        names.add("m2_rev1_a_19.pdf");
        names.add("m2_rev1_a_2.pdf");
        names.add("m2_rev1_a_20.pdf");
        names.add("m2_rev1_a_21.pdf");
        names.add("m2_rev1_a_22.pdf");
        names.add("m2_rev1_a_23.pdf");
        names.add("m2_rev1_a_24.pdf");
        names.add("m2_rev1_a_25.pdf");
        names.add("m2_rev1_a_26.pdf");
        names.add("m2_rev1_a_27.pdf");
        names.add("m2_rev1_a_28.pdf");
        names.add("m2_rev1_a_29.pdf");
        names.add("m2_rev1_a_3.pdf");
        names.add("m2_rev1_a_30.pdf");
        names.add("m2_rev1_a_31.pdf");
        names.add("m2_rev1_a_32.pdf");
        names.add("m2_rev1_a_33.pdf");
        names.add("m2_rev1_a_34.pdf");
        names.add("m2_rev1_a_35.pdf");
        names.add("m2_rev1_a_36.pdf");
        names.add("m2_rev1_a_37.pdf");
        names.add("m2_rev1_a_38.pdf");
        names.add("m2_rev1_a_39.pdf");
        names.add("m2_rev1_a_4.pdf");
        names.add("m2_rev1_a_40.pdf");
        names.add("m2_rev1_a_41.pdf");
        names.add("m2_rev1_a_42.pdf");
        names.add("m2_rev1_a_43.pdf");
        names.add("m2_rev1_a_44.pdf");
        names.add("m2_rev1_a_45.pdf");
        names.add("m2_rev1_a_46.pdf");
        names.add("m2_rev1_a_47.pdf");
        names.add("m2_rev1_a_48.pdf");
        names.add("m2_rev1_a_49.pdf");
        names.add("m2_rev1_a_5.pdf");
        names.add("m2_rev1_a_50.pdf");
        names.add("m2_rev1_a_51.pdf");
        names.add("m2_rev1_a_52.pdf");
        names.add("m2_rev1_a_53.pdf");
        names.add("m2_rev1_a_54.pdf");
        names.add("m2_rev1_a_55.pdf");
        names.add("m2_rev1_a_56.pdf");
        names.add("m2_rev1_a_57.pdf");
        names.add("m2_rev1_a_58.pdf");
        names.add("m2_rev1_a_59.pdf");
        names.add("m2_rev1_a_6.pdf");
        names.add("m2_rev1_a_60.pdf");
        names.add("m2_rev1_a_7.pdf");
        names.add("m2_rev1_a_8.pdf");
        names.add("m2_rev1_a_9.pdf");
        names.add("m2_rev2_a_1.pdf");
        names.add("m2_rev2_a_10.pdf");
        names.add("m2_rev2_a_11.pdf");
        names.add("m2_rev2_a_12.pdf");
        names.add("m2_rev2_a_13.pdf");
        names.add("m2_rev2_a_14.pdf");
        names.add("m2_rev2_a_15.pdf");
        names.add("m2_rev2_a_16.pdf");
        names.add("m2_rev2_a_17.pdf");
        names.add("m2_rev2_a_18.pdf");
        names.add("m2_rev2_a_19.pdf");
        names.add("m2_rev2_a_2.pdf");
        names.add("m2_rev2_a_20.pdf");
        names.add("m2_rev2_a_21.pdf");
        names.add("m2_rev2_a_22.pdf");
        names.add("m2_rev2_a_23.pdf");
        names.add("m2_rev2_a_24.pdf");
        names.add("m2_rev2_a_25.pdf");
        names.add("m2_rev2_a_26.pdf");
        names.add("m2_rev2_a_27.pdf");
        names.add("m2_rev2_a_28.pdf");
        names.add("m2_rev2_a_29.pdf");
        names.add("m2_rev2_a_3.pdf");
        names.add("m2_rev2_a_30.pdf");
        names.add("m2_rev2_a_31.pdf");
        names.add("m2_rev2_a_32.pdf");
        names.add("m2_rev2_a_33.pdf");
        names.add("m2_rev2_a_34.pdf");
        names.add("m2_rev2_a_35.pdf");
        names.add("m2_rev2_a_36.pdf");
        names.add("m2_rev2_a_37.pdf");
        names.add("m2_rev2_a_38.pdf");
        names.add("m2_rev2_a_39.pdf");
        names.add("m2_rev2_a_4.pdf");
        names.add("m2_rev2_a_40.pdf");
        names.add("m2_rev2_a_5.pdf");
        names.add("m2_rev2_a_6.pdf");
        names.add("m2_rev2_a_7.pdf");
        names.add("m2_rev2_a_8.pdf");
        names.add("m2_rev2_a_9.pdf");
    }
    
    /**
     * The list, both text fields and this button's own key listener all route keys to doClick, so
     * the file lookup lives only in the action listener that addBtn attaches.
     */
    final JButton btn = new JButton("Go!");
    
    /**
     * init must run before setTitle, because paperName stays null until getFiles inside init sets
     * it, and calling toUpperCase on null would throw a NullPointerException.
     */
    public M2 () throws InterruptedException, IOException, ParseException {
        init();
         setTitle(paperName.toUpperCase() + " Solution Bank  - Quill Marrow" + " v3.141592653589793238462643383279502884197169399375105820974944592307816406286208998628034825342117067982148086513282306647093844609550582231725359408128481117450284102701938521105559644622948954930381964428810975665933446128475648233");
   }

    public static void main(String[] args) throws IOException, InterruptedException, ParseException {
        new M2();
    }

    public void addlist() {
       // editChapterLabels must run before the list is built, since chapterLabels is made from
       // chapters. Selecting index 0 gives the Go button a valid selection from the start.
       editChapterLabels(); list = new JList<>(chapterLabels); list.setVisible(true); list.setSelectedIndex(0); list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The list is 19 pixels tall per chapter. With the names declared here there are seven
        // chapters (1 to 5, 21 and 22), so the list is 133 pixels high.
        list.setBounds(10, 10, 120, 19 * chapters.size()); list.addListSelectionListener(new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent e) {
                String selectedLabel = list.getSelectedValue().toString();
                // Review and practice rows only take exercise letter a in the built name, so the
                // letter is forced to A and hidden along with its label. Chapter rows show the
                // field again, still holding whatever letter it last had, possibly the forced A.
                if (selectedLabel.startsWith("Review") || selectedLabel.startsWith("Practice")) {
                    ex.setText("A"); ex.setVisible(false); exLabel.setVisible(false);
                } else {
                   ex.setVisible(true); exLabel.setVisible(true);
                }
            }
        });list.addKeyListener(new KeyListener() {

            @Override
            public void keyTyped(KeyEvent e) {
                
            }

            @Override
            public void keyPressed(KeyEvent e) {
                // Enter or Space on the list opens the current selection, just as clicking Go
                // does.
                if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_SPACE) btn.doClick();
            }

            @Override
            public void keyReleased(KeyEvent e) {
                
            }
        });
       add(list);
    }

    public void open(String filename) throws FileNotFoundException, IOException{
        // Only names listed by declareNames are tried. Any other name gets a message, and no file
        // is written.
        if (!names.contains(filename)) {JOptionPane.showMessageDialog(null, "doesn't exist\nIf it is there in the text book please email me so I can include it quill.marrow@mail.example"); return;}
      System.out.println(filename);
      // The resource name has no leading slash, so it resolves relative to this class's package,
      // giving m2/pdfs/ followed by the file name. The copy is written into path and overwrites
      // any file of that name.
      try (InputStream is = getClass().getResourceAsStream("pdfs/"+filename);  
      OutputStream os = new FileOutputStream(path+filename)) {
      byte[] buffer = new byte[4096];
      int length;
      // Copies in 4096-byte chunks until read returns -1 at end of stream. The try block closes
      // both streams before the copy is handed to the desktop.
      while ((length = is.read(buffer)) > 0) {
          os.write(buffer, 0, length);
      }
      }
      // Recording the copy lets windowClosing delete it on exit. If Desktop.open throws, the
      // exception leaves before num++, so the next call reuses this slot.
      pdfFiles[num] = new File(path+filename);
      if (pdfFiles[num].exists() && Desktop.isDesktopSupported()) {
          Desktop.getDesktop().open(pdfFiles[num]);
      }
       num++;
    }

    public void addBtn() {
        // Any key pressed while the button has focus clicks it, not only Enter or Space.
        btn.setBounds(170, 110, 100, 50);btn.addKeyListener(new KeyListener() {
            @Override
            public void keyTyped(KeyEvent e) {
            }
            @Override
            public void keyPressed(KeyEvent e) {
                btn.doClick();
            }
            @Override
            public void keyReleased(KeyEvent e) {
            }
        });
        btn.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The list index maps straight into chapters, because chapterLabels was built from
                // chapters in the same order.
                String chName = chapters.get(list.getSelectedIndex()).toString();
                // The mask stores the letter in upper case, but the file names use lower case, so
                // B becomes b here.
                String exChar = ex.getText().toLowerCase();
                // Codes 21 to 24 are turned back into the segments that getFiles replaced, so the
                // built name can match an entry in names. For example, Chapter 3 with exercise B
                // and question 7 gives m2_3_b_7.pdf, and Review Exercise 1 with question 12 gives
                // m2_rev1_a_12.pdf.
                if (chName.equals("21")) chName = "rev1";
                if (chName.equals("22")) chName = "rev2";
                if (chName.equals("23")) chName = "rev3";
                if (chName.equals("24")) chName = practicePaperSegment;
                
                // Inside this handler the catch parameter ex hides the ex field. A failed copy or
                // open only shows its message and leaves the window as it was.
                try {open(paperName+"_"+chName+"_"+exChar+"_"+nu.getText()+".pdf");
                } catch (IOException ex) {JOptionPane.showMessageDialog(null, ex.getMessage());
                }
            }
        });
        add(btn);
    }

    public void addtxtfields() throws ParseException {
         // The mask U accepts exactly one letter and stores it in upper case. The field starts at
         // A, so pressing Go without typing asks for exercise a.
         ex = new JFormattedTextField(new MaskFormatter ("U"));ex.setText("A");
        // Every edit to nu passes through the NumericDocumentFilter installed on its document.
        nu = new JTextField(); ((AbstractDocument)(nu.getDocument())).setDocumentFilter(new NumericDocumentFilter());
        ex.addKeyListener(new KeyListener() {
            @Override
            public void keyTyped(KeyEvent e) {
                // With the caret before the letter, the keystroke is left to the mask as usual.
                if (ex.getCaretPosition() == 0) return;
                if (ex.getCaretPosition() == 1) {
                   try { 
                       // If the one letter is selected, the keystroke proceeds normally. With
                       // nothing selected, getSelectedText returns null, the length call throws,
                       // the empty catch swallows it, and control falls through to the clearing
                       // step.
                       if (ex.getSelectedText().length() == 1) return;
                   } catch (Exception ss) {}
               }
               // keyTyped runs before the keystroke is inserted, so clearing here makes a typed
               // letter replace the current one. For example, with text A and the caret after it,
               // typing c leaves C.
               if ((Character.isLetter(e.getKeyChar()) && ex.getText().length() != 0)) ex.setText("");
            }
            @Override
            public void keyPressed(KeyEvent e) {
              // Enter or Space in the letter field runs the Go button.
              if (e.getKeyCode() == KeyEvent.VK_SPACE || e.getKeyCode() == KeyEvent.VK_ENTER) btn.doClick();
            }
            @Override
            public void keyReleased(KeyEvent e) {
            }
        });
       
       nu.addKeyListener(new KeyListener() {
            @Override
            public void keyTyped(KeyEvent e) {
            }
            @Override
            public void keyPressed(KeyEvent e) {
                // Enter or Space in the number field runs the Go button with the current question
                // number.
                if (e.getKeyCode() == KeyEvent.VK_SPACE || e.getKeyCode() == KeyEvent.VK_ENTER) {
                    btn.doClick();
                    nu.setText(nu.getText());
                }
            }
            @Override
            public void keyReleased(KeyEvent e) {
            }
        });
        nu.addFocusListener(new FocusListener() {
            @Override
            public void focusGained(FocusEvent ev) {
                // The selection is deferred with invokeLater so it runs after focus handling has
                // finished. The whole number is then selected, and typing a new number replaces
                // it.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        nu.selectAll();
                    }
                });
            }
            @Override
            public void focusLost(FocusEvent e) {
            }
        });
       
        // Absolute positions, since init sets a null layout. Both fields sit at x 250, to the
        // right of their labels at x 170.
        ex.setBounds(250, 10, 30, 20);
        nu.setBounds(250, 50, 30, 20);
        exLabel.setBounds(170, 10, 60, 20); nuLabel.setBounds(170, 50, 70, 20);
        add(ex);
        add(nu);        
        add(nuLabel);
        add(exLabel);        
    }

    /**
     * Adds five underlined blue labels that act as links, each with a hand cursor and a
     * LinkListener given its own address. They are stacked 20 pixels apart below the Go button.
     */
    public void addLinks() {
        JLabel link1 = new JLabel ("<html><u>Updates</u></html>");
        link1.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        link1.addMouseListener(new LinkListener("http://updates.example/"));
        link1.setBounds(170, 200, 50, 13);
        link1.setForeground(Color.blue);
        add(link1);
       
        JLabel link2 = new JLabel ("<html><u>Donate :)</u></html>");
        link2.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        link2.addMouseListener(new LinkListener("http://donate.example/"));
        link2.setBounds(170, 220, 50, 13);
        link2.setForeground(Color.blue);
        add(link2);
  
        JLabel link3 = new JLabel ("<html><u>procrastinate</u></html>");
        link3.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        link3.addMouseListener(new LinkListener("http://pastime.example/"));
        link3.setBounds(170, 240, 120, 13);
        link3.setForeground(Color.blue);
        add(link3);
        
        JLabel link4 = new JLabel ("<html><u>answers.example</u></html>");
        link4.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        link4.addMouseListener(new LinkListener("http://answers.example/"));
        link4.setBounds(170, 260, 120, 13);
        link4.setForeground(Color.blue);
        add(link4);
        
        JLabel link5 = new JLabel ("<html><u>U found me!!</u></html>");
        link5.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        link5.addMouseListener(new LinkListener("http://hidden.example/"));
        // x 1100 lies beyond the 350-pixel width that init finally sets, so this label shows only
        // if the window is widened.
        link5.setBounds(1100, 140, 120, 13);
        link5.setForeground(Color.blue);
        add(link5);
       }

    public void init() throws IOException, ParseException {
        // With a null layout, every component depends on its own setBounds call for its place and
        // size.
        setLayout(null);
        setVisible(true);
        addtxtfields();
        addBtn();
        addLinks();
        // getFiles must run before addlist, which builds its rows from chapters. The text fields
        // and the button are built earlier, so they already exist when the list's listeners first
        // use them.
        getFiles();
        addlist();
        // Giving the list focus lets Enter or Space open the first chapter's file straight away.
        list.requestFocus();
        setSize(500, 400);
        // This second setSize call wins, leaving the frame 350 by 320 pixels.
        setSize(550 - 200, 400 - 80);
        addWindowListener(new WindowListener() {
            @Override
            public void windowOpened(WindowEvent e) {
            }
            @Override
            public void windowClosing(WindowEvent e) {
                // Only slots below num are visited, which are the copies open recorded. Each copy
                // is deleted if it still exists, and then the process ends.
                for (int i = 0; i < num; i++) {
                    if (pdfFiles[i].exists()) pdfFiles[i].delete();
                }
                System.exit(0);
            }
            @Override
            public void windowClosed(WindowEvent e) {
            }
            @Override
            public void windowIconified(WindowEvent e) {
            }
            @Override
            public void windowDeiconified(WindowEvent e) {
            }
            @Override
            public void windowActivated(WindowEvent e) {
            }
            @Override
            public void windowDeactivated(WindowEvent e) {
            }
        });
    }

    public void editChapterLabels() {
        // One label per chapter code, in the same order. A code with no label here, such as 14,
        // leaves a null entry. For example, chapters [1, 2, 3, 4, 5, 21, 22] gives Chapter 1 to
        // Chapter 5, then Review Exercise 1 and Review Exercise 2.
        chapterLabels = new Object[chapters.size()];
        for (int i = 0; i < chapters.size(); i++) {
            if (chapters.get(i).toString().equals("1")) chapterLabels[i]="Chapter 1";if (chapters.get(i).toString().equals("2")) chapterLabels[i]="Chapter 2";
            if (chapters.get(i).toString().equals("3")) chapterLabels[i]="Chapter 3";if (chapters.get(i).toString().equals("4")) chapterLabels[i]="Chapter 4";
            if (chapters.get(i).toString().equals("5")) chapterLabels[i]="Chapter 5";if (chapters.get(i).toString().equals("6")) chapterLabels[i]="Chapter 6";
            if (chapters.get(i).toString().equals("7")) chapterLabels[i]="Chapter 7";if (chapters.get(i).toString().equals("8")) chapterLabels[i]="Chapter 8";
            if (chapters.get(i).toString().equals("9")) chapterLabels[i]="Chapter 9";if (chapters.get(i).toString().equals("10")) chapterLabels[i]="Chapter 10";
            if (chapters.get(i).toString().equals("11")) chapterLabels[i]="Chapter 11";if (chapters.get(i).toString().equals("12")) chapterLabels[i]="Chapter 12";
            if (chapters.get(i).toString().equals("13")) chapterLabels[i]="Chapter 13";
            if (chapters.get(i).toString().equals("21")) chapterLabels[i]="Review Exercise 1";
            if (chapters.get(i).toString().equals("22")) chapterLabels[i]="Review Exercise 2";
            if (chapters.get(i).toString().equals("23")) chapterLabels[i]="Review Exercise 3";
            if (chapters.get(i).toString().equals("24")) chapterLabels[i]="Practice Paper";
        }
  
    }

    public void getFiles() throws IOException {
        declareNames();
        // The text before the first '_' of the first name, so m2_1_a_1.pdf gives m2. This relies
        // on declareNames having filled names first.
        paperName = names.get(0).toString().substring(0, names.get(0).toString().indexOf('_'));
        String lastChapterAdded = null;
        for (int i = 0; i < names.size(); i++) {
            // The segment between the first and second underscores. For example, m2_rev1_a_10.pdf
            // yields rev1, and m2_3_c_9.pdf yields 3.
            String ch = names.get(i).toString().substring(names.get(i).toString().indexOf('_')+1).substring(0,names.get(i).toString().substring(names.get(i).toString().indexOf('_')+1).indexOf('_'));
            // Review segments become 21 to 23, so that editChapterLabels and the button can treat
            // every row as a code, and addBtn reverses this mapping. None of the listed names
            // starts with mex, so with this list code 24 never appears and practicePaperSegment
            // stays null.
            if (ch.equals("rev1")) ch = "21";
            if (ch.equals("rev2")) ch = "22";
            if (ch.equals("rev3")) ch = "23";
            // The full segment is kept in practicePaperSegment so the filename can be rebuilt for
            // code 24.
            if (ch.startsWith("mex")) { practicePaperSegment = ch; ch = "24"; }
            // The test looks at the previous name's code, not the current one. A code therefore
            // joins the list on the second name in its run: at m2_2_a_1 the previous code 1 is
            // already present, so nothing is added, and at m2_2_a_10 the previous code 2 is not
            // yet present, so 2 is added. A code with only one name would not join, but every
            // chapter listed here has several names.
            if (!chapters.contains(lastChapterAdded)) chapters.add(ch);
             lastChapterAdded = ch;
        }
    }
}
