/* Stand-in for the data-binding runtime: the component type the bindings pass along (always null here). */
package androidx.databinding;

public interface DataBindingComponent {
}
