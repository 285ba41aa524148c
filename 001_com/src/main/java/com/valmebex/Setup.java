/*
 * Application window that hosts one setup panel. The window takes the panel's own size, is centred
 * on screen, cannot be resized, and exits the JVM when closed; main creates and shows it.
 */
package com.valmebex;

import com.valmebex.awt.JsFrame;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.WindowConstants;

public class Setup extends JsFrame
{
  public Setup()
  {
    this("Key Generator");
  }
  public Setup(String caption)
  {
    super(caption);
    frameInit();
  }
  private void frameInit()
  {
    Component survey = new SetupPanel();
    Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension surDim = survey.getSize();
    int x = (dim.width - surDim.width)/2;
    // Centring example: a 1024x768 screen and a 400x300 panel give x=312 and y=234.
    int y = (dim.height - surDim.height)/2;
    setLocation(x, y);
    setSize(surDim);
    setResizable(false);
    setContentLayout(new BorderLayout());
    addComp(BorderLayout.CENTER, survey);
    setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
  }
  public static void main(String[] argv)
  {
    new Setup("ValmeBex - [ 2Draw 1.0.0 ]").show();
  }
}
