/*
 * Shows subscription apps, each with a name and an icon loaded by Glide, and reports a tapped app
 * to the listener. A row reads the app at its adapter position when clicked, so the tap follows
 * the current list rather than the position used at binding.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import in.evrolor.activity.R;
import in.evrolor.models.ominiwatcho.SubscriptionApp;

import java.util.List;

public class SubscriptionAppAdapter
        extends RecyclerView.Adapter<SubscriptionAppAdapter.ViewHolder> {

    public interface OnAppSelectedListener {
        void onAppSelected(SubscriptionApp app);
    }

    private final Context context;
    private List<SubscriptionApp> apps;
    private final OnAppSelectedListener listener;

    public SubscriptionAppAdapter(Context context,
                                  List<SubscriptionApp> apps,
                                  OnAppSelectedListener listener) {
        this.context = context;
        this.apps = apps;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.subscriptionapp_galery_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SubscriptionApp app = apps.get(position);
        // The icon is loaded only when the app has a non-empty icon URL. Otherwise the name is
        // still shown and the row's image goes back to the placeholder.
        if(app!=null && app.appIconUrl!=null && app.appIconUrl.length()>0) {
            holder.nameView.setText(app.appName);
            ((RequestBuilder) Glide.with(context)
                    .load(app.appIconUrl)
                    .centerCrop())
                    .into(holder.iconView);
        } else {
            // A null entry shows no name instead of throwing.
            holder.nameView.setText(app != null ? app.appName : null);
            // Clearing cancels any Glide request still running for this recycled view, so an icon
            // from an earlier row cannot land here after the placeholder is set.
            Glide.with(context).clear(holder.iconView);
            holder.iconView.setImageResource(R.drawable.placeholder);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return apps == null ? 0 : apps.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public ImageView iconView;

        public ViewHolder(@NonNull View v) {
            super(v);
            nameView = v.findViewById(R.id.name);
            iconView = v.findViewById(R.id.image);

            v.setOnClickListener(view -> {
                // NO_POSITION is reported while the row is being removed or before layout has
                // caught up; such taps are dropped.
                if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onAppSelected(apps.get(getAdapterPosition()));
                }
            });
        }
    }
}
