/*
 * A pluglet that acts as its own form and listens to one 2D content object. setContent moves the
 * listener registration from the previous content to the new one, and stop removes it after the
 * superclass stop has run.
 */
package jive.awt2D;

import java.awt.Component;

import jive.awt2D.event.JvContentChangeEvent2D;
import jive.awt2D.event.iJvContentListener2D;
import jive.pluglet.JvPluglet;

public class JvPluglet2D extends JvPluglet implements iJvPluglet2D, iJvContentListener2D {

    protected transient iJvContent2D fieldContent = null;

    public JvPluglet2D() {
        super();
    }

    /**
     * Change events arrive here through the registration made in setContent; this implementation
     * ignores them.
     */
    public void contentChanged(JvContentChangeEvent2D e) {
    }

    public Component getForm() {
        return this;
    }

    public String getTitle() {
        return "untitled";
    }

    public boolean isForm() {
        return true;
    }

    public void setContent(iJvContent2D c) {
        if (fieldContent != null) {
            fieldContent.removeContentListener(this);
        }
        fieldContent = c;
        if (fieldContent != null) {
            fieldContent.addContentListener(this);
        }
    }

    /**
     * fieldContent is kept after the listener is removed, so a later setContent call removes the
     * listener from this content again before switching.
     */
    public void stop() {
        super.stop();
        if (fieldContent != null) {
            fieldContent.removeContentListener(this);
        }
    }
}
