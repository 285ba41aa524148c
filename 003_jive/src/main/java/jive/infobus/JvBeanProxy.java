package jive.infobus;

import java.awt.Color;
import java.awt.Image;
import java.awt.Rectangle;
import java.beans.BeanInfo;
import java.beans.Beans;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import jive.awt.JvGraphics;
import jive.awt.JvSystemColor;
import jive.lang.Strings;
import jive.lang.iJvPropertyOwner;

/**
 * The Proxy of an InfoBus Enabled Bean.
 */
public class JvBeanProxy implements Serializable {

	/**
	 * Fixed so that saved proxies still read after compatible class changes. All fields are
	 * transient and are written by hand in writeObject.
	 */
	static final long		serialVersionUID = 2745392852961818318L;
	/**
	 * The bean this proxy represents
	 */
	protected transient		iJvInfoBusBean		fieldBean = null;
	/**
	 * The name of this proxy
	 */
	protected transient		String				fieldName = "";
	/**
	 * The bounds of the bean proxy (excluding port locations)
	 */
	protected transient		Rectangle			fieldBounds = null;

	/**
	* Contains all these bean's input ports
	*/
	protected transient		Strings			inPorts;
	
	/**
	* Contains all these bean's output ports
	*/
	protected transient		Strings			outPorts;
	
	/**
	* Icon for bean
	*/
	protected transient		Image				icon = null;

	/**
	* Construct...
	*/
	public JvBeanProxy () {

		// assign a reasonable bounds
		fieldBounds = new Rectangle ( 10, 10, 50, 50 );
		
		// create the port list
		inPorts = new Strings ();
		outPorts = new Strings ();
	}
	
	/**
	* Add a new port to the proxy
	*
	* @param proxyPort the port to add
	*/
	public void addPort ( JvProxyPort proxyPort ) {
		// Direction 1 is output and 2 is input. Any other value is dropped without notice. Ports
		// are keyed by their description.
		switch ( proxyPort.getDirection() ) {
			// output port
			case 1:
				outPorts.addObject ( proxyPort.getDescription(), proxyPort );
				break;
			// input port
			case 2:
				inPorts.addObject ( proxyPort.getDescription(), proxyPort );
				break;
		}
	}
	
	/**
	* Create and add ports for the properties that can be read or set in this bean
	*
	* @param bean the bean to process
	*
	* @see setBean()
	*/
	protected void applyBean ( iJvInfoBusBean bean ) {
		
		if ( bean == null )
			return;
		Class						beanClass = bean.getClass();
		try {
			// get the bean descriptor for this bean
			BeanInfo				info = Introspector.getBeanInfo ( beanClass );
	
			// get icon
			icon = info.getIcon ( BeanInfo.ICON_COLOR_32x32 );
			
			// get all its readable and writable properties
			PropertyDescriptor	inDescriptors[] = JvInfoBusBeansSupport.getInputPropertyDescriptors ( info );
			// Writable properties become input ports (direction 2), shown on the proxy's left
			// edge.
			if ( inDescriptors != null ) {
				// create port for them
				for ( int i = 0; i < inDescriptors.length; i++ ) {
					JvProxyPort			inPort = new JvProxyPort ();
					
					// attach port to this bean proxy
					inPort.setProxy ( this );
					
					// assign port direction (input)
					inPort.setDirection ( 2 );
					
					// associate port with bean property descriptor
					inPort.setPropertyDescriptor ( inDescriptors[ i ] );
					
					// add the port to this bean proxy
					addPort ( inPort );
				}
			}

			// get all output ports			
			PropertyDescriptor	outDescriptors[] = JvInfoBusBeansSupport.getOutputPropertyDescriptors ( info );
			if ( outDescriptors != null ) {
				// create port for them
				for ( int i = 0; i < outDescriptors.length; i++ ) {
					JvProxyPort			outPort = new JvProxyPort ();
					
					// attach port to this bean proxy
					outPort.setProxy ( this );					
					
					// assign port direction (output)
					outPort.setDirection ( 1 );
					
					// associate port with bean property descriptor
					outPort.setPropertyDescriptor ( outDescriptors[ i ] );

					// add the port to this bean proxy
					addPort ( outPort );

					// if the bean supports property change events,
					//  need to register this proxy port so it gets notified of changes
					if ( bean instanceof iJvPropertyOwner )
						( ( iJvPropertyOwner ) bean ).addPropertyChangeListener ( outPort );
				}
			}
		} catch ( Exception e ) {
			// Any introspection failure is only logged. Ports added before the failure remain.
			System.err.println ( toString() + "::applyBean() - " + e.toString() );
		}
	}
	
