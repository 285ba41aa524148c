/*
 * A fixed-position panel combining a color picker, a color line and a color sample, wired as a
 * chain where the picker notifies the line and the line notifies the sample. Each child is created
 * lazily by its getter, named, and given absolute bounds, since the panel uses no layout manager.
 * Errors while creating a child go to handleException, which ignores them, so a getter can then
 * return null.
 */
package jive.beans.editors;

import java.awt.Frame;
import java.awt.LayoutManager;
import java.awt.Panel;

import jive.UI.JvColorLine;
import jive.UI.JvColorPicker;
import jive.UI.JvColorSample;

 public
 class JvColorPropertyPage
       extends Panel
       implements java.awt.event.ActionListener
 {private JvColorLine ivjLINE = null;
  private JvColorPicker ivjPICK = null;
  private JvColorSample ivjSAMPLE = null;

  public JvColorPropertyPage()
  {super();
   initialize();
  }

  public JvColorPropertyPage(LayoutManager layout)
  {super(layout);
   initialize();
  }

  public void actionPerformed(java.awt.event.ActionEvent e){}

  private JvColorLine getLINE()
  {if(ivjLINE == null)
   {try
    {ivjLINE = new JvColorLine();
     ivjLINE.setName("LINE");
     ivjLINE.setBounds(156, 10, 17, 129);
    }
    catch(Throwable ivjExc)
    {handleException(ivjExc);
    }
   }
   return ivjLINE;
  }

   private JvColorPicker getPICK()
   {if(ivjPICK == null)
    {try
     {ivjPICK = new JvColorPicker();
      ivjPICK.setName("PICK");
      ivjPICK.setBounds(10, 10, 129, 129);
     }
     catch(Throwable ivjExc)
     {handleException(ivjExc);
     }
    }
    return ivjPICK;
   }

   private JvColorSample getSAMPLE()
   {if(ivjSAMPLE == null)
    {try
     {ivjSAMPLE = new JvColorSample();
      ivjSAMPLE.setName("SAMPLE");
      ivjSAMPLE.setBounds(11, 144, 60, 31);
     }
     catch(Throwable ivjExc)
     {handleException(ivjExc);
     }
    }
    return ivjSAMPLE;
   }

   private void handleException(Throwable ivjExc){}

   private void initialize()
   {setName("JvColorPropertyPage");
    setName("JvColorPropertyPage");
    setLayout(null);
    setBackground(java.awt.Color.lightGray);
    setSize(291, 185);
    // Each getter is called twice here but builds its child only once, so the added component and
    // the name used belong to the same instance.
    add(getPICK(),getPICK().getName());
    add(getLINE(),getLINE().getName());
    add(getSAMPLE(),getSAMPLE().getName());
    // A color chosen in the picker reaches the sample only through the line, since the picker's
    // listener is the line, not the sample.
    getLINE().addColorListener(getSAMPLE());
    getPICK().addColorListener(getLINE());
   }

  /** main method, for testing the object.*/
  public static void main(String[] args)
  {try
   {Frame frame;
  	 // Tries to load a test frame class by name and falls back to a plain Frame if it cannot be
  	 // loaded or instantiated.
  	 try
  	 {Class aFrameClass = Class.forName("uvm.abt.edit.TestFrame");
  	 	frame = (Frame)aFrameClass.newInstance();
  	 }
  	 catch(Throwable exception)
  	 {frame = new Frame();
  	 }
  	 JvColorPropertyPage aJvColorPropertyPage = new JvColorPropertyPage();
  	 frame.add("Center",aJvColorPropertyPage);
  	 frame.setSize(aJvColorPropertyPage.getSize());
  	 frame.setVisible(true);
  	}
  	catch(Throwable exception)
  	{
  		System.err.println("Exception occurred in main() of java.awt.Panel");
  	}
  }
 }
