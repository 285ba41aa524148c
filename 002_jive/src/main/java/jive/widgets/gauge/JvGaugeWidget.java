/*
 * Gauge widget holding a value range, a current value, a mark period, alarm thresholds, a label
 * colour and two fonts, and handing all drawing and bounds shaping to a replaceable look object
 * that is bound back to it through setWidget. Each setter fires a property change, and most then
 * repaint. New values arrive from a data item adapter named by inputValue and are taken only when
 * they are Doubles. Serialization is written by hand, field by field, and readObject rebinds the
 * look afterwards.
 */
package jive.widgets.gauge;

import java.awt.Color;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import jive.awt2D.JvDimension2D;
import jive.awt2D.JvFont2D;
import jive.awt2D.JvGraphics2D;
import jive.awt2D.JvRectangle2D;
import jive.awt2D.JvWidget;
import jive.awt2D.iJvCreatable2D;
import jive.awt2D.iJvWidgetCreator2D;
import jive.infobus.JvDataItemAdapter;
import jive.infobus.JvDataItemAdapters;
import jive.widgets.editors.JvBoundEditor;

public class JvGaugeWidget extends JvWidget implements iJvCreatable2D, Serializable {
	static final long serialVersionUID=6700139003965990123L;
		
	/**
	 * Marked transient like the fields below because writeObject and readObject handle them
	 * explicitly; the default look is the bar look.
	 */
	protected transient iJvGaugeWidgetLook fieldLook = new JvLineGaugeLook();

	/**
	 * The range the value is drawn against; both looks clamp values outside it to the ends.
	 */
	protected transient double fieldStartValue = 0.0;
	protected transient double fieldEndValue = 100.0;
	protected transient double fieldValue = 0.0;
	protected transient String fieldItemName = "";
	/**
	 * Scale step for the arc look; zero or a negative value draws no marks.
	 */
	protected transient double fieldMarkPeriod = 10.0;
	/**
	 * Alarm thresholds; when both are zero, alarms are off, see alarmValid.
	 */
	protected transient double fieldAlarmLow = 0.0;
	protected transient double fieldAlarmHigh = 0.0;
	protected transient Color fieldGradeTextColor = Color.black;
	protected transient String fieldInputValue = "";
	/**
	 * Created with the input item name; setInputValue renames it and clone builds a fresh one.
	 */
	protected transient JvDataItemAdapter da_inputValue = new JvDataItemAdapter(fieldInputValue, this);
	private JvFont2D fieldFont = new JvFont2D();
	private JvFont2D fieldGradeFont = new JvFont2D();

	private static final String base = "gauge";
	/**
	 * Shared across instances, giving the default names gauge0, gauge1 and so on.
	 */
	private static int nameCounter = 0;

	public JvGaugeWidget() {
		fieldName = base+String.valueOf( nameCounter++ );
		fieldLook.setWidget( this );
		fieldFillColor = null;
	}

	protected void _drawText(JvGraphics2D g, String text, JvRectangle2D rect) {
		JvDimension2D realSize = g.getStringSize(text);
		double xx = rect.x + (rect.width - realSize.width) / 2;
		double y = rect.y + (rect.height - realSize.height) / 2;
		g.drawString( text, xx, y );
	}

	/**
	 * Alarm checks apply only when a threshold is set and both lie inside the range: with range
	 * 0..100, low 10 and high 90 are valid, but low -5 is not.
	 */
	protected boolean alarmValid() {
		if (fieldAlarmLow == 0 && fieldAlarmHigh == 0) return false;
		if (fieldAlarmLow < fieldStartValue) return false;
		if (fieldAlarmHigh > fieldEndValue) return false;
		return true;
	}

	/**
	 * Gives the copy its own look bound to it, plus a fresh adapter with an empty item name, so
	 * the copy is not attached to the original's data item.
	 */
	public Object clone() {
		JvGaugeWidget theClone = (JvGaugeWidget)super.clone();
		try {
			theClone.fieldLook = (iJvGaugeWidgetLook)fieldLook.clone();
			theClone.fieldLook.setWidget( theClone );
		} catch (CloneNotSupportedException e) {
			System.err.println(e);
		}
		theClone.fieldInputValue = "";
		theClone.da_inputValue = new JvDataItemAdapter(theClone.fieldInputValue, theClone);
		return theClone;
	}
	
