/*
 * A dialog whose buttons are chosen by a bit-flag options word. The low bits pick OK, Cancel, Yes
 * and No; higher bits mark an icon style, message wrapping, Save or Open. setupDialog makes the
 * window non-resizable and then runs addButtons. addButtons checks the flags in a fixed order,
 * which decides both which buttons exist and their left-to-right order.
 */
package jive.UI;

import java.awt.Frame;

public class JvDialogWindow extends JvAbstractDialog
{
    public static final int DLG_OK = 1;
    public static final int DLG_CANCEL = 2;
    public static final int DLG_OKCANCEL = 3;
    public static final int DLG_YES = 4;
    public static final int DLG_NO = 8;
    public static final int DLG_YESNO = 4 | 8;
    /**
     * Equals 14; the style flags start at 0x10000, well clear of the button bits.
     */
    public static final int DLG_YESNOCANCEL = 4 | 8 | 2;
    public static final int DLG_INFO = 0x10000;
    public static final int DLG_QUESTION = 0x20000;
    public static final int DLG_ALERT = 0x40000;
    public static final int DLG_ERROR = 0x80000;
    public static final int DLG_WRAPMSG = 0x100000;
    public static final int DLG_SAVE = 0x200000;
    public static final int DLG_OPEN = 0x400000;

    protected int options = DLG_INFO | DLG_OK;


    public JvDialogWindow(Frame aFrame, String aTitle)
    {
        this(aFrame, aTitle, DLG_OK);
    }


    public JvDialogWindow(Frame aFrame, String aTitle, int options)
    {
        super(aFrame, aTitle, true, 1);

        // This replaces the default word, so DLG_INFO is lost unless the caller passes it.
        setOptions(options);
    }


    protected void addButtons()
    {
        final int  BTN_W = 50, BTN_H = 13;

        if ((options & DLG_SAVE) > 0)
        {
            cancel = new JvToolButton(1,
                "Save", BTN_W, BTN_H);
            addButton(cancel);
        }
    
        if ((options & DLG_OPEN) > 0)
        {
            cancel = new JvToolButton(1,
                "Open", BTN_W, BTN_H);
            addButton(cancel);
        }

        if ((options & DLG_OK) > 0)
        {
            ok = new JvToolButton(1,
                "OK", BTN_W, BTN_H);
            addButton(ok);
        }

        // For DLG_OKCANCEL, Cancel is added right after OK and its bit is cleared, so the final
        // check does not add it again. Because options itself changes, a second call adds no
        // Cancel. DLG_YESNOCANCEL skips this check and yields Yes, No, Cancel.
        if ((options & DLG_CANCEL) > 0 && options != DLG_YESNOCANCEL)
        {
            cancel = new JvToolButton(2,
                "Cancel", BTN_W, BTN_H);
            addButton(cancel);
            options &= ~DLG_CANCEL;
        }

        // Yes and No are suppressed when OK is also set, e.g. DLG_OK|DLG_YES shows only OK.
        if ((options & DLG_YES) > 0 && ((options & DLG_OK) == 0))
        {
            yes = new JvToolButton(3,
                "Yes", BTN_W, BTN_H);
            addButton(yes);
        }

        if ((options & DLG_NO) > 0 && ((options & DLG_OK) == 0))
        {
            no = new JvToolButton(4,
                "No", BTN_W, BTN_H);
            addButton(no);
        }

        if ((options & DLG_CANCEL) > 0)
        {
            cancel = new JvToolButton(2,
                "Cancel", BTN_W, BTN_H);
            addButton(cancel);
        }
    }


    protected void setOptions(int aopt)
    {
        options = aopt;
    }


    public void setupDialog()
    {
        setResizable(false);
        addButtons();
    }
}
