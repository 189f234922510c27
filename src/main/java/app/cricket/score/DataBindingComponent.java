package app.cricket.score;

/**
 * The component type the bindings of this app take.
 */
public interface DataBindingComponent extends android.databinding.DataBindingComponent {
}
