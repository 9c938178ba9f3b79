// Stand-in for androidx.databinding:databinding-runtime (DataBindingComponent), which no registry serves.
// The app declares no instance binding adapters, so the component has no members.
package androidx.databinding;

/**
 * Carrier of instance binding adapters handed to generated bindings.
 */
public interface DataBindingComponent {
}
