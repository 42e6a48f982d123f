/*
 * Empty marker interface: HiltFragmentBase casts its generated Hilt component to this type during
 * attach.
 */
package app.developer;

public interface FragmentComponent {
}
