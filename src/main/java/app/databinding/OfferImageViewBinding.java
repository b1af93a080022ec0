/*
 * Exposes the share button, image and toolbar of the activity_offer_image_view layout as final
 * fields. inflate(inflater) fetches the library's default component and forwards to the deprecated
 * overload, which inflates that layout with no parent and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import in.evrolor.activity.R;

public abstract class OfferImageViewBinding extends ViewDataBinding {
  public final AppCompatButton actionShare;

  public final AppCompatImageView imageView;

  public final Toolbar toolbar;

  protected OfferImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionShare, AppCompatImageView imageView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionShare = actionShare;
    this.imageView = imageView;
    this.toolbar = toolbar;
  }

  public static OfferImageViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OfferImageViewBinding inflate(LayoutInflater inflater,
      Object component) {
    // If the library returns a binding that is not a subclass of this type, this cast throws
    // ClassCastException.
    return (OfferImageViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_offer_image_view, null, false, component);
  }
}
