/*
 * Object that exposes its connectors, refreshes them, and drops all its connexions.
 */
package jive.awt2D;

public interface iJvConnectable2D {
	public abstract iJvConnector2D[] getConnectors();

	public abstract void killConnexions();

	public abstract void updateConnectors();
}