	/**
	 * Draw the proxy into the graphic (in the proper location with ports attached)
	 * 
	 * @param graphics The graphic to draw into
	 */
	public void draw ( JvGraphics graphics ) {
		Rectangle		bounds = getBounds();
		
		graphics.jvFill3DRect ( bounds, JvSystemColor.control, true );
		graphics.setColor ( Color.black );
		graphics.drawString ( fieldName, bounds.x, bounds.y - 2 );
		drawInputPorts ( graphics );
		drawOutputPorts ( graphics );
		
		// draw the bean icon
		if ( icon != null ) {
			// compute center
			int						x = ( bounds.width - 32 ) / 2;
			int						y = ( bounds.height - 32 ) / 2;
			
			graphics.drawImage ( icon, bounds.x + x, bounds.y + y, 32, 32, null );
		}
		
		// draw the bean name
		if ( fieldBean instanceof iJvInfoBusBean ) {
			// This test is also false when no bean is set, so nothing is drawn then.
			String				name = ( ( iJvInfoBusBean ) fieldBean ).getName ();
			graphics.setColor ( Color.black );
			graphics.drawString ( name, bounds.x, bounds.y - 4 );
		}
	}
	
	/**
	* Draws the input ports for the proxy
	*
	* @param graphics the graphic to draw into
	*/
	protected void drawInputPorts ( JvGraphics graphics ) {
		for ( int i = 0; i < inPorts.getSize(); i++ )
			( ( JvProxyPort ) inPorts.getObject ( i ) ).draw( graphics );
	}
	
	/**
	* Draws the output ports for the proxy
	*
	* @param graphics the graphic to draw into
	*/
	protected void drawOutputPorts ( JvGraphics graphics ) {
		for ( int i = 0; i < outPorts.getSize(); i++ ) {
			( ( JvProxyPort ) outPorts.getObject( i ) ).draw( graphics );
		}
	}
	
	/**
	* Get the bean this proxy represents
	*
	* @return Bean the bean being proxied
	*
	* @see setBean
	*/
	public iJvInfoBusBean getBean () {
		return fieldBean;
	}
	
	/**
	* Find the first property descriptor for the bean
	* associated with this proxy by name
	*
	* @param propertyName the name of the property to find
	*
	* @return PropertyDescriptor the descriptor
	*
	* @see setBean
	*/
	protected PropertyDescriptor getBeanPropertyDescriptor ( String propertyName ) {
		// Returns the first descriptor whose name matches exactly. It returns null when there is
		// no bean, no match or introspection fails.
		if ( fieldBean == null )
			return null;

		Class						beanClass = fieldBean.getClass();
		try {
			// get the bean descriptor for this bean
			BeanInfo					info = Introspector.getBeanInfo ( beanClass );
	
			// get all its properties
			PropertyDescriptor	descriptors[] = info.getPropertyDescriptors();

			if ( descriptors != null ) {
				// now find the appropriate one
				for ( int i = 0; i < descriptors.length; i++ ) {
					if ( descriptors[ i ].getName().equals ( propertyName ) )
						return descriptors[ i ];
				}
			} else
				return null;
		} catch ( Exception e ) {
			System.err.println ( toString() + "::getBeanPropertyDescriptor() - " + e.toString() );
		}

		return null;
	}

	/**
	 * Return the logical bounds of the proxy (without including 
	 * bounds of ports)
	 *
	 * @return the bounds of the proxy
	 */
	public Rectangle getBounds () {
		// A copy, so edits by the caller do not move the proxy without a relayout.
		return new Rectangle ( fieldBounds );
	}

	/**
	* Returns the input ports of this bean proxy
	*
	* @return JvProxyPort[] all the ports for this bean proxy
	*/
	public JvProxyPort[] getInputPorts () {
	
		JvProxyPort					ports[] = new JvProxyPort [ inPorts.getSize () ];
		
		for ( int i = 0; i < inPorts.getSize(); i++ )
			ports[ i ] = ( JvProxyPort ) inPorts.getObject ( i );
		
		return ports;
	}
	
	/**
	 * Get the name of this proxy
	 *
	 * @return String the name of this proxy
	 */
	public String getName () {
		return fieldName;
	}
	
	/**
	* Returns the output ports of this bean proxy
	*
	* @return JvProxyPort[] all the ports for this bean proxy
	*/
	public JvProxyPort[] getOutputPorts () {
	
		JvProxyPort					ports[] = new JvProxyPort [ outPorts.getSize () ];
		
		for ( int i = 0; i < outPorts.getSize(); i++ )
			ports[ i ] = ( JvProxyPort ) outPorts.getObject ( i );
		
		return ports;
	}

