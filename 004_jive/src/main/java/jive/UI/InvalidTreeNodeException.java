/*
 * Checked exception carrying an optional message; the no-argument form leaves the message null.
 */
package jive.UI;

public class InvalidTreeNodeException extends Exception {
    public InvalidTreeNodeException() {

    }

    public InvalidTreeNodeException(String _msg) {
        super(_msg);
    }
}
