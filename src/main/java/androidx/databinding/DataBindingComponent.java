package androidx.databinding;

/**
 * The binding component type the data binding runtime expects; this app's layouts use no binding
 * adapters that need an instance, so it declares nothing.
 */
public interface DataBindingComponent {
}
