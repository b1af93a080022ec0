// Stand-in for androidx.databinding.DataBinderMapper (databinding-runtime, not served here): maps a
// layout id and its inflated root view to the binding class generated for that layout.
// getLayoutId is not abstract here: the app's mapper does not implement it, so it answers "unknown".
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** The layout id for a "layout/name_0" tag, or 0 when this mapper does not know it. */
    public int getLayoutId(String tag) {
        return 0;
    }

    /** Mappers of libraries this one builds on; DataBindingUtil asks them too. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
