package jive.pluglet;

/**
 * A thread group to ensure that pluglets do not interfere with
 * each other.   
 */
public class JvPlugletThreadGroup extends ThreadGroup {

    /**
     * The main thread group to which applets are allocated.
     */
    private static ThreadGroup appletsGroup = null;

    /**
     * Make a new thread group in the pluglet's main thread group.
     *
     * @param name The name of the thread group.
     */
    public JvPlugletThreadGroup(String name) {
	// The default cap of 4 keeps pluglet threads below Thread.NORM_PRIORITY (5).
	this(getPlugletsGroup(), name, 4);
    }

    /**
     * Make a new thread group in the pluglet's main thread group, with 
     * a specific max thread priority.
     *
     * @param name The name of the thread group.
     * @param maxPriority The maximum priority of threads allocated to this group.
     */
    public JvPlugletThreadGroup(String name, int maxPriority) {
	this(getPlugletsGroup(), name, maxPriority);
    }

    /**
     * Make a new thread group in the given parent thread group.
     *
     * @param parent The parent thread group for this new group.
     * @param name The name of the thread group.
     * @param maxPriority The maximum priority of threads allocated to this group.
     */
    private JvPlugletThreadGroup(ThreadGroup parent, String name, int maxPriority) {
	super(parent, name);
	// ThreadGroup lowers this to the parent's maximum and ignores values outside MIN_PRIORITY to
	// MAX_PRIORITY.
	setMaxPriority(maxPriority);
    }

    /**
     * Get the pluglet main threadgroup.
     */
    private static synchronized ThreadGroup getPlugletsGroup() {
	// Created on first use; synchronized so racing callers share one "pluglets" group, parented to
	// the calling thread's group.
	if ( appletsGroup == null ) {
	    appletsGroup = new ThreadGroup("pluglets");
	}
	
	return appletsGroup;
    }

    public static void letAppletsFinish() {
    }
    
    
}
