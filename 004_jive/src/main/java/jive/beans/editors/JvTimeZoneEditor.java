package jive.beans.editors;

import java.beans.PropertyEditorSupport;
import java.util.TimeZone;

/**
 * Editor for default TimeZone property. TimeZone choice.
 */
public class JvTimeZoneEditor
	extends PropertyEditorSupport
{
	/**
	 * Parallel arrays: longIDs[i] is shortIDs[i] with its raw GMT offset in whole hours appended.
	 */
	String[]	shortIDs,
	longIDs;

	/**
	 * Constructor (actually doing real Work!)
	 */
	public JvTimeZoneEditor() {
		super();

		shortIDs	=	TimeZone.getAvailableIDs();
		longIDs		=	new String[shortIDs.length];

		String N="";
		int tZ;

		for (int i=0; i<shortIDs.length; i++)
		{
			tZ=TimeZone.getTimeZone(shortIDs[i]).getRawOffset();
			// Integer division truncates toward zero, so +5:30 (19800000 ms) shows as GMT+5 and
			// -3:30 as GMT-3.
			tZ=tZ/(60*60*1000);
			if (tZ>=0)
				N="+";
			else
				 N="";
			longIDs[i]=shortIDs[i]+" : GMT"+N+String.valueOf(tZ);
		}
	}

	/**
	 * Returns the java code / resource to load the edited property
	 * @return Java code / resource to load that property
	 * Returns (example) <BR> &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;
	 * java.util.TimeZone.getTimeZone("ID") for the edited time zone ID
	 */
	public String getJavaInitializationString() {
		return "java.util.TimeZone.getTimeZone(\""+((TimeZone)this.getValue()).getID()+"\")";
	}

	/**
	 * Return the time zone IDs with their GMT offsets as tags names
	 * @return Time zone IDs with their GMT offsets
	 */
	public String[] getTags() {
		return longIDs;
	}

    /**
     * Set the property value by parsing a given String
     *
     * @param text  The string to be parsed.
     */
	public void setAsText(String text) throws IllegalArgumentException {
		// Text matching no tag is ignored silently, leaving the value unchanged.
		for (int i=0; i<longIDs.length; i++)
				if (longIDs[i].equals(text))
				{
					setValue(TimeZone.getTimeZone(shortIDs[i]));
					return;
				}
	}

	public void setValue(Object value) {
		super.setValue(value);
	}

	/**
	 * Return Property Value as a String
	 * @return Time zone ID with its GMT offset, or "" if unknown
	 */
	public String getAsText() {
		// The value must be a non-null TimeZone; an ID not in the list yields "".
		String targetID=((TimeZone)this.getValue()).getID();

		// make a loop to find the right one gmtOffsetID
		for (int i=0; i<shortIDs.length; i++)
				if (shortIDs[i].equals(targetID))
				{
					return longIDs[i];
				}
		return "";
	}

}
