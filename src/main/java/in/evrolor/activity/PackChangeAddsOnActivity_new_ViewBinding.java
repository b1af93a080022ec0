/*
 * Connects PackChangeAddsOnActivity_new to its layout through ButterKnife: it finds the back,
 * title and next TextViews and the frame layout by id and stores them in the activity's fields.
 * Both toolbar buttons send clicks to the activity's onClick through debounced listeners. unbind
 * reverses this once.
 */
package in.evrolor.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PackChangeAddsOnActivity_new_ViewBinding implements Unbinder {
  private PackChangeAddsOnActivity_new target;

  private View backView;

  private View nextView;

  /**
   * findRequiredView throws if an id is missing from source, naming the field in the message, so a
   * layout change fails at bind time.
   */
  public PackChangeAddsOnActivity_new_ViewBinding(PackChangeAddsOnActivity_new target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tool_back, "field 'mToolbar_Back' and method 'onClick'");
    target.mToolbar_Back = Utils.castView(view, R.id.tool_back, "field 'mToolbar_Back'", TextView.class);
    backView = view;
    // DebouncingOnClickListener drops taps that arrive while an earlier click is still being
    // handled, so a quick double tap on Next advances only one step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mToolbar_Title = Utils.findRequiredViewAsType(source, R.id.new_toolbarTitle, "field 'mToolbar_Title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tool_next, "field 'mToolbar_Next' and method 'onClick'");
    target.mToolbar_Next = Utils.castView(view, R.id.tool_next, "field 'mToolbar_Next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mFramelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'mFramelayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PackChangeAddsOnActivity_new target = this.target;
    // target is nulled on the first call, so a second unbind throws here and does not try to clear
    // listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar_Back = null;
    target.mToolbar_Title = null;
    target.mToolbar_Next = null;
    target.mFramelayout = null;

    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
