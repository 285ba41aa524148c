/*
 * Checks the property editors for plain values: text editors parse the typed string, tag editors
 * round-trip each of their tags, and two custom pages, one for multi-line text and one for a file
 * path, are shown in a frame and driven by clicks. Every change an editor fires is recorded as
 * "name=value" in a shared list that each test compares with what it expects. The frame a test
 * opens is closed after it.
 */
package jive.beans.editors;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.beans.PropertyEditor;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jive.UI.Gui;
import jive.awt.JvButton;

class JvEditorsTest {

    Frame frame;
    List<String> changes = new ArrayList<>();

    @AfterEach
    void close() throws Exception {
        Gui.close(frame);
    }

    /**
     * Appends the changed property's name and new value to the shared list, and returns the editor
     * so it can be wrapped inline.
     */
    PropertyEditor listen(PropertyEditor editor) {
        editor.addPropertyChangeListener(e -> changes.add(e.getPropertyName() + "=" + e.getNewValue()));
        return editor;
    }

    @Test
    void textEditorsGiveTheTypedValue() {
        PropertyEditor d = listen(new JvDoubleEditor()), s = listen(new JvStringEditor());
        d.setAsText("2.5");
        s.setAsText("Gauge 1");
        assertEquals(2.5, d.getValue());
        assertEquals("Gauge 1", s.getValue());
        // One change fired for each successful setAsText.
        assertEquals(2, changes.size());
        // A non-number is rejected with the parse exception.
        assertThrows(NumberFormatException.class, () -> d.setAsText("x"));
    }

    @Test
    void tagEditorsGiveTheValueOfEachTag() {
        // For every listed editor, setting each tag as text and reading it back must give the same
        // tag.
        for (PropertyEditor editor : new PropertyEditor[] { new Jv3DStyleEditor(), new JvAlignEditor(), new JvBoolEditor() })
            for (String tag : editor.getTags()) {
                editor.setAsText(tag);
                assertEquals(tag, editor.getAsText());
            }
    }

    @Test
    void textPageGivesTheMemoTextOnApply() throws Exception {
        JvTextEditor editor = (JvTextEditor) listen(new JvTextEditor());
        frame = Gui.show(editor.getCustomEditor(), 300, 250);
        // The memo is edited on the event thread; the only change recorded comes from the apply
        // click.
        EventQueue.invokeAndWait(() -> editor.memo.setText("line 1\nline 2"));
        // The apply button is the first child of the editor's second component.
        JvButton apply = (JvButton) ((Container) editor.getComponent(1)).getComponent(0);
        Gui.click(apply, 5, 5);
        assertEquals(List.of("Text=line 1\nline 2"), changes);
        assertEquals("line 1\nline 2", editor.getValue());
    }

    @Test
    void filePathPageGivesTheTypedPathOrAFileUrlOfTheChosenFile() throws Exception {
        JvFilePathEditor editor = (JvFilePathEditor) listen(new JvFilePathEditor());
        JvFilePathPropertyPage page = (JvFilePathPropertyPage) editor.getCustomEditor();
        frame = Gui.show(page, 460, 110);
        JvButton choose = (JvButton) page.getComponent(1), set = (JvButton) page.getComponent(2);
        TextField field = (TextField) page.getComponent(0);

        // The typed text becomes the value unchanged once Set is clicked.
        EventQueue.invokeAndWait(() -> field.setText("http://localhost/map/a.gif"));
        Gui.click(set, 5, 5);
        assertEquals(List.of("Path=http://localhost/map/a.gif"), changes);
        assertEquals("http://localhost/map/a.gif", editor.getValue());

        // "Choose As File": the modal FileDialog opens in the working directory; pick pom.xml
        Thread chooser = new Thread(() -> { try { Gui.click(choose, 5, 5); } catch (Exception e) {} });
        chooser.start();
        FileDialog dialog = null;
        while (dialog == null) {
            Thread.sleep(50);
            for (Window w : Window.getWindows())
                if (w instanceof FileDialog && w.isShowing()) dialog = (FileDialog) w;
        }
        // Lets the dialog settle before its file is set.
        Gui.idle();
        FileDialog shown = dialog;
        EventQueue.invokeAndWait(() -> shown.setFile("pom.xml"));
        Button accept = okButton(dialog);
        // The accept button is pressed by dispatching its action event on the event thread.
        EventQueue.invokeAndWait(() -> accept.dispatchEvent(new ActionEvent(accept, ActionEvent.ACTION_PERFORMED, accept.getLabel())));
        // Waits up to five seconds for the dialog to close and the click to return.
        chooser.join(5000);

        // The field now holds a file URL: its host is empty and it resolves to pom.xml in the
        // working directory.
        URL url = new URL(field.getText());
        assertEquals("", url.getHost());
        assertEquals(new File("pom.xml").getAbsoluteFile(), new File(url.toURI()));
    }

    // The toolkit's own file dialog is drawn with AWT parts; its accept button is labelled OK.
    static Button okButton(Container c) {
        // Depth first; the first match wins, and null means none was found.
        for (Component child : c.getComponents()) {
            if (child instanceof Button && "OK".equals(((Button) child).getLabel())) return (Button) child;
            if (child instanceof Container) {
                Button b = okButton((Container) child);
                if (b != null) return b;
            }
        }
        return null;
    }
}
