/*
 * Runs a step-by-step setup wizard. Each step is a SetupActor shown as one card of a CardLayout,
 * named by its index, with a hint line and Back, Next and Cancel buttons below. The buttons'
 * commands reach onAction, which moves through doBack or doNext. Every move calls onHide on the
 * step being left and onShow on the step entered. The steps share the params table, seeded from
 * system properties, and the key. setFinal puts the wizard into its closing state.
 */
package com.valmebex;

import com.valmebex.awt.JsPanel;
import com.valmebex.key.JsKey;

import jive.awt.JvButton;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.Vector;

public class SetupPanel extends JsPanel implements ISetupConstants
{
  public static final String INSTALL_JAR_DEFAULT    = "2draw.jar";
  public static final String PRODUCT_FOLDER_DEFAULT = "2draw";
  SetupMainPanel   main;
  CardLayout       cards;
  Label            hint;
  JvButton         btnBack;
  JvButton         btnNext;
  JvButton         btnCancel;
  /**
   * Steps in the order they were added; an index here is also the card name and the value kept in
   * current.
   */
  Vector           actors  = new Vector();
  int              current = 0;
  /**
   * Parameter names mapped to values; getParameter casts each value to String.
   */
  Hashtable        params  = new Hashtable();
  JsKey            key     = null;
  /**
   * Once setFinal sets this, Back stays disabled whatever setBackEnabled is given.
   */
  boolean          isFinal = false;
  public SetupPanel()
  {
    super();
    setSize(520, 400);
    setLayout(new BorderLayout());
    main  = new SetupMainPanel();
    cards = new CardLayout();
    main.setLayout(cards);
    add(BorderLayout.CENTER, main);
    // The call order fixes the step order: SaStart is card 0 and SaBuyDirect is card 7, the last
    // one, where Next is disabled.
    addActor(new SaStart());
    addActor(new SaLicense());
    addActor(new SaReadMe());
    addActor(new SaUserInfo());
    addActor(new SaSelectPath());
    addActor(new SaCopier());
    addActor(new SaFinal());
    addActor(new SaBuyDirect());
    // Hint line and buttons
    JsPanel south = new JsPanel();
    south.setLayout(new BorderLayout());
    hint = new Label();
    south.add(BorderLayout.NORTH, hint);
    SetupButtonPanel buttons = new SetupButtonPanel();
    buttons.setLayout(new FlowLayout(FlowLayout.RIGHT));
    btnBack   = addButton(buttons, "< Back", "back");
    btnNext   = addButton(buttons, "Next >", "next");
    btnCancel = addButton(buttons, "Cancel", "cancel");
    south.add(BorderLayout.CENTER, buttons);
    add(BorderLayout.SOUTH, south);
    // Parameters
    params.put(INSTALL_JAR, System.getProperty(INSTALL_JAR, INSTALL_JAR_DEFAULT));
    // Each value comes from the system property of the same name when that is set, else from the
    // default constant.
    params.put(PRODUCT_FOLDER, System.getProperty(PRODUCT_FOLDER, PRODUCT_FOLDER_DEFAULT));
  }
  private void addActor(SetupActor actor)
  {
    actor.setOwner(this);
    // The card name is the list size before adding, so the first actor is card "0", matching both
    // actor(i) and cards.show.
    main.add(String.valueOf(actors.size()), actor);
    actors.addElement(actor);
  }
  private JvButton addButton(SetupButtonPanel panel, String label, String cmd)
  {
    JvButton btn = new JvButton(label);
    btn.setActionCommand(cmd);
    btn.addActionListener(this);
    panel.add(btn);
    return(btn);
  }
  private SetupActor actor(int i)
  {
    return((SetupActor)actors.elementAt(i));
  }
  public void addNotify()
  {
    super.addNotify();
    // The first step is shown only once the panel joins a displayable container.
    showActor(0);
  }
  void showActor(int i)
  {
    current = i;
    // The hint is cleared before onShow, so each step starts with an empty line and may set its
    // own.
    setHint("");
    setBackEnabled(i > 0);
    // With eight steps, showActor(0) disables Back and enables Next, and showActor(7) does the
    // reverse; the step's onShow runs afterwards and may change both.
    setNextEnabled(i < actors.size() - 1);
    cards.show(main, String.valueOf(i));
    actor(i).onShow();
  }
  void doNext()
  {
    if(current < actors.size() - 1)
    {
      // onHide runs while current still names the step being left, before the next step's onShow.
      actor(current).onHide();
      showActor(current + 1);
    }
  }
  void doBack()
  {
    if(current > 0)
    {
      actor(current).onHide();
      showActor(current - 1);
    }
  }
  protected void onAction(ActionEvent e)
  {
    String cmd = e.getActionCommand();
    if("back".equals(cmd))
    {
      doBack();
    }
    if("next".equals(cmd))
    {
      doNext();
    }
    if("cancel".equals(cmd))
    {
      // Cancel, relabelled Finish by setFinal, disposes the enclosing frame and then ends the
      // whole JVM.
      getFrame().dispose();
      System.exit(0);
    }
  }
  void setFinal()
  {
    isFinal = true;
    btnBack.setEnabled(false);
    btnCancel.setLabel("Finish");
  }
  public void setHint(String text)
  {
    hint.setText(text);
  }
  void setNextEnabled(boolean b)
  {
    btnNext.setEnabled(b);
  }
  void setBackEnabled(boolean b)
  {
    // Going through isFinal means no later request from a step can re-enable Back after setFinal.
    btnBack.setEnabled(b && !isFinal);
  }
  String getParameter(String name)
  {
    return((String)params.get(name));
  }
  void setParameter(String name, String value)
  {
    params.put(name, value);
  }
  JsKey getKey()
  {
    return(key);
  }
  void setKey(JsKey key)
  {
    this.key = key;
  }
}
