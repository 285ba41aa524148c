/*
 * A JsComponent with no added behaviour, usable as a plain container.
 */
package com.valmebex.awt;

public class JsPanel extends JsComponent {

   public JsPanel() {}

}
