/*
 * Holds direct references to the toolbar, list and empty-state text of the earn-more screen
 * layout, and inflates that layout into a binding. The constructor only stores the views it is
 * handed, and a subclass resolves them from the view tree. Callers use inflate, which supplies the
 * library's default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.evrolor.activity.R;

public abstract class ActivityEarnMoreBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView emptyView;

    protected ActivityEarnMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , Toolbar toolbar
        , TextView emptyView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
                this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.emptyView = emptyView;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a window
     * or container itself.
     */
    public static ActivityEarnMoreBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ActivityEarnMoreBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        return (ActivityEarnMoreBinding)inflateInternal(inflater, R.layout.activity_earn_more, null, false, component);
    }

}