	/**
	* Lay out the ports for the proxy
	*/
	protected void layoutPorts () {
		// Input ports stack outside the left edge and output ports outside the right edge, each
		// starting 5 px down with 5 px between ports. Two 10 px inputs sit at offsets 5 and 20,
		// leaving yPos 35. A 30 px proxy then grows to 40. Height only ever grows.
		Rectangle		bounds = getBounds ();
		final int		borderWidth = 5;
		int				yPos = borderWidth;
		
		// layout input ports
		JvProxyPort			ports[] = getInputPorts ();
		for ( int i = 0; i < ports.length; i++ ) {
			JvProxyPort			port = ports[ i ];
			Rectangle			portBounds = port.getBounds ();
			
			// position the port
			portBounds.x = bounds.x - portBounds.width;
			portBounds.y = bounds.y + yPos;
			yPos += portBounds.height + borderWidth;

			// assign new bounds
			port.setBounds ( portBounds );
		}
		
		// make sure proxy bounds encompass input port bounds
		if ( bounds.height < yPos )
			bounds.height = yPos + borderWidth;

		// reset yPos for outgoing ports
		yPos = borderWidth;
		
		// layout output ports
		ports = getOutputPorts ();
		for ( int i = 0; i < ports.length; i++ ) {
			JvProxyPort			port = ports[ i ];
			Rectangle			portBounds = port.getBounds ();
			
			// position the port
			portBounds.x = bounds.x + bounds.width;
			portBounds.y = bounds.y + yPos;
			yPos += portBounds.height + borderWidth;

			// assign new bounds
			port.setBounds ( portBounds );
		}
		
		// make sure proxy bounds encompass output port bounds
		if ( bounds.height < yPos )
			bounds.height = yPos + borderWidth;

		
		// now assign the new proxy bounds
		fieldBounds = new Rectangle ( bounds );
	}
	/**
	 * Must read in exactly the order writeObject writes.
	 */
	private void readObject ( ObjectInputStream in ) throws IOException, ClassNotFoundException {
		// read our data
		fieldBean = ( iJvInfoBusBean ) in.readObject();
		fieldName = in.readUTF();
		fieldBounds = ( Rectangle ) in.readObject();
		inPorts = ( Strings ) in.readObject();
		outPorts = ( Strings ) in.readObject();
		
		// look up any port property descriptors if necessary
		if ( Beans.isDesignTime() ) {
			for ( int i = 0; i < inPorts.getSize(); i++ ) {
				JvProxyPort				port = ( JvProxyPort ) inPorts.getObject ( i );
				port.setProxy ( this );				
				
				// re-associate property descriptor for bean if possible
				port.setPropertyDescriptor ( getBeanPropertyDescriptor ( port.getPropertyName() ) );
			}
			for ( int i = 0; i < outPorts.getSize(); i++ ) {
				JvProxyPort				port = ( JvProxyPort ) outPorts.getObject ( i );
				port.setProxy ( this );
				
				// re-associate property descriptor for bean if possible
				port.setPropertyDescriptor ( getBeanPropertyDescriptor ( port.getPropertyName() ) );
								
				// if the bean supports property change events,
				//  need to register this proxy port so it gets notified of changes
				if ( fieldBean instanceof iJvPropertyOwner )
					( ( iJvPropertyOwner ) fieldBean ).addPropertyChangeListener ( port );
			}
		}
		
		// now try and get the bean icon
		try {
			// A null bean or failed introspection ends up here and leaves no icon.
			icon = Introspector.getBeanInfo ( fieldBean.getClass() ).getIcon ( BeanInfo.ICON_COLOR_32x32 );
		} catch ( Exception e ) {
			icon = null;
		}
	}
	/**
	* Initialize the bean proxy with the bean
	*
	* @param theBean the bean to use
	*
	* @see setName()
	*/
	public void setBean ( iJvInfoBusBean theBean ) {

		// A null bean is ignored, and the previous bean and its ports stay.
		if ( theBean == null )
			return;
			
		fieldBean = theBean;
		applyBean ( fieldBean );
	}
	
	/**
	* Assign the bounds for the proxy (not include ports)
	*
	* @param newBounds the new bounds for this proxy
	*/
	public void setBounds ( Rectangle newBounds ) {
		// Copied, then the ports are laid out again so they follow the proxy.
		fieldBounds = new Rectangle ( newBounds );
		layoutPorts ();
	}
	
	/**
	 * Set the name of this proxy
	 *
	 * @param name the name to use
	 *
	 * @see setBean()
	 */
	public void setName ( String name ) {
		fieldName = name;
	}

	/**
	 * This order is the stream format that readObject expects.
	 */
	private void writeObject ( ObjectOutputStream out ) throws IOException {
		out.writeObject ( fieldBean );
		out.writeUTF ( fieldName );
		out.writeObject ( fieldBounds );
		out.writeObject ( inPorts );
		out.writeObject ( outPorts );
	}
}
