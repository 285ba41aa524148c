/*
 * Shared palette of public, mutable static colors. JvScrollBarButton fills its arrows with
 * control, so reassigning a field changes later painting wherever it is read.
 */
package jive.awt;

import java.awt.Color;

public class JvSystemColor 
{

public JvSystemColor() 
{
}

public static Color control = new Color( 140, 140, 160); 
public static Color text = new Color( 50, 50, 75); 

public static Color __control = new Color( 204, 204, 153); 
public static Color __text = new Color( 153, 102, 0 ); 

public static Color activeCaption = new Color( 178, 102, 0 ); 
public static Color activeCaptionText = new Color( 238, 232, 170 ); 

public static Color hintText = Color.black; 
public static Color hintWindow = Color.yellow; 

public static Color selectedObject = Color.red; 

}
