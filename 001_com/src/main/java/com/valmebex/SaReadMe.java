/*
 * Read-me page. When it gets its peer, it reads a text resource line by line into a centred text
 * view. A missing resource or a read error only logs a message and leaves the view empty. Showing
 * and hiding add nothing beyond the base class.
 */
package com.valmebex;

import com.valmebex.awt.JsTextView;

import java.awt.BorderLayout;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

public class SaReadMe extends SetupActor
{
  JsTextView text;
  public SaReadMe()
  {
    this("Read Me");
  }
  public SaReadMe(String caption)
  {
    super(caption);
  }
  public void addNotify()
  {
    super.addNotify();
    setLayout(new BorderLayout());
    // Text View
    text = new JsTextView();
    add(BorderLayout.CENTER, text);
    // Get readme text
    URL      url   = getResourceURL("/text/readme.txt");
    if(url != null)
    {
       try
       {
          InputStream is = url.openStream();
          BufferedReader br = new BufferedReader(new InputStreamReader(is));
          String line = "";
          String agreement = "";
          line = br.readLine();
          while(line != null)
          {
            // readLine drops line endings, so each line gets its newline back before being
            // appended.
            agreement += line + '\n';
            line = br.readLine();
          }
          br.close();
          text.setText(agreement);
          doLayout();
       }
       catch(IOException ioE)
       {
          System.err.println(ioE.toString());
       }
    }
    else
    {
       System.out.println("readme.txt file not found");
    }
  }

  void onHide()
  {
    super.onHide();
  }
  void onShow()
  {
    super.onShow();
  }
}
