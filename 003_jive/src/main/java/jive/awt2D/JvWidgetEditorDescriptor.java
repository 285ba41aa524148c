/*
 * Feature descriptor that also carries, as a plain settable field, the editor class offered for a
 * widget.
 */
package jive.awt2D;

import java.beans.FeatureDescriptor;

public class JvWidgetEditorDescriptor extends FeatureDescriptor {
	Class editorClass;

	public Class getEditorClass() { return editorClass; }

	public void setEditorClass(Class editorClass) { this.editorClass = editorClass; }
}
