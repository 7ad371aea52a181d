package android.databinding;

/**
 * The component interface that the data binding compiler generates for an app. No binding of this
 * app uses binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
