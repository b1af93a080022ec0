/*
 * Gives typed access to the views of the activity_melsano_details layout: a search EditText, an
 * ImageView, a LinearLayoutCompat, a RecyclerView, a shimmer container, a Toolbar and a TextView.
 * Each field is final and set once from the constructor arguments. inflate(inflater) resolves the
 * library's default component, and the deprecated overload inflates the layout through the data
 * binding library and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import in.evrolor.activity.R;

/**
 * Holds the seven views of activity_melsano_details, including a ShimmerFrameLayout from the
 * Facebook shimmer library. Constructor order must match whatever subclass supplies these views.
 */
public abstract class MelsanoDetailsBinding extends ViewDataBinding {
  public final EditText edtSearchText;

  public final ImageView imageView;

  public final LinearLayoutCompat linearList;

  public final RecyclerView recyclerView;

  public final ShimmerFrameLayout shimmerLayout;

  public final Toolbar toolbar;

  public final TextView tvEmpty;

  protected MelsanoDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtSearchText, ImageView imageView, LinearLayoutCompat linearList,
      RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout, Toolbar toolbar,
      TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearchText = edtSearchText;
    this.imageView = imageView;
    this.linearList = linearList;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
  }

  public static MelsanoDetailsBinding inflate(LayoutInflater inflater) {
    // The one-argument form is the entry point that needs no component from the caller.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MelsanoDetailsBinding inflate(LayoutInflater inflater,
      Object component) {
    // The parent is null and attachToRoot is false, so the root comes back detached and without
    // parent layout parameters, and the caller must place it in a view hierarchy.
    return (MelsanoDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_melsano_details, null, false, component);
  }
}
