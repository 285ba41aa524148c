/*
 * Builds and runs a map designer. The left side is a tabbed area holding the widget canvas, the
 * behavior editor, an object explorer, info and options. The right side holds a bean inspector, a
 * layer list and a bounds inspector, with a status bar at the bottom and a menu bar added once the
 * component is attached. Most parts never call each other; they are linked through named data
 * items, where one part's output name equals another's input name, and setMap binds the current
 * map editor to all of them. The constructor builds parts in a fixed order because later steps
 * dereference fields set by earlier ones. Menu and copy-button commands pass through onAction to
 * the map editor, and a serialized configuration registry is read at start and written on exit.
 */
package jive.studio2D;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import jive.UI.JvButtonBar;
import jive.UI.JvDialogWindow;
import jive.UI.JvFlowLayout;
import jive.UI.JvScrollView;
import jive.UI.JvSplitPanel;
import jive.UI.JvTabPanel;
import jive.UI.iJvToolbarListener;
import jive.UI.infobus.JvCheckboxIB;
import jive.UI.infobus.JvChoiceIB;
import jive.UI.infobus.JvImageButtonIB;
import jive.UI.infobus.JvListIB;
import jive.awt.JvBorderPanel;
import jive.awt.JvButton;
import jive.awt.JvLabel;
import jive.awt.JvPanel;
import jive.awt.JvStatusbar;
import jive.awt.JvSystemColor;
import jive.awt2D.JvBeans2D;
import jive.awt2D.JvPoint2D;
import jive.awt2D.UI.JvHome2D;
import jive.infobus.JvDataItemAdapter;
import jive.infobus.awt.JvComponentIB;
import jive.infobus.beans.awt.JvBeanInspector;
import jive.infobus.beans.awt.JvTabBeansBundle;
import jive.lang.iJvBean;
import jive.util.JvPrint;

/**
 * Application for designing maps.<P>
 */

public class JvCreator2D extends JvComponentIB implements PropertyChangeListener, WindowListener, iJvToolbarListener
{

  /**
   * Menu bar built in addNotify and installed on the enclosing frame; stays null until then.
   */
  private MenuBar menuBar=null;
	/**
	 * Action commands shared by the menu items and btnCopy and compared in onAction; they must
	 * stay distinct so that each command selects exactly one branch there.
	 */
	private static final String MA_EXIT="EXIT";
	private static final String MA_200="ma.200";
	private static final String MA_175="ma.175";
	private static final String MA_150="ma.150";
	private static final String MA_125="ma.125";
	private static final String MA_100="ma.100";
	private static final String MA_75="ma.75";
	private static final String MA_50="ma.50";
	private static final String MA_25="ma.25";
	private static final String MA_PRINT="ma.print";
	private static final String MA_SAVE="ma.save";
	private static final String MA_SAVE_AS="ma.save.as";
	private static final String MA_OPEN="ma.open";
	private static final String MA_NEW="ma.new";
  private static final String MA_COPY_WIDGET="ma.copy.widget";
  private static final String MA_MOVE_WIDGET_BACKWARDS="ma.widget.backwards";
  private static final String MA_MOVE_WIDGET_FORWARDS="ma.widget.forwards";
  private static final String MA_BRING_WIDGET_TO_FRONT="ma.widget.bring.to.front";
  private static final String MA_PUT_WIDGET_TO_BACK="ma.widget.put.to.back";


	JvLabel inspLabel;
	JvCheckboxIB checkShowExpert;
	/**
	 * Created by getExplorer and handed to each map editor in setMap.
	 */
	JvObjectExplorer explorer;
  JvTabPanel propTab;
  JvInfoPanel helpPanel;

  // ====================================================
  JvMapEditor2D map=null;
  /**
   * Behavior editor built in getStuffEditor; setMap points it at the current map editor.
   */
  JvStuffEditor2D stuff=null;
  JvBeanInspector inspector;
  JvBoundInspector bounder;
  JvButtonBar toolBar;
  JvButtonBar stuffToolBar;
  JvTabBeansBundle tabWidgetBundle;
  JvTabBeansBundle tabStuffBundle;
  /**
   * Widgets tab panel returned by getWidgetEditor; setMap swaps the JvHome2D shown in its center.
   */
  JvPanel widgetEditor;
  /**
   * View wrapping the current map editor; replaced on every setMap call.
   */
  JvHome2D home;
  JvOptionsPanel optionsPanel;
  JvListIB layerList;
  JvChoiceIB widgetsList;
  JvLayerPropertyPage2D layerProp;
  JvImageButtonIB btnCopy;
  JvImageButtonIB btnGroup;
  JvImageButtonIB btnDeleteWidgets;
  JvImageButtonIB btnSaveMap;
  JvImageButtonIB btnConnOn;
  JvImageButtonIB btnCrossOn;
  JvImageButtonIB btnUnGroup;
  JvImageButtonIB btnLoad;
  JvImageButtonIB btnZoomIn;
  JvImageButtonIB btnZoomOut;
  JvImageButtonIB btnNew;
  JvImageButtonIB btnShowAxis;
  JvImageButtonIB btnImport;
  JvImageButtonIB btnDeleteStuff;
  /**
   * Status bar that shows both the mouse/zoom readout from onAdapterValueChanged and button hints
   * from setHint, so each overwrites the other.
   */
  JvStatusbar stat;
  JvDialogWindow inspectorDialog;
  
  
  /**
   * Cache for getPropertyPanel; null until the first call builds the whole property side.
   */
  Panel propertyPanel=null;
  
