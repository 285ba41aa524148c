package jive.widgets;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.StringTokenizer;

import jive.awt.JvAlignment;
import jive.awt2D.JvDimension2D;
import jive.awt2D.JvFont2D;
import jive.awt2D.JvGraphics2D;
import jive.awt2D.JvLinkableWidget;
import jive.awt2D.JvRectangle2D;
import jive.infobus.JvDataItemAdapter;
import jive.infobus.JvDataItemAdapters;

/**
 * Draws text split into lines at newline and carriage-return characters; the text can also be set
 * from an InfoBus data item named by fieldInputText.
 */
public class JvMemoWidget extends JvLinkableWidget implements Serializable
{
    /**
     * Kept fixed so saved widgets still load; the stream layout itself is set by writeObject and
     * readObject.
     */
    static final long serialVersionUID = 1946467842984490805L;
    //------------------------------------------------------------
    // Default look and feel
    //------------------------------------------------------------
    private static final String base = "memo";
    /**
     * Shared by all instances; each constructor call takes the next number for the default name,
     * e.g. "memo0", "memo1".
     */
    private static int nameCounter = 0;

    //------------------------------------------------------------
    // Default settings
    //------------------------------------------------------------
    static final double DEFAULT_MARGIN = 0.0;

    //------------------------------------------------------------
    // Member variables
    //------------------------------------------------------------
    // number of lines of text in this memo
    protected transient String[] lines;			// The memo lines
    /**
     * Transient cache rebuilt by newLabel and measure; none of it is serialized.
     */
    protected transient int num_lines;		// The number of lines
    protected transient double[] line_widths;		// The width of each line
    protected transient double max_width;		// The width of the widest
						// line
    protected transient double line_height;		// The widget height
    protected transient double line_ascent;		// The ascent for the
						// widget
    // True if the cached values needs to be recomputed before drawing
    protected transient boolean invalid = true;

    // The memo text
    protected String labelText = "";

    // margin
    protected double margin_width;
    protected double margin_height;
    // Width at which wrapLabel() breaks lines
    protected double wrap_width=DEFAULT_MARGIN;
    /**
     * Alignment 3 draws left-aligned; see onDraw.
     */
    protected JvAlignment fieldAlignment = new JvAlignment(3);
    private JvFont2D fieldFont = null;		// settable font

    protected boolean fieldBorder = false;		// set border

    /**
     * Name of the InfoBus data item
     * @see #getInputText(), #setInputText()
     */
    protected String fieldInputText="";

    //------------------------------------------------------------
    // InfoBus item
    //------------------------------------------------------------
        
    // For discover the input text
    protected JvDataItemAdapter da_inputText = new
	JvDataItemAdapter(this.fieldInputText,  this);

    //------------------------------------------------------------
    // JvMemoWidget()
    //------------------------------------------------------------
    /**
     * Default constructor; also used for serialization purposes
     */
    public JvMemoWidget( )
    {
        super();
        fieldName = base + (nameCounter++);
        labelText = "text here";
        this.margin_width = DEFAULT_MARGIN;
        this.margin_height = DEFAULT_MARGIN;
        this.fieldAlignment = new JvAlignment( 3 );
        this.wrap_width = 0.0;
        // The 0.5 size is replaced by newLabel on the first parse.
        this.fieldFont = new JvFont2D("Courier", 0, 0.5);
        this.fieldFillColor = null;
        this.invalid = true;
    }

    /**
     * The copy gets an empty input item name and its own adapter bound to the copy, so it does not
     * follow the original's data item.
     */
    public Object clone()
    {
	JvMemoWidget mw = (JvMemoWidget)super.clone();
	mw.fieldInputText = "";
	mw.da_inputText = new JvDataItemAdapter(mw.fieldInputText, mw);
	return mw;
    }

    //------------------------------------------------------------
    // dataItemAdaptersInit()
    //------------------------------------------------------------
    /**
     * Add this widget's dataItemAdapter
     */
    protected void dataItemAdaptersInit(JvDataItemAdapters adapters)
    {
	super.dataItemAdaptersInit(adapters);
	// The input-text adapter is added after the superclass's own adapters.
	adapters.add(da_inputText);
    }

    //------------------------------------------------------------
    // getAlignment()
    //------------------------------------------------------------
    /**
     * Alignment determines whether the text is displayed left of center,
     * centered in the widget in the center or at the right side.
     */
    public JvAlignment getAlignment( )
    {
        return fieldAlignment;
    }

