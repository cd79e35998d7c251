// Stand-in for androidx.databinding.DataBindingComponent (the data-binding runtime, not served): the
// component handed to bindings; the app defines no binding adapters that need one.
package androidx.databinding;

public interface DataBindingComponent {
}
