/*
 * Configures a supplied JFrame to exit on close and show a classpath icon, and stores FileRW's
 * "app-name" result in the static Application.APP_NAME.
 */
package com.dordatix.upd.utils;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class Utils_MainWin {
    
    public JFrame frame;
    
    public Utils_MainWin(JFrame frame){
        this.frame = frame;
    }
    
    public void setConfig(){
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // The leading slash makes the resource path absolute, so it does not depend on this
        // class's package.
        frame.setIconImage(new ImageIcon(getClass()
                .getResource("/com/dordatix/upd/img/icon.png")).getImage());
    }
    
    public void setAppName(){
        Application.APP_NAME = new FileRW("app-name").read();
    }
    
}
