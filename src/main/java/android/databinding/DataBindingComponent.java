package android.databinding;

/**
 * Written by hand as the data binding plugin would generate it: this app has no binding adapters.
 */
public interface DataBindingComponent {
}
