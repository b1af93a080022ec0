/*
 * Shows TV sales grouped by TV name. Each RecyclerView row carries a header and a container filled
 * with one inflated child view per size entry of that group. The adapter keeps the caller's list
 * and context, and binding rebuilds the container's children from scratch each time.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.evrolor.activity.R;
import in.evrolor.models.ISD.submit.CountofTVSold;
import in.evrolor.models.ISD.submit.TVDetailslst;

import java.util.List;

public class TvSoldAdapter extends RecyclerView.Adapter<TvSoldAdapter.TvSoldViewHolder> {

	List<CountofTVSold> tvSoldList;
	Context context;

	public TvSoldAdapter(Context context, List<CountofTVSold> tvSoldArrayList) {
	    this.tvSoldList = tvSoldArrayList;
	    this.context = context;
	}

	@Override
	public void onBindViewHolder(TvSoldViewHolder holder, int position) {

		holder.headerText.setText(tvSoldList.get(position).getTVName());

		// Clearing first is needed because rows are recycled; without it a reused row would keep
		// the children of the entry it showed before and add more after them.
		holder.containerLayout.removeAllViews();
		for (int i=0; i<tvSoldList.get(position).getTVDetailslst().size(); i++) {

			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.containr_absolute_container, null);

			TextView text1 = (TextView)view.findViewById(R.id.t1);
			TextView text2 = (TextView)view.findViewById(R.id.t2);

			// Example: a group with two entries, sizes 32 and 43 with quantities 5 and 2, gives
			// two child views reading "Size::32" with "Quantity::5" and "Size::43" with
			// "Quantity::2".
			text1.setText("Size::"+((TVDetailslst) tvSoldList.get(position).getTVDetailslst().get(i)).getTVSize());
			text2.setText("Quantity::"+((TVDetailslst) tvSoldList.get(position).getTVDetailslst().get(i)).getTVSalesQty());
			holder.containerLayout.addView(view);

        }

	}

	@Override
	public TvSoldViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_data_container, parent, false);
        return new TvSoldViewHolder(view);
	}

	@Override
	public int getItemCount() {
		return tvSoldList.size();
	}


	public class TvSoldViewHolder extends RecyclerView.ViewHolder {

		public TextView headerText;
		public LinearLayout containerLayout;

		public TvSoldViewHolder(View v) {
			super(v);

			headerText = (TextView)v.findViewById(R.id.header);
			containerLayout = (LinearLayout)v.findViewById(R.id.container);
		}

	}
}
