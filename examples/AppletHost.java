import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import jive.applet2D.JvApplet2D;

/**
 * Example host for the applet jive.applet2D.JvApplet2D, doing a web browser's part (Java 17 has
 * no applet viewer): a Frame, the MAP parameter, the working directory as document base, a status
 * line (the frame title) and images, then init() and start(), all on the event thread.
 *
 *   java -cp target/jive2d.jar examples/AppletHost.java <map url>
 */
@SuppressWarnings("removal")
public class AppletHost implements AppletStub, AppletContext {

  Frame frame = new Frame("JvApplet2D");
  JvApplet2D applet = new JvApplet2D();
  String map;
  URL documentBase;

  AppletHost(String map, URL documentBase) {
    this.map = map;
    this.documentBase = documentBase;
    applet.setStub(this);
    frame.add("Center", applet);
    frame.setSize(1000, 700);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        applet.stop();
        applet.destroy();
        System.exit(0);
      }
    });
    frame.setVisible(true);
    applet.init();
    applet.start();
  }

  public static void main(String[] args) throws Exception {
    URL documentBase = new File(System.getProperty("user.dir")).toURI().toURL();
    EventQueue.invokeLater(() -> new AppletHost(args[0], documentBase));
  }

  // AppletStub
  public boolean isActive() { return true; }
  public URL getDocumentBase() { return documentBase; }
  public URL getCodeBase() { return documentBase; }
  public String getParameter(String name) { return "MAP".equalsIgnoreCase(name) ? map : null; }
  public AppletContext getAppletContext() { return this; }
  public void appletResize(int width, int height) { }

  // AppletContext
  public void showStatus(String status) { frame.setTitle("JvApplet2D - " + status); }
  public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
  public AudioClip getAudioClip(URL url) { return null; }
  public Applet getApplet(String name) { return null; }
  public Enumeration<Applet> getApplets() { return new Vector<Applet>().elements(); }
  public void showDocument(URL url) { }
  public void showDocument(URL url, String target) { }
  public void setStream(String key, InputStream stream) { }
  public InputStream getStream(String key) { return null; }
  public Iterator<String> getStreamKeys() { return new Vector<String>().iterator(); }
}
