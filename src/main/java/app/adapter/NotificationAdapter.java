/*
 * Shows a list of MsgList notifications whose per-row state comes partly from the list and partly
 * from the NotificationDatabaseHelper singleton. Title and description are taken from the
 * in-memory list. The favourite flag, type, button title and read flag are looked up in the
 * database by the row's id on every bind. Row clicks toggle the favourite flag or delete the
 * notification from both the database and the list. The action button opens the record's
 * redirection target as a browser link, an in-app web view or the dashboard. The list belongs to
 * the caller and is changed in place when a row is deleted.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.activity.WebViewActivity;
import in.evrolor.model.MsgList;
import in.evrolor.notificationdb.NotificationDatabaseHelper;

import java.util.List;

public class NotificationAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * Shared with the caller; deleteNotification removes entries from it directly.
     */
    private final List<MsgList> notifications;
    private final NotificationDatabaseHelper db;
    private final Context context;

    public NotificationAdapter(Context context, List<MsgList> notifications) {

        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.notifications = notifications;
        // One shared helper instance serves every lookup and update made by this adapter.
        db = NotificationDatabaseHelper.Companion.getInstance(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return notifications.size();
    }

    @Override
    public Object getItem(int pos) {
        // Returns the boxed position, not the MsgList at that position.
        return pos;
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        try {
            ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.notification_item, parent, false);
                holder.titleView = (TextView) view.findViewById(R.id.txt_notification_title);
                holder.descriptionView = (TextView) view.findViewById(R.id.txt_notification_description);
                holder.payNowView = (TextView) view.findViewById(R.id.pay_now_tv);
                holder.likeIcon = (ImageView) view.findViewById(R.id.like_iv);
                holder.crossIcon = (ImageView) view.findViewById(R.id.cross_iv);
                holder.rootLayout = (LinearLayout) view.findViewById(R.id.root_layout);

                view.setTag(holder);

            } else {
                holder = (ViewHolder) view.getTag();

            }

            // Listeners are set on every bind because a recycled row still carries the listeners
            // of the position it last showed.
            holder.crossIcon.setOnClickListener(v -> deleteNotification(position, v));

            holder.titleView.setText(notifications.get(position).getTitle());
            holder.descriptionView.setText(notifications.get(position).getDescription());

            // Only a read flag of exactly 1 gives the lighter title colour; any other value gives
            // the darker one.
            if (notifications.get(position).getIsRead() == 1) {
                holder.titleView.setTextColor(Color.parseColor("#aaaaaa"));

            } else{
                holder.titleView.setTextColor(Color.parseColor("#000000"));
            }
            holder.descriptionView.setTextColor(Color.parseColor("#aaaaaa"));

            // The holder is passed along so toggleLike can swap the icon at once, without waiting
            // for a rebind.
            holder.likeIcon.setOnClickListener(v -> toggleLike(position, holder, v));

            // A flag of 0 shows heart_red and anything else shows heart_fill, the same mapping
            // toggleLike applies after writing.
            if (db.isFavorite(context, notifications.get(position).getId()) == 0) {
                holder.likeIcon.setImageResource(R.drawable.heart_red);
            } else {
                holder.likeIcon.setImageResource(R.drawable.heart_fill);
            }


            holder.payNowView.setOnClickListener(v -> onPayNowClicked(position, v));


            // If no stored record matches the id, the button visibility and background keep
            // whatever the recycled view last had.
            MsgList msgData = db.getNotificationById(context, notifications.get(position).getId());

            if (msgData != null) {

                // Only "offer" and "alert" types, matched case-insensitively, can show the button,
                // and only when its title is non-null and non-empty.
                if (msgData.getType().equalsIgnoreCase("offer") || msgData.getType().equalsIgnoreCase("alert")) {

                    holder.payNowView.setText(msgData.getButtonTitle());
                    if (!(msgData.getButtonTitle() == null) && !msgData.getButtonTitle().isEmpty()) {
                        holder.payNowView.setVisibility(View.VISIBLE);
                    } else {
                        holder.payNowView.setVisibility(View.GONE);
                    }

                } else {
                    holder.payNowView.setVisibility(View.GONE);
                }

                // Unread records get their own background; every other read value uses the
                // selector background.
                if (msgData.getIsRead() == 0) {
                    holder.rootLayout.setBackgroundResource(R.drawable.unread_notification);
                } else {
                    holder.rootLayout.setBackgroundResource(R.drawable.notification_background_selector);
                }
            }
        } catch (Exception exp){
            exp.printStackTrace();
        }
        return view;
    }

    /**
     * Delegates to openNotificationLink, which re-reads the record rather than relying on what the
     * row displayed.
     */
    private void onPayNowClicked(int position, View v) {
        openNotificationLink(position);
    }


    /**
     * Handles three redirection types, matched case-insensitively: "Browser", "URL" and "APP". A
     * null or unrecognised type, or a missing record, starts nothing.
     */
    private void openNotificationLink(int position)
    {
        MsgList msgData = db.getNotificationById(context, notifications.get(position).getId());

        if (msgData != null) {
            String redirectionType = msgData.getRedirectionType();
            String redirectionName = msgData.getRedirectionName();

            if (redirectionType != null && redirectionType.equalsIgnoreCase("Browser")) {


                // Links containing this prefix are opened with a plain ACTION_VIEW intent, without
                // the extra header bundle.
                if (redirectionName.contains("https://play.google.com")) {

                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(redirectionName));
                    context.startActivity(i);

                } else {

                    try {

                        Uri uri = Uri.parse(redirectionName);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        Bundle headerData = new Bundle();

                        // The bundle goes in as Browser.EXTRA_HEADERS, so browsers that honour
                        // that extra send a "source" header with the request.
                        headerData.putString("source", "MT");

                        intent.putExtra(Browser.EXTRA_HEADERS, headerData);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        // No browser could take the link, so open it in the in-app web view
                        Intent i = new Intent(context, WebViewActivity.class);
                        i.putExtra("web_url", redirectionName);
                        context.startActivity(i);

                        e.printStackTrace();
                    }

                }
            } else if (redirectionType != null && redirectionType.equalsIgnoreCase("URL")) {


                try {

                    // The in-app web view receives the address in "web_url", plus
                    // "fromWhereLinkType" set to "URL".
                    Intent i = new Intent(context, WebViewActivity.class);
                    i.putExtra("web_url", redirectionName);
                    i.putExtra("fromWhereLinkType", "URL");
                    context.startActivity(i);

                } catch (Exception e) {

                    Intent i = new Intent(context, WebViewActivity.class);
                    i.putExtra("web_url", redirectionName);
                    i.putExtra("fromWhereLinkType", "URL");
                    context.startActivity(i);


                    e.printStackTrace();
                }

            } else if (redirectionType != null && redirectionType.equalsIgnoreCase("APP")) {



                // Opens the dashboard with no extras; redirectionName is not used for this type.
                Intent i = new Intent(context, BaseDashboardActivity.class);
                context.startActivity(i);


            }
        }
    }
    /**
     * Reads the current flag from the database and flips it. A flag of 1 becomes 0 and shows
     * heart_red; any other value becomes 1 and shows heart_fill.
     */
    private void toggleLike(int position, ViewHolder holder, View v)
    {
        if (db.isFavorite(context, notifications.get(position).getId()) == 1) {

            holder.likeIcon.setImageResource(R.drawable.heart_red);
            db.setFavorite(context, 0, notifications.get(position).getId());

        } else {

            holder.likeIcon.setImageResource(R.drawable.heart_fill);
            db.setFavorite(context, 1, notifications.get(position).getId());

        }
    }
    /**
     * The id is read from the list before removal, so the database delete must come first.
     * remove(int) then drops the entry by index, and notifyDataSetChanged rebinds the rows so
     * later positions shift down.
     */
    private void deleteNotification(int position, View v)
    {
        db.deleteNotification(context, notifications.get(position).getId());
        notifications.remove(position);
        notifyDataSetChanged();
    }
    /**
     * Caches the row's child views; it is stored as the view tag so recycled rows skip the
     * findViewById lookups.
     */
    static class ViewHolder {
        TextView titleView;
        TextView descriptionView;
        TextView payNowView;
        ImageView likeIcon, crossIcon;

        LinearLayout rootLayout;
    }

}
