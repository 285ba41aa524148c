package jive.help;

/**
 * JvHelpTag - tags for url data
 * (basically associaton)
 */

public class JvHelpTag {
protected String name = "";
protected String image = null;

public JvHelpTag() {
	super();
	}

}
