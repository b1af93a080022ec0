/*
 * Gives typed, final access to the 21 views of a hotel search layout. It declares no binding
 * variables, so the binding itself writes nothing to these views; any text, visibility or listener
 * has to be set through these fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class HotelVcSearchBinding extends ViewDataBinding {
  public final Button btnRefresh;

  public final LinearLayout detailsLayout;

  public final TextInputEditText etVcNumber;

  /**
   * ivSearchHotel is typed as a TextView, not an ImageView.
   */
  public final TextView ivSearchHotel;

  public final ImageView ivstatus;

  public final LinearLayout llVcStatus;

  public final ConstraintLayout lyActiveConnection;

  public final ConstraintLayout lyHotelAddress;

  public final ConstraintLayout lyHotelName;

  public final ConstraintLayout lyHotelRoom;

  /**
   * In HotelVcSearchBindingImpl this is slot 0, the layout root.
   */
  public final LinearLayout mainLayout;

  public final RelativeLayout rlActiveConnection;

  public final RelativeLayout rlHotelAddress;

  public final RelativeLayout rlHotelName;

  public final RelativeLayout rlHotelRoom;

  public final TextInputLayout tilFullAddress;

  public final TextView txthotelAddress;

  public final TextView txthotelactiveconn;

  public final TextView txthotelname;

  public final TextView txthotelrooms;

  public final TextView vcstatustxt;

  /**
   * Parameters are assigned one to one in this order. The subclass must pass its views in exactly
   * this sequence, because neighbouring parameters often share a type and a swap would still
   * compile. _localFieldCount goes to ViewDataBinding, and HotelVcSearchBindingImpl passes 0.
   */
  protected HotelVcSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRefresh, LinearLayout detailsLayout, TextInputEditText etVcNumber,
      TextView ivSearchHotel, ImageView ivstatus, LinearLayout llVcStatus,
      ConstraintLayout lyActiveConnection, ConstraintLayout lyHotelAddress,
      ConstraintLayout lyHotelName, ConstraintLayout lyHotelRoom, LinearLayout mainLayout,
      RelativeLayout rlActiveConnection, RelativeLayout rlHotelAddress,
      RelativeLayout rlHotelName, RelativeLayout rlHotelRoom, TextInputLayout tilFullAddress,
      TextView txthotelAddress, TextView txthotelactiveconn, TextView txthotelname,
      TextView txthotelrooms, TextView vcstatustxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRefresh = btnRefresh;
    this.detailsLayout = detailsLayout;
    this.etVcNumber = etVcNumber;
    this.ivSearchHotel = ivSearchHotel;
    this.ivstatus = ivstatus;
    this.llVcStatus = llVcStatus;
    this.lyActiveConnection = lyActiveConnection;
    this.lyHotelAddress = lyHotelAddress;
    this.lyHotelName = lyHotelName;
    this.lyHotelRoom = lyHotelRoom;
    this.mainLayout = mainLayout;
    this.rlActiveConnection = rlActiveConnection;
    this.rlHotelAddress = rlHotelAddress;
    this.rlHotelName = rlHotelName;
    this.rlHotelRoom = rlHotelRoom;
    this.tilFullAddress = tilFullAddress;
    this.txthotelAddress = txthotelAddress;
    this.txthotelactiveconn = txthotelactiveconn;
    this.txthotelname = txthotelname;
    this.txthotelrooms = txthotelrooms;
    this.vcstatustxt = vcstatustxt;
  }
}
