/*
 * Abstract data binding for the activity_wobwarrenty_service layout. It holds final references to
 * that layout's title, two LinearLayoutCompat sections, five text views, a RecyclerView and a
 * Toolbar, and offers inflate factories. It declares no variables or binding logic, so any
 * instance, including the one that inflate returns, is a subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class WarrantyServiceBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayoutCompat formLayout;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;
    @NonNull
    public final LinearLayoutCompat listLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Passes the binding component, root and local field count to ViewDataBinding, then stores
     * each view. They are matched by position, and the six TextView parameters share one type, so
     * a wrong order compiles but fills the wrong fields.
     */
    protected WarrantyServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, LinearLayoutCompat formLayout, TextView firstText, TextView secondText,
        TextView thirdText, TextView fourthText, TextView fifthText, LinearLayoutCompat listLayout,
        RecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.formLayout = formLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Delegates with the library's default binding component, which is null unless the app has set
     * one.
     */
    @NonNull
    public static WarrantyServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated; the one-argument form above delegates here.
     */
    @Deprecated
    @NonNull
    public static WarrantyServiceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToParent false, so the caller must place the returned
        // root view itself.
        return ViewDataBinding.<WarrantyServiceBinding>inflateInternal(inflater, in.evrolor.activity.R.layout.activity_wobwarrenty_service, null, false, bindingComponent);
    }
}
