/*
 * Lists descriptors of the editors available for this object.
 */
package jive.awt2D;

public interface iJvEditable2D {
	public abstract JvWidgetEditorDescriptor[] getEditorDescriptors();
}
