// Stand-in for androidx.databinding:databinding-runtime DataBindingComponent: no binding adapter here needs one.
package androidx.databinding;

public interface DataBindingComponent {
}
