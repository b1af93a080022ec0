/*
 * Connects ActivitySummaryNew's four @BindView fields to views found in the given source view, and
 * clears them again. The constructor looks up each id and checks its type through
 * Utils.findRequiredViewAsType. unbind nulls the fields and may run only once: a second call finds
 * target null and throws IllegalStateException.
 */
package in.evrolor.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class ActivitySummaryNew_ViewBinding implements Unbinder {
  private ActivitySummaryNew target;

  public ActivitySummaryNew_ViewBinding(ActivitySummaryNew target, View source) {
    this.target = target;

    target.mToolBack = Utils.findRequiredViewAsType(source, R.id.tool_back, "field 'mToolBack'", TextView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.new_toolbarTitle, "field 'mToolbarTitle'", TextView.class);
    target.mToolNext = Utils.findRequiredViewAsType(source, R.id.tool_next, "field 'mToolNext'", TextView.class);
    target.mFramelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'mFramelayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ActivitySummaryNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBack = null;
    target.mToolbarTitle = null;
    target.mToolNext = null;
    target.mFramelayout = null;
  }
}
