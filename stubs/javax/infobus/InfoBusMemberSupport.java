// Stand-in for the InfoBus library (javax.infobus), which no registry serves: only the members this tree uses.

package javax.infobus;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;

/**
 * Holds a member's "InfoBus" property. Every change is offered to the vetoable listeners, then
 * fired to the property listeners with the member as source.
 */
public class InfoBusMemberSupport {
   private InfoBus                 infoBus    = null;
   private PropertyChangeSupport   changes;
   private VetoableChangeSupport   vetos;

   public InfoBusMemberSupport(InfoBusMember member) {
      changes  = new PropertyChangeSupport(member);
      vetos    = new VetoableChangeSupport(member);
      }

   public InfoBus   getInfoBus() {
      return infoBus;
      }

   public void   setInfoBus(InfoBus bus) throws PropertyVetoException {
      InfoBus   old   = infoBus;

      vetos.fireVetoableChange("InfoBus", old, bus);
      infoBus = bus;
      if (old != null)
         old.count(-1);
      if (bus != null)
         bus.count(1);
      changes.firePropertyChange("InfoBus", old, bus);
      }

   public void   joinInfoBus(String busName) throws InfoBusMembershipException, PropertyVetoException {
      if (infoBus != null)
         throw new InfoBusMembershipException("already a member of InfoBus " + infoBus.getName());
      setInfoBus(InfoBus.get(busName));
      }

   public void   leaveInfoBus() throws InfoBusMembershipException, PropertyVetoException {
      InfoBus   old   = infoBus;

      if (old == null)
         throw new InfoBusMembershipException("not a member of any InfoBus");
      setInfoBus(null);
      old.release();
      }

   public void   addInfoBusPropertyListener(PropertyChangeListener listener) {
      changes.addPropertyChangeListener(listener);
      }

   public void   removeInfoBusPropertyListener(PropertyChangeListener listener) {
      changes.removePropertyChangeListener(listener);
      }

   public void   addInfoBusVetoableListener(VetoableChangeListener listener) {
      vetos.addVetoableChangeListener(listener);
      }

   public void   removeInfoBusVetoableListener(VetoableChangeListener listener) {
      vetos.removeVetoableChangeListener(listener);
      }
   }
