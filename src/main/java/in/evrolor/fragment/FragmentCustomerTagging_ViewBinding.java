/*
 * Binds and releases the five view fields of FragmentCustomerTagging that carry @BindView. The
 * constructor finds each view by ID in the inflated source and casts it, failing if any view is
 * missing. unbind() nulls those fields and clears the target.
 */
package in.evrolor.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;

import in.evrolor.activity.R;

import butterknife.internal.Utils;

public class FragmentCustomerTagging_ViewBinding implements Unbinder {
  private FragmentCustomerTagging target;

  public FragmentCustomerTagging_ViewBinding(FragmentCustomerTagging target, View source) {
    this.target = target;

    target.smsId_value = Utils.findRequiredViewAsType(source, R.id.smsId_value, "field 'smsId_value'", TextView.class);
    target.vc_value = Utils.findRequiredViewAsType(source, R.id.vc_value, "field 'vc_value'", TextView.class);
    target.name_value = Utils.findRequiredViewAsType(source, R.id.name_value, "field 'name_value'", TextView.class);
    target.mobileno_value = Utils.findRequiredViewAsType(source, R.id.mobileno_value, "field 'mobileno_value'", TextView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    FragmentCustomerTagging target = this.target;
    // Once the target has been cleared, any later call throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smsId_value = null;
    target.vc_value = null;
    target.name_value = null;
    target.mobileno_value = null;
    target.expandableListView = null;
  }
}
