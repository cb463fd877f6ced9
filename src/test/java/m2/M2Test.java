/*
 * These tests build a fresh M2 window for each test and drive it through the Swing event thread.
 * They send synthetic key and mouse events, click the button, and then check two things: the PDF
 * copies in m.path and the text the desktop handler writes to HANDLED. The stop method disposes
 * the window and deletes every .pdf left in m.path, so no test sees another test's copies.
 */
package m2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Drives the started window as a user would. Needs an X display; PDFs and links go to the
 * handler in src/test/resources/xdg, which writes what it is given to target/handled.txt.
 */
public class M2Test {
    /**
     * The file is deleted once per class, not per test, so it can hold text from earlier tests.
     * That is why awaitHandled looks for a part of the text rather than for exact content.
     */
    static final File HANDLED = new File("target/handled.txt");
    M2 m;

    @BeforeClass
    public static void clearHandled() {
        HANDLED.delete();
    }

    @Before
    public void start() throws Exception {
        m = new M2();
    }

    @After
    public void stop() throws Exception {
        SwingUtilities.invokeAndWait(m::dispose);
        for (File f : new File(m.path).listFiles((dir, name) -> name.endsWith(".pdf"))) f.delete();
    }

    void type(String text) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (char c : text.toCharArray()) {
                // All characters are dispatched inside one invokeAndWait, so every one has reached
                // the field before type returns.
                m.nu.dispatchEvent(new KeyEvent(m.nu, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, c));
            }
        });
    }

    static void awaitHandled(String part) throws Exception {
        // The loop polls up to 100 times, 100 ms apart, so the handler has about ten seconds to
        // write its file before the test fails.
        for (int i = 0; i < 100; i++) {
            if (HANDLED.exists() && Files.readString(HANDLED.toPath()).contains(part)) return;
            Thread.sleep(100);
        }
        throw new AssertionError("the desktop's handler was not given " + part);
    }

    @Test
    public void startShowsTitleAndSections() {
        assertTrue(m.getTitle(), m.getTitle().startsWith("M2 Solution Bank  - Quill Marrow v3.14159"));
        ArrayList<Object> shown = new ArrayList<>();
        for (int i = 0; i < m.list.getModel().getSize(); i++) shown.add(m.list.getModel().getElementAt(i));
        assertEquals(Arrays.asList("Chapter 1", "Chapter 2", "Chapter 3", "Chapter 4", "Chapter 5",
                "Review Exercise 1", "Review Exercise 2"), shown);
        assertEquals(0, m.list.getSelectedIndex());
    }

    @Test
    public void numberFieldKeepsOnlyDigits() throws Exception {
        type("1a2");
        assertEquals("12", m.nu.getText());
    }

    @Test
    public void linkHandsItsUrlToTheBrowser() throws Exception {
        for (Component c : m.getContentPane().getComponents()) {
            // The label is found by a word in its text. If no label matches, no click is sent and
            // awaitHandled fails after its wait.
            if (c instanceof JLabel && ((JLabel) c).getText().contains("procrastinate")) {
                SwingUtilities.invokeAndWait(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED,
                        System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
            }
        }
        awaitHandled("http://pastime.example/");
    }

    @Test
    public void goCopiesTheChapterPdfAndOpensIt() throws Exception {
        // Index 2 is "Chapter 3". With letter C and number 12, the expected copy is m2_3_c_12.pdf,
        // so the letter is lower-cased in the file name.
        SwingUtilities.invokeAndWait(() -> { m.list.setSelectedIndex(2); m.ex.setText("C"); });
        type("12");
        SwingUtilities.invokeAndWait(m.btn::doClick);
        byte[] resource = M2.class.getResourceAsStream("pdfs/m2_3_c_12.pdf").readAllBytes();
        assertArrayEquals(resource, Files.readAllBytes(new File(m.path + "m2_3_c_12.pdf").toPath()));
        awaitHandled("m2_3_c_12.pdf");
    }

    @Test
    public void reviewExerciseHidesTheLetterAndEnterOpens() throws Exception {
        // Choosing a review exercise hides the letter field and resets it to "A". That is why the
        // copy is named with "a" even though C was set first.
        SwingUtilities.invokeAndWait(() -> { m.ex.setText("C"); m.list.setSelectedValue("Review Exercise 1", false); });
        assertFalse(m.ex.isVisible());
        assertEquals("A", m.ex.getText());
        type("60");
        // Pressing Enter in the number field acts as Go. The copy exists as soon as invokeAndWait
        // returns.
        SwingUtilities.invokeAndWait(() -> m.nu.dispatchEvent(new KeyEvent(m.nu, KeyEvent.KEY_PRESSED,
                System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n')));
        assertTrue(new File(m.path + "m2_rev1_a_60.pdf").exists());
    }

    @Test
    public void unlistedNameIsRefused() throws Exception {
        // invokeLater is used because the modal message dialog would block invokeAndWait until it
        // closed. Instead, the test polls for a showing JDialog.
        SwingUtilities.invokeLater(m.btn::doClick);
        JDialog dialog = null;
        for (int i = 0; i < 100 && dialog == null; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) if (w instanceof JDialog && w.isShowing()) dialog = (JDialog) w;
        }
        assertNotNull("no message came up", dialog);
        // The JOptionPane is the first child of the dialog's content pane.
        JOptionPane pane = (JOptionPane) dialog.getContentPane().getComponent(0);
        assertTrue(pane.getMessage().toString().startsWith("doesn't exist"));
        SwingUtilities.invokeAndWait(dialog::dispose);
        assertEquals(0, new File(m.path).listFiles((dir, name) -> name.endsWith(".pdf")).length);
    }

    @Test
    public void closingDeletesTheCopiesAndExits() throws Exception {
        SwingUtilities.invokeAndWait(() -> { m.list.setSelectedIndex(0); m.nu.setText("1"); m.btn.doClick(); });
        File copy = new File(m.path + "m2_1_a_1.pdf");
        assertTrue(copy.exists());
        int[] status = {-1};
        // This manager allows every permission but turns System.exit into an exception that
        // records the status, so the test JVM keeps running. The exception arrives as an
        // InvocationTargetException, which is ignored.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }
            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit refused by the test");
            }
        });
        try {
            SwingUtilities.invokeAndWait(() -> m.dispatchEvent(new WindowEvent(m, WindowEvent.WINDOW_CLOSING)));
        } catch (InvocationTargetException refused) {
        } finally {
            System.setSecurityManager(null);
        }
        assertEquals(0, status[0]);
        // The copy is gone even though exit was stopped, so deletion ran before the exit call.
        assertFalse(copy.exists());
    }

    @Test
    public void everyListedNameHasItsPdf() {
        // Each listed name must have a matching resource in the pdfs folder next to M2.
        for (Object name : m.names) assertNotNull(name.toString(), M2.class.getResource("pdfs/" + name));
    }
}