	/**
	 * Data item name the mouse position is read from; starts empty and becomes COORDS in the
	 * constructor, the same name setMap gives the map editor's mouse output.
	 */
	protected String fieldInputMousePos = "";
	/**
	 * Field initializers run before the constructor body, so this adapter starts with the empty
	 * name and is renamed by setInputMousePos.
	 */
	protected JvDataItemAdapter da_inputMousePos = new JvDataItemAdapter(fieldInputMousePos, this);
	  
  public JvCreator2D()
  {
    super();
    
    // Runs first so Config.config holds a registry before any part is built.
    loadConfig();

    setInputMousePos("COORDS");
    
    setLayout(new BorderLayout());
    setBackground(JvSystemColor.control);
    setForeground(JvSystemColor.text);

    JvTabPanel tabS=new JvTabPanel();
    JvSplitPanel splitA=new JvSplitPanel(1,true,8);
    
    add("Center",splitA);
    splitA.addPane(tabS,500,600);
    
    stat=new JvStatusbar("Jive");
    stat.setDoubleBuffering(true);
    add("South",stat);

    // Must run before the add*Widget calls and setMap, because it creates tabWidgetBundle and
    // widgetEditor.
    tabS.addTabPanel("Widgets",true,widgetEditor=getWidgetEditor());
    // Creates stuff and tabStuffBundle, which setMap and addStuff dereference.
    tabS.addTabPanel("Behavior",true, getStuffEditor());
    tabS.addTabPanel("Explorer",true, getExplorer());

    // properties on right
    getPropertyPanel();
    // The second call returns the panel cached by the first; building it here before setMap
    // matters because setMap uses layerProp.
    splitA.addPane(getPropertyPanel());      
    splitA.addPane(null);
    // Needs widgetEditor, layerProp, stuff and explorer to exist already; old is null here, so
    // setMap does not reset the bus name yet.
    setMap(new JvMapEditor2D());

    // setup a help panel
    helpPanel=new JvInfoPanel();
    // helpPanel must exist before the add* calls below, since each one registers help info on it.
    tabS.addTabPanel("Info",true,helpPanel);
    tabS.addTabPanel("Options",true,optionsPanel=getOptionsPanel());

    // Set only after every part exists, because onBusNameChange dereferences all the bus-linked
    // fields.
    setInfoBusName("nd");

    // lite widgets
    addLiteWidget("jive.widgets.lite.JvLiteRectangleWidget","Lite");
    addLiteWidget("jive.widgets.lite.JvLiteArcWidget","Lite");
    addLiteWidget("jive.widgets.lite.JvLiteImageWidget","Lite");
    addLiteWidget("jive.widgets.lite.JvLiteLineWidget","Lite");
    addLiteWidget("jive.widgets.lite.JvLiteTextWidget","Lite");
    addLiteWidget("jive.widgets.lite.JvLitePolygonWidget","Lite");
    addLiteWidget("jive.widgets.lite.JvLiteOvalWidget","Lite");
    addLiteWidget("jive.widgets.lite.JvLiteSplineWidget","Lite");
    addLiteWidget("jive.widgets.lite.JvLiteSplinePolygonWidget","Lite");
    
    // heavy widgets
    addWidget("jive.widgets.JvRectangleWidget","Widgets");
    addWidget("jive.widgets.JvLineWidget","Widgets");
    addWidget("jive.widgets.JvPolygonWidget","Widgets");
    addWidget("jive.widgets.JvOvalWidget","Widgets");
    addWidget("jive.widgets.JvArcWidget","Widgets");
    addWidget("jive.widgets.JvTextWidget","Widgets");
    addWidget("jive.widgets.JvSplineWidget","Widgets");
    addWidget("jive.widgets.JvSplinePolygonWidget","Widgets");
    addWidget("jive.widgets.JvImageWidget","Widgets");
    addWidget("jive.widgets.JvMemoWidget","Widgets");
    // button widget
    addWidget("jive.widgets.button.JvButtonWidget","Button");
    // gauge widget
    addWidget("jive.widgets.gauge.JvGaugeWidget","Gauges");

    // led
    addWidget("jive.widgets.led.JvLedWidget","Gauges");
    // clock
    addWidget("jive.widgets.clock.JvClockWidget","Added");


    // stuffs
    addStuff("jive.stuffs.JvMixerStuff","Stuffs");
    addStuff("jive.stuffs.JvTickerStuff","Stuffs");
    addStuff("jive.stuffs.JvTimerStuff","Stuffs");
    addStuff("jive.stuffs.JvTriggerStuff","Stuffs");
    addStuff("jive.stuffs.JvPoint2DStuff","Stuffs");


    // math
    addStuff("jive.stuffs.JvNotStuff","Math");
    addStuff("jive.stuffs.JvConstantStuff","Math");
    addStuff("jive.stuffs.JvArithmeticStuff","Math");
    addStuff("jive.stuffs.JvBooleanStuff","Math");
    addStuff("jive.stuffs.JvVariableStuff","Math");

	// Special beans get only help info; unlike widgets and stuffs they get no palette entry.
	addSpecialBean("jive.awt2D.JvMapContent2D");
	addSpecialBean("jive.awt2D.JvLayer2D");
	addSpecialBean("jive.awt2D.JvAggregate2D");
	addSpecialBean("jive.awt2D.JvGroup2D");
	addSpecialBean("jive.awt2D.JvWidgetConnexion");

    // set design time flag
    JvBeans2D.setDesignTime(true);

    
  } // ()

