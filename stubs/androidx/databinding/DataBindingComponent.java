// Stand-in for the data binding runtime (androidx.databinding), which no registry serves.
package androidx.databinding;

/** The component that binding adapters are looked up on; the app's layouts need none. */
public interface DataBindingComponent {
}
