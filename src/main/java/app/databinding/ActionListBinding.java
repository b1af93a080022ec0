/*
 * Abstract data binding that holds four view references from one layout: a button, an image, a
 * RecyclerView list and a title text. It declares no variables or binding logic, so any instance
 * is a subclass that supplies these views through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActionListBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView titleView;

    /**
     * Passes the binding component, root view and local field count to ViewDataBinding, then
     * stores each view. Views are matched by position, so the argument order must stay as
     * declared.
     */
    protected ActionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton actionButton, AppCompatImageView iconView, RecyclerView listView,
        TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.listView = listView;
        this.titleView = titleView;
    }
}
