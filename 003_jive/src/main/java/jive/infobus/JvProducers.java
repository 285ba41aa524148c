/*
 * Keeps an ordered list of data producers in a Vector, duplicates allowed; callers add producers
 * one at a time or copy them from another list, read them by position and remove them by equality.
 */
package jive.infobus;

import java.util.Vector;

public class   JvProducers {
   Vector   items = new Vector();

//------------------------------------------------------------------------------------------------

public JvProducers() {
   super();
   }

//------------------------------------------------------------------------------------------------

public JvProducers(JvProducers producers) {
   this();
   // Copies the other list's entries by reference; a null list gives an empty one.
   add(producers);
   }

//------------------------------------------------------------------------------------------------

public void   add(iJvDataProducer producer) {
   items.addElement(producer);
   }

//------------------------------------------------------------------------------------------------

public void   add(JvProducers producers) {
   int      i;
   int      limit;

   if (producers == null)
      return;

   // Appends in order and keeps any duplicates already present.
   for (i = 0, limit = producers.getSize(); i < limit; i++) {
      add(producers.get(i));
      }
   }

//------------------------------------------------------------------------------------------------

public void   clear() {
   if (items != null)
      items.removeAllElements();
   }

//------------------------------------------------------------------------------------------------

public boolean   contains(Object obj) {
   return items.contains(obj);
   }

//------------------------------------------------------------------------------------------------

public iJvDataProducer   get(int i) {
   iJvDataProducer   result   = null;

   // An index at or past the end yields null instead of an exception.
   if (i < getSize())
      result = (iJvDataProducer)(items.elementAt(i)) ;
   return result;
   }

//------------------------------------------------------------------------------------------------

public int   getSize() {
   return items.size();
   }

//------------------------------------------------------------------------------------------------

public void   remove(iJvDataProducer producer ) {
   // Removes only the first matching entry, so a producer added twice stays in the list once.
   items.removeElement(producer);
   }

//------------------------------------------------------------------------------------------------
}