  /**
   * public method which returns the border offset
   */
  public Insets _getInsets()
  {
    // Builds a new 2-pixel inset for all four sides on each call.
    return new Insets(2,2,2,2);
  }

  // ==============================================
  private void addLiteWidget(String className,String category)
  {
    // Registers the class in the widget palette under the category and adds its help entry.
    tabWidgetBundle.addBeanClass(className,category);
    helpPanel.addLiteWidgetInfo(className);
  }
  // ===============================================
  public void addNotify() 
  {
  	// The menu is built after super.addNotify, when the component sits in a displayed hierarchy
  	// and getFrame has a frame to receive the menu bar.
  	super.addNotify(); 

    Menu fileMenu=new Menu("File");	
		MenuItem fmi1=new MenuItem("New");
		fmi1.setActionCommand(MA_NEW);
		fmi1.addActionListener(this);
		fileMenu.add(fmi1);
		MenuItem fmi2=new MenuItem("Open");
		fmi2.setActionCommand(MA_OPEN);
		fmi2.addActionListener(this);
		fileMenu.add(fmi2);
    MenuItem fmi3=new MenuItem("Save");
    fmi3.setActionCommand(MA_SAVE);
    fmi3.addActionListener(this);
    fileMenu.add(fmi3);
    MenuItem fmi4=new MenuItem("Save As");
    fmi4.setActionCommand(MA_SAVE_AS);
    fmi4.addActionListener(this);
    fileMenu.add(fmi4);
		MenuItem fmi5=new MenuItem("Print");
		fmi5.setActionCommand(MA_PRINT);
		fmi5.addActionListener(this);
		fileMenu.add(fmi5);
		MenuItem fmi6=new MenuItem("Exit");
		fmi6.setActionCommand(MA_EXIT);
		fmi6.addActionListener(this);
		fileMenu.add(fmi6);
		
		Menu EditMenu=new Menu("Edit");	
    MenuItem emi1=new MenuItem("Copy");
    emi1.setActionCommand(MA_COPY_WIDGET);
    emi1.addActionListener(this);
    EditMenu.add(emi1);


		Menu zoomMenu=new Menu("Zoom");	
    MenuItem zmi200=new MenuItem("200%");
    zmi200.setActionCommand(MA_200);
    zmi200.addActionListener(this);
    zoomMenu.add(zmi200);
    MenuItem zmi175=new MenuItem("175%");
    zmi175.setActionCommand(MA_175);
    zmi175.addActionListener(this);
    zoomMenu.add(zmi175);
    MenuItem zmi150=new MenuItem("150%");
    zmi150.setActionCommand(MA_150);
    zmi150.addActionListener(this);
    zoomMenu.add(zmi150);
    MenuItem zmi125=new MenuItem("125%");
    zmi125.setActionCommand(MA_125);
    zmi125.addActionListener(this);
    zoomMenu.add(zmi125);
    MenuItem zmi100=new MenuItem("100%");
    zmi100.setActionCommand(MA_100);
    zmi100.addActionListener(this);
    zoomMenu.add(zmi100);
    MenuItem zmi75=new MenuItem("75%");
    zmi75.setActionCommand(MA_75);
    zmi75.addActionListener(this);
    zoomMenu.add(zmi75);
    MenuItem zmi50=new MenuItem("50%");
    zmi50.setActionCommand(MA_50);
    zmi50.addActionListener(this);
    zoomMenu.add(zmi50);
    MenuItem zmi25=new MenuItem("25%");
    zmi25.setActionCommand(MA_25);
    zmi25.addActionListener(this);
    zoomMenu.add(zmi25);


		Menu arrangeMenu=new Menu("Arrange");	
    MenuItem a1=new MenuItem("Move Forwards");
    a1.setActionCommand(MA_MOVE_WIDGET_FORWARDS);
    a1.addActionListener(this);
    arrangeMenu.add(a1);
    MenuItem a2=new MenuItem("Move Backwards");
    a2.setActionCommand(MA_MOVE_WIDGET_BACKWARDS);
    a2.addActionListener(this);
    arrangeMenu.add(a2);
    MenuItem a3=new MenuItem("Bring To Front");
    a3.setActionCommand(MA_BRING_WIDGET_TO_FRONT);
    a3.addActionListener(this);
    arrangeMenu.add(a3);
    MenuItem a4=new MenuItem("Put To Back");
    a4.setActionCommand(MA_PUT_WIDGET_TO_BACK);
    a4.addActionListener(this);
    arrangeMenu.add(a4);

    menuBar=new MenuBar();
    menuBar.add(fileMenu);
    menuBar.add(EditMenu);
    menuBar.add(zoomMenu);
    menuBar.add(arrangeMenu);
    // Every item above uses this component as listener, so all menu choices arrive in onAction by
    // their MA_ command.
    getFrame().setMenuBar(menuBar);
    // Closing the window reaches windowClosing, which runs EXIT and so saves the configuration.
    getFrame().addWindowListener(this);


  } // add noify



