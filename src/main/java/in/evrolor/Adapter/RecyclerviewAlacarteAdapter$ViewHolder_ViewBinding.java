package in.evrolor.Adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import in.evrolor.activity.R;

import z1.c_2;

/**
 * The holder fields are assigned from this class, so they must stay non-private in ViewHolder.
 */
public class RecyclerviewAlacarteAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RecyclerviewAlacarteAdapter.ViewHolder target;

    public RecyclerviewAlacarteAdapter$ViewHolder_ViewBinding(RecyclerviewAlacarteAdapter.ViewHolder target, View source) {
        this.target = target;
        target.mtvTitle = c_2.c(source, R.id.tv_title, "field 'mtvTitle'", TextView.class);
        target.mtvAmount = c_2.c(source, R.id.tv_Amount, "field 'mtvAmount'", TextView.class);
        target.mCheckbox = c_2.c(source, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
        target.mRelativeLayout = c_2.c(source, R.id.relativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
        target.mCardView = c_2.c(source, R.id.cardView, "field 'mCardView'", CardView.class);
        target.mImageView_Info = c_2.c(source, R.id.imageView_info, "field 'mImageView_Info'", ImageView.class);
    }

    @Override
    public void unbind() {
        RecyclerviewAlacarteAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mtvTitle = null;
        target.mtvAmount = null;
        target.mCheckbox = null;
        target.mRelativeLayout = null;
        target.mCardView = null;
        target.mImageView_Info = null;
    }
}
