/*
 * Exposes a WebView, a Toolbar and a title TextView from the activity_web_view_text_content layout
 * as public final fields, with static inflate methods that build the binding from that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.evrolor.activity.R;

public abstract class WebViewTextBinding extends ViewDataBinding {
  public final WebView browserWebView;

  public final Toolbar myToolbar;

  public final TextView toolbarTitle;

  protected WebViewTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView browserWebView, Toolbar myToolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browserWebView = browserWebView;
    this.myToolbar = myToolbar;
    this.toolbarTitle = toolbarTitle;
  }

  public static WebViewTextBinding inflate(LayoutInflater inflater) {
    // Passes the default DataBindingComponent, which is null unless the app has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebViewTextBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflated with no parent and not attached, so the caller must place getRoot() itself, for
    // example with setContentView.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_web_view_text_content,
      null, false, component);
  }
}