  private void addSpecialBean(String className)
  {
    // Only records help info; no palette receives the class.
    helpPanel.addSpecialBeanInfo(className);
  }

  private void addStuff(String className,String category)
  {
    // Adds the class to the behavior palette under the category and to the help panel.
    tabStuffBundle.addBeanClass(className,category);
    helpPanel.addStuffInfo(className);
  }

  private void addWidget(String className,String category)
  {
    tabWidgetBundle.addBeanClass(className,category);
    helpPanel.addWidgetInfo(className);
  }

  /**
   * Intentionally empty; toolbar buttons here act through data items or action commands, not this
   * callback.
   */
  public void buttonPressed(JvButton sb,int row,int col) 
  {

  } // buttonPressed
  private void COPY_WIDGET()
  {
		// Copies through the current map editor; reached from both the Edit menu and btnCopy.
		map.doCopy();
  } // copy_widget
  private void doInspectorDialog()
  {
	  // Adding the shared property panel to the dialog takes it out of its current container,
	  // since an AWT component has only one parent.
	  inspectorDialog=new JvDialogWindow(getFrame(),"Working...");
  
	  inspectorDialog.setModal(false);
	  inspectorDialog.add(getPropertyPanel());
	  inspectorDialog.show();
	  inspectorDialog.setResizable(true);
  
  
  }  
  private void EXIT()
  {
    // Configuration is written before System.exit, which ends the process and would skip anything
    // after it.
    saveConfig();
  	this.getFrame().dispose();
    System.exit(0);
  } // Exit

  private JvPanel getExplorer()
  {
    JvPanel p=new JvPanel();
    p.setLayout(new BorderLayout());
    // Stored in the field so setMap can pass it to the map editor.
    explorer=new JvObjectExplorer();
    p.add("Center",explorer);
    return p;
  }

  private JvOptionsPanel getOptionsPanel()
  {
    // This local shadows the field; the constructor assigns the returned panel to the field
    // itself.
    JvOptionsPanel optionsPanel=new JvOptionsPanel();
    return optionsPanel;
  }
  
  private Panel getPropertyPanel()
  {
    Container leftPanel,panel,p;

		// Built only once; later calls return the same panel and its child components.
		if (propertyPanel==null) {
			// inspector panel
			inspector=new JvBeanInspector();
			// Reads the item the map editor publishes its selection to, so selecting a widget
			// retargets the inspector.
			inspector.setInputTargetBean("SELECTED_BEAN_CLASS");
			inspector.setInputShowExpertTrigger("SHOW_EXPERT");

			// Layers
			layerList=new JvListIB();
			// The list is shown in reverse order of the LAYERS array.
			layerList.setInversedView(true);
			layerList.setInputArray("LAYERS");
			// The chosen index goes to SEL_LAY, which setMap binds as the map's active layer
			// index, closing the loop with LAYERS.
			layerList.setOutputIndex("SEL_LAY");

			// layer properties
			layerProp=new JvLayerPropertyPage2D();
			// Shows the layer the map publishes as SELECTED_LAYER.
			layerProp.setInputLayer("SELECTED_LAYER");

			widgetsList=new JvChoiceIB();
			widgetsList.setInputArray("ACTIVE_LAYER_CONTENT");
			// Picking an entry sends its index back to the map through SELECT_WIDGET_INDEX.
			widgetsList.setOutputIndex("SELECT_WIDGET_INDEX");


			panel=new Panel();
			panel.setLayout(new BorderLayout());
			panel.add("North",widgetsList);
			panel.add("Center",layerList);
			panel.add("South",layerProp);


			JvSplitPanel splitPanel=new JvSplitPanel(0,true,8);

			leftPanel=new JvPanel();
			leftPanel.setLayout(new BorderLayout());
			JvScrollView sv=new JvScrollView(inspector,2);
			leftPanel.add("Center",sv);

			// infoPanel
			inspLabel=new JvLabel();
			inspLabel.setFont(new Font("Dialog",Font.PLAIN,11));
			
			
			p=new JvBorderPanel();
			p.setLayout(new BorderLayout());
			p.add("Center",inspLabel);
			leftPanel.add("North",p);

			// The inspector writes its descriptive text into this label above the scroll view.
			inspector.setTextLabel(inspLabel);

			p=new JvPanel();
			p.setLayout(new JvFlowLayout(0));
			checkShowExpert=new JvCheckboxIB();
			checkShowExpert.setLabel("Show expert");
			checkShowExpert.setOutputChecked("SHOW_EXPERT");
			p.add(checkShowExpert);

			leftPanel.add("South",p);

			splitPanel.addPane(leftPanel,300,400);
			splitPanel.addPane(panel);
			splitPanel.addPane(null);

			bounder=new JvBoundInspector();
			// Follows the same selection item as the inspector, showing the bounds view of the
			// selected bean.
			bounder.setInputTargetBean("SELECTED_BEAN_CLASS");

			propTab=new JvTabPanel();
			propTab.addTabPanel("Inspector",true,splitPanel);
			propTab.addTabPanel("Bounds",true,bounder);
			
			// Tab switches reach propertyChange, which hides the inspector when its tab is not
			// shown.
			propTab.addCurrentTabListener(this);	

			propertyPanel=new Panel();
			propertyPanel.setLayout(new BorderLayout());
			propertyPanel.add("Center",propTab);
		}	
		
		return propertyPanel;
		

  } // getProperty panel