	protected void dataItemAdaptersInit(JvDataItemAdapters adapters) {
		super.dataItemAdaptersInit(adapters);
		adapters.add(da_inputValue);
	}
	
	public double getAlarmHigh() {
		return fieldAlarmHigh;
	}
	
	public double getAlarmLow() {
		return fieldAlarmLow;
	}

	public iJvWidgetCreator2D getCreator() {
		return new JvBoundEditor();
	}
	
	public double getEndValue() {
		return fieldEndValue;
	}
	
	public JvFont2D getFont() {
		return fieldFont;
	}
	
	public JvFont2D getGradeFont() {
		return fieldGradeFont;
	}
	
	public Color getGradeTextColor() {
		return fieldGradeTextColor;
	}
	
	public String getInputValue() {
		return fieldInputValue;
	}
	
	public String getItemName() {
		return fieldItemName;
	}
	
	public iJvGaugeWidgetLook getLook() {
		return fieldLook;
	}
	
	public double getMarkPeriod() {
		return fieldMarkPeriod;
	}
	
	public double getStartValue() {
		return fieldStartValue;
	}
	
	public double getValue() {
		return fieldValue;
	}
	
	public boolean isHighAlarm() {
		if ( alarmValid() ) {
			if ( fieldValue > fieldAlarmHigh ) return true;
			else return false;
		} else {
			return false;
		}
	}
	
	public boolean isLowAlarm() {
		if ( alarmValid() ) {
			if ( fieldValue < fieldAlarmLow ) return true;
			else return false;
		} else {
			return false;
		}
	}
	
	/**
	 * Takes the adapter's current value only when it is a Double and passes it through setValue,
	 * so listeners and a repaint follow; other types and absent values are ignored.
	 */
	public synchronized void onAdapterValueChanged(JvDataItemAdapter _adapter)
	{
		super.onAdapterValueChanged(_adapter);

		if ( _adapter.getAsImmediateAccess(fieldInputValue) == null ) {
			return;
		}

		Object value = _adapter.getAsImmediateAccess(fieldInputValue).getValueAsObject();

		if ( value instanceof Double ) {
			setValue( ((Double)value).doubleValue() );
		}
	}

	protected void onDraw(JvGraphics2D g) {
		if ( !getVisible() ) return;
		fieldLook.draw(g);
	}

	/**
	 * Reads in exactly the order writeObject writes, so the two must change together. The look's
	 * widget reference is transient, so it is rebound here.
	 */
	private void readObject(ObjectInputStream in) throws IOException,
	ClassNotFoundException {
		fieldItemName = in.readUTF();
		fieldStartValue = in.readDouble();
		fieldEndValue = in.readDouble();
		fieldGradeTextColor = (Color)in.readObject();
		fieldValue = in.readDouble();
		fieldMarkPeriod = in.readDouble();
		fieldAlarmLow = in.readDouble();
		fieldAlarmHigh = in.readDouble();
		fieldInputValue = in.readUTF();
		da_inputValue = (JvDataItemAdapter)in.readObject();
		
		fieldLook = (iJvGaugeWidgetLook)in.readObject();
		fieldFont = (JvFont2D)in.readObject();
		fieldGradeFont = (JvFont2D)in.readObject();

		if (fieldLook != null) fieldLook.setWidget( this );
	}

	/**
	 * The alarm setters fire a change but do not repaint.
	 */
	public void setAlarmHigh(double value) {
		double oldValue = this.fieldAlarmHigh;
		this.fieldAlarmHigh = value;
		firePropertyChange("alarmHigh", new Double(oldValue), new Double(value));
	}
	
	public void setAlarmLow(double value) {
		double oldValue = this.fieldAlarmLow;
		this.fieldAlarmLow = value;
		firePropertyChange("alarmLow", new Double(oldValue), new Double(value));
	}
	
