/*
 * Exposes the icon, content frame, title and toolbar of the dashboard layout as typed fields, and
 * creates instances through inflate without a parent view. It declares no variables, so callers
 * set view contents directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.evrolor.activity.R;

public abstract class MlmDashboardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A subclass passes the four views already located, in this order, and each is stored in the
   * field of the same name.
   */
  protected MlmDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, FrameLayout contentFrame, TextView titleText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.contentFrame = contentFrame;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static MlmDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MlmDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the caller must attach the returned root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_mlmdashboard, null, false, component);
  }
}
