package m2;

import java.awt.Desktop;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URI;
import javax.swing.JOptionPane;

/**
 * Opens its URL in the desktop's web browser when the link label it listens to is clicked.
 */
public class LinkListener extends MouseAdapter {
    String url;

    public LinkListener(String url) {
        this.url = url;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        // As with the Go action, a failure to browse is shown to the user.
        try {
            // A malformed url throws URISyntaxException, and a desktop that cannot browse throws
            // too; both end in the dialog.
            Desktop.getDesktop().browse(new URI(url));
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }
}
