/*
 * Draws the gauge as a rounded panel carrying a dial arc with scale marks, value labels, a needle
 * and a centred value text. checkBounds keeps the panel at a 3:2 width-to-height ratio, and
 * getAngle gives the angle used for both the marks and the needle.
 */
package jive.widgets.gauge;

import java.awt.Color;

import jive.awt2D.JvDimension2D;
import jive.awt2D.JvFont2D;
import jive.awt2D.JvGraphics2D;
import jive.awt2D.JvPoint2D;
import jive.awt2D.JvRectangle2D;

public class JvArcGaugeLook extends JvLineGaugeLook {
	static final long serialVersionUID = 6700139003965990795L;
	
	protected static final double startAngle = 30;
	protected static final double arcLength = 120;
	protected static final double endAngle = startAngle + arcLength;

	/**
	 * Changes the given rectangle itself, e.g. width 300 gives height 200; the widget copies the
	 * result before applying it.
	 */
	public JvRectangle2D checkBounds(JvRectangle2D newBounds) {
		newBounds.height = newBounds.width / 3 * 2;
		return newBounds;
	}

	public void draw(JvGraphics2D g) {
		if (gauge == null) return;

		double rx = 5;
		double ry = 5;

		JvRectangle2D bounds = gauge.getBounds();

		g.setColor( gauge.getFillColor() );
		g.fillRoundRect( bounds, rx, ry );
		g.setColor( gauge.getColor() );
		g.drawRoundRect( bounds, rx, ry );

		// Insets by width/64 per side, then makes the rectangle square and lifts it so its bottom
		// edge stays put: for 384 x 256 bounds the square is 372 wide, lifted 128, with its centre
		// 64 below the panel top.
		JvRectangle2D arcBounds = new JvRectangle2D(bounds);
		double shift = bounds.width / 64;
		
		arcBounds.x += shift;
		arcBounds.y += shift;
		arcBounds.width -= shift*2;
		arcBounds.height -= shift*2;
		
		shift = arcBounds.width - arcBounds.height;
		arcBounds.height = arcBounds.width;
		arcBounds.y -= shift;

		JvPoint2D circleCenter = new JvPoint2D( arcBounds.x + arcBounds.width/2, arcBounds.y + arcBounds.height/2 ); 

		double angle = startAngle;

		g.drawArc( arcBounds, startAngle, arcLength );

		double radius = endAngle;
		radius = arcBounds.width / 2;

		double fixMarkLength = radius/20;

		double flexValue;

		flexValue = gauge.fieldStartValue;

		JvFont2D fontGrade = gauge.getGradeFont();
		fontGrade.setSize( bounds.height/20.0 );
		g.setFont( fontGrade );

		// When the period is positive, marks go at start, start + period, and so on, for as long as
		// the value does not pass the end value.
		while(gauge.fieldMarkPeriod > 0 && flexValue <= gauge.fieldEndValue) {
			String flexValueText = String.valueOf(flexValue);
			angle = getAngle( flexValue );

			g.setColor( gauge.getColor() );
			g.drawCircleMark(radius, -fixMarkLength, angle, circleCenter);

			g.setColor( gauge.fieldGradeTextColor );
			g.drawStringOnCircle(flexValueText, radius - fixMarkLength*2, angle, circleCenter);
			
			flexValue += gauge.fieldMarkPeriod;
		}

		// The needle is drawn in whatever colour is current, which is the grade text colour once
		// any mark was drawn; a red tip is then overlaid.
		angle = getAngle( gauge.fieldValue );

		g.drawCircleMark(radius, -radius, angle, circleCenter);

		g.setColor( Color.red );
		g.drawCircleMark(radius, -fixMarkLength, angle, circleCenter);

		// The item name is appended with its two-space gap even when it is empty.
		String text = String.valueOf( gauge.fieldValue ) + "  " + gauge.fieldItemName;

		g.setColor( Color.red );
		JvFont2D font = gauge.getFont();
		font.setSize( bounds.height/16.0 );
		g.setFont( font );

		JvDimension2D realSize = g.getStringSize(text);
		double frameWidth = bounds.width;
		double xx = bounds.x + (frameWidth - realSize.width) / 2;
		double y = bounds.y + bounds.height / 10 * 5;
		
		g.drawString( text, xx, y );
	}

	/**
	 * Maps the value linearly onto 30..150, clamping values outside the range, then returns 180
	 * minus that angle: for range 0..100, a value of 25 gives 60 and returns 120.
	 */
	protected double getAngle(double value) {
		double angle=0;

		if(value > gauge.fieldStartValue && value < gauge.fieldEndValue) {
			double fixK = (gauge.fieldEndValue - gauge.fieldStartValue) / arcLength;
			double fixMin = gauge.fieldStartValue;
			angle = startAngle + (value - fixMin) / fixK;
		} else if( value <= gauge.fieldStartValue ) {
			angle = startAngle;
		} else {
			angle = endAngle;
		}

		angle = 180 - angle;
		return angle;
	}
}
