/*
 * Shows a list of channel records, one row each with the channel name and its old and new channel
 * numbers, reusing row views through a holder kept in the view's tag.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.model.LCN_ORM;

import java.util.ArrayList;

public class LcnListAdapter extends BaseAdapter
{
    private Activity activity;
    private ArrayList<LCN_ORM> lcns;

    public LcnListAdapter(Activity activity, ArrayList<LCN_ORM> lcns)
    {
        this.activity = activity;
        this.lcns = lcns;
    }

    @Override
    public int getCount()
    {
        return lcns.size();
    }

    @Override
    public Object getItem(int position)
    {
        return lcns.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position serves as the id, so ids shift when the list changes.
        return position;
    }

    private class LcnViewHolder
    {
        public TextView channelName;
        public TextView oldLcn;
        public TextView newLcn;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        LcnViewHolder holder;
        if (convertView == null)
        {
            convertView = activity.getLayoutInflater().inflate(R.layout.lcn_list_item, null);
            holder = new LcnViewHolder();
            holder.channelName = (TextView) convertView.findViewById(R.id.txtchannelName);
            holder.oldLcn = (TextView) convertView.findViewById(R.id.txtoldLCN);
            holder.newLcn = (TextView) convertView.findViewById(R.id.txtnewLCN);
            // Storing the holder on the row lets a recycled convertView skip the three
            // findViewById lookups.
            convertView.setTag(holder);
        }
        else
        {
            holder = (LcnViewHolder) convertView.getTag();
        }

        // String.valueOf lets these getters return numbers or objects alike; a null object shows
        // as the text null rather than an empty field.
        holder.channelName.setText(String.valueOf(lcns.get(position).getName()));
        holder.oldLcn.setText(String.valueOf(lcns.get(position).getOldLCN()));
        holder.newLcn.setText(String.valueOf(lcns.get(position).getNewLCN()));

        return convertView;
    }

}
