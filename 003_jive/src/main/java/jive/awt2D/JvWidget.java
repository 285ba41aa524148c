package jive.awt2D;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Image;
import java.io.Serializable;

import jive.infobus.JvDataItem;
import jive.infobus.JvDataItemAdapter;
import jive.infobus.JvDataItemAdapters;
import jive.infobus.JvDataItems;
import jive.infobus.JvImmediateAccess;

/** This is widget class that implements basic functionality of widgets. */

public abstract class JvWidget
    extends JvBean2D
    implements iJvInfoBusWidget2D,
    iJvHint2D,
    iJvColor2D,
    Serializable,
    Cloneable
{
    /**
     * Changing this value makes previously saved widgets fail to deserialize.
     */
    static final long serialVersionUID = 3835504802579822266L;
    /** Stores widget's drawing color.
    */
    protected Color fieldColor=new Color(0);
    /** Stores widget's filling color.
    */
    protected Color fieldFillColor=new Color(0);
    /** Name of the input data item that sets the widget's center.
    */
    protected String fieldInputCenter="";

    /** Output event that is raised when widget is clicked
    */
    protected JvImmediateAccess di_outputMouseClick=new JvImmediateAccess(
        "mouse.click",this,new Boolean(false),true,
        "outputMouseClick");
    protected transient iJvGroup2D group=null;
    /** Widget text description that pops up when mouse hovers over the widget
        for specific period of time.
    */
    protected String fieldHint="";


    /* widget position rectangular area */
    protected JvRectangle2D fieldBounds=null;
    protected boolean fieldVisible=true;
    private double fieldRotate=0;
    protected JvDataItemAdapter da_inputCenter
	= new JvDataItemAdapter(this.fieldInputCenter,this);

    public JvWidget()
    {
        // New widgets start at the origin with a size of 50 by 50.
        fieldBounds = new JvRectangle2D(0.0,0.0,50.0,50.0);
    }

    public Object clone()
    {
       // The copy gets its own click item and an empty center adapter, so it never shares bus
       // items with the original. It also leaves any group it was in.
       JvWidget widget = (JvWidget)super.clone();
       widget.group = null;
       widget.di_outputMouseClick = new JvImmediateAccess(
           "mouse.click",widget,new Boolean(false),true,
           "outputMouseClick");
       widget.fieldInputCenter="";
       widget.da_inputCenter = new JvDataItemAdapter(widget.fieldInputCenter,widget);
       return widget;
    }

    /** Checks if position falls within widget's bounds. */
    public boolean contains(JvPoint2D aPoint)
    {
	JvRectangle2D bounds=this.getBounds();
	if(bounds!=null)
	{
	    return bounds.contains(aPoint);
	}
	else
	{
            System.err.println("JvWidget.contains -- bounds s null");
	    return false;
	}
    }

    protected Image createImage(int width,int height)
    {
        // Returns null while the widget has no owner.
        if( super.fieldOwner != null )
            return super.fieldOwner.createImage(width,height);
        else
            return null;
    }

    protected void dataItemAdaptersInit(JvDataItemAdapters adapters)
    {
      super.dataItemAdaptersInit(adapters);
      // Registering the adapter is what routes the input center item into onAdapterValueChanged.
      adapters.add(da_inputCenter);
    }

    protected void dataItemsInit(JvDataItems items)
    {
        super.dataItemsInit(items);
        items.add(di_outputMouseClick);
    }

    /** Draws this widget on the supplied graphics object.
      * It calls onDraw method to perform actual custom drawing
      * when the widget is visible.
      */
    public synchronized void draw(JvGraphics2D g)
    {
        // Hidden widgets skip onDraw entirely.
        if( this.fieldVisible )
            this.onDraw(g);
    }

    /**
     * Returns a copy of the widget's bounds rectangle.
    */
    public JvRectangle2D getBounds()
    {
	// Because a copy is returned, callers must pass changes back through setBounds to take effect.
	return new JvRectangle2D(fieldBounds);
    }

    protected iJvBrowser2D getBrowser()
    {
        if( super.fieldOwner != null )
	{
            iJvContent2D content = super.fieldOwner.getContent();
            if( content != null )
	        return content.getBrowser();
            return null;
        }
        return null;

    }

    public JvPoint2D getCenter()
    {
      JvRectangle2D r = getBounds();
      // For example, bounds (10,20,50,40) give a center of (35,40).
      double x=r.x + r.width/2;
      double y=r.y+r.height/2;
      return new JvPoint2D(x,y);
    }
    /** Accessor method for bean property color.
    */
    public Color getColor()
    {
      return fieldColor;
    }
    /** Accessor method for bean property fillColor.
    */
    public Color getFillColor()
    {
      return this.fieldFillColor;
    }

   public iJvGroup2D getGroup()
   {
      return this.group;
   }

   public double getHeight()
   {
      return getBounds().height;
   }
    /** Accessor method for bean property hint.
    */
    public String getHint()
    {
     return this.fieldHint;
    }
    protected Image getImage(String fileName)
    {
      iJvBrowser2D browser = this.getBrowser();
      // The image is looked up relative to the browser's current page. Without a browser, null is
      // returned.
      if( browser != null)
          return browser.getImage(browser.getPage(),
               fileName );
      else
        return null;
    }
   /** Accessor method for bean property inputCenter.
    */
    public String getInputCenter()
    {
     return this.fieldInputCenter;
    }

    /** Accessor method for bean property outputMouseClick.
    */
    public String getOutputMouseClick()
    {
     return ((JvDataItem)this.di_outputMouseClick).getName();
    }

    public boolean getVisible()
    {
      return fieldVisible;
     }
     /** Returns widget's width.
     */
     public double getWidth()
     {
     return getBounds().width;
     }

     public double getX()
     {
      return getBounds().x;
     }

     public double getY()
     {
      return getBounds().y;
     }

    public void onAdapterValueChanged(JvDataItemAdapter dia)
    {
        super.onAdapterValueChanged(dia);
        // Only JvPoint2D values move the widget. Any other value on the input item is ignored.
        if(dia.getAsImmediateAccess(this.fieldInputCenter) != null)
        {
            Object obj=dia.getAsImmediateAccess(this.fieldInputCenter).getValueAsObject();
            if(obj instanceof JvPoint2D)
            {
                this.setCenter((JvPoint2D)obj);
            }
        }
    }
    /** Handles the draw event of this widget.
      * It should be overridden by a concrete class to perform custom
      * drawing operations for this widget.
     */
    protected void onDraw(JvGraphics2D graphics)
    {
    }
    protected String parseFileName(String filename)
    {
      return filename;
    }

    /** Reads a font stored as its name, style and size.
    */
    protected Font readFont( java.io.ObjectInputStream in)
        throws java.io.IOException, ClassNotFoundException
    {
        // Name, style and size are read in this order. The initial values are always overwritten
        // by what is read.
        String fontName=null;
        int fontStyle=Font.PLAIN;
        int fontSize=12;
        Font font=null;
        fontName=in.readUTF();
        fontStyle=in.readInt();
        fontSize=in.readInt();
        font = new Font(fontName,fontStyle,fontSize);
        return font;
    }

    /** Restores the widget's state from the stream. */

    private void readObject( java.io.ObjectInputStream in)
        throws java.io.IOException, ClassNotFoundException
    {

    	// Fields must be read in exactly the order writeObject writes them. Any change to one
    	// method needs the same change to the other, or older streams will no longer read. The
    	// transient group is not restored and stays null.
    	this.fieldColor = (Color)in.readObject();

    	this.fieldFillColor = (Color)in.readObject();

    	this.fieldRotate = in.readDouble();

	    this.fieldBounds = (JvRectangle2D)in.readObject();

	    this.fieldVisible = in.readBoolean();

	    this.fieldHint = in.readUTF();

	    this.di_outputMouseClick = (JvImmediateAccess)in.readObject();

	    this.fieldInputCenter = in.readUTF();

	    this.da_inputCenter = (JvDataItemAdapter)in.readObject();
    }

    /** Overrides base removeNotify method by removing widget from
      * the content.
    */
    public void removeNotify()
    {
        // Requires an owner with content, because both are dereferenced directly.
        super.fieldOwner.getContent().disposeWidget(this);
        super.removeNotify();
    }

    /** Asks the owner to redraw.
    */
    public final void repaint()
    {
        iJvOwner2D fig = this.getOwner();
        if( fig != null )
            fig.redraw();
    }
    /** Sets the bounds for the widget and repaints it.
      */
     public void setBounds(JvRectangle2D rect)
     {
	JvRectangle2D r0 = this.getBounds();
	double x0=r0.x;
	double y0=r0.y;
	double width0 = r0.width;
	double height0 = r0.height;
	// The rectangle is copied, so later changes to the caller's object do not move the widget.
	this.fieldBounds = new JvRectangle2D(rect);
	this.repaint();
     }

   /**
    * Moves the widget without resizing it. For example, bounds (0,0,50,50) have center (25,25). A
    * new center of (40,10) gives dX=15 and dY=-15, so the bounds become (15,-15,50,50). Unlike
    * setX and setY, negative positions are accepted here.
    */
   public void setCenter(JvPoint2D newCenter)
  {
    JvPoint2D center0=this.getCenter();
    JvRectangle2D r = this.getBounds();
    double dX=newCenter.x - center0.x;
    double dY=newCenter.y - center0.y;
    r.x=r.x+dX;
    r.y=r.y+dY;
    this.setBounds(r);
    firePropertyChange("center",center0,newCenter);

  }

    /** Setter method for bean property color.
    * @param newVal the new color property
    */
    public void setColor(Color newVal)
    {
        Color oldVal = this.fieldColor;
        this.fieldColor=newVal;
        this.firePropertyChange("color",oldVal,newVal);
        this.repaint();
    }

    /** Sets the cursor on the owner object
    */
    protected void setCursor(Cursor cursor)
    {
        if( super.fieldOwner != null )
          super.fieldOwner.setCursor(cursor);
    }

    /** Setter method for bean property fillColor.
    * @param newValue the new fillColor property
    */
    public void setFillColor(Color newValue)
    {
        Color oldValue = this.fieldFillColor;
        this.fieldFillColor=newValue;
        this.firePropertyChange("fillColor",oldValue,newValue);
        this.repaint();
    }
    public void setGroup(iJvGroup2D newGroup)
    {
       this.group = newGroup;
    }
    /** Changes widget's height to a supplied value decreasing
      * or increasing component's height about the top left corner.
      * Negative values will be ignored.
    */
    public void setHeight(double newVal)
    {

        if( newVal < 0 )
            return;
        double oldVal = this.getHeight();
	JvRectangle2D r=this.getBounds();
	r.height=newVal;
	this.setBounds(r);
        this.firePropertyChange("height",
                    new Double(oldVal),new Double(newVal));
    }
    /** Setter method for bean property hint.
        @param newVal the new hint property
    */
    public void setHint(String newVal)
    {
        // No property change is fired and no repaint happens for the hint.
        this.fieldHint=newVal;
    }
    /** Setter method for bean property inputCenter.
     * @param newValue the new inputCenter property
    */
    public void setInputCenter(String newValue)
    {
      String oldValue=this.fieldInputCenter;
      this.fieldInputCenter=newValue;
      this.firePropertyChange("inputCenter",oldValue,newValue);
      // The adapter is renamed so that it follows the newly named bus item.
      this.da_inputCenter.setItemName(this.fieldInputCenter);
    }
    /** Setter method for bean property outputMouseClick.
     * @param newValue the new outputMouseClick property
     */
    public void setOutputMouseClick(String newValue)
    {
        String oldValue=((JvDataItem)this.di_outputMouseClick).getName();
        ((JvDataItem)this.di_outputMouseClick).setName(newValue);
        this.firePropertyChange("outputMouseClick",oldValue,newValue);
    }
    /** Simple setter for the visible property, triggers a repaint.
    */
    public void setVisible(boolean newVal)
    {
        boolean oldVal=this.fieldVisible;
        this.fieldVisible=newVal;
        this.firePropertyChange("visible",new Boolean(oldVal),new Boolean(this.fieldVisible));
        this.repaint();
    }

    public void setWidth(double newVal)
    {
    	// Negative sizes are ignored, but zero is accepted.
    	if( newVal<0 )
    	   return ;
    	double oldVal = this.getWidth();
    	JvRectangle2D r=this.getBounds();
	r.width=newVal;
	this.setBounds(r);
        this.firePropertyChange("width",
            new Double(oldVal),new Double(newVal));
    }
    public void setX(double newVal)
    {
        // Negative positions are silently ignored and fire no event.
        if( newVal < 0 )
            return;
        double oldVal=this.getX();
	JvRectangle2D r = this.getBounds();
	r.x=newVal;
	this.setBounds(r);
        this.firePropertyChange("x",
            new Double(oldVal),new Double(newVal));
    }
    public void setY(double newVal)
    {
        if( newVal < 0 )
            return ;
        double oldVal=this.getY();
	JvRectangle2D r=this.getBounds();
	r.y=newVal;
	this.setBounds(r);
        this.firePropertyChange("y",
            new Double(oldVal),new Double(newVal));
    }

    /** Returns name of this widget.
    */
    public String toString()
    {
        return this.getName();
    }

    /** Writes the widget's state to the stream. */
    private void writeObject( java.io.ObjectOutputStream out)
        throws java.io.IOException
    {
    	// Two values use writeUTF, which throws NullPointerException on null, so hint and
    	// inputCenter must be non-null strings when the widget is saved.
    	out.writeObject(fieldColor);
    	out.writeObject(fieldFillColor);
    	out.writeDouble(fieldRotate);
    	out.writeObject(fieldBounds);
    	out.writeBoolean(this.fieldVisible);
    	out.writeUTF(this.fieldHint);
    	out.writeObject(this.di_outputMouseClick);
    	out.writeUTF(this.fieldInputCenter);
    	out.writeObject(this.da_inputCenter);
    }

}
