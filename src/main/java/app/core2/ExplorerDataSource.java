/*
 * Joins CallableMemberDescriptor and ExplorerHost into one type and declares nothing else.
 */
package app.core2;

public interface ExplorerDataSource
extends app.members.CallableMemberDescriptor,
ExplorerHost {
}
