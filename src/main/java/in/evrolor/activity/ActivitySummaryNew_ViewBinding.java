package in.evrolor.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import z1.c_2;

public class ActivitySummaryNew_ViewBinding implements Unbinder {
  private ActivitySummaryNew target;

  public ActivitySummaryNew_ViewBinding(ActivitySummaryNew target, View source) {
    this.target = target;

    target.mToolBack = c_2.c(source, R.id.tool_back, "field 'mToolBack'", TextView.class);
    target.mToolbarTitle = c_2.c(source, R.id.new_toolbarTitle, "field 'mToolbarTitle'", TextView.class);
    target.mToolNext = c_2.c(source, R.id.tool_next, "field 'mToolNext'", TextView.class);
    target.mFramelayout = c_2.c(source, R.id.framelayout, "field 'mFramelayout'", FrameLayout.class);
  }

  @Override
  public void a() {
    ActivitySummaryNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBack = null;
    target.mToolbarTitle = null;
    target.mToolNext = null;
    target.mFramelayout = null;
  }
}
