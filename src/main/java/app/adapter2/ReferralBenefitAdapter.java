/*
 * Lists referral benefit rows with four fields each: level, installation login, count and amount,
 * read by position from a list held by reference. Each bind also writes those four values and the
 * list size to DebugLog.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.evrolor.activity.R;
import in.evrolor.models.mlm_dealer.ReferelResult;

import java.util.ArrayList;

import app.util.DebugLog;

/**
 * The type Referral benefit adapter.
 */
public final class ReferralBenefitAdapter extends RecyclerView.Adapter<ReferralBenefitAdapter.ViewHolder> {

    private final Context context;
    /**
     * Held by reference; the caller's list is what getItemCount and onBindViewHolder read.
     */
    private final ArrayList<ReferelResult> referrals;

    /**
     * Instantiates a new Referral benefit adapter.
     *
     * @param mContext           the m context
     * @param referelBenifitList the referral benefit list
     */
    public ReferralBenefitAdapter(Context mContext, ArrayList<ReferelResult> referelBenifitList) {
        this.context = mContext;
        this.referrals = referelBenifitList;
    }


    @Override
    public void onBindViewHolder(ReferralBenefitAdapter.ViewHolder holder, int position) {
        // Level and InstallationLogin are public fields passed to setText as they are.
        holder.getLevelView().setText(referrals.get(position).Level);
        holder.getInstallationLoginView().setText(referrals.get(position).InstallationLogin);
        // Concatenating with an empty string gives the value's text form, so 3 becomes "3"; an int
        // passed straight to setText would be taken as a string resource id instead.
        holder.getCountView().setText(referrals.get(position).Count+"");
        holder.getAmountView().setText(referrals.get(position).Amount+"");

        // Five log lines per bind, repeated for every row each time it is bound again while
        // scrolling.
        DebugLog.logInfo("Levele","Level: "+referrals.get(position).Level);
        DebugLog.logInfo("InstallationLogin","InstallationLogin: "+referrals.get(position).InstallationLogin);
        DebugLog.logInfo("Countt","Count: "+referrals.get(position).Count);
        DebugLog.logInfo("amteprs","amteprs: "+referrals.get(position).Amount);
        DebugLog.logInfo("sizeee",referrals.size()+"");
    }

    @Override
    public ReferralBenefitAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated against the RecyclerView without attaching, so the root's layout params
        // apply.
        View itemLayoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.referel_item_layout, viewGroup, false);

        return new ReferralBenefitAdapter.ViewHolder(itemLayoutView);
    }

    @Override
    public int getItemCount()
    {
        // referrals must not be null.
        return referrals.size();
    }

    /**
     * The type View holder.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {

        private TextView levelView;
        private TextView installationLoginView;
        private TextView countView;
        private TextView amountView;


        /**
         * Instantiates a new View holder.
         *
         * @param itemLayoutView the item layout view
         */
        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);

            // The findViewById results are assigned without checks; a layout without one of these
            // ids leaves that field null, and the bind would then throw.
            levelView = itemLayoutView.findViewById(R.id.level);

            installationLoginView = itemLayoutView.findViewById(R.id.inslogin);
            countView = itemLayoutView.findViewById(R.id.count);
            amountView = itemLayoutView.findViewById(R.id.amteprs);
        }


        public final TextView getAmountView() {
            return this.amountView;
        }

        public final TextView getCountView() {
            return this.countView;
        }

        public final TextView getInstallationLoginView() {
            return this.installationLoginView;
        }

        public final TextView getLevelView() {
            return this.levelView;
        }

    }
}