    //------------------------------------------------------------
    // getBorder()
    //------------------------------------------------------------
    /**
     * Whether a border is drawn around the memo.
     */
    public boolean getBorder( )
    {
        return fieldBorder;
    }

    //------------------------------------------------------------
    // getBounds()
    //------------------------------------------------------------
    public JvRectangle2D getBounds( )
    {
        // Size the bounds to the measured text
        JvRectangle2D bounds = super.getBounds( );
        // Keeps the position from the superclass but replaces its size with the measured text
        // size, so a stale measurement gives stale bounds.
        JvDimension2D d = getPreferredSize( );
	bounds.width = d.width;
	bounds.height = d.height;
        return bounds;
    }

    //------------------------------------------------------------
    // getFont()
    //------------------------------------------------------------
    public JvFont2D getFont( )
    {
        return fieldFont;
    }

    //------------------------------------------------------------
    // getInputText()
    //------------------------------------------------------------
    public String getInputText( )
    {
        return fieldInputText;
    }

    //------------------------------------------------------------
    // getPreferredSize()
    //------------------------------------------------------------
    /**
     * Gets the preferred size of this component.
     * @return A new dimension object
     */
    private JvDimension2D getPreferredSize( )
    {
	// Margin width is added once and margin_height not at all. Example: widest line 2.0, margin
	// 0.1 and 3 lines of height 0.4 give 2.1 by 1.2. Both values stay 0 until measure has run.
	JvDimension2D d = new JvDimension2D( max_width + margin_width,
					   num_lines * line_height );
        return d;
    }

    public String getText( )
    {
        return labelText;
    }

    //------------------------------------------------------------
    // invalidate()
    //------------------------------------------------------------
    public void invalidate( )
    {
        // Reparses now and forces a fresh measure on the next draw.
        super.invalidate( );
        newLabel( );
        invalid = true;
    }

    //------------------------------------------------------------
    // measure()
    //------------------------------------------------------------
    /**
     * Determines the tests bounds and other parameters using the
     * current fonts.
     * @param g2 JvGraphics2D object, used to determine the font parameters.
     */
    protected void measure( JvGraphics2D g2 )
    {
	// Every line takes the height of a fixed sample string, so line spacing doesn't vary with a
	// line's content; line_ascent is always 0.
	final String test = "TEST";
	JvDimension2D d = g2.getStringSize( test );
	line_height = d.height;

        line_ascent = 0.;
        // Find text width
        max_width = 0;
        // Relies on lines and line_widths holding num_lines entries each, so newLabel must run
        // before measure.
        for ( int i = 0; i < num_lines; ++i )
        {
            d = g2.getStringSize( lines[i] );
            line_widths[i] = d.width;
            if (line_widths[i]>max_width) max_width = line_widths[i];
        }

        invalid = false;
    }

    //------------------------------------------------------------
    // newLabel()
    //------------------------------------------------------------
    /**
     * Parse the label text for this memo.
     */
    protected void newLabel( )
    {
        // Set the graphics font; this is necessary to get the
        // correct font size (accomodates canvas scaling)
        final double fontSize = 12.;
        double newsize;
        // The font size is 12 divided by the canvas scale; for example, 24 pixels per unit gives
        // 0.5. This needs fieldOwner and its content to be non-null whenever it runs, including
        // from setText and setAlignment.
        newsize = fontSize / fieldOwner.getContent().getScale().getPixelsPerUnit();

        // Set the new (scaled) font size
        fieldFont.setSize( newsize );

        // Parse the label text for line breaks
        // to determine how many lines, and the
        // location of each.
        //
        // We treat each line as infinitely long
        StringTokenizer lineTokenizer = new StringTokenizer( labelText, "\n\r" );
        num_lines = lineTokenizer.countTokens();
        lines = new String[num_lines];
        line_widths = new double[num_lines];
        for ( int i = 0; i < num_lines; ++i )
        {
            lines[i] = lineTokenizer.nextToken();
        }
    }

