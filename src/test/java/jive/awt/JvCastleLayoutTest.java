/*
 * Checks that JvCastleLayout gives West and East the whole middle height, but North and South only
 * the centre column's width, leaving the four corners empty. For a 200x100 container, a west width
 * of 15 and an east width of 25 leave a centre 160 wide starting at x 15. A north height of 10 and
 * a south height of 20 leave it 70 high starting at y 10.
 */
package jive.awt;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;
import java.awt.Rectangle;

import org.junit.jupiter.api.Test;

class JvCastleLayoutTest {
    static JvPanel sized(int w, int h) {
        JvPanel p = new JvPanel();
        p.setPreferredSize(new Dimension(w, h));
        return p;
    }

    @Test
    void northAndSouthSpanTheCentreColumnAndTheCornersStayEmpty() {
        JvPanel castle = new JvPanel();
        castle.setLayout(new JvCastleLayout());
        JvPanel north = sized(0, 10), south = sized(0, 20), west = sized(15, 0), east = sized(25, 0), center = new JvPanel();
        castle.add("North", north);
        castle.add("South", south);
        castle.add("West", west);
        castle.add("East", east);
        castle.add("Center", center);
        castle.setSize(200, 100);
        castle.doLayout();

        assertEquals(new Rectangle(15, 10, 160, 70), center.getBounds());
        assertEquals(new Rectangle(15, 0, 160, 10), north.getBounds());
        assertEquals(new Rectangle(15, 80, 160, 20), south.getBounds());
        assertEquals(new Rectangle(0, 10, 15, 70), west.getBounds());
        // East starts at 200 - 25 = 175, and both sides span y 10 to 80.
        assertEquals(new Rectangle(175, 10, 25, 70), east.getBounds());
    }
}
