package android.databinding;

/**
 * The component that the generated bindings take. Every binding adapter of this app is static,
 * so it has no members.
 */
public interface DataBindingComponent {
}
