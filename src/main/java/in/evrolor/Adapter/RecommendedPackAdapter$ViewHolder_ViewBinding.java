/*
 * Looks up the five views of one recommended-pack row and stores them in the fields of its
 * ViewHolder, then clears them again on unbind. Each lookup goes through
 * Utils.findRequiredViewAsType with the row view as source. A missing id or a view of another
 * class therefore fails here at construction instead of leaving a null field for later.
 */
package in.evrolor.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import in.evrolor.activity.R;

import butterknife.internal.Utils;

public class RecommendedPackAdapter$ViewHolder_ViewBinding implements Unbinder {

  private RecommendedPackAdapter.ViewHolder target;

  public RecommendedPackAdapter$ViewHolder_ViewBinding(RecommendedPackAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvChannelPrice = Utils.findRequiredViewAsType(source, R.id.tvChannelPrice, "field 'tvChannelPrice'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.mLayout, "field 'mLayout'", ConstraintLayout.class);
    target.ivRecommendIcon = Utils.findRequiredViewAsType(source, R.id.iv_package_recommanded, "field 'ivRecommendIcon'", ImageView.class);
    target.cvMain = Utils.findRequiredViewAsType(source, R.id.cv_newpack_main, "field 'cvMain'", CardView.class);
  }

  @Override
  public void unbind() {
    RecommendedPackAdapter.ViewHolder target = this.target;
    // unbind may run once per binding. The target reference is dropped before the fields are
    // nulled, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvChannelPrice = null;
    target.mLayout = null;
    target.ivRecommendIcon = null;
    target.cvMain = null;
  }
}
