/*
 * Shows channel rows in a RecyclerView, each labelled with its HD name or else "name - type", and
 * lets the user search and remove them. Two lists are kept: allChannels is what the filter
 * searches and filteredChannels is what the rows show, and both start as the same list object. The
 * filter and the remove dialog both end in updateChannels, which swaps the shown list, sets the
 * row count and redraws everything, and both report the new size to the CountListener. A remove
 * icon appears only in multi-select mode, and confirming it calls the RemoveListener before the
 * row is dropped from the lists.
 */
package in.evrolor.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.store.SelectionRepository;

import in.evrolor.Model.AddsONModel;
import in.evrolor.Model.GetAllPackagewiseChannels.Channel;
import in.evrolor.activity.R;
import in.evrolor.model.SelectionModel;

import java.util.ArrayList;
import java.util.List;

public class ContentInfoAdapter extends RecyclerView.Adapter<ContentInfoAdapter.ViewHolder> implements Filterable {

    /**
     * Full channel list that the filter searches. Removals reach it either through the shared list
     * object or through the explicit remove in the OK handler.
     */
    ArrayList<Channel> allChannels = new ArrayList<>();
    /**
     * Rows currently shown. It is replaced by updateChannels and by filter results, and it shrinks
     * in place when a row is removed.
     */
    ArrayList<Channel> filteredChannels = new ArrayList<>();
    List<AddsONModel> addOns = new ArrayList<>();

    Context context;
    View rowView;
    boolean multiSelectMode;
    List<SelectionModel> selectedServices;
    RemoveListener removeListener;
    /**
     * Row count reported to RecyclerView. It comes from the caller's packageCount, not from the
     * list, until a removal or a filter sets it to the list size.
     */
    int itemCount;
    CountListener countListener;

    private SelectionRepository dataHelper;

    public interface RemoveListener {
        public void onServiceRemoved(String serviceId, int position);
    }

    public interface CountListener {
        public void onCountChanged(int count);
    }

    /**
     * Full constructor for multi-select lists. selectedServices decides which rows get a remove
     * icon, and removeListener is told of each confirmed removal.
     */
    public ContentInfoAdapter(Context c, ArrayList<Channel> contextDetails, List<SelectionModel> selectedServices, boolean multiSelectMode, RemoveListener listener, int packageCount, List<AddsONModel> addOnList, CountListener countListener) {
        this.context = c;
        this.allChannels = contextDetails;
        this.filteredChannels = contextDetails;
        this.multiSelectMode = multiSelectMode;
        this.selectedServices = selectedServices;
        this.removeListener = listener;
        this.itemCount = packageCount;
        this.addOns = addOnList;
        this.countListener = countListener;
        dataHelper = new SelectionRepository(c);
    }

    /**
     * Leaves multiSelectMode false, so onBindViewHolder keeps every remove icon hidden and never
     * reads the selection list while binding.
     */
    public ContentInfoAdapter(Context c, ArrayList<Channel> contentDetail, int packageCount, CountListener countListener) {
        this.context = c;
        this.allChannels = contentDetail;
        this.filteredChannels = contentDetail;
        this.itemCount = packageCount;
        this.countListener = countListener;
        dataHelper = new SelectionRepository(c);
    }

