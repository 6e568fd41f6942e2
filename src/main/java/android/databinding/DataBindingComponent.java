package android.databinding;

/**
 * The component interface a data binding build generates. No binding adapter in the app or its
 * libraries needs an instance, so it declares no getters.
 */
public interface DataBindingComponent {
}
