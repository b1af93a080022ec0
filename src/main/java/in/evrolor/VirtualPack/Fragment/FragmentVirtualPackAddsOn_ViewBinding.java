/*
 * Binds FragmentVirtualPackAddsOn's search box, list, two buttons and button bar from its root
 * view, and routes clicks on the back and next buttons to the fragment's btnBack and btnNext. The
 * two button views are kept so that unbind can detach their listeners. Unbind sets every bound
 * field to null and throws IllegalStateException if it is called twice.
 */
package in.evrolor.VirtualPack.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.SearchView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import in.evrolor.activity.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentVirtualPackAddsOn_ViewBinding implements Unbinder {
    private FragmentVirtualPackAddsOn target;
    private View backButtonView;
    private View nextButtonView;

    public FragmentVirtualPackAddsOn_ViewBinding(final FragmentVirtualPackAddsOn addsOn, View view) {
        this.target = addsOn;
        addsOn.mSearchView = Utils.findRequiredViewAsType(view, R.id.SearchView, "field 'mSearchView'", SearchView.class);
        addsOn.mRecyclerviewBroadcaster = Utils.findRequiredViewAsType(view, R.id.Recyclerview_Broadcaster, "field 'mRecyclerviewBroadcaster'", RecyclerView.class);
        // Looks the button up as a plain View first so that the same object can carry the click
        // listener; castView then checks that it is a Button before setting the field.
        View backView = Utils.findRequiredView(view, R.id.btn_back, "field 'mBtnBack' and method 'btnBack'");
        addsOn.mBtnBack = Utils.castView(backView, R.id.btn_back, "field 'mBtnBack'", Button.class);
        this.backButtonView = backView;
        // The debouncing listener ignores further clicks until it re-enables itself after handling
        // the current one, so a quick double tap runs btnBack once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                addsOn.btnBack(view);
            }
        });
        View nextView = Utils.findRequiredView(view, R.id.btn_next, "field 'mBtnNext' and method 'btnNext'");
        addsOn.mBtnNext = Utils.castView(nextView, R.id.btn_next, "field 'mBtnNext'", Button.class);
        this.nextButtonView = nextView;
        nextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                addsOn.btnNext(view);
            }
        });
        addsOn.mConstraintButton = Utils.findRequiredViewAsType(view, R.id.ConstraintButton, "field 'mConstraintButton'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        FragmentVirtualPackAddsOn addsOn = this.target;
        if (addsOn != null) {
            this.target = null;
            addsOn.mSearchView = null;
            addsOn.mRecyclerviewBroadcaster = null;
            addsOn.mBtnBack = null;
            addsOn.mBtnNext = null;
            addsOn.mConstraintButton = null;
            // Listeners are removed before the references are dropped, so the button views no
            // longer hold the fragment.
            this.backButtonView.setOnClickListener(null);
            this.backButtonView = null;
            this.nextButtonView.setOnClickListener(null);
            this.nextButtonView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
