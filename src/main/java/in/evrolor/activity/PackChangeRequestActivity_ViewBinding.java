/*
 * ButterKnife view binding for PackChangeRequestActivity. The constructor finds the four required
 * views in source, assigns them to the activity's fields and sends clicks on tool_back and
 * tool_next to the activity's onClick. unbind clears all of it.
 */
package in.evrolor.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PackChangeRequestActivity_ViewBinding implements Unbinder {
  private PackChangeRequestActivity target;

  private View toolBackView;

  private View toolNextView;

  public PackChangeRequestActivity_ViewBinding(final PackChangeRequestActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tool_back, "field 'mToolBack' and method 'onClick'");
    target.mToolBack = Utils.castView(view, R.id.tool_back, "field 'mToolBack'", TextView.class);
    toolBackView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one burst of taps on back calls
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTextView_ToolBarTitle = Utils.findRequiredViewAsType(source, R.id.new_toolbarTitle, "field 'mTextView_ToolBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tool_next, "field 'mToolNext' and method 'onClick'");
    target.mToolNext = Utils.castView(view, R.id.tool_next, "field 'mToolNext'", TextView.class);
    toolNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mFramelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'mFramelayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PackChangeRequestActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBack = null;
    target.mTextView_ToolBarTitle = null;
    target.mToolNext = null;
    target.mFramelayout = null;

    // The two views are kept in fields only so that their click listeners can be removed here.
    toolBackView.setOnClickListener(null);
    toolBackView = null;
    toolNextView.setOnClickListener(null);
    toolNextView = null;
  }
}
