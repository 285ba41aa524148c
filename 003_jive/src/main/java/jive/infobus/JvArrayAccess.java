package jive.infobus;

import java.util.Vector;

import javax.infobus.ArrayAccess;
import javax.infobus.InvalidDataException;

/**
 * Holds an n-dimensional array as nested Vectors. Root has dimensions[0] slots, each inner Vector
 * holds the next dimension's slots, and the innermost Vectors hold the items.
 */
public class JvArrayAccess extends JvDataItem
						   implements ArrayAccess {
	// number of items in each dimension
	int					dimensions[] =  { 0 };
	/**
	 * Stays null until setDimensions or changeDimensions gets a non-empty array. Dimensions must
	 * be set before items are read or stored.
	 */
	Vector				root = null;
	// used for search for items in tree of vectors
	private Vector		findResultVector = null;

public JvArrayAccess ( String itemName, iJvDataProducer producer ) {
	super ( itemName, producer );
}

public void addItem ( int coord[], JvDataItem item ) throws InvalidDataException {
	if ( !isOK ( coord ) )
		throw new InvalidDataException ( "JvArrayAccess.setItemByCoordinates invalid array dimensions" );

	if ( getAt ( coord ) == null )
		throw new InvalidDataException ( "JvArrayAccess.setItemByCoordinates leaf not found" );
}

/**
 * Rebuilds the whole tree, so every item stored so far is discarded.
 */
public void changeDimensions ( int n[] ) {
	dimensions = new int [ n.length ];
	for ( int i = 0; i < dimensions.length; i++ )
		dimensions [ i ] = n [ i ];

	if ( dimensions.length > 0 ) {
		root = new Vector ();
		root.setSize ( dimensions [ 0 ] );

		if ( dimensions.length > 1 )
			createSubVector ( root, n, 1 );
	}
}
/**
 * Fills every slot of v with a new Vector of n[level] null slots, recursing until the last
 * dimension.
 */
void changeSubVector ( Vector v, int n[], int level ) {
	int				size = v.size ();

	int				newLevel = level + 1;
	for ( int i = 0; i < size; i++ ) {
		Vector			subElement = new Vector ();
		subElement.setSize ( n [ level ] );
		v.setElementAt ( subElement, i );
		System.out.println ( "CREATED - " + String.valueOf ( n [ level ] ) );
		if ( newLevel < n.length )
			changeSubVector ( subElement, n, newLevel );
	}
}
/**
 * For example, n = {2, 3}: root has 2 slots, and each gets a Vector of 3 null slots that hold the
 * items.
 */
void createSubVector ( Vector v, int n[], int level ) {
	int				size = v.size ();

	int				newLevel = level + 1;
	for ( int i = 0; i < size; i++ ) {
		Vector			subElement = new Vector ();
		subElement.setSize ( n [ level ] );
		v.setElementAt ( subElement, i );
		System.out.println ( "CREATED - " + String.valueOf ( n [ level ] ) );
		if ( newLevel < n.length )
			createSubVector ( subElement, n, newLevel );
	}
}
/**
 * Follows coord[level] down while the slot holds a Vector and coordinates remain. The first
 * non-Vector slot, null or an item, or the last coordinate marks v as the leaf vector.
 */
void findLeaf ( Vector v, int coord[], int level ) {
	int				newLevel = level + 1;
	Object			element = null;

	// The index must be in range here. Callers check coordinates with isOK first.
	element = v.elementAt ( coord [ level ] );
	if ( element instanceof Vector && newLevel < coord.length ) {
		// need to go deeper
		findLeaf ( ( Vector ) element, coord, newLevel );
	} else {
		// found the vector
		findResultVector = v;
	}
}
/**
 * The previous result is cleared first, so a failed descent returns null rather than an earlier
 * leaf.
 */
Vector getAt ( int coord[] ) {
	int				newLevel = 0;
	Object			element = null;

	// clear out previous result
	findResultVector = null;

	// descend the tree of vectors
	findLeaf ( root, coord, newLevel );

	return findResultVector;
}

/**
 * Returns a copy, so callers cannot alter the stored sizes.
 */
public int[] getDimensions () {
	int				retValue[] = new int [ dimensions.length ];

	for ( int i = 0; i < dimensions.length; i++ )
		retValue [ i ] = dimensions [ i ];

	return retValue;
}

public Object getItemByCoordinates ( int coord[] ) {
	Object			itemToReturn = null;

	// test to see if we can handle it
	if ( !isOK ( coord ) )
		return itemToReturn;

	// descend the vectors
	Vector			foundVector = getAt ( coord );
	if ( foundVector == null )
		return itemToReturn;

	// The last coordinate indexes within the leaf vector.
	return foundVector.elementAt ( coord[ coord.length - 1 ] );
}

/**
 * Coordinates must have one entry per dimension, each from 0 to size - 1. With dimensions {2, 3},
 * {1, 2} passes, while {2, 0} and {1} fail.
 */
boolean isOK ( int coord[] ) {

	int			dimensionsToCheck[] = getDimensions ();

	// check the number of input dimensions vs array size
	if ( coord.length != dimensionsToCheck.length )
		return false;

	// make sure each element does not exceed the proper boundaries
	for ( int i = 0; i < dimensionsToCheck.length; i++ ) {
		if ( coord[ i ] < 0 )
			return false;
		if ( coord[ i ] > ( dimensionsToCheck[ i ] - 1 ) )
			return false;
	}

	return true;
}

public void setDimensions ( int n[] ) {
	dimensions = new int [ n.length ];
	for ( int i = 0; i < dimensions.length; i++ )
		dimensions [ i ] = n [ i ];

	if ( dimensions.length > 0 ) {
		root = new Vector ();
		root.setSize ( dimensions [ 0 ] );

		if ( dimensions.length > 1 )
			createSubVector ( root, dimensions, 1 );
	}
}

public void setItemByCoordinates ( int coord[], Object item ) throws InvalidDataException {
	if ( !isOK ( coord ) )
		throw new InvalidDataException ( "JvArrayAccess.setItemByCoordinates invalid array dimensions" );

	// descend the vectors
	Vector				foundVector = getAt ( coord );
	if ( foundVector == null )
		throw new InvalidDataException ( "JvArrayAccess.setItemByCoordinates leaf not found" );


	// add it in
	foundVector.setElementAt ( item, coord[ coord.length - 1 ] );
}
/**
* Subdividing is not supported; always returns <code>null</code>.
* 
* @param lowerBounds	<code>int</code> array of starting offsets for 
*						each array dimension
* @param upperBounds	<code>int</code> array of ending offsets for 
*						each array dimension
* @return				<code>null</code>
*/
public ArrayAccess subdivide ( int lowerBounds[], int upperBounds[] ) {
	return null;
}
}
