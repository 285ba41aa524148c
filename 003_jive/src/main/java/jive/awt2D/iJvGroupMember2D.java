/*
 * Member that records the group it belongs to, which can be read and changed.
 */
package jive.awt2D;

public interface iJvGroupMember2D {
	public iJvGroup2D getGroup();

	public void setGroup(iJvGroup2D group);
}
