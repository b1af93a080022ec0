/*
 * Exposes the views of the activity_dcr_code_share layout as final fields: a toolbar, a
 * pull-to-refresh container, a list and two texts. It also inflates that layout through the data
 * binding library. A generated subclass supplies the views to the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.evrolor.activity.R;

public abstract class DcrCodeShareBinding extends ViewDataBinding {

    public final SwipeRefreshLayout pullToRefresh;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView tvCodeExpireHint;
    public final TextView noDataFound;


    protected DcrCodeShareBinding(Object bindingComponent, View root, int localFieldCount,
            SwipeRefreshLayout pullToRefresh,
            RecyclerView recyclerView, Toolbar toolbar, TextView tvCodeExpireHint,
            TextView noDataFound) {
        super(bindingComponent, root, localFieldCount);
        this.pullToRefresh = pullToRefresh;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvCodeExpireHint = tvCodeExpireHint;
        this.noDataFound = noDataFound;
    }

    /**
     * Uses the app-wide default binding component, if one was set, and delegates to the
     * two-argument form.
     */
    public static DcrCodeShareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and with attachToRoot false. The caller must therefore place the
     * returned root view itself, for example through setContentView.
     */
    @Deprecated
    public static DcrCodeShareBinding inflate(LayoutInflater inflater, Object component) {
        return (DcrCodeShareBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_dcr_code_share, null, false, component);
    }
}
