/*
 * ButterKnife view binding for RecommendedPackActivity. The constructor finds the three views by
 * id in source and assigns them to the activity's fields; findRequiredViewAsType fails if a view
 * is missing or has the wrong type. unbind nulls those fields and drops the target, so a second
 * unbind throws IllegalStateException.
 */
package in.evrolor.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class RecommendedPackActivity_ViewBinding implements Unbinder {
    private RecommendedPackActivity target;

    public RecommendedPackActivity_ViewBinding(RecommendedPackActivity target, View source) {
        this.target = target;

        target.mRecyclerViewPackages = Utils.findRequiredViewAsType(source, R.id.RecyclerView_Packages, "field 'mRecyclerViewPackages'", RecyclerView.class);
        target.mFramelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'mFramelayout'", FrameLayout.class);
        target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTablayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        RecommendedPackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerViewPackages = null;
        target.mFramelayout = null;
        target.mTablayout = null;
    }
}
