/*
 * Connects FilterScreeenNewActivity's fields to its views. The constructor finds each id in the
 * given root view and stores it in the activity, and unbind later sets the fields back to null.
 */
package in.evrolor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class FilterScreeenNewActivity_ViewBinding implements Unbinder {
    private FilterScreeenNewActivity target;

    public FilterScreeenNewActivity_ViewBinding(FilterScreeenNewActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted field name goes into that error.
        target.mTextViewHeader = Utils.findRequiredViewAsType(source, R.ViewIds.TextView_Header, "field 'mTextViewHeader'", TextView.class);
        target.mBtnApply = Utils.findRequiredViewAsType(source, R.ViewIds.btn_apply, "field 'mBtnApply'", Button.class);
        target.mExpandableListView = Utils.findRequiredViewAsType(source, R.ViewIds.ExpandableListView, "field 'mExpandableListView'", ExpandableListView.class);
        target.imageBack = Utils.findRequiredViewAsType(source, R.ViewIds.image_back, "field 'imageBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        FilterScreeenNewActivity target = this.target;
        // A second unbind finds target already cleared and throws, so bindings are released once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewHeader = null;
        target.mBtnApply = null;
        target.mExpandableListView = null;
        target.imageBack = null;
    }
}
