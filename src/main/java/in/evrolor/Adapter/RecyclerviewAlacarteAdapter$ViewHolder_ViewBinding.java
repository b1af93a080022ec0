/*
 * Connects the six view fields of the adapter's ViewHolder to views in its item layout and later
 * clears them. ButterKnife.bind in the ViewHolder constructor finds this class by its name; the
 * constructor here looks up each id under the item's root view, and unbind nulls every field and
 * may run only once per binding.
 */
package in.evrolor.Adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import in.evrolor.activity.R;

import butterknife.internal.Utils;

public class RecyclerviewAlacarteAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RecyclerviewAlacarteAdapter.ViewHolder target;

    /**
     * findRequiredViewAsType throws if an id is absent or the view has another type, and the
     * quoted field name goes into that exception's message.
     */
    public RecyclerviewAlacarteAdapter$ViewHolder_ViewBinding(RecyclerviewAlacarteAdapter.ViewHolder target, View source) {
        this.target = target;
        target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mtvTitle'", TextView.class);
        target.mtvAmount = Utils.findRequiredViewAsType(source, R.id.tv_Amount, "field 'mtvAmount'", TextView.class);
        target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
        target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
        target.mCardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'mCardView'", CardView.class);
        target.mImageView_Info = Utils.findRequiredViewAsType(source, R.id.imageView_info, "field 'mImageView_Info'", ImageView.class);
    }

    @Override
    public void unbind() {
        RecyclerviewAlacarteAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields is what makes a second unbind reach the exception
        // above.
        this.target = null;
        target.mtvTitle = null;
        target.mtvAmount = null;
        target.mCheckbox = null;
        target.mRelativeLayout = null;
        target.mCardView = null;
        target.mImageView_Info = null;
    }
}
