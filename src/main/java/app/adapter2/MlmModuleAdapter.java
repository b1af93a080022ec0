/*
 * Presents a fixed menu of four tiles in a RecyclerView, each an icon and a title taken from two
 * parallel arrays indexed by position, and routes a tap to a screen chosen by that position. Tiles
 * 0, 1 and 3 start activities from the stored context, while tile 2 swaps a transaction fragment
 * into a container through the FragmentManager it was given. Tile 1 first asks PinStore for a
 * saved index; if there is none, it has the dashboard activity show an alert instead of opening
 * the recharge screen. The SessionManager obtained in the constructor supplies the entity type
 * handed to the fragment.
 */
package app.adapter2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.MlmTransactionFragment;
import app.session.PinStore;
import util.PrefKeys;
import app.util.SessionManager;

import in.evrolor.activity.EPRSRechargeActivity;
import in.evrolor.activity.MLMDashboardActivity;
import in.evrolor.activity.MLMLoyaltyChartActivity;
import in.evrolor.activity.OminiPackActivity;
import in.evrolor.activity.R;

public final class MlmModuleAdapter extends RecyclerView.Adapter<MlmModuleAdapter.MlmModuleViewHolder> {
    /**
     * Parallel to titles: index i of both arrays describes tile i. getItemCount reads this array's
     * length, so both arrays must keep the same length and the same order as the cases in
     * handleItemClick.
     */
    private final Integer[] icons;
    private final String[] titles;
    private final Context context;
    private final FragmentManager fragmentManager;
    private SessionManager preferences;

    public MlmModuleAdapter(Context mContext, FragmentManager fragmentManager) {
        this.icons = new Integer[]{R.drawable.watcho_icon, R.drawable.ic_recharge, R.drawable.myaccount, R.drawable.diagram};
        // The embedded newlines split the longer titles over two lines in the tile's text view.
        this.titles = new String[]{"Watcho One", "Secondary\n Recharge", "Account\n Details", "Loyalty Chart"};
        this.context = mContext;
        this.fragmentManager = fragmentManager;
        this.preferences = SessionManager.factory.getInstance(mContext);
    }

    @Override
    public MlmModuleAdapter.MlmModuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mlm_item_layout, (ViewGroup) null);
        return new MlmModuleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MlmModuleAdapter.MlmModuleViewHolder holder, final int position) {
        holder.getTitleView().setText(this.titles[position]);
        holder.getIconView().setImageResource(this.icons[position]);
        // The lambda captures this bind's position, which handleItemClick maps to a destination.
        holder.itemView.setOnClickListener((View.OnClickListener) itemView -> handleItemClick(position, MlmModuleAdapter.this, itemView));
    }

    @Override
    public int getItemCount() {
        return this.icons.length;
    }

    /**
     * Dispatches by tile index: 0 opens OminiPackActivity, 1 the recharge screen, 2 the
     * transaction fragment and 3 the loyalty chart; any other index falls through and does
     * nothing.
     */
    private static final void handleItemClick(int position, MlmModuleAdapter adapter, View view) {
        if (position != 0) {
            if (position == 1) {
                if (adapter.context != null) {
                    // Recharge needs a configured account first
                    if (!PinStore.hasSavedIndex(adapter.context)) {
                        Context activityContext = adapter.context;
                        // The alert is shown only when the context is the dashboard activity; from
                        // any other context the tap ends with nothing shown.
                        if (activityContext instanceof MLMDashboardActivity) {
                            ((MLMDashboardActivity) activityContext).showAlertEPRSSetting(activityContext.getString(R.string.account_not_configured));
                        }
                        // Returning here means the recharge activity is not started until PinStore
                        // reports a saved index.
                        return;
                    }
                    Intent rechargeIntent = new Intent(adapter.context, EPRSRechargeActivity.class);
                    adapter.context.startActivity(rechargeIntent);
                    return;
                }
            } else if (position == 2) {
                if (adapter.context != null) {
                    Fragment transFragment = new MlmTransactionFragment();
                    Bundle arguments = new Bundle();
                    SessionManager session = adapter.preferences;
                    // Starts as an empty string, so the fragment receives an EntityType argument
                    // in every case, even when the session has no value for that key.
                    String entityType = "";
                    if (session.getDecryptedString(PrefKeys.getEntityTypeKey()) != null) {
                        session = adapter.preferences;
                        entityType = session.getDecryptedString(PrefKeys.getEntityTypeKey());
                    }

                    arguments.putString("EntityType", entityType);
                    transFragment.setArguments(arguments);
                    FragmentManager manager = adapter.fragmentManager;
                    if (manager != null) {
                        // replace removes whatever fragment is in the container, and the
                        // back-stack entry lets Back restore it. commitAllowingStateLoss still
                        // commits after the activity's state was saved, but that change can be
                        // lost if the state is later restored.
                        manager.beginTransaction().replace(R.id.container_place_holder_mlm, transFragment, "FragmentTransMLM").addToBackStack("FragmentTransMLM").commitAllowingStateLoss();
                    }
                }
            } else if (position == 3) {
                Context loyaltyContext = adapter.context;
                if (loyaltyContext != null) {
                    loyaltyContext.startActivity(new Intent(adapter.context, MLMLoyaltyChartActivity.class));
                }
            }
        } else {
            Intent packIntent = new Intent(adapter.context, OminiPackActivity.class);
            adapter.context.startActivity(packIntent);
        }

    }

    /**
     * A static nested class, so holders keep no reference to the adapter; the card is looked up
     * too, but getters exist only for the icon and the title.
     */
    public static final class MlmModuleViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView titleView;
        private CardView cardView;

        public MlmModuleViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            View view = itemLayoutView.findViewById(R.id.cardll);
            this.cardView = (CardView) view;
            view = itemLayoutView.findViewById(R.id.moduleiv);
            this.iconView = (ImageView) view;
            view = itemLayoutView.findViewById(R.id.moduletxt);
            this.titleView = (TextView) view;
        }

        public final ImageView getIconView() {
            return this.iconView;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }
    }
}
