package in.evrolor.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.evrolor.Model.GetAllPackagewiseChannels.Channel;
import in.evrolor.activity.R;

import java.util.List;

/**
 * Shows one row per channel of a pack: the channel name and its category. The pack-change screens
 * fill the category with the channel's genre name before building this adapter. The list is kept
 * by reference and must not be null.
 */
public class ChannelListAdapter extends RecyclerView.Adapter<ChannelListAdapter.ChannelViewHolder> {

    private LayoutInflater inflater;
    List<Channel> channels;
    private Context context;

    public ChannelListAdapter(Context context, List<Channel> channels) {
        inflater = LayoutInflater.from(context);
        this.channels = channels;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final ChannelViewHolder holder, final int position) {
        holder.channelNameView.setText(channels.get(position).getChannelName());
        holder.genreNameView.setText(channels.get(position).getChannelCategory());
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.channel_custom_layout, parent, false);
        return new ChannelViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    class ChannelViewHolder extends RecyclerView.ViewHolder {
        TextView channelNameView, genreNameView;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            channelNameView = (TextView) itemView.findViewById(R.id.channelname);
            genreNameView = (TextView) itemView.findViewById(R.id.genreName);
        }
    }
}
