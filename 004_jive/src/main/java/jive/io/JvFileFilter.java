package jive.io;

import com.valmebex.sys.JsFileFilter;

/**
 * The installer's file filter under its jive name.
 */
public class JvFileFilter extends JsFileFilter {
    public JvFileFilter(String[] filters, String description) { super(filters, description); }
}
