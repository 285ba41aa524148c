/*
 * Plain JvComponent subclass that adds nothing but a no-argument constructor.
 */
package jive.awt;

public class JvPanel extends JvComponent 
{
   public JvPanel()
   {
   }
}
