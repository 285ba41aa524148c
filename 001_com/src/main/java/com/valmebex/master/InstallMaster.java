package com.valmebex.master;

import com.valmebex.awt.JsFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JFrame;

/**
 *
 * <p>Title: valmebex</p>
 *
 * <p>Description: 2DRAW component library</p>
 *
 */
public class InstallMaster extends JsFrame{

    /**
     * default constructor
     */
    public InstallMaster() {
        this("Key Generator");
    }

    /**
     *constructor accept a title
     *
     * @param title serial key generator title
     */
    public InstallMaster(String title){
        super(title);
        frameInit();
    }
    /**
     * inital
     *
     */
    private void frameInit(){
        Dimension dim = new Dimension(400, 400);
        dim.width -= 20;
        dim.height -= 40;
        setLocation(10, 10);
        setSize(dim);
        InstallMasterPanel panel = new InstallMasterPanel();
        setContentLayout(new BorderLayout());
        addComp("Center", panel);
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    }
    /**
     *
     * @param args String[] install master main app params
     */
    public static void main(String[] args)
    {
      InstallMaster el = new InstallMaster("2Draw InstallMaster");
      el.show();
    }
}
