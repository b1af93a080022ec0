// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, which no registry here
// serves). The app declares no binding adapters that need a component, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
