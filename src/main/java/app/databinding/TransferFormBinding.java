/*
 * Holds eight views of a transfer form as public final fields, set once by the protected
 * constructor from the views a subclass passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TransferFormBinding extends ViewDataBinding {
  public final TextView endDate;

  public final LinearLayoutCompat endDateLayout;

  public final Button eprsClickButton;

  public final Button hdfcTransClick;

  public final RecyclerView mlmTransRecycler;

  public final TextView startDate;

  public final LinearLayoutCompat startDateLayout;

  public final LinearLayout watchoTransTitle;

  /**
   * The two Buttons, the two LinearLayoutCompats and the two date TextViews share types in pairs.
   * Swapping startDate with endDate, or one button with the other, still compiles, so the subclass
   * must keep this exact order.
   */
  protected TransferFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView endDate, LinearLayoutCompat endDateLayout, Button eprsClickButton,
      Button hdfcTransClick, RecyclerView mlmTransRecycler, TextView startDate,
      LinearLayoutCompat startDateLayout, LinearLayout watchoTransTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endDate = endDate;
    this.endDateLayout = endDateLayout;
    this.eprsClickButton = eprsClickButton;
    this.hdfcTransClick = hdfcTransClick;
    this.mlmTransRecycler = mlmTransRecycler;
    this.startDate = startDate;
    this.startDateLayout = startDateLayout;
    this.watchoTransTitle = watchoTransTitle;
  }
}