  private JvPanel getStuffEditor()
  {
    JvPanel p1=new JvPanel();
    p1.setLayout(new BorderLayout());

    stuff=new JvStuffEditor2D();
    // Palette choices from tabStuffBundle arrive here by the matching NEW_STUFF_CLASS_NAME item.
    stuff.setInputNewBean("NEW_STUFF_CLASS_NAME");
    stuff.setInputDeleteStuffCmd("DELETE_STUFF");
    stuff.setBackground(Color.white);
    p1.add("Center",stuff);

    tabStuffBundle=new JvTabBeansBundle();
    tabStuffBundle.addPage("Stuffs");
    tabStuffBundle.setMaster(this);
    // Clicking a palette entry publishes its class name, which the behavior editor reads to create
    // that bean.
    tabStuffBundle.setOutSelectedBeanClassName("NEW_STUFF_CLASS_NAME");

    p1.add("West",tabStuffBundle);


    p1.add("North",stuffToolBar=new JvButtonBar());
    btnDeleteStuff= new JvImageButtonIB();
    btnDeleteStuff.setIconName("delete.gray.32");
    // A click writes DELETE_STUFF, the delete command the behavior editor reads.
    btnDeleteStuff.setDataItemOnClick("DELETE_STUFF");
    btnDeleteStuff.setHint("Delete object");
    stuffToolBar.addControl(btnDeleteStuff);
    return p1;

  } // getStuffEditor

  private JvPanel getWidgetEditor()
  {
    JvPanel p1=new JvPanel();
    p1.setLayout(new BorderLayout());

    tabWidgetBundle=new JvTabBeansBundle();
    // Selection goes to NEW_BEAN_CLASS_NAME for the map; after insertion the map writes
    // UNSELECT_STRING, which clears this palette selection.
    tabWidgetBundle.setOutSelectedBeanClassName("NEW_BEAN_CLASS_NAME");
    tabWidgetBundle.setInputUnselect("UNSELECT_STRING");

    tabWidgetBundle.addPage("Widgets");
    tabWidgetBundle.setMaster(this);

    JvBorderPanel p=new JvBorderPanel();
    p.setLayout(new BorderLayout());
    p.add("Center",tabWidgetBundle);

    p1.add("West",p);


    p1.add("North",toolBar=new JvButtonBar());

    int btSize=-16;


    // Each button publishes a click to a named item that setMap binds as a map input, e.g. NEW_MAP
    // to the map's new-content command.
    btnNew= new JvImageButtonIB(btSize);
    btnNew.setIconName("new.gray.32");
    btnNew.setDataItemOnClick("NEW_MAP");
    btnNew.setHint("New map");
    toolBar.addControl(btnNew);
      
      
    btnLoad= new JvImageButtonIB(btSize);
    btnLoad.setIconName("folder.open.gray.32");
    btnLoad.setHint("Load map");
    btnLoad.setDataItemOnClick("LOAD_CONTENT");
    toolBar.addControl(btnLoad);

    btnSaveMap= new JvImageButtonIB(btSize);
    btnSaveMap.setIconName("floppy.gray.32");
    btnSaveMap.setDataItemOnClick("SAVE_CONTENT");
    btnSaveMap.setHint("Save map");
    toolBar.addControl(btnSaveMap);

    btnImport= new JvImageButtonIB(btSize);
    btnImport.setIconName("wheels.gray.32");
    btnImport.setDataItemOnClick("IMPORT_CMD");
    btnImport.setHint("Import AutoCAD DXF");
    toolBar.addControl(btnImport);

    // Unlike the other buttons it uses an action command, so it is handled in onAction rather than
    // by the map through a data item.
    btnCopy=new JvImageButtonIB(btSize);
    btnCopy.setIconName("copy.gray.32");
    btnCopy.setActionCommand(MA_COPY_WIDGET);
    btnCopy.addActionListener(this);
    btnCopy.setHint("Copy");
    toolBar.addControl(btnCopy);

    btnGroup=new JvImageButtonIB(btSize);
    btnGroup.setIconName("group.gray.32");
    btnGroup.setDataItemOnClick("MAKE_GROUP");
    btnGroup.setHint("Group");
    toolBar.addControl(btnGroup);

    btnUnGroup=new JvImageButtonIB(btSize);
    btnUnGroup.setIconName("ungroup.gray.32");
    btnUnGroup.setDataItemOnClick("MAKE_UN_GROUP");
    btnUnGroup.setHint("Ungroup");
    toolBar.addControl(btnUnGroup);

    btnDeleteWidgets= new JvImageButtonIB(btSize);
    btnDeleteWidgets.setIconName("delete.gray.32");
    btnDeleteWidgets.setDataItemOnClick("DELETE");
    btnDeleteWidgets.setHint("Delete selection");
    toolBar.addControl(btnDeleteWidgets);

    
    // zoomIn
    btnZoomIn= new JvImageButtonIB(btSize);
    btnZoomIn.setIconName("zoom.in.gray.32");
    btnZoomIn.setDataItemOnClick("ZOOM_IN");
    btnZoomIn.setHint("Zoom In");
    toolBar.addControl(btnZoomIn);

    // ZoomOut
    btnZoomOut= new JvImageButtonIB(btSize);
    btnZoomOut.setIconName("zoom.out.gray.32");
    btnZoomOut.setDataItemOnClick("ZOOM_OUT");
    btnZoomOut.setHint("Zoom Out");
    toolBar.addControl(btnZoomOut);

    // conex edit
    btnConnOn= new JvImageButtonIB(btSize);
    // These three buttons are set fixed and write CONN_EDIT, SHOW_CROSS and SHOW_AXIS, which
    // setMap binds as the map's mode triggers.
    btnConnOn.setFixed(true);
    btnConnOn.setIconName("connect.gray.32");
    btnConnOn.setDataItemOnClick("CONN_EDIT");
    btnConnOn.setHint("On/off conexion edit mode");
    toolBar.addControl(btnConnOn);


    // cross
    btnCrossOn= new JvImageButtonIB(btSize);
    btnCrossOn.setFixed(true);
    btnCrossOn.setIconName("target.gray.32");
    btnCrossOn.setDataItemOnClick("SHOW_CROSS");
    btnCrossOn.setHint("Show/hide cross");
    toolBar.addControl(btnCrossOn);

    // axis
    btnShowAxis= new JvImageButtonIB(btSize);
    btnShowAxis.setFixed(true);
    btnShowAxis.setIconName("xy.gray.32");
    btnShowAxis.setDataItemOnClick("SHOW_AXIS");
    btnShowAxis.setHint("Show/hide axis");
    toolBar.addControl(btnShowAxis);


    return p1;
  } // getWidgetEditor


