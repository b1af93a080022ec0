/*
 * Shows a list of channel records as RecyclerView rows, each giving a channel name and a genre
 * name. The constructor keeps the caller's list by reference and builds one inflater from the
 * given context. onCreateViewHolder inflates a row and caches its two text views in the holder,
 * and onBindViewHolder copies the record at the position into them.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.evrolor.Model.packagewisechannel.ChannelsModel;
import in.evrolor.activity.R;

import java.util.List;

public class ChannelListAdapter2 extends RecyclerView.Adapter<ChannelListAdapter2.ChannelViewHolder> {

	private LayoutInflater inflater;
	List<ChannelsModel> channels;
	private Context context;


    /**
     * The list must not be null, because getItemCount calls size on it directly with no check.
     */
    public ChannelListAdapter2(Context context, List<ChannelsModel> channels) {
		inflater = LayoutInflater.from(context);
		this.channels = channels;
		this.context = context;
	}

	@Override
	public void onBindViewHolder(final ChannelViewHolder holder, final int position) {

		holder.channelNameView.setText(channels.get(position).getChannelName());
		holder.genreNameView.setText(channels.get(position).getGenreName());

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

			channelNameView = (TextView)itemView.findViewById(R.id.channelname);
			genreNameView = (TextView)itemView.findViewById(R.id.genreName);
		}
	}
}
