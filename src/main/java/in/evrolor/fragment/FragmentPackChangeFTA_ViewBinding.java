/*
 * Connects a FragmentPackChangeFTA instance to the views of its inflated layout, and later
 * disconnects it. The constructor looks up each view by id inside source, casts it to the field's
 * type and stores it on the fragment. Eight of those views also get a debouncing click listener
 * that forwards to the fragment's single onClick method, so that method has to tell the views
 * apart, for example by id. unbind reverses all of this and may run only once per binding, after
 * the constructor has finished.
 */
package in.evrolor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import in.evrolor.activity.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentPackChangeFTA_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private FragmentPackChangeFTA target;

  /**
   * The clickable views are kept in their own fields only so that unbind can remove the listeners
   * it attached. The fragment's view fields are cleared separately.
   */
  private View filterContentClickView;

  private View viewAllClickView;

  private View filterGainClickView;

  private View filterLossClickView;

  private View submitClickView;

  private View broadcasterClickView;

  private View gainClickView;

  private View lossClickView;

  public FragmentPackChangeFTA_ViewBinding(final FragmentPackChangeFTA target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws an exception naming the quoted field when the id is
    // absent from source or the view has another type. A layout missing any of these ids therefore
    // cannot be bound at all.
    target.mSpinner_Language = Utils.findRequiredViewAsType(source, R.id.spn_language, "field 'mSpinner_Language'", Spinner.class);
    target.mSpinner_FtaPackage = Utils.findRequiredViewAsType(source, R.id.spn_fta_package, "field 'mSpinner_FtaPackage'", Spinner.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.SearchView, "field 'mSearchView'", SearchView.class);
    // A view that is both a field and a click target is fetched once as a plain View and then cast
    // for the field. That same object receives the listener.
    view = Utils.findRequiredView(source, R.id.filter_content, "field 'mTextView_FilterContent' and method 'onClick'");
    target.mTextView_FilterContent = Utils.castView(view, R.id.filter_content, "field 'mTextView_FilterContent'", TextView.class);
    filterContentClickView = view;
    // The debouncing listener ignores further clicks on any debounced view until a re-enable task
    // posted to the main thread has run. A fast double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTextView_NoRecord = Utils.findRequiredViewAsType(source, R.id.no_rec_content, "field 'mTextView_NoRecord'", TextView.class);
    target.mRecyclerView_ContentInfo = Utils.findRequiredViewAsType(source, R.id.recycler_view_list_Content_info, "field 'mRecyclerView_ContentInfo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_ViewAll, "field 'mTextView_ViewAll' and method 'onClick'");
    target.mTextView_ViewAll = Utils.castView(view, R.id.tv_ViewAll, "field 'mTextView_ViewAll'", TextView.class);
    viewAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mTextView_Gain and mTextView_Loss are only looked up. The separate tv_gain and tv_loss views
    // further down are the ones that receive clicks.
    target.mTextView_Gain = Utils.findRequiredViewAsType(source, R.id.tv_fragmentOptionTwo_gain, "field 'mTextView_Gain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.filter_gain, "field 'mTextView_FilterGain' and method 'onClick'");
    target.mTextView_FilterGain = Utils.castView(view, R.id.filter_gain, "field 'mTextView_FilterGain'", TextView.class);
    filterGainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecyclerView_Pros = Utils.findRequiredViewAsType(source, R.id.recycler_view_list_Content_info_pros, "field 'mRecyclerView_Pros'", RecyclerView.class);
    target.mTextView_Loss = Utils.findRequiredViewAsType(source, R.id.tv_fragmentOptionTwo_loss, "field 'mTextView_Loss'", TextView.class);
    view = Utils.findRequiredView(source, R.id.filter_loss, "field 'mTextView_Filterloss' and method 'onClick'");
    target.mTextView_Filterloss = Utils.castView(view, R.id.filter_loss, "field 'mTextView_Filterloss'", TextView.class);
    filterLossClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTextView_ContentInfoTotal = Utils.findRequiredViewAsType(source, R.id.ContentInfo_Total, "field 'mTextView_ContentInfoTotal'", TextView.class);
    target.mRecyclerView_Cons = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_Cons, "field 'mRecyclerView_Cons'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mButton_Submit' and method 'onClick'");
    target.mButton_Submit = Utils.castView(view, R.id.btn_submit, "field 'mButton_Submit'", Button.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_broadcaster, "field 'mButton_Broadcaster' and method 'onClick'");
    target.mButton_Broadcaster = Utils.castView(view, R.id.btn_broadcaster, "field 'mButton_Broadcaster'", Button.class);
    broadcasterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gain, "field 'tv_gain' and method 'onClick'");
    target.tv_gain = Utils.castView(view, R.id.tv_gain, "field 'tv_gain'", TextView.class);
    gainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loss, "field 'tv_loss' and method 'onClick'");
    target.tv_loss = Utils.castView(view, R.id.tv_loss, "field 'tv_loss'", TextView.class);
    lossClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before anything else. A second call
    // therefore throws IllegalStateException instead of clearing the fields again.
    FragmentPackChangeFTA target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the view hierarchy. Reading any
    // of them after this yields null until a new binding fills them.
    target.mSpinner_Language = null;
    target.mSpinner_FtaPackage = null;
    target.mSearchView = null;
    target.mTextView_FilterContent = null;
    target.mTextView_NoRecord = null;
    target.mRecyclerView_ContentInfo = null;
    target.mTextView_ViewAll = null;
    target.mTextView_Gain = null;
    target.mTextView_FilterGain = null;
    target.mRecyclerView_Pros = null;
    target.mTextView_Loss = null;
    target.mTextView_Filterloss = null;
    target.mTextView_ContentInfoTotal = null;
    target.mRecyclerView_Cons = null;
    target.mButton_Submit = null;
    target.mButton_Broadcaster = null;
    target.tv_gain = null;
    target.tv_loss = null;

    // Removing each listener breaks the path from the view back to the fragment through the
    // anonymous listener. Only then is the binding's own reference to the view dropped.
    filterContentClickView.setOnClickListener(null);
    filterContentClickView = null;
    viewAllClickView.setOnClickListener(null);
    viewAllClickView = null;
    filterGainClickView.setOnClickListener(null);
    filterGainClickView = null;
    filterLossClickView.setOnClickListener(null);
    filterLossClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    broadcasterClickView.setOnClickListener(null);
    broadcasterClickView = null;
    gainClickView.setOnClickListener(null);
    gainClickView = null;
    lossClickView.setOnClickListener(null);
    lossClickView = null;
  }
}
