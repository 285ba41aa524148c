package jive.infobus;

import java.util.Vector;

/**
* A class that represents a collection of JvDataConsumers, kept
* in a 'Vector'.
*/
public class JvConsumers {

	/*** Member variables ***/
	Vector		items = new Vector ();

public JvConsumers () {
	super ();
}

/**
 * Copies references only, so both collections share the same consumers. A null argument gives an
 * empty collection.
 */
public JvConsumers ( JvConsumers in ) {
	this ();

	add ( in );
}

/**
* Add a data consumer to the collection
* 
* @param in	The data consumer to add
*/
public void add ( iJvDataConsumer in ) {
	// Duplicates are kept, so one consumer can appear more than once.
	items.addElement ( in );
}

/**
* Add a collection of JvDataConsumers to the collection
* 
* @param in	The collection of JvDataConsumers to add
*/
public void add ( JvConsumers in ) {
	int				size = 0;
	
	if ( in == null )
		return;
	
	// Size is read once, so adding a collection to itself doubles it instead of looping forever.
	size = in.getSize ();

	for ( int i = 0; i < size; i++ )
		add ( in.get ( i ) );
}

/**
* Clear the collection
*/
public void clear () {
	if ( items != null )
		items.removeAllElements ();
}

/**
* Does the collection of JvDataConsumers contain the specified item?
*
* @return	<code>true</code> if item found in collection, <code>false</code> otherwise.
*/
public boolean contains ( Object in ) {
	return items.contains ( in );
}

/**
* Returns the JvDataConsumer at the specified index
*
* @param index - the index to return the data consumer
*
* @return iJvDataConsumer
*/
public iJvDataConsumer get ( int index ) {
	iJvDataConsumer			out = null;

	// An index past the end gives null, but a negative index still throws from Vector.
	if ( index < getSize () )
		out = ( iJvDataConsumer ) items.elementAt ( index );
	
	return out;
}

/**
* Get the size of collection of JvDataConsumers.
*
* @return	<code>int</code> Current size of collection
*/
public int getSize () {
	return items.size ();
}

/**
* Remove a data consumer from the collection.
*
* @param in One of the JvDataConsumer in the collection
*/
public void remove ( iJvDataConsumer in ) {
	// Removes only the first occurrence of a duplicated consumer.
	items.removeElement ( in );
}
}