  private void loadConfig()
  {
    // load environement;
    String dir=System.getProperty("user.dir");
    // Same path that saveConfig writes, under the process working directory.
    String fileName=dir+File.separatorChar+"2draw.cfg";
    FileInputStream fis1=null;
    try {
      fis1=new FileInputStream(fileName);
      ObjectInputStream ois1=new ObjectInputStream(fis1);
      // The file holds one serialized JvRegistry that replaces the static configuration.
      Config.config=(JvRegistry)ois1.readObject();
    } catch (IOException e1) {
      // A missing or unreadable file yields a fresh registry preloaded with the standard widget
      // and stuff jar entries.
      Config.config=new JvRegistry();
      Config.config.setValue("jars.widgets","standard","2dt.widgets.jar");
      Config.config.setValue("jars.stuffs","standard","2dt.stuffs.jar");  
		} catch (ClassNotFoundException e2) {
      // An unknown serialized class yields an empty registry without those default jar entries.
      Config.config=new JvRegistry();
    } finally {
      // Closes the file stream on every path; a close failure is ignored.
      if (fis1!=null) try { fis1.close(); } catch (IOException e3) {}
    }
    
  } // loadConfig


  private void NEW()
  {
    map.doNew();

  } // new
  // ==========================================
  
  protected void onAction(ActionEvent evt)
  {
    // Independent checks rather than else-if; the constants are distinct, so at most one branch
    // runs, and an unknown or null command does nothing.
    if ((MA_COPY_WIDGET).equals(evt.getActionCommand())) {
      COPY_WIDGET();
    }
    if ((MA_EXIT).equals(evt.getActionCommand())) {
      EXIT();
    }
    if ((MA_NEW).equals(evt.getActionCommand())) {
      NEW();
    }
    if ((MA_OPEN).equals(evt.getActionCommand())) {
      OPEN();
    }
    if ((MA_SAVE).equals(evt.getActionCommand())) {
      SAVE();
    }
    if ((MA_SAVE_AS).equals(evt.getActionCommand())) {
      SAVE_AS();
    }
    if ((MA_PRINT).equals(evt.getActionCommand())) {
      PRINT();
    }
    if ((MA_200).equals(evt.getActionCommand())) {
      // Zoom entries set an absolute percentage; the toolbar zoom buttons go through ZOOM_IN and
      // ZOOM_OUT items instead.
      map.setZoomPercent(200.0);
    }
    if ((MA_175).equals(evt.getActionCommand())) {
      map.setZoomPercent(175.0);
    }
    if ((MA_150).equals(evt.getActionCommand())) {
      map.setZoomPercent(150.0);
    }
    if ((MA_125).equals(evt.getActionCommand())) {
      map.setZoomPercent(125.0);
    }
    if ((MA_100).equals(evt.getActionCommand())) {
      map.setZoomPercent(100.0);
    }
    if ((MA_75).equals(evt.getActionCommand())) {
      map.setZoomPercent(75.0);
    }
    if ((MA_50).equals(evt.getActionCommand())) {
      map.setZoomPercent(50.0);
    }
    if ((MA_25).equals(evt.getActionCommand())) {
      map.setZoomPercent(25.0);
    }
    if ((MA_MOVE_WIDGET_FORWARDS).equals(evt.getActionCommand())) {
      map.doMoveWidgetForwards();
    }
    if ((MA_MOVE_WIDGET_BACKWARDS).equals(evt.getActionCommand())) {
      map.doMoveWidgetBackwards();
    }
    if ((MA_BRING_WIDGET_TO_FRONT).equals(evt.getActionCommand())) {
      map.doBringWidgetToFront();
    }
    if ((MA_PUT_WIDGET_TO_BACK).equals(evt.getActionCommand())) {
      map.doPutWidgetToBack();
    }

  } // onAction

