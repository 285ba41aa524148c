package jive.widgets;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import jive.awt2D.JvPoint2D;
import jive.awt2D.JvPolyline2D;
import jive.awt2D.JvWidget;
import jive.awt2D.JvWidgetEditorDescriptor;
import jive.awt2D.iJvCreatable2D;
import jive.awt2D.iJvEditable2D;
import jive.awt2D.iJvPolyline2D;
import jive.awt2D.iJvRotate2D;
import jive.awt2D.iJvWidgetCreator2D;
import jive.widgets.editors.JvAnchorEditor;

/**
 * Abstract base for widgets defined by a list of points. The points are kept outside default
 * serialization and are written by writeObject.
 */
public abstract class JvPolylineWidget extends JvWidget
	implements 	iJvPolyline2D,
			iJvEditable2D,
			iJvCreatable2D,
			iJvRotate2D, 
			Serializable {
			
	/**
	 * Fixed so that streams written earlier still match. Changing it makes previously saved
	 * widgets unreadable.
	 */
	static final long serialVersionUID = -8076051971639764314L;
	/**
	 * Transient, so default serialization skips it; writeObject and readObject carry it instead.
	 */
	transient protected JvPolyline2D			 
		points = new JvPolyline2D();
	
	static Class class$jive$widgets$editors$JvAnchorEditor;

	/**
	*	Adds the specified point at the end of the shape.
	*	@param pt point in object space that is added
	*/
	public void addPoint(JvPoint2D pt) {
		points.addPoint(pt);
	}

	/**
	*	Returns a deep copy of this creatable shape.
	*	@returns clone
	*/
	public Object clone() {
		// After super.clone, both widgets refer to the same points object until the next line
		// replaces it.
		JvPolylineWidget new_p = (JvPolylineWidget)super.clone();

		// clone points array
		new_p.points = new JvPolyline2D(this.points);
		return new_p;
	}

	private JvWidgetEditorDescriptor getAnchorEditorDescriptor() {
		JvWidgetEditorDescriptor wd = new JvWidgetEditorDescriptor();
		wd.setDisplayName("Point Editor");
		Class class$;
		// The editor class is cached on first use. If it is absent, a NoClassDefFoundError is
		// thrown to the caller.
		if ((class$ = class$jive$widgets$editors$JvAnchorEditor) == null) try {
			class$ = class$jive$widgets$editors$JvAnchorEditor = Class.forName("jive.widgets.editors.JvAnchorEditor");
		} catch(ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
		wd.setEditorClass(class$);
		return wd;
	}

	/**
	*	Returns a new anchor editor used to create this widget.
	*	@returns the creator object for this widget.
	*/
	public iJvWidgetCreator2D getCreator() {
		// Each call returns a new editor, so creators are not shared between widgets.
		JvAnchorEditor e = new JvAnchorEditor();
		return e;
	}

	public JvWidgetEditorDescriptor[] getEditorDescriptors() {
		JvWidgetEditorDescriptor[] the_descs = new JvWidgetEditorDescriptor[1];
		the_descs[0] = getAnchorEditorDescriptor();
		return the_descs;
	}

	/**
	*	Returns number of points in this shape.
	*	@returns number of object points in this shape.
	*/
	public int getPointCount() {
		return points.getPointCount();
	}

	/**
	*	Gets all the points that make up this shape.
	*	@returns the object points that make up this shape.
	*/
	public JvPoint2D[] getPoints() {
		return points.getPoints();	
	}

	/**
	*	Removes the specified point from the shape.
	*	@param pt point in object space that is removed
	*/
	public void removePoint(JvPoint2D pt) {
		points.remove(pt);
		this.repaint();
	}	

	/**
	*	Rotate shape about a center point
	*	@param origin is origin to rotate about
	*	@param degrees Angle in degrees to rotate shape
	*/
	public void rotate(JvPoint2D origin, double degrees) {
		// rotate returns a polyline that replaces the field, so a clone holding the old points is
		// unaffected.
		points = points.rotate(origin,degrees);
		this.repaint();
	}
	/**
	 * Saves the current object state to the specified stream.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
	   	// The stream holds only the points object. readObject must read exactly this, in the same
	   	// order.
	   	out.writeObject(points);
	}

	/**
	 * Reads the current object state from the stream.
	 * @see java.io.ObjectOutputStream#writeObject
	 */
	private void readObject(ObjectInputStream in)  throws IOException, ClassNotFoundException { 
		points = (JvPolyline2D)in.readObject();
	}
}