	/**
	 * The look may reshape the rectangle: the arc look forces the height to two thirds of the
	 * width, while the bar look returns null and leaves it unchanged. A copy of the look's result
	 * is stored.
	 */
	public void setBounds(JvRectangle2D r) {
		if ( fieldLook != null ) {
			JvRectangle2D newBounds = fieldLook.checkBounds(r);
			if ( newBounds != null ) r = new JvRectangle2D( newBounds );
		}
		super.setBounds(r);
	}

	public void setEndValue(double value) {
		double oldValue = fieldEndValue;
		fieldEndValue = value;
		firePropertyChange("endValue", new Double(oldValue), new Double(value));
		repaint();
	}
	
	public void setFont(JvFont2D font) {
		JvFont2D oldValue = fieldFont;
		fieldFont = font;
		firePropertyChange("font", oldValue, font);
		repaint();
	}
	
	public void setGradeFont(JvFont2D font) {
		JvFont2D oldValue = fieldGradeFont;
		fieldGradeFont = font;
		firePropertyChange("gradeFont", oldValue, font);
		repaint();
	}
	
	public void setGradeTextColor(Color value) {
		Color oldValue = fieldGradeTextColor;
		fieldGradeTextColor = value;
		firePropertyChange("gradeTextColor", oldValue, value);
		repaint();
	}
	
	/**
	 * Also renames the adapter's item so that updates come from the new source; no repaint
	 * follows.
	 */
	public void setInputValue(String value) {
		String oldValue = fieldInputValue;
		fieldInputValue = value;
		firePropertyChange("inputValue", oldValue, value);
        da_inputValue.setItemName(fieldInputValue);
	}
	
	public void setItemName(String value) {
		String oldValue = fieldItemName;
		fieldItemName = value;
		firePropertyChange("itemName", oldValue, value);
		repaint();
	}
	
	/**
	 * A null look is ignored. The new look is bound first, then the current bounds are reshaped
	 * through it and applied via super.setBounds.
	 */
	public void setLook(iJvGaugeWidgetLook value) {
		if (value == null) {
			return;
		}
		iJvGaugeWidgetLook oldValue = fieldLook;
		fieldLook = value;
		firePropertyChange("look", oldValue, value);
		fieldLook.setWidget( this );
		if ( fieldLook != null ) {
			JvRectangle2D r = getBounds();
			JvRectangle2D newBounds = fieldLook.checkBounds(r);
			if ( newBounds != null ) super.setBounds( new JvRectangle2D( newBounds ) );
		}
		repaint();
	}
	
	public void setMarkPeriod(double value) {
		double oldValue = fieldMarkPeriod;
		fieldMarkPeriod = value;
		firePropertyChange("markPeriod", new Double(oldValue), new Double(value));
		repaint();
	}
	
	public void setStartValue(double value) {
		double oldValue = fieldStartValue;
		fieldStartValue = value;
		firePropertyChange("startValue", new Double(oldValue), new Double(value));
		repaint();
	}
	
	/**
	 * Values outside the range are stored as given; only drawing clamps them.
	 */
	public void setValue(double value) {
		double oldValue = fieldValue;
		fieldValue = value;
		firePropertyChange("value", new Double(oldValue), new Double(value));
		repaint();
	}

	/**
	 * Default serialization is never invoked, so every field, including the non-transient fonts,
	 * is written here.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.writeUTF(fieldItemName);
		out.writeDouble(fieldStartValue);
		out.writeDouble(fieldEndValue);
		out.writeObject(fieldGradeTextColor);
		out.writeDouble(fieldValue);
		out.writeDouble(fieldMarkPeriod);
		out.writeDouble(fieldAlarmLow);
		out.writeDouble(fieldAlarmHigh);
		out.writeUTF(fieldInputValue);
		out.writeObject(da_inputValue);

		out.writeObject(fieldLook);
		out.writeObject(fieldFont);
		out.writeObject(fieldGradeFont);
	}
}