  public void onAdapterValueChanged(JvDataItemAdapter adapter) {
    
    // Acts only when the adapter has a value for the mouse-position item; other adapter changes
    // leave the status bar alone.
    if ((adapter.getAsImmediateAccess(fieldInputMousePos)!=null))
    {
      double zoomPercent;
      String unitSign="";
      JvPrint jp=new JvPrint("%.6f");
      String s="";
      String s1="";
      String s2="";
      Object O = adapter.getAsImmediateAccess(fieldInputMousePos).getValueAsObject();  
      
      // Values that are not a JvPoint2D leave the status bar unchanged.
      if (O!=null & O instanceof JvPoint2D)
      {
        if(map!=null) {
          // Zoom, unit sign and layer come from the map content; with no map, the unit sign and
          // zoom part stay empty.
          zoomPercent=map.getContent().getZoomPercent();
          unitSign=map.getContent().getScale().getUnitSign();  
          s=jp.format(zoomPercent)+"%";
          iJvBean b=map.getContent().getActiveLayer();
          if (b!=null)
          {
            s=s+" ; ACTIVE LAYER - \""+b.getName()+"\"";
          }  
        } // map!=null;
        JvPoint2D p=(JvPoint2D)O;
        s1=jp.format(p.x);
      	s2=jp.format(p.y);
        // For a point (3, 4) in unit m at zoom 150 on layer Base the text is X=<3> m ; Y=<4> m ;
        // ZOOM=<150>% ; ACTIVE LAYER - "Base", each number formatted with %.6f.
        stat.setText("X="+s1+" "+unitSign+" ; Y="+s2+" "+unitSign+" ; ZOOM="+s);
       	
      }
    return;
    }  
  } // onAdapterValueChanged
  
	/**
	 * When `infoBusName' property changes
	 *
	 * New value is supplied.
	 */
	protected void onBusNameChange(String newValue)
	{
		// Pushes the same bus name to every bus-linked part so their named items meet on one bus;
		// each field listed must already be built.
		map.setInfoBusName(newValue);
    stuff.setInfoBusName(newValue);
    tabWidgetBundle.setInfoBusName(newValue);
    tabStuffBundle.setInfoBusName(newValue);
    inspector.setInfoBusName(newValue);
    btnGroup.setInfoBusName(newValue);
    btnUnGroup.setInfoBusName(newValue);
    btnDeleteWidgets.setInfoBusName(newValue);
    btnSaveMap.setInfoBusName(newValue);
    btnConnOn.setInfoBusName(newValue);
    btnCrossOn.setInfoBusName(newValue);
    btnLoad.setInfoBusName(newValue);
    btnNew.setInfoBusName(newValue);
    btnZoomIn.setInfoBusName(newValue);
    btnZoomOut.setInfoBusName(newValue);
    checkShowExpert.setInfoBusName(newValue);
    btnShowAxis.setInfoBusName(newValue);
    layerList.setInfoBusName(newValue);
    widgetsList.setInfoBusName(newValue);
    layerProp.setInfoBusName(newValue);
    btnImport.setInfoBusName(newValue);
    bounder.setInfoBusName(newValue);
    btnDeleteStuff.setInfoBusName(newValue);
	} // onBusNameChanged

	//----------------------------------------------------------------------------
	// protected
	/**
	 * do data adpaters creation.
	 */
	protected void onDataAdaptersInit()
	{
		// Registers the mouse-position adapter so onAdapterValueChanged receives its updates.
		addDataAdapter(da_inputMousePos);
	} // onDataAdaptersInit
  private void OPEN()
  {
      map.doLoad();
  } // open
  private void PRINT()
  {
    map.doPrint();
  } // print


  public void propertyChange(PropertyChangeEvent evt) {

		// Tab 0 is the Inspector tab added first in getPropertyPanel; the inspector is visible
		// only while it is shown.
		if (evt.getSource().equals(propTab) && evt.getPropertyName().equals("CurrentTab"))
		{
			inspector.setVisible(propTab.getCurrentTab()==0);
		}

  	// Every event, including tab changes, still reaches the base class handler.
  	super.propertyChange(evt);

  } // propertyChange


