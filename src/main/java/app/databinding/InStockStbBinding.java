/*
 * Declares the three views of the fragment_in_stock_stb layout: an AppCompatEditText, a
 * RecyclerView and a TextView, each final and set once by the constructor. The three-argument
 * inflate() fetches the library's default component and forwards to the deprecated four-argument
 * form, which inflates that layout and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.evrolor.activity.R;

public abstract class InStockStbBinding extends ViewDataBinding {
  public final AppCompatEditText edtSearch;

  public final RecyclerView rvInStockStb;

  public final TextView tvNoRecordFound;

  protected InStockStbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText edtSearch, RecyclerView rvInStockStb, TextView tvNoRecordFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearch = edtSearch;
    this.rvInStockStb = rvInStockStb;
    this.tvNoRecordFound = tvNoRecordFound;
  }

  public static InStockStbBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The parent and the attach flag pass through unchanged, so with attachToRoot false the view
    // is built against root's layout parameters but not added to it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InStockStbBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (InStockStbBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_in_stock_stb, root, attachToRoot, component);
  }
}
