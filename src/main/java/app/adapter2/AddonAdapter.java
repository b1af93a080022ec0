/*
 * Lists add-on packages, each row showing a name and an on/off switch. Checked state is stored on
 * each Data item rather than in the adapter: binding reads item.isChecked(), and toggling writes
 * it back before telling the InstallationListener. Tapping the name reports the item through the
 * same listener.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.evrolor.Model.HdSamplerAddon.Data;
import in.evrolor.activity.R;

import java.util.ArrayList;

import listener.InstallationListener;

public class AddonAdapter extends RecyclerView.Adapter<AddonAdapter.AddonViewHolder> {

    private Context context;

    private ArrayList<Data> data;

    InstallationListener listener;

    public AddonAdapter(ArrayList<Data> items,Context ctx,InstallationListener installationListener) {
        data=items;
        context=ctx;
        listener=installationListener;
    }

    public ArrayList<Data> getItems() {
        return data;
    }

    @Override
    public void onBindViewHolder(AddonViewHolder holder, int position) {
        Data item = data.get(position);
        holder.nameView.setText(item.getPackageName());


        // Detached before setting the switch, so that restoring a recycled row's state does not
        // run the previous row's listener and flip that item.
        holder.toggle.setOnCheckedChangeListener(null);
        if(item.isChecked()){
            holder.toggle.setChecked(true);
        }else {
            holder.toggle.setChecked(false);

        }


        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(item);
            }
        });

        // Updates the item first, so the listener sees the new state already stored and a later
        // rebind of this row shows it.
        holder.toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    item.setChecked(true);
                }else {
                    item.setChecked(false);
                }
                listener.onItemChecked(item,isChecked);
            }
        });



    }

    @Override
    public AddonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.addon_layout, parent, false);
        return new AddonViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Copies the new items into the same list the constructor received, so getItems keeps
     * returning that one list object, then redraws every row.
     */
    public void replaceItems(ArrayList<Data> newItems) {
        data.clear();
        data.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * Holds the name text and the switch from addon_layout for reuse across binds.
     */
    public class AddonViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private Switch toggle;

        public AddonViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.addonTxt);
            toggle = itemView.findViewById(R.id.addon);

        }
    }


}
