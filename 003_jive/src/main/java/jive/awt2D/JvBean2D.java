package jive.awt2D;

import jive.infobus.JvInfoBusObject;
import jive.lang.JvObject;

/**
 * Object that represents the base for the JavaBeans components.
 * This class manage {@link iJvOwner2D} objects and InfoBus.
 * 
 */
public class JvBean2D extends JvInfoBusObject implements iJvBean2D {
	
    /** Version identifier for persistence */
    static final long serialVersionUID = -3839729873624553847L;
    
    /** The owner that contains the bean. */	
    protected transient iJvOwner2D fieldOwner = null;
	
    /** Full repaint mode activated */
    protected transient boolean fullRepaint = true;

    /**
     * JvBean2D.
     */
    public JvBean2D() {
        super();
    }
    
    /**
     * Return bean owner.
     * @return iJvOwner2D bean owner
     */
    public iJvOwner2D getOwner() {
        return fieldOwner;
    }
    
    /**
     * Invalidate bean. It forces a full repaint of the bean.
     */
    public void invalidate() {
        // This only raises the flag. Nothing is repainted here.
        fullRepaint = true;
    }
    
    /**
     * Set the bean name at design time. The name must be unique in the owner's
     * content (no internal bean can use the same name).
     */
    public void setName(String name) {
        // Uniqueness is checked only when an owner with a content exists. Otherwise any name is
        // accepted.
        if(this.fieldOwner!=null) {
            iJvContent2D content = this.fieldOwner.getContent();
            if(content!=null) {
                JvObject ob = content.getObjectByName(name);
                // Finding this same bean under the name is not a duplicate, so re-setting its own
                // name passes.
                if( ob!=null && !ob.equals(this))
                {
                    System.err.println("ERROR : duplicate name " + name);
                    // Keep the current name
                    super.setName(getName());
                    return;
                }
            }
        }
        super.setName(name);
    }
    
    /**
     * Set the owner.
     * @param owner Owner to set
     */
    public void setOwner(iJvOwner2D owner) {
        this.fieldOwner = owner;
    }


    
}
