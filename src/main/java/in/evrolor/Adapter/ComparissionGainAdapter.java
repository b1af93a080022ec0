package in.evrolor.Adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.Model.GetAllPackagewiseChannels.Channel;

import java.util.List;

/**
 * Lists the channels a pack change adds (the gain side of the comparison): name and genre.
 * Only the first itemCount channels are shown, so callers can show a short preview of the list.
 */
public class ComparissionGainAdapter extends RecyclerView.Adapter<ComparissionGainAdapter.ViewHolder> {
    Context mContext;
    List<Channel> channels;
    int itemCount;

    public ComparissionGainAdapter(Context mContext, List<Channel> channels, int itemCount) {
        this.mContext = mContext;
        this.channels = channels;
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
        Channel channel = channels.get(position);
        // The HD name wins when it is non-empty, as in ContentInfoAdapter.
        String name = channel.getChannelNameHD() != null && channel.getChannelNameHD().length() > 0
                ? channel.getChannelNameHD() : channel.getChannelName();
        holder.tvContextInfoDetail.setText(name);
        holder.tvContextInfoGenre.setText(channel.getGenre() != null ? channel.getGenre().getGenreName() : "");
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
}
