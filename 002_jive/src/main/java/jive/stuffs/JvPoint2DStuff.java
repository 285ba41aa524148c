package jive.stuffs;

import java.io.IOException;
import java.io.Serializable;

import jive.awt2D.JvPoint2D;
import jive.awt2D.JvStuff;
import jive.infobus.JvDataItemAdapter;
import jive.infobus.JvDataItemAdapters;
import jive.infobus.JvDataItems;
import jive.infobus.JvImmediateAccess;

/**
 * Combines two numeric inputs, x and y, into one point data item.
 */
public class JvPoint2DStuff extends JvStuff implements Serializable
{
public JvPoint2DStuff()
{
 super();

	// Gives names such as point2D0, point2D1 and so on. The counter is static, so it is shared by
	// every instance and never reset.
	fieldName = (new StringBuffer(base)).append(nameCounter++).toString();
}

/*
    initialize data item adapters
    @param JvDataItemAdapters dataAdapters = adapters list
*/
protected void
dataItemAdaptersInit( JvDataItemAdapters dataAdapters )
{
    // The superclass adapters are added first, then these two.
    super.dataItemAdaptersInit( dataAdapters );

    dataAdapters.add( da_inputValueX );
    dataAdapters.add( da_inputValueY );
}

/*
    initialize data items
    @param JvDataItems dataItems = data items list
*/
protected void
dataItemsInit( JvDataItems dataItems )
{
    super.dataItemsInit( dataItems );

    dataItems.add( di_outputPoint );
}

/**
    current x/y value
*/
protected transient double fieldX = 0, fieldY = 0;
/**
    name for get input value attribute x
*/
protected transient String fieldInputValueX = "";
/**
 * Field initializers run in textual order, so the adapter starts with an empty name.
 * setInputValueX points it at a real item later.
 */
protected transient JvDataItemAdapter da_inputValueX = new JvDataItemAdapter( fieldInputValueX, this );
/**
    name for get input value attribute y
*/
protected transient String fieldInputValueY = "";
protected transient JvDataItemAdapter da_inputValueY = new JvDataItemAdapter( fieldInputValueY, this );
/**
    output point data item
*/
protected transient JvImmediateAccess di_outputPoint = new JvImmediateAccess("point", this, new JvPoint2D(0,0), true, "outputPoint");

protected void
firePoint()
{
    // Each coordinate change publishes a full point. Setting x and then y publishes twice, and the
    // first point carries the new x with the old y.
    JvPoint2D p = new JvPoint2D( fieldX, fieldY );

    dataItems.setValue( di_outputPoint.getName(), p );
}

/** 
	get input value attribute for value x
	@return String = input value
*/
public String
getInputValueX()
{
	return fieldInputValueX;
}

/** 
	get input value attribute for value y
	@return String = input value
*/
public String
getInputValueY()
{
	return fieldInputValueY;
}

/** 
	get output point name
	@return String = output value name
*/
public String
getOutputPoint()
{
	return di_outputPoint.getName();
}

/**
    get x value
    @return double = current x value
*/
public double
getX()
{
	return fieldX;
}

/**
    get y value
    @return double = current y value
*/
public double
getY()
{
	return fieldY;
}

/**
    adapter value changed.
    @param JvDataItemAdapter da = changed adapter
*/
public void
onAdapterValueChanged( JvDataItemAdapter da )
{
    // Both names are checked for every change, so one adapter event can update x and y. Values
    // that are not Double, such as Integer, are ignored.
    if( da.getAsImmediateAccess( fieldInputValueX ) != null )
    {
        Object o = da.getAsImmediateAccess( fieldInputValueX ).getValueAsObject();

        if( o instanceof Double )
        {
            setX( (Double)o );
        }
    }

    if( da.getAsImmediateAccess( fieldInputValueY ) != null )
    {
        Object o = da.getAsImmediateAccess( fieldInputValueY ).getValueAsObject();

        if( o instanceof Double )
        {
            setY( (Double)o );
        }
    }
}

private void
readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException
{
	// Must read in exactly the order that writeObject writes, because these transient fields are
	// stored by hand.
	fieldX		= in.readDouble();
	fieldY		= in.readDouble();

	fieldInputValueX = (String) in.readUTF();
	da_inputValueX	= (JvDataItemAdapter) in.readObject();
	fieldInputValueY = (String)in.readUTF();
	da_inputValueY	= (JvDataItemAdapter)in.readObject();

    di_outputPoint = (JvImmediateAccess)in.readObject();
}

/** 
	set input value name for attribute
	@param String v = input value name
*/
public void
setInputValueX( String v )
{
	String	current = fieldInputValueX;
	
	fieldInputValueX = v;
	// Listeners are notified before the adapter switches to the new item name.
	firePropertyChange( "inputValueX", current, fieldInputValueX );

	da_inputValueX.setItemName( fieldInputValueX );
}

/** 
	set input value name for attribute
	@param String v = input value name
*/
public void
setInputValueY( String v )
{
	String	current = fieldInputValueY;
	
	fieldInputValueY = v;
	firePropertyChange( "inputValueY", current, fieldInputValueY );

	da_inputValueY.setItemName( fieldInputValueY );
}

/** 
    set output value name
    @param String v = output value name
*/
public void
setOutputPoint( String v )
{
    String	current	= di_outputPoint.getName();

    di_outputPoint.setName( v );
    firePropertyChange("outputPoint", current, v );
}

/**
    set x value
    @param double v = current x value
*/
public void
setX(double v)
{
	double current = fieldX;

	fieldX = v;
	firePropertyChange( "x", new Double(current), new Double(fieldX) );

    firePoint();
}

/**
    set y value
    @param double v = current y value
*/
public void
setY(double v)
{
	double current = fieldY;

	fieldY = v;
	firePropertyChange( "y", new Double(current), new Double(fieldY) );

    firePoint();
}

private void
writeObject(java.io.ObjectOutputStream out) throws IOException
{
	out.writeDouble(	fieldX );
	out.writeDouble(	fieldY );

	// writeUTF rejects null and strings longer than 65535 encoded bytes, so both input names must
	// fit within that when serialized.
	out.writeUTF(	fieldInputValueX );
	out.writeObject(	da_inputValueX );
	out.writeUTF(fieldInputValueY);
	out.writeObject(da_inputValueY);

    out.writeObject( di_outputPoint );
}

//private static variables

private static	final String base = "point2D";

static private int	nameCounter = 0;
/**
 * Fixed so that existing streams stay readable. Any change to the hand-written layout must update
 * readObject and writeObject together.
 */
static final long serialVersionUID = 6700139003965990243L;
}