  private void SAVE()
  {
    map.doSave();

  } // save
  private void SAVE_AS()
  {
    map.doSaveAs();

  } // saveAs

  private void saveConfig()
  {
      // save environement;
      String dir=System.getProperty("user.dir");
      String fileName=dir+File.separatorChar+"2draw.cfg";
      try {
        // Writes the whole registry to the file loadConfig reads; it overwrites the previous file.
        FileOutputStream fos=new FileOutputStream(fileName);
        ObjectOutputStream oos1=new ObjectOutputStream(fos);
      oos1.writeObject(Config.config);
      oos1.close();
      } catch (IOException e1)
      {
        // Failures are only reported on standard error; EXIT still goes on to close the
        // application.
        System.err.println("IO ERROR IN SAVE CONFIG - "+e1.toString());
      }
  } // saveConfig
  
	/**
	 * Set current hint
	 *
	 * @param s	hint
	 */
	public void setHint(String s)
	{
		super.setHint(s);
		// The status bar shows the stored hint, so a hint replaces the coordinate readout until
		// the mouse moves again.
		stat.setText(getHint());
	} // setHint

	public void setHint(JvButton btn,int row,int col,boolean next)
	{
		// Shows the button's hint when next is true and clears the status text when it is false.
		if (next) setHint(btn.getHint());  else setHint("");
	} // setHint


	/**
	 * Set value of inputMousePos property<br>
	 *
	 * Data Item name.
	 */
  public void setInputMousePos(String fieldInputMousePos1)
  {
    String old = fieldInputMousePos;
    fieldInputMousePos = fieldInputMousePos1;
    firePropertyChange("inputMousePos",old,fieldInputMousePos);
    // Renames the adapter so updates come from the new item; the property change event carries the
    // old and new names.
    da_inputMousePos.setItemName(this.fieldInputMousePos);
  } // setInputMousePos

  public void setMap(JvMapEditor2D m)
  {
    JvMapEditor2D old=map;
    // The first call has no previous map, so there is no home view to remove yet.
    if (map!=null) widgetEditor.remove(home);
    
    map=m;
    home=null;
    home=new JvHome2D(map);
    // Editor and view refer to each other: the home wraps the map and the map is told its home.
    map.setHome(home);
    layerProp.setMapEditor(map);
    widgetEditor.add("Center",home);
    map.setBackground(Color.white);

    map.setInputShowAxisTrigger("SHOW_AXIS");
    map.setInputNewBean("NEW_BEAN_CLASS_NAME");
    map.setInputGroupCmd("MAKE_GROUP");
    map.setInputUngroupCmd("MAKE_UN_GROUP");
    // Each name below must equal the name used by its counterpart elsewhere in this class, e.g.
    // SELECTED_BEAN_CLASS is read by both the inspector and the bounds inspector.
    map.setOutSelectedBean("SELECTED_BEAN_CLASS");
    map.setOutLayersArray("LAYERS");
    map.setInputDeleteWidgetsCmd("DELETE");
    map.setInputActiveLayerIndex("SEL_LAY");
    map.setInputSaveCmd("SAVE_CONTENT");
    map.setInputConnModeTrigger("CONN_EDIT");
    map.setInputShowCrossTrigger("SHOW_CROSS");
    map.setOutputInsertBeanDone("UNSELECT_STRING");
    map.setInputLoadCmd("LOAD_CONTENT");
    map.setInputZoomInCmd("ZOOM_IN");
    map.setInputZoomOutCmd("ZOOM_OUT");
    map.setOutputSelectedLayer("SELECTED_LAYER");
    map.setInputNewLayerCmd("NEW_LAYER");
    map.setInputNewContentCmd("NEW_MAP");
    map.setInputDeleteLayerCmd("DELETE_LAYER");
    map.setInputSelectWidgetIndex("SELECT_WIDGET_INDEX");
    map.setOutputSelectedLayerItemsArray("ACTIVE_LAYER_CONTENT");
    map.setInputImportCmd("IMPORT_CMD");
    // Publishes the mouse position under COORDS, the item the constructor chose for the status bar
    // readout.
    map.setOutputMousePos("COORDS");

    
    // The behavior editor and the explorer are pointed at the new editor so they work on the same
    // map.
    stuff.setMapEditor(map);
    map.setExplorer(explorer);
    // When replacing an existing editor, the current bus name is set again so the newly wired map
    // joins the same bus.
    if (old!=null) setInfoBusName(this.getInfoBusName());
  } // setMap

  public void windowActivated(WindowEvent e) {
    
    }
  public void windowClosed(WindowEvent e) {
    

  
  }
  public void windowClosing(WindowEvent e) {
    // Closing the window exits the application through the same path as the Exit menu item.
    EXIT();
  }
  public void windowDeactivated(WindowEvent e) {
  
  }
  public void windowDeiconified(WindowEvent e) {}
  public void windowIconified(WindowEvent e) {}
  public void windowOpened(WindowEvent e) {}


}
