package jive.widgets;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import jive.awt2D.JvGraphics2D;
import jive.awt2D.JvPoint2D;
import jive.awt2D.JvPolyline2D;
import jive.awt2D.curves.Spline;

/**
* A spline widget that displays a closed, filled curve area.
*/
public class JvSplinePolygonWidget extends JvSplineWidget implements Serializable
{
	static final long serialVersionUID = 4649737166064146328L;

	/**
	* Creates a new <code>JvSplinePolygonWidget</code>.
	*/
	public JvSplinePolygonWidget()
	{
		super();
		fieldName = (new StringBuffer(base)).append(nameCounter++).toString();
	}
	/**
	* Calculates the spline curve from the control points.
	* No curve is calculated when there are fewer than three points.
	*/
	protected void calcSpline()
	{
		// Clearing the curve first makes onDraw fall back to outlining the raw control points when
		// there are fewer than three.
		spline = null;
		N = points.getPointCount();
		if (N < 3) return;
		T = fieldWeight;
		output = new JvPoint2D[fieldResolution];
		// There are N + T + 1 knots, so 5 points with weight 3 give 9 knots.
		knots = new int[N + T + 1];
		input = new JvPoint2D[N + 1];
		for (int k=0; k<N; k++) input[k] = points.getPointAt(k);
		// The input array has N + 1 entries, and the last control point is repeated at index N.
		input[N] = points.getPointAt(N-1);
		// Every output slot holds its own point object before SplineCurve runs.
		for (int k=0; k<fieldResolution; k++) output[k] = new JvPoint2D();
		Spline.SplineKnots(knots, N, T);
		Spline.SplineCurve(input, N, knots, T, output, fieldResolution);
		spline = new JvPolyline2D();
		for (int k=0; k<fieldResolution; k++) spline.addPoint(output[k]);
	}
	/**
	* Draws the spline.
	* @param g a 2D graphics object.
	*/
	protected void onDraw(JvGraphics2D g)
	{
		if (!getVisible()) return;
		if (spline != null)
		{
			g.setColor(fieldFillColor);
			g.fillPolygon(spline);
			g.setColor(fieldColor);
			g.drawPolygon(spline);
		} else
		{
			g.setColor(fieldColor);
			g.drawPolygon(points);
		}
	}
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
	}
	/**
	 * This class adds no fields to the stream.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException
	{
	}
	
	// class fields
	private static final String						base = "curvearea";
	private static int								nameCounter = 0;
}
