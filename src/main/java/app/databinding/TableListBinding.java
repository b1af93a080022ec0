/*
 * Abstract data binding holding five view references from one layout: a TableRow, a ProgressBar, a
 * RecyclerView and two text views. It declares no variables, binding logic or inflate factory, so
 * its instances come from a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TableListBinding extends ViewDataBinding {

    @NonNull
    public final TableRow row;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView headerText;
    @NonNull
    public final AppCompatTextView footerText;

    /**
     * Passes the binding component, root and local field count to ViewDataBinding, then stores the
     * views. They are matched by position, and the two AppCompatTextView parameters share a type,
     * so swapping them still compiles.
     */
    protected TableListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TableRow row, ProgressBar progressBar, RecyclerView recyclerView,
        AppCompatTextView headerText, AppCompatTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.row = row;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.headerText = headerText;
        this.footerText = footerText;
    }
}
