package jive.browser2D;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.MalformedURLException;
import java.net.URL;

import jive.JvLogoWindow;
import jive.awt.JvBorderPanel;
import jive.awt.JvButton;
import jive.awt.JvComponent;
import jive.awt.JvFrame;
import jive.awt.JvPanel;
import jive.awt.JvSplitterPanel;
import jive.awt.JvStatusbar;
import jive.awt2D.UI.JvHome2D;
import jive.awt2D.UI.JvMapView2D;
import jive.awt2D.iJvApplication2D;
import jive.awt2D.iJvBrowser2D;
import jive.awt2D.iJvContent2D;
import jive.awt2D.iJvOwner2D;
import jive.awt2D.iJvPluglet2D;
import jive.lang.JvHistory;
import jive.lang.JvParameter;
import jive.lang.iJvData;
import jive.pluglet.JvPlugletClassLoader;
import jive.util.JvUtils;

/**
 * JvBrowser2D - Jive World Wide Web browser, 2D Version.
 *
 * A simple Web browser which can interpret
 *  2D data content downloading it from URLs.
 */
public class JvBrowser2D extends JvFrame
     implements iJvBrowser2D,
                ActionListener,
                TextListener {

  private transient JvMapView2D mapView = null;

  /**
   * Map Panel.
   */
  private transient JvMapFramePanel2D mapPane;

  //plugins
  private transient JvBorderPanel plugPanel;


  //applet toolbar
  private transient JvBorderPanel appPanel;
  private transient JvBorderPanel urlPanel;
  private transient JvBorderPanel buttonPanel;

  private transient JvPanel toolPanel;


  private static final String MA_HOME    = "ma.home";
  private static final String MA_BACK    = "ma.back";
  private static final String MA_FORWARD = "ma.forward";
  private static final String MA_RELOAD  = "ma.reload";
  private static final String MA_GO      = "ma.go";
  private static final String MA_NEXT    = "ma.next";

  private transient URL fieldPage              = null;
  private transient String userDir             = null;
  private transient String fieldContentPath    = null;
  private transient URL homeURL                = null;
  private transient iJvOwner2D fieldOwner;
  private transient JvHistory history          = new JvHistory();

  private JvButton btnBack;
  private JvButton btnForward;
  private JvButton btnHome;
  private JvButton btnReload;
  private JvButton btnGo;
  private JvButton btnNext;
  private TextField edtURL;

  private JvStatusbar status;

  private String fieldHint = "";

  private iJvPluglet2D  pluglet = null;
  private iJvApplication2D application = null;
  private String appClassName = null;
  private String appCodeBase = null;

  JvSplitterPanel mainSplit;
  JvSplitterPanel homeSplit;
  JvSplitterPanel plugSplit;
  JvHome2D homePane;


  /**
   * Default constructor.
   */
  public JvBrowser2D() {
    this("", null, null);
  }//JvBrowser2D()



  /**
   * Constructor.
   *
   * @param title title caption of browser frame
   */
  public JvBrowser2D(String title,
                     String appClassName,
                     String appCodeBase) {
    super(title);

    this.appClassName = appClassName;
    this.appCodeBase = appCodeBase;
    frameInit();
  } //JvBrowser2D()



  private String _parseFileName(String fname) {
    URL url = getPage();
    if (url != null) {
      String urlStr = url.toExternalForm();
      if (fname.startsWith(urlStr)) {
        return fname.substring(urlStr.length(),fname.length());
      }
    } //if

    return fname;
  }//_parseFileName()



  private void _setMapFilePath(String dir) {
  }//_setMapFilePath()



  private void _setUserDir(String dir) {
  }//_setUserDir()


  /**
   * ActionListener implementation
   */
  public void actionPerformed(ActionEvent e) {
    String cmd = e.getActionCommand();
    if (MA_HOME.equals(cmd)) {
      goHome();
      return;
    }
    if (MA_BACK.equals(cmd)) {
      goBack();
      return;
    }
    if (MA_FORWARD.equals(cmd)) {
      goForward();
      return;
    }
    if (MA_NEXT.equals(cmd)) {
      goNext();
      return;
    }
    if (MA_RELOAD.equals(cmd)) {
      reload();
      return;
    }
    if (MA_GO.equals(cmd)) {
      GO();
      return;
    }
    if (e.getSource().equals(edtURL)) {
      GO();
      return;
    }
  } //actionPerformed()



  /**
   * Origins the Web Page that 2D Browser window first loads.
   */
  public void addNotify() {
    super.addNotify();

    // set the user dir property.
    String ud = System.getProperty("user.dir");
    try {
      this.fieldPage = new File(ud).toURI().toURL();

      userDir = ud;
      putInfo();
    }
    catch(Exception e) {
      System.err.println(e.toString());
    }

    // init plugins ...
    closePlugletPanel();

    doApplication(this.appClassName, this.appCodeBase);
  } //addNotify()



  /**
   * Indicates if BACK button is enabled.
   */
  public boolean canBack() {
    return history.canBack();
  } //canBack();



  /**
   * Indicates if FORWARD button is enabled.
   */
  public boolean canForward() {
    return history.canForward();
  } //canForward()



  private void closePlugletPanel() {
    Dimension size = plugSplit.getSize();
    mainSplit.moveSplit(size.width, 0);
  }//closePlugletPanel()



  private void doApplication(String name, String paramUrl) {
    if (name == null) {
      return;
    }
    if (name.equals("")) {
      return;
    }

    try {
      JvPlugletClassLoader loader;
      if (paramUrl == null) {
        loader = new JvPlugletClassLoader(getHome());
      }
      else {
        loader = new JvPlugletClassLoader(new URL(paramUrl));
      }

      Class kl = loader.loadClass(name);
      Constructor con = kl.getConstructor(null);
      Object obj = con.newInstance(null);


      if (obj instanceof iJvApplication2D) {
        application = ((iJvApplication2D)obj);
        if (application.isForm()) {
          {
            Component c = ((iJvPluglet2D)application).getForm();
            if (c != null) {
              appPanel.remove(toolPanel);
              appPanel.add("Center",c);
              appPanel.setCaption("[ "+ application.getTitle() +" ]");
            }
          }

          application.setContent(getContent());
          application.init();
          application.start();
        }
      } //if
    } //try
    catch (Exception e) {
      System.err.println("ERROR IN LOADING OF APPLICATION - " + name + "  - " + e );
    }
  }//doApplication()



  void doLoad() {
    //show dialog
    FileDialog openFile = new FileDialog(this, "Open 2D content file", FileDialog.LOAD);
    openFile.setDirectory(userDir);
    openFile.show();
    String fname = openFile.getFile();
    String path = openFile.getDirectory();
    openFile.dispose();
    if (fname == null) {
      return;
    } //if
    if (fname.equals("")) {
      return;
    }

    userDir = path;
    //clear history
    history.clear();
    String fullname = new File(path, fname).toURI().toString();

    try {
      // load map
      setPage(new URL(fullname));

      btnHome.setEnabled(true);
    }
    catch(Exception e) {
      System.err.println(e.toString());
    }
  } //doLoad()



  private void doPluglet() {
    plugPanel.removeAll();

    JvParameter  key = ((iJvData)getContent()).getParameter("pluglet");
    JvParameter cbase = ((iJvData)getContent()).getParameter("codebase");

    if (key != null) {
      String name = key.getValue();

      try {
        JvPlugletClassLoader loader;
        if (cbase == null) {
          loader = new JvPlugletClassLoader(getHome());
        }
        else {
          loader = new JvPlugletClassLoader(new URL(cbase.getValue()));
        }

        Class kl = loader.loadClass(name);
        Constructor con = kl.getConstructor(null);
        Object obj = con.newInstance(null);
        if (obj instanceof iJvPluglet2D) {
          pluglet = ((iJvPluglet2D)obj);
          if (pluglet.isForm()) {
            {
              Component c = pluglet.getForm();
              if (c != null) {
                plugPanel.add("Center",c);
                plugPanel.validate();
                plugPanel.setCaption("[ "+ pluglet.getTitle() +" ]");
                openPlugletPanel();
              }
            }

            pluglet.setContent(getContent());
            pluglet.init();
            pluglet.start();
          }
        } //if
      } //try
      catch (Exception e) {
        System.err.println("ERROR IN LOADING OF PLUGLET - " + name + "  - " + e );
      }
    } //if key != null
    else {
      closePlugletPanel();
    }
  }//doPluglet()



  private void frameInit() {
    Dimension dables = Toolkit.getDefaultToolkit().getScreenSize();

    dables.height -= 80;

    setLocation(0, 0);
    setSize(dables);

    mapView = new JvMapView2D();
    mapView.setName("MAP");
    mapView.setBackground(Color.white);
    mapView.getContent().setBrowser(this);

    mapPane = new JvMapFramePanel2D();
    mapPane.setLayout(new BorderLayout());
    ((Container)mapPane).add("Center", (homePane = new JvHome2D(mapView)));
    mapPane.setBrowserFrame(this);

    setContentLayout(new BorderLayout());

    plugPanel = new JvBorderPanel();
    plugPanel.setLayout(new BorderLayout());

    mainSplit = new JvSplitterPanel();
    mainSplit.split(1, mapPane, plugPanel);
    homeSplit = mainSplit.getLeftPanel();
    plugSplit = mainSplit.getRightPanel();
    mainSplit.setBdrSizes(0);
    homeSplit.setBdrSizes(0);
    plugSplit.setBdrSizes(0);

    addComp(BorderLayout.CENTER, mainSplit);

    status = new JvStatusbar();
    status.setDoubleBuffering(true);
    add(BorderLayout.SOUTH, status);

    appPanel = new JvBorderPanel();
    appPanel.setLayout(new BorderLayout());
    toolPanel = getToolBar();
    appPanel.add("Center",toolPanel);
    add(BorderLayout.NORTH, appPanel);

    //set our closing actions
    setDefaultCloseOperation(3);

  } //frameInit()



  /**
   * Returns the content of current WEB page.
   *
   * @return current page 2D content, or null if no owner is set.
   */
  iJvContent2D getContent() {
    if (fieldOwner != null) {
      return fieldOwner.getContent();
    }
    else {
      return null;
    }
  } //getContent()

  
  
  /**
   * Getter for Frame
   */
  public Frame getFrame() {
    return this;
  }
  
  
  
  /**
   * Returns the current hint text.
   */
  public String getHint() {
    return this.fieldHint;
  } //getHint()



  /**
   * Returns the URL of the HOME page.
   *
   * @return the HOME URL
   */
  public URL getHome() {
    return this.homeURL;
  } //getHome()



  /**
   * Returns Image object that can then be painted on the screen.
   *
   * @param url an absolute URL giving the base location of the image
   * @param name the location of the image, relative to the base location
   *
   * @return the image at the specified URL
   */
  public Image getImage(URL url, String name) {
    try {
      if(url != null) {
        return Toolkit.getDefaultToolkit().getImage(new URL(url, name));
      }
      else {
        return Toolkit.getDefaultToolkit().getImage(new URL(name));
      }
    }
    catch(MalformedURLException e) {
      return null;
    } //catch
  } //getImage()



  /**
   * Returns the URL of the current WEB page.
   *
   * @return the URL of the current WEB page.
   */
  public URL getPage() {
    return fieldPage;
  } //getPage()



  /**
   * Returns the current PLUGLET.
   *
   * @return the current PLUGLET or null if no PLUGLET exists
   */
  public iJvPluglet2D getPluglet() {
    return pluglet;
  } //getPluglet()



  private JvPanel getToolBar() {
    buttonPanel = new JvBorderPanel(" Navigation ");
    buttonPanel.setLayout(new FlowLayout());

    //Home button
    btnHome = new JvButton("Home");
    btnHome.setEnabled(false);
    btnHome.setActionCommand(MA_HOME);
    btnHome.addActionListener(this);
    buttonPanel.add(btnHome);

    //Back button
    btnBack = new JvButton("Back");
    btnBack.setEnabled(false);
    btnBack.setActionCommand(MA_BACK);
    btnBack.addActionListener(this);
    buttonPanel.add(btnBack);

    //Forward button
    btnForward = new JvButton("Forward");
    btnForward.setEnabled(false);
    btnForward.setActionCommand(MA_FORWARD);
    btnForward.addActionListener(this);
    buttonPanel.add(btnForward);

    //reload button
    btnReload = new JvButton("Reload");
    btnReload.setEnabled(false);
    btnReload.setActionCommand(MA_RELOAD);
    btnReload.addActionListener(this);
    buttonPanel.add(btnReload);

    //next button
    btnNext = new JvButton("Next");
    btnNext.setEnabled(false);
    btnNext.setActionCommand(MA_NEXT);
    btnNext.addActionListener(this);
    buttonPanel.add(btnNext);

    urlPanel = new JvBorderPanel(" URL ");
    urlPanel.setLayout(new BorderLayout());

    //url field
    urlPanel.add("Center", edtURL = new TextField());
    edtURL.addActionListener(this);
    edtURL.addTextListener(this);

    //GO button
    btnGo = new JvButton("Go !");
    btnGo.setEnabled(false);
    btnGo.setActionCommand(MA_GO);
    btnGo.addActionListener(this);
    urlPanel.add("East", btnGo);


    JvPanel toolPanel = new JvPanel();
    toolPanel.setLayout(new BorderLayout());
    toolPanel.add("North",buttonPanel);
    toolPanel.add("South",urlPanel);

    return toolPanel;
  }//getToolBar()



  private void GO() {
    try {
      String urlText = edtURL.getText();

      //load new map
      setPage(new URL(urlText));
      btnHome.setEnabled(true);
    } //try
    catch (MalformedURLException e) {
      System.err.println(e);
    } //catch
  } //GO()



  /**
   * Loads previous page from history.
   */
  public void goBack() {
    if (history.canBack()) {
      history.back();
      String urlText = (String)history.get();

      try {
        if(showPage(new URL(fieldPage, urlText))) {
          doPluglet();
        }
        else {
          history.forward();
        }

        refreshButtons();
      } catch (Exception e) {
		  ownerInfo(e.toString());
      }
    } //if can back
  } //goBack()



  /**
   * Loads next page from history.
   */
  public void goForward() {
    if (history.canForward()) {
      history.forward();
      String urlText = (String)history.get();

      try {
        if(showPage(new URL(fieldPage, urlText))) {
          doPluglet();
        }
        else {
          history.back();
        }

        refreshButtons();
      }
      catch (Exception e) {
		  ownerInfo(e.toString());
      }
    } //if can forward
  } //goForward()



  /**
   * Loads HOME page.
   */
  public void goHome() {
    try {
      if (homeURL != null) {
        history.clear();
        setPage(homeURL);
      } //if URL set
    } //try
    catch (Exception e) {
    } //catch
  } //goHome()



  /**
   * Loads next page from CONTENT.
   */
  public void goNext() {
    iJvContent2D content = getContent();
    if (content != null) {
      String nextUrl = content.getNextURL();
      if (!JvUtils.isEmptyString(nextUrl)) {
        try {
          setPage(new URL(getPage(), nextUrl));
        } catch (Exception e) {
          System.err.println(e);
        }
      }
    }
  } //goNext()



  /**
   * Application's Main method.
   *
   * @param args optional pairs of -app, -code and -map options.
   */
  public static void main (String[] args) {
    Window logo = new JvLogoWindow(new Frame());
    logo.show();

    String paramApp = null;
    String paramCodeBase = null;
    String paramMap = null;

    if(args != null) {
      if(args.length >= 2) {
	      if(args[0].equals("-app")) {
		      paramApp = args[1];
        }

        if(args[0].equals("-code")) {
		      paramCodeBase = args[1];
        }

        if(args[0].equals("-map")) {
		      paramMap = args[1];
        }
	    } //if
      if(args.length >= 4) {
	      if(args[2].equals("-app")) {
		      paramApp = args[3];
        }

        if(args[2].equals("-code")) {
		      paramCodeBase = args[3];
        }

        if(args[2].equals("-map")) {
		      paramMap = args[3];
        }
	    } //if
      if(args.length >= 6) {
	      if(args[4].equals("-app")) {
		      paramApp = args[5];
        }

        if(args[4].equals("-code")) {
		      paramCodeBase = args[5];
        }

        if(args[4].equals("-map")) {
		      paramMap = args[5];
        }
	    } //if
    } //if

    final JvBrowser2D browser = new JvBrowser2D("2Draw Browser",
                                          paramApp,
                                          paramCodeBase);

    browser.show();
    logo.dispose();

    // open the map given with -map, relative to the working directory, on the event thread:
    // its layout must not run beside the event thread's painting
    if (paramMap != null) {
      try {
        final URL map = new URL(browser.getPage(), paramMap);
        EventQueue.invokeLater(new Runnable() {
          public void run() {
            browser.setPage(map);
          }
        });
      }
      catch (MalformedURLException e) {
        System.err.println(e);
      }
    }
  } //main()



  private void openPlugletPanel() {
    // the panel gets 200 pixels, also when it is open already
    mainSplit.moveSplit(plugSplit.getSize().width - 200, 0);
  }//openPlugletPanel()



  private void ownerInfo(String info) {
    if (fieldOwner != null) {
      fieldOwner.setMessage(info);
    }
  } //ownerInfo()



  private void putInfo() {
	  String fullName = "2Draw Browser : ";
    if (fieldPage != null) {
	    fullName += (" - " + fieldPage.toExternalForm());
    } //if

    mapPane.setCaption("[ "+ getContent().getTitle() +" ]");
    setTitle(fullName);
  } //putInfo()



  private void refreshButtons() {
    btnBack.setEnabled(history.canBack());
    btnForward.setEnabled(history.canForward());

    if (homeURL != null) {
      if(!homeURL.sameFile(fieldPage))
        btnHome.setEnabled(true);
      else
        btnHome.setEnabled(false);
    }
    else {
      btnHome.setEnabled(false);
    }

    btnReload.setEnabled(fieldPage != null);

    iJvContent2D content = getContent();
    btnNext.setEnabled(!JvUtils.isEmptyString(content.getNextURL()));
  } //refreshButtons()



  /**
   * Reloads current WEB page.
   */
  public void reload() {
		if(fieldPage != null) {
			if(showPage(fieldPage)) {
				doPluglet();
			}
    }
  } //reload()



  /**
   * Setter for HINT.
   *
   * @param hint world hint.
   */
  public void setHint(String hint) {
    fieldHint = hint;
    status.setText(fieldHint);
  } //setHint()



  /**
   * Sets browser's owner.
   *
   * @param owner iJvOwner2D object
   */
  public void setOwner(iJvOwner2D owner) {
    this.fieldOwner = owner;
  } //setOwner()



  /**
   * Setter for the page URL.
   *
   * @param url the URL of page which be loaded to browser
   */
  public void setPage(URL url) {
    if(showPage(url)) {
      if(homeURL == null) {
        history.clear();
        homeURL = fieldPage;
      }

      doPluglet();

      history.add(fieldPage.toString(), fieldPage.toExternalForm());

      refreshButtons();
    } //if show page
  } //setPage()



  private boolean  showPage(URL url) {
    if(url == null) {
      return false;
    }

    ownerInfo("Loading... Please wait");
    mapView.setCursor(new Cursor(Cursor.WAIT_CURSOR));

    try {
      InputStream is = url.openStream();
      if(pluglet != null) {
        pluglet.stop();
        pluglet = null;

        plugPanel.setCaption("");
      }

      try {
        getContent().loadContent(is);
      }
      finally {
        is.close();
      }
      homePane.resetViewport();

	    this.fieldPage = url;
        ownerInfo(null);
	      this.repaint();

	    putInfo();
      mapView.setCursor(null);

	    return true;
    } //try
    catch(IOException e) {
      mapView.setCursor(null);
      ownerInfo("IO ERROR of '" + url.toString() + "'  -- " + e.toString());
    }

    return false;
  } //showPage()



  /**
   * Shows status message.
   *
   * @param sstatus status message
   */
  public void showStatus(String sstatus) {
    status.setText(sstatus);
  } //showStatus()



  /**
     TextListener implementation
  */
  public void textValueChanged(TextEvent e){
    if (e.getSource().equals(edtURL)) {
      String s = edtURL.getText();
      if (s.equals("")) {
        btnGo.setEnabled(false);
      }
      else {
        btnGo.setEnabled(true);
      }
    }
  } //textValueChanged()



}//class JvBrowser2D
