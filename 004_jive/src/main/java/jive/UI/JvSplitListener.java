/*
 * Callbacks a splitter uses to report drags and drops of its bar, one pair for horizontal and one
 * for vertical movement, each with the splitter and the mouse coordinates.
 */
package jive.UI;

public interface JvSplitListener
{
  public void horzDragged( jive.UI.JvSplitter thisSplitter, 
                           int mouseX, int mouseY);
  public void horzDropped( jive.UI.JvSplitter thisSplitter, 
                           int mouseX, int mouseY);
  public void vertDragged( jive.UI.JvSplitter thisSplitter, 
                           int mouseX, int mouseY);
  public void vertDropped( jive.UI.JvSplitter thisSplitter,
                           int mouseX, int mouseY);
}
