/*
 * Concrete binding for the web view layout. mapBindings fills four slots: the root
 * LinearLayoutCompat in slot 0 and the toolbar, title and WebView in slots 1 to 3. The constructor
 * passes them up in the superclass's order, then requests a rebind, which only clears the dirty
 * flag because no view is set from data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.evrolor.activity.R;

public class WebViewTextBindingImpl extends WebViewTextBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  // Maps layout view ids to their index in the bindings array
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.ViewIds.my_toolbar, 1);
    sViewsWithIds.put(R.ViewIds.tvToolbar, 2);
    sViewsWithIds.put(R.ViewIds.browserForProductInfoWebView, 3);
  }

  private final LinearLayoutCompat rootLayout;

  private long mDirtyFlags = -1L;

  public WebViewTextBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));

  }
  private WebViewTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The WebView comes from slot 3 but is the first argument, because the superclass takes it
    // before the toolbar and title.
    super(bindingComponent, root, 0
        , (android.webkit.WebView) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    // Clears the root's plain tag before setRootTag records this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Synchronized so the 64-bit flag is written whole and is seen correctly by hasPendingBindings
    // on any thread.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