    /**
     * onAdapterChanged
     */
    public void onAdapterValueChanged(JvDataItemAdapter adapter)
    {
	super.onAdapterValueChanged(adapter);

	// The text is replaced only when the adapter yields a value for the item named by
	// fieldInputText; setText then fires "text" and repaints.
	if( adapter.getAsImmediateAccess( this.fieldInputText ) != null )
	{
	    this.setText(adapter.getAsImmediateAccess( this.fieldInputText ).
		getValueAsString());
        }

    }

        
    //------------------------------------------------------------
    // onDraw()
    //------------------------------------------------------------
    protected void onDraw( JvGraphics2D g2 )
    {
        // measure and the drawing below both use the font held by g2, so it is set first.
        g2.setFont( fieldFont );

        //------------------------------------------------------------
        // Redo the measurements if the label text was changed
        // or the label was invalidated for another reason
        if ( invalid )
        {
            // Reparses on every invalid draw so the font size follows the current canvas scale,
            // then measure refreshes the widths for the new lines.
            newLabel();
            measure( g2 );
        }

        //------------------------------------------------------------
        // Draw text
        //------------------------------------------------------------
	JvRectangle2D bounds = getBounds();

	// Draw background for this object
        g2.setColor(  fieldFillColor );
	g2.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);

	double textTop;

        // Baseline of the first line; the second branch is never taken
        if ( true )
        {
            // With line_ascent 0: y 0, height 1.2 and line_height 0.4 put the first line at 0.8.
            // Each loop step lowers textTop by line_height, giving 0.4 and then 0.0.
            textTop = bounds.y +
                bounds.height - ( line_ascent + line_height );

        } else {
            textTop = bounds.y +
                bounds.height - ( line_ascent + line_height +
                                  ((bounds.height - num_lines * line_height )
                                   / 2.0 ) );

        }

        // Loop over each line; draw the line left/center/right
        // aligned depending on the preference.
        g2.setColor( fieldColor );

	for ( int line = 0; line < num_lines; textTop = textTop - line_height,
                  ++line )
	{
	    double text_width_offset;

	    // Alignment 3 is left and 4 is right, both inset by margin_width; any other value centers
	    // the line and ignores the margin.
	    switch( fieldAlignment.getValue() )
            {
	    case 3:
		// Example: |text|----------|
                text_width_offset = bounds.x + margin_width;
                break;
	    // Example: x 0, width 2.0, margin 0.1 and line width 1.5 put the line at 0.4.
	    case 4:
		// Example: |----------|text|
                text_width_offset =
                    bounds.x + bounds.width - margin_width - line_widths[line];
                break;
	    // Example: width 2.0 and line width 1.5 put the line 0.25 past bounds.x.
	    default:
		// Example: |----|text|------|
                text_width_offset =
                    bounds.x + ( bounds.width -line_widths[line]) / 2.0;
		break;
            }

	    g2.drawString( lines[line],
                           text_width_offset,
                           textTop
                );
        }

