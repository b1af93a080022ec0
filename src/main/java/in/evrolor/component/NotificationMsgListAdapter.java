/*
 * Shows notification messages as rows with a title and a description, inflating each row once and
 * reusing it through a view holder. A message whose getIsRead() is 1 has its title drawn in grey.
 * Otherwise the title is black, and the description is grey in both cases.
 */
package in.evrolor.component;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.model.MsgList;

import java.util.List;

/**
 * @description Adapter to show multiple notification message list
 */

public class NotificationMsgListAdapter extends BaseAdapter {

    /**
     * List of messages to show
     */
    private List<MsgList> mNotificationMessageList;
    private LayoutInflater lInflater;

    /**
     * Constructor.
     */
    public NotificationMsgListAdapter(Context mContext, List<MsgList> mNotificationMessageList) {
        // The inflater is fetched once from the context's system service and reused for every row.
        lInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mNotificationMessageList = mNotificationMessageList;
    }

    /**
     * Get the no of elements in list
     */
    @Override
    public int getCount() {
        // The count comes from the list that was passed in, so the adapter always reflects that
        // list's current size.
        return mNotificationMessageList.size();
    }

    /**
     * Get the view position
     */
    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the MsgList, so callers must index the list themselves
        // to get the message.
        return position;
    }

    /**
     * Get the item id
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Displays custom view
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;
        ViewHolder holder;
        if(convertView == null){
            holder = new ViewHolder();
            // Inflating against the parent with attach set to false applies the parent's layout
            // parameters while leaving it to the list to attach the row.
            v = lInflater.inflate(R.layout.notification_item, parent, false);
            holder.txt_notification_title = (TextView) v.findViewById(R.id.txt_notification_title);
            holder.txt_notification_description = (TextView) v.findViewById(R.id.txt_notification_description);
            v.setTag(holder);
        }
        else{
            holder = (ViewHolder) v.getTag();
        }

        //Show textview on the basis of object in list
        holder.txt_notification_title.setText(mNotificationMessageList.get(position).getTitle());
        holder.txt_notification_description.setText(mNotificationMessageList.get(position).getDescription());
        // Colours are set in both branches because a recycled row keeps the colours of the message
        // it showed before.
        if (mNotificationMessageList.get(position).getIsRead()==1)
        {
            holder.txt_notification_title.setTextColor(Color.parseColor("#aaaaaa"));
            holder.txt_notification_description.setTextColor(Color.parseColor("#aaaaaa"));
        }
        else
        {
            holder.txt_notification_title.setTextColor(Color.parseColor("#000000"));
            holder.txt_notification_description.setTextColor(Color.parseColor("#aaaaaa"));
        }
        return v;
    }

    /**
     * Mapper class
     */
    static class ViewHolder {
        TextView txt_notification_title;
        TextView txt_notification_description;
    }
}
