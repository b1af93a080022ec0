package in.evrolor.Adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.Model.AddsONModel;
import in.evrolor.Model.GetAllPackagewiseChannels.Channel;
import in.evrolor.model.SelectionModel;

import java.util.List;

/**
 * Lists the channels a pack change drops (the loss side of the comparison): name and genre.
 * Only the first itemCount channels are shown. Built with a listener and selectable set, a tap
 * on a row not yet in the selections hands its channel to LossAdapterListener.onChannelSelected,
 * so the user can keep it.
 */
public class ComparissionLossAdapter extends RecyclerView.Adapter<ComparissionLossAdapter.ViewHolder> {
    Context mContext;
    List<Channel> channels;
    List<SelectionModel> selectedModels;
    boolean selectable;
    LossAdapterListener listener;
    int itemCount;

    public ComparissionLossAdapter(Context mContext, List<Channel> channels, int itemCount) {
        this(mContext, channels, null, false, null, itemCount, null);
    }

    public ComparissionLossAdapter(Context mContext, List<Channel> channels, List<SelectionModel> selectedModels,
                                   boolean selectable, LossAdapterListener listener, int itemCount, List<AddsONModel> addOns) {
        this.mContext = mContext;
        this.channels = channels;
        this.selectedModels = selectedModels;
        this.selectable = selectable;
        this.listener = listener;
        this.itemCount = Math.min(itemCount, channels.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gain_info_text_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Channel channel = channels.get(position);
        String name = channel.getChannelNameHD() != null && channel.getChannelNameHD().length() > 0
                ? channel.getChannelNameHD() : channel.getChannelName();
        holder.tvContextInfoDetail.setText(name);
        holder.tvContextInfoGenre.setText(channel.getGenre() != null ? channel.getGenre().getGenreName() : "");
        if (selectable && listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isSelected(channel)) {
                        listener.onChannelSelected(channel);
                    }
                }
            });
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    /** True when the selections already hold this channel (matched by channel id). */
    private boolean isSelected(Channel channel) {
        if (selectedModels == null) {
            return false;
        }
        String channelId = String.valueOf(channel.getChannelID());
        for (SelectionModel model : selectedModels) {
            if (channelId.equals(model.getChannelID())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvContextInfoDetail;
        TextView tvContextInfoGenre;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvContextInfoDetail = itemView.findViewById(R.id.tvContextInfoDetail);
            tvContextInfoGenre = itemView.findViewById(R.id.tvContextInfoGenre);
        }
    }

    public interface LossAdapterListener {
        void onChannelSelected(Channel channel);
    }
}