	// Draw border around this object
        if ( fieldBorder )
	{
            // The border is drawn last, over the fill and text, with stroke width 1.0.
            g2.drawRect( bounds, 1.0);

        }

    }


    //------------------------------------------------------------
    // readObject()
    //------------------------------------------------------------
    /**
     * readObject method, invoked when deserializing this class.
     */
    private void readObject( ObjectInputStream stream )
	throws IOException, ClassNotFoundException
    {
        // Fields must be read in exactly the order writeObject writes them; changing one method
        // without the other breaks every existing stream.
        labelText = stream.readUTF();
        margin_width = stream.readDouble();
        margin_height = stream.readDouble();
        wrap_width = stream.readDouble();
        fieldAlignment = (JvAlignment) stream.readObject();
        fieldFont = (JvFont2D) stream.readObject();
        fieldInputText = stream.readUTF();
        fieldBorder = stream.readBoolean();
        da_inputText = (JvDataItemAdapter) stream.readObject();

        // Field initializers don't run when a Serializable class is deserialized, so invalid must
        // be set here. Until onDraw reparses, lines and line_widths stay null and num_lines 0, so
        // getBounds gives a zero height before the first draw.
        invalid = true; // recompute the lines on the next draw
    }

    //------------------------------------------------------------
    // setAlignment()
    //------------------------------------------------------------
    /**
     * setAlignment triggers immeadiate proeprty change and repaint
     */
    public void setAlignment( JvAlignment alignment )
    {
        JvAlignment old_alignment = fieldAlignment;
        fieldAlignment = alignment;

        firePropertyChange( "alignment", old_alignment, alignment );
        newLabel();
        invalid = true;
        repaint( );
    }

    //------------------------------------------------------------
    // setBorder()
    //------------------------------------------------------------
    /**
     * Sets whether a border is drawn around the memo.
     */
    public void setBorder( boolean border )
    {
        boolean old_border = fieldBorder;
        fieldBorder = border;
        firePropertyChange( "border", new Boolean(old_border), new Boolean(border) );
        repaint( );
    }

    //------------------------------------------------------------
    // setFont()
    //------------------------------------------------------------
    public void setFont( JvFont2D new_font )
    {
        // Preserve size
        JvFont2D old_font = fieldFont;
        // The current scale-derived size carries over: the size of new_font is overwritten, and
        // new_font itself is resized. This assumes fieldFont is non-null.
        double size = fieldFont.getSize();
        fieldFont = new_font;
        fieldFont.setSize( size );
        firePropertyChange( "font", old_font, new_font );
        invalid = true;
        repaint( );
    }

    //------------------------------------------------------------
    // setInputText()
    //------------------------------------------------------------
    /*
     * Sets the InfoBus data item name
     * @see #getInputText(), #fieldInputText
     */
    public void setInputText( String inputText )
    {
        String old_inputText = fieldInputText;
        fieldInputText = inputText;
        firePropertyChange( "inputText", old_inputText, inputText );
        // Keeps the adapter's item name equal to fieldInputText.
        da_inputText.setItemName( this.fieldInputText );
    }

    //------------------------------------------------------------
    // setText()
    //------------------------------------------------------------
    public void setText( String text )
    {
        String old_text = labelText;
        labelText = text;
        firePropertyChange( "text", old_text, labelText );
        // Reparsing here keeps num_lines current for getBounds right away; widths are refreshed
        // only by measure on the next draw.
        newLabel();
        invalid = true;
        repaint( );
    }

    //------------------------------------------------------------
    // wrapLabel()
    //------------------------------------------------------------
    /**
     * Inserts \n (newline) characters into the text to wrap lines at word
     * boundaries.
     * @param g2 JvGraphics2D object, needed to determine string lengths
     */
    private void wrapLabel( JvGraphics2D g2 )
    {
        int start = 0;
        // We need a space character at the end so we don't advance
        // past the length of our string in the for loop below
        String padded = labelText + " ";
        char[] text = padded.toCharArray();
        int insertionCount = 0;
        for ( int pos = 1; pos < padded.length(); ++pos )
        {
            // Skip input newlines
            if ( text[pos] == '\n' )
            {
                start = pos + 1;
                ++pos;
                continue;
            }
            // A break is due once the text since the last break measures wider than wrap_width;
            // with wrap_width 0, any non-empty piece qualifies.
            if ( g2.getStringSize( padded.substring( start, pos ) ).width > wrap_width )
            {
                ++insertionCount;
                int lastSpace = -1;

                // Looks back for the last space after start; that space becomes the newline.
                for ( int ii = pos; ii > start; --ii ) {
                    if ( text[ii] == ' ' ) {
                        lastSpace = ii;
                        break;
                    }
                }
                if ( lastSpace == -1 )
                {
                    lastSpace = pos;
                    // This word is too large to fit onto a line;
                    // make room to break it at this position
                    char[] text_or = text;
                    text = new char[text_or.length+1];
                    for ( int ii = 0; ii < lastSpace; ++ii )
                        text[ii] = text_or[ii];
                    for ( int ii = lastSpace + 1; ii < text.length; ++ii )
                        text[ii] = text_or[ii-1];
                }
                text[lastSpace] = '\n';
                padded = new String(text);
                // Measuring resumes just after the inserted newline.
                pos = lastSpace + 1;
                start = pos;
            }
        }

        if ( insertionCount != 0 )
        {
            // Drops the padding character; labelText is left untouched when nothing was inserted.
            labelText = new String(text, 0, text.length-1);
        }
    }

    //------------------------------------------------------------
    // writeObject()
    //------------------------------------------------------------
    /**
     * Prepare for serialization.
     */
    private void writeObject( ObjectOutputStream stream )
	throws IOException
    {
        stream.writeUTF(labelText);
        stream.writeDouble(margin_width);
        stream.writeDouble(margin_height);
        stream.writeDouble(wrap_width);
        stream.writeObject(fieldAlignment);
        stream.writeObject(fieldFont);
        stream.writeUTF(fieldInputText);
        stream.writeBoolean(fieldBorder);
        stream.writeObject(da_inputText);
    }

}
