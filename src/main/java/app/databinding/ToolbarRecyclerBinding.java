/*
 * Declares three public final view fields, a RecyclerView, a TextView and a Toolbar, which a
 * subclass supplies through the protected constructor. Unlike the other abstract bindings here, it
 * offers no inflate method.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvNoData;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Stores the views in parameter order after super has stored the component, root and local
     * field count.
     */
    protected ToolbarRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView tvNoData
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvNoData = tvNoData;
        this.toolbar = toolbar;
    }

}
