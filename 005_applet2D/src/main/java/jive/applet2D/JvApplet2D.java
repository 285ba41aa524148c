package jive.applet2D;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.InputStream;
import java.net.URL;

import jive.awt.JvBorderPanel;
import jive.awt.JvButton;
import jive.awt.JvSplitterPanel;
import jive.awt.JvStatusbar;
import jive.awt2D.UI.JvHome2D;
import jive.awt2D.UI.JvMapView2D;
import jive.awt2D.iJvBrowser2D;
import jive.awt2D.iJvContent2D;
import jive.awt2D.iJvOwner2D;
import jive.awt2D.iJvPluglet2D;
import jive.lang.JvHistory;
import jive.lang.JvParameter;
import jive.lang.JvSystem;
import jive.util.JvUtils;

/**
 * 2D File client applet
 *
 * @see     java.applet.Applet
 *
 */

public class JvApplet2D extends Applet implements iJvBrowser2D,
                                                  ActionListener {

    //
    // applet hierarchy:
    //
    // mapView < homePane < mapPane < mainSplit < APPLET
    //

    private transient JvMapView2D mapView;
    private transient JvMapFramePanel2D mapPane;
    private transient JvBorderPanel plugPanel;
    private transient JvBorderPanel appPanel;

    // history of visited pages

    private transient JvHistory history = new JvHistory();

    /**
     * These strings must match the action commands set on the buttons in init().
     */
    private static final String MA_HOME = "ma.home";

    private static final String MA_BACK = "ma.back";
    private static final String MA_FORWARD = "ma.forward";
    private static final String MA_RELOAD = "ma.reload";
    private static final String MA_NEXT = "ma.next";

    /**
     * MAP parameter - containing path or URL
     */

    private transient String mapPath = null;

    /**
     * Текущая страница обозревателя.
     *
     */

    private transient URL fieldPage = null;
    private transient iJvOwner2D fieldOwner;
    private transient URL homeURL = null;

    private JvButton btnBack;
    private JvButton btnForward;
    private JvButton btnHome;
    private JvButton btnReload;
    private JvButton btnNext;

    /**
     * Строка состояния (нижний статус).
     * Может нести информационные сообщения.
     * Инициализация метода <I>init()</I> инициализирует это поле.
     * Методы, использующие поле status:
     * <UL>
     * <LI><I>showStatus( String )</I>
     * <LI><I>setHint( String )</I>
     * </UL>
     */

    private JvStatusbar status;

    /**
     * Подсказка - контекст для нижнего статуса.
     *
     * @see         getHint()
     */

    private transient String fieldHint = "";

    /**
     * Строка информации для строки состояния
     *
     * @see         showStatus(String)
     */

    private transient String infoString = "";

    /**
     * Current pluglet
     *
     */

    private transient iJvPluglet2D pluglet = null;

    transient boolean firstAppletLoading = true;

    //
    // applet layout:
    //
    // mainSplit - > homeSplit - > mapPane - > homePane - > mapView
    //           - > plugSplit - > plugPanel
    //

    JvSplitterPanel mainSplit;
    JvSplitterPanel homeSplit;
    JvSplitterPanel plugSplit;

    JvHome2D homePane;

    /**
     * get the context for the applet
     * returns the document base URL
     *
     */

    private URL _getContext() {

        return getDocumentBase();

    }

    /**
     * Находит путь и имя файла относительно текущей страницы.
     *
     * @param   fileName    полный путь к файлу, включая имя файла
     *
     * @return  sting       простое имя файла
     *
     */

    private String _parseFileName( String fileName ) {

        URL url;

        url = getPage();

        if ( url != null ) {

            String sUrl = url.toExternalForm();

            if ( fileName.startsWith( sUrl ) ) {

                return fileName.substring( sUrl.length(), fileName.length() );

            }
        }

        return fileName;
    }

    private void _setUserDir( String fd ) {

    }

    /**
     * Обработчик ActionEvent, посылаемого активными
     * командными кнопками и имеющего свойство ActionCommand(), имеющее
     * одно из значений:
     * <UL>
     * <LI><B>ma.home</B> домашняя страница
     * <LI><B>ma.back</B> назад
     * <LI><B>ma.forward</B> вперед
     * <LI><B>ma.reload</B> перезагрузка
     * <LI><B>ma.next</B> следующий документ
     * </UL>
     *
     * @param   event объект-событие
     */

    public void actionPerformed( ActionEvent event ) {

        String cmd;

        cmd = event.getActionCommand();

        // Each command runs one action and returns. Unknown commands are ignored.
        if ( MA_HOME.equals( cmd ) ) {
            goHome();
            return;
        }

        if ( MA_BACK.equals( cmd ) ) {
            goBack();
            return;
        }

        if ( MA_NEXT.equals( cmd ) ) {
            goNext();
            return;
        }

        if ( MA_FORWARD.equals( cmd ) ) {
            goForward();
            return;
        }

        if ( MA_RELOAD.equals( cmd ) ) {
            reload();
            return;
        }

    }

    public void addNotify() {

	    super.addNotify();

	}

    /**
     * Go back possible
     *
     * @return      true if back possible
     *
     */

    public boolean canBack() {

      return history.canBack();

    }

    /**
     * Go forward possible
     *
     * @return      true if forward possible
     *
     */

    public boolean canForward() {

      return history.canForward();

    }


    /**
     * hide plug panel
     *
     */

    private void closePlugletPanel() {

        Dimension d;

        d = plugSplit.getSize();

        // Moves the splitter by the plug side's current width; openPlugletPanel brings it back to
        // 200 pixels.
        mainSplit.moveSplit( d.width, 0 );
    }

    /**
     * Reads applet parameters
     */

    private void doParams() {

        mapPath = this.getParameter( "MAP" );

    }

    /**
     * Loads the pluglet named by the content's "pluglet" parameter
     */

    private void doPluglet() {

        JvParameter p;
        String clsName;
        Class cls;
        Object o;
        iJvPluglet2D extplug;
        Component tmp;

        // remove all
        plugPanel.removeAll();

        p = getContent().getParameter( "pluglet" );
        getContent().getParameter( "codebase" );

        // Content with no "pluglet" parameter hides the pluglet panel.
        if ( p != null ) {
            clsName = p.getValue();
            try {
                // The class comes from the applet's own class loader and needs a public
                // no-argument constructor. Any failure is logged and leaves the panel empty with
                // no current pluglet.
                cls = getClass().getClassLoader().loadClass( clsName );
                o = cls.getConstructor( null ).newInstance( null );
                // Objects that are not iJvPluglet2D, or that report isForm() false, are dropped
                // without a message.
                if ( o instanceof iJvPluglet2D ) {
                    extplug = (iJvPluglet2D) o;
                    if ( extplug.isForm() ) {
                        tmp = extplug.getForm();
                        // With a null form the panel stays closed, but the pluglet is still
                        // initialized, started and kept.
                        if ( tmp != null ) {
                            plugPanel.add( "Center", tmp );
                            plugPanel.setCaption( "[ " + extplug.getTitle() + " ]" );
                            openPlugletPanel();
                        }
                        // Content is handed over before init() and start(), so the pluglet sees
                        // the new page from its first call.
                        extplug.setContent( getContent() );
                        extplug.init();
                        extplug.start();
                        pluglet = extplug;
                    }
                }
            } catch ( Exception ex ) {
                System.err.println( "ERROR IN LOADING OF PLUGLET - " + clsName + "  - " + ex );
            }
        } else
            closePlugletPanel();

    }

    /**
     * Информация о приложении
     *
     * @return     строка с информацией о приложении
     */

    public String getAppletInfo() {
        return "JvApplet2D\n\n@author Sample Author, 1999\n\n";
    }

    /**
     * Returns the owner's content or null if there is no owner
     */

    iJvContent2D getContent() {

        // Returns null while no owner has been set through setOwner.
        if ( fieldOwner != null )
            return fieldOwner.getContent();
        else {
            System.err.println( "getContent() - owner is null" );
        }

        return null;

    }

    /**
     * Returns a parent frame if exists and null otherwise
     *
     * @return  java.awt.Frame
     */

    public Frame getFrame() {

        Container parent;

        parent = getParent();

        while ( parent != null ) {

            if ( parent instanceof Frame ) {

                return (Frame) parent;

            }

            parent = parent.getParent();
        }

        return null;
    }

    /**
     * get current hint message
     *
     * @return string - current hint message
     * @see setHint(String)
     * @default ""
     *
     */

    public String getHint() {
        return  fieldHint;
    }


    /**
     * Get HOME page url
     *
     *
     */

    public URL getHome() {

      return homeURL;

    }


    /**
     * Provides global image contens
     *
     * @param url - context, could be null
     * @param iName - image name
     */

    public Image getImage( URL url, String iName ) {

      // A null context resolves the image name against the current page.
      if ( url != null )
        return super.getImage( url, iName );

      return super.getImage( getPage(), iName );

    }


    /**
     * Возвращает текущую страницу обозревателя.
     *
     * @return  текущий URL или null
     *
     */

    public URL getPage() {

        return fieldPage;

    }

    /**
     *
     * @return      pluglet to provide operations over content
     */

    public iJvPluglet2D getPluglet() {

      return pluglet;

    }

    /**
     * Go back one document
     *
     */

    public void goBack() {

        String url;

        // Back and Forward move the history cursor and call showPage, not setPage. This reloads
        // the entry without appending it to the history again.
        if ( history.canBack() ) {

            history.back();

            url = history.get();

            try {

                // Entries are stored by setPage as full URLs, so fieldPage matters only as a base
                // for relative entries.
                if ( showPage( new URL( fieldPage, url ) ) )
                    doPluglet();
                else
                    history.forward();

                refreshButtons();

            } catch ( Exception e ) {

                ownerInfo( e.toString() );

            }

        }

    }

    /**
     * Go forward one document
     *
     */

    public void goForward() {

        String url;

        if ( history.canForward() ) {

            history.forward();

            url = history.get();

            try {

                if ( showPage( new URL( fieldPage, url ) ) )
                    doPluglet();
                else
                    history.back();

                refreshButtons();

            } catch ( Exception e ) {

                ownerInfo( e.toString() );

            }

        }

    }

    /**
     * Go to home page
     *
     */

    public void goHome() {

      if ( homeURL != null ) {

        try {

          // Clearing first means setPage leaves home as the only history entry. homeURL is already
          // set, so home stays the same.
          history.clear();

          setPage( homeURL );

        } catch ( Exception e ) {}

      }

    }

    /** Go to Next document
     *
     *
     */

    public void goNext() {

      iJvContent2D content;
      String url;

      content = getContent();

      if ( content != null ) {

        url = content.getNextURL();

        // Next is relative to the current page. An empty or missing next URL does nothing.
        if ( !JvUtils.isEmptyString( url ) ) {

          try {

            setPage( new URL( getPage(), url ) );

          } catch ( Exception e ) {

            System.err.println( e );

          }

        }
      }
    }

    /**
     * Метод инициализации аплета.
     * Создает объекты для работы аплета, загружает карту из параметра MAP.
     *
     */

    public void init() {


        super.init();

          JvSystem.setApplet( this );

          // Set before any page loads, so relative lookups during setup resolve against the
          // document base.
          fieldPage = getDocumentBase();

          mapView = new JvMapView2D();
          mapView.setName( "MAP" );
          mapView.setBackground( Color.white );

          // The content knows its browser before the first page is loaded.
          mapView.getContent().setBrowser( this );

          mapPane = new JvMapFramePanel2D();
          mapPane.setLayout( new BorderLayout() );
          homePane = new JvHome2D( mapView );
          mapPane.add( "Center",  homePane );

          // The frame panel's zoom handlers reach the content through this applet.
          mapPane.setBrowserApplet( this );

          setLayout( new BorderLayout() );

          plugPanel = new JvBorderPanel();
          plugPanel.setLayout( new BorderLayout() );

          mainSplit = new JvSplitterPanel();

          mainSplit.split( 1, mapPane, plugPanel );

          // plugSplit's width is what closePlugletPanel uses to hide the pluglet side.
          homeSplit = mainSplit.getLeftPanel();
          plugSplit = mainSplit.getRightPanel();

          mainSplit.setBdrSizes( 0 );

          homeSplit.setBdrSizes( 0 );
          plugSplit.setBdrSizes( 0 );

          add( "Center", mainSplit );

          status = new JvStatusbar();
          status.setDoubleBuffering( true );

          add( "South", status );

          JvBorderPanel bP1 = new JvBorderPanel( " Navigation " );

          bP1.setLayout( new FlowLayout() );

          btnHome = new JvButton( "Home" );

          // Every navigation button starts disabled. refreshButtons enables them after the first
          // successful setPage.
          btnHome.setEnabled( false );

          btnHome.setActionCommand( MA_HOME );

          btnHome.addActionListener( this );

          bP1.add( btnHome );

          btnBack = new JvButton( "Back" );

          btnBack.setEnabled( false );

          btnBack.setActionCommand( MA_BACK );

          btnBack.addActionListener( this );

          bP1.add( btnBack );

          btnForward = new JvButton( "Forward" );

          btnForward.setEnabled( false );

          btnForward.setActionCommand( MA_FORWARD );

          btnForward.addActionListener( this );

          bP1.add( btnForward );

          btnReload = new JvButton( "Reload" );

          btnReload.setEnabled( false );

          btnReload.setActionCommand( MA_RELOAD );

          btnReload.addActionListener( this );

          bP1.add( btnReload );

          btnNext = new JvButton( "Next" );

          btnNext.setEnabled( false );

          btnNext.setActionCommand( MA_NEXT );

          btnNext.addActionListener( this );

          bP1.add( btnNext );

          add( "North", bP1 );

          // Laid out before the first page, so the pluglet panel opens from real sizes.
          validate();

        doParams();

        fieldPage = getDocumentBase();

        try {

          if ( mapPath != null ) {

            // A relative MAP resolves against the document base, and an absolute one is used as
            // given. This first page also becomes home.
            setPage( new URL( fieldPage, mapPath ) );

          }

        } catch ( Exception e ) {

          System.err.println( "APPLET INIT - " + e.toString() );

        }

    }

    /**
     * Открыть панель для плюглета
     *
     */

    private void openPlugletPanel() {

        // The panel gets 200 pixels, also when it is open already.
        mainSplit.moveSplit( plugSplit.getSize().width - 200, 0 );

    }

    /**
     * Показать информацию о статусе владельца - обозревателя
     *
     */

    private void ownerInfo( String info ) {

        try {

            if ( fieldOwner != null )
                fieldOwner.setMessage( info );

        } catch ( Exception ex ) {}

    }

    /**
     * Перекрываемый метод для рисования формы аплета; сам ничего не рисует,
     * только передает рисование своим легковесным компонентам
     *
     * @param   g - контекст отображения
     */

    public void paint(Graphics g) {

        super.paint( g );

    }


    private void refreshButtons() {

      btnBack.setEnabled( history.canBack() );
      btnForward.setEnabled( history.canForward() );

      if ( homeURL != null ) {

        // sameFile ignores the #fragment, so Home stays disabled for any anchor on the home page.
        if ( !( homeURL.sameFile( fieldPage ) ) ) {

          btnHome.setEnabled( true );

        } else

          btnHome.setEnabled( false );

      } else

        btnHome.setEnabled( false );

      btnReload.setEnabled( fieldPage != null );

      iJvContent2D content = getContent();

      // Next is enabled only when the content names a non-empty next URL.
      btnNext.setEnabled( !JvUtils.isEmptyString( content.getNextURL() ) );

      }


    /**
     * to view current open url after all changes
     *
     *
     */

    public void reload() {

        if ( fieldPage != null ) {

          if ( showPage( fieldPage ) )
            doPluglet();

        }

    }


    /**
     * устанавливает текущие запрос или сообщение и выводит это сообщение,
     * если строка состояния определена.
     * Если запрос или сообщение пусты, восстанавливает прежнюю строку
     * статуса.
     *
     * @param   hint    текущий запрос и статус
     */

    public void setHint( String hint ) {

        fieldHint = hint;

        // An empty hint restores the last showStatus text, so a hint only covers the status
        // temporarily.
        if ( JvUtils.isEmptyString( hint ) ) {

          status.setText( infoString );

        } else

          status.setText( fieldHint );

    }

    /**
     * Внешний обозреватель - владелец аплета
     */

    public void setOwner( iJvOwner2D owner ) {

        fieldOwner = owner;

    }

    /**
     * Sets new context to view
     *
     * @param page - url to file
     */

    public void setPage( URL page ) {

        if ( showPage( page ) ) {

          // The first page that loads successfully becomes home, and any earlier history is
          // dropped. homeURL is assigned only here, so later pages never replace it.
          if ( homeURL == null ) {

            history.clear();

            homeURL = fieldPage;

          }

          // showPage has already stopped and cleared the previous pluglet, so doPluglet always
          // starts from an empty slot.
          doPluglet();

          // The new page is added after loading succeeds. A failed load leaves the history
          // unchanged.
          history.add( fieldPage.toString(), fieldPage.toExternalForm() );

          refreshButtons();

        }

    }

    /**
     * Loads the page into the content; returns true on success
     */

    private boolean showPage( URL page ) {

      iJvContent2D content;

        // A null page returns false without touching the UI or the pluglet.
        if ( page == null )
            return false;

        try {

          // The wait cursor is set before loading. Every exit path below resets it, including the
          // exception path.
          ownerInfo( "Loading... Please wait." );

          mapView.setCursor( new Cursor( Cursor.WAIT_CURSOR ) );

          // Without an owner there is no content: nothing is loaded, the owner sees "content is
          // null", and false is returned.
          content = getContent();

          if ( content != null ) {

            InputStream in = page.openStream();

            // The previous pluglet is stopped before the new content is loaded, so it never runs
            // against the replaced content.
            if ( pluglet != null ) {

              pluglet.stop();
              pluglet = null;
              plugPanel.setCaption( "" );

            }

            // fieldPage changes only after the stream has loaded. A failed load keeps the old page
            // as the current page and as the base for relative URLs.
            try {
              content.loadContent( in );
            } finally {
              in.close();
            }

            homePane.resetViewport();

            fieldPage = page;

            ownerInfo( null );

            showStatus( fieldPage.toExternalForm() );

            mapPane.setCaption( "[ " + getContent().getTitle() + " ]" );

            btnBack.setEnabled(  history.canBack() );

            btnForward.setEnabled( history.canForward() );

            mapView.setCursor( null );

            return true;

          } else {

            ownerInfo( "content is null" );

          }

          mapView.setCursor( null );

          return false;

      } catch ( Exception e ) {

        mapView.setCursor( null );

        ownerInfo( "SET PAGE - " + e.toString() );

      }

    return false;

    }

    /**
     * Выводит строку информации о состоянии аплета в строке вывода информации
     */

    public void showStatus( String info ) {

        super.showStatus( info ) ;

        // Kept so setHint can restore it once a hint is cleared.
        infoString = info;

        status.setText( infoString );

    }

}
