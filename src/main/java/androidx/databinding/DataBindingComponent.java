package androidx.databinding;

/**
 * The component interface that the data binding compiler generates; no binding adapters here
 * need one, so it is empty.
 */
public interface DataBindingComponent {
}
