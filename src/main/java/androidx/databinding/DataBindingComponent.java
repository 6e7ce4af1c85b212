package androidx.databinding;

/**
 * The component the data-binding compiler generates to hand instance binding adapters to the
 * bindings. All of this app's adapters are static, so it declares nothing.
 */
public interface DataBindingComponent {
}