    /**
     * Replaces the shown list and row count and redraws all rows, and any exception is printed and
     * otherwise ignored. It does not touch allChannels, so a later empty search still brings back
     * the full list.
     */
    public void updateChannels(ArrayList<Channel> contentDetail, int packageCount) {
        try {
            this.filteredChannels = contentDetail;
            this.itemCount = packageCount;
            notifyDataSetChanged();
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        rowView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.activity_context_info_text_view, parent, false);
        return new ViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Holders are recycled, so the text and icon are reset before binding. If the list is
        // empty or anything below throws, the row keeps this blank state.
        holder.tvContextInfoDetail.setText("");
        holder.mImageViewRemove.setVisibility(View.GONE);

        try {
            if (filteredChannels.size() > 0) {
                Channel contextDetail = filteredChannels.get(position);

                String channelNameNType = new StringBuilder().append(contextDetail.getChannelName()).append
                        (" - ").append(contextDetail.getChannelType()).toString();

                // For example, name "News", type "SD" and an empty HD name give "News - SD", while
                // a non-empty HD name is shown as it is.
                String channelNameHDNType = contextDetail.getChannelNameHD() != null && contextDetail.getChannelNameHD().length() > 0 ? contextDetail.getChannelNameHD() : channelNameNType;

                holder.tvContextInfoDetail.setText(channelNameHDNType);

                if (multiSelectMode) {
                    // With no selections, the channel's own isRemoveable flag decides whether the
                    // icon shows.
                    if (selectedServices.isEmpty()) {
                        if (filteredChannels.get(position).isRemoveable())
                            holder.mImageViewRemove.setVisibility(View.VISIBLE);
                        else
                            holder.mImageViewRemove.setVisibility(View.GONE);
                    } else {
                        // With selections, only selected services and add-ons get a remove icon
                        holder.mImageViewRemove.setVisibility(View.GONE);

                        for (int i = 0; i < selectedServices.size(); i++) {
                            // Service ids are compared as strings, so a channel id of 42 matches a
                            // selection whose id is "42".
                            if (selectedServices.get(i).getServiceId().equals(String.valueOf(filteredChannels.get(position).getServiceID()))) {
                                holder.mImageViewRemove.setVisibility(View.VISIBLE);
                                break;
                            }
                        }


                        // Add-on rows get the icon whether or not they match a selection.
                        if (filteredChannels.get(position).getChannelType().equalsIgnoreCase("AddOn")) {
                            holder.mImageViewRemove.setVisibility(View.VISIBLE);
                        }


                    }
                } else {
                    holder.mImageViewRemove.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
        }

    }

    @Override
    public int getItemCount() {
        return this.itemCount;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvContextInfoDetail)
        TextView tvContextInfoDetail;

        @BindView(R.id.mImageViewRemove)
        ImageView mImageViewRemove;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is set once per holder. getAdapterPosition is read at click time, so it
            // names the row the holder shows at that moment.
            mImageViewRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    final Dialog dialog = new Dialog(context);
                    // The dialog can only be closed through its buttons. The transparent window
                    // background leaves the custom layout's own look visible.
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.setContentView(R.layout.custom_dialog_activity);
                    TextView message = dialog.findViewById(R.id.tv_message);
                    Button btnOk = dialog.findViewById(R.id.btn_Ok);
                    Button btnCancel = dialog.findViewById(R.id.btn_Cancel);
                    dialog.show();

                    message.setText(context.getString(R.string.are_you_sure));
                    btnOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!selectedServices.isEmpty()) {
                                boolean mBoolean = false;
                                int index = 0;
                                // Finds the first selection whose service id matches this row and
                                // leaves index pointing at it. Only a matching row is removed on
                                // this path.
                                for (int i = 0; i < selectedServices.size(); i++) {

                                    if (selectedServices.get(i).getServiceId().equals(String.valueOf(outerAdapter().filteredChannels.get(getAdapterPosition()).getServiceID()))) {
                                        mBoolean = true;
                                        index = i;
                                        break;
                                    }
                                }

                                if (mBoolean) {
                                    // Here the second argument is the matching selection's package
                                    // id parsed as an int, not the row position. A non-numeric id
                                    // throws NumberFormatException.
                                    outerAdapter().removeListener.onServiceRemoved(String.valueOf(outerAdapter().filteredChannels.get(getAdapterPosition()).getServiceID()), Integer.parseInt(selectedServices.get(index).getPackageId()));


                                    Channel removedChannel = outerAdapter().filteredChannels.remove(getAdapterPosition());
                                    // The lists start as one object, so removing from
                                    // filteredChannels has then already removed the channel from
                                    // allChannels. The identity check avoids a second removal once
                                    // a filter has made the two lists different.
                                    if (filteredChannels != allChannels) allChannels.remove(removedChannel);
                                    countListener.onCountChanged(filteredChannels.size());
                                    dialog.dismiss();
                                    // Sets the row count to the size of the shrunk list and
                                    // redraws all rows.
                                    updateChannels(filteredChannels, filteredChannels.size());
                                }
                            } else {
                                // Without selections, the row position itself is passed as the
                                // second argument.
                                outerAdapter().removeListener.onServiceRemoved(String.valueOf(outerAdapter().filteredChannels.get(getAdapterPosition()).getServiceID()), getAdapterPosition());
                                dialog.dismiss();
                                Channel removedChannel = outerAdapter().filteredChannels.remove(getAdapterPosition());
                                if (filteredChannels != allChannels) allChannels.remove(removedChannel);
                                countListener.onCountChanged(filteredChannels.size());
                                updateChannels(filteredChannels, filteredChannels.size());
                            }
                        }
                    });

                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }
            });
        }

        /**
         * Gives the nested click listeners a name for the enclosing adapter.
         */
        final ContentInfoAdapter outerAdapter() {
            return ContentInfoAdapter.this;
        }
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // An empty query returns allChannels itself, so filteredChannels becomes the same
                // object again.
                String charString = constraint.toString();
                ArrayList<Channel> result;
                if (charString.isEmpty()) {
                    result = allChannels;
                } else {
                    ArrayList<Channel> filteredList = new ArrayList<>();
                    for (Channel serviceDetail : allChannels) {

                        // This is a case-insensitive substring match on the channel name only; for
                        // example, "sport" matches "Live Sports 1".
                        if (serviceDetail.getChannelName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(serviceDetail);
                        }
                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Android runs this on the main thread after performFiltering. The listener hears
                // the new count before the rows redraw.
                filteredChannels = (ArrayList<Channel>) results.values;
                countListener.onCountChanged(filteredChannels.size());
                updateChannels(filteredChannels, filteredChannels.size());
            }
        };
    }


}
