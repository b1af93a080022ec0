package in.evrolor.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import in.evrolor.activity.R;

import java.util.List;

/**
 * Shows a name and an image per ItemObject. The list is held by reference, so changes to it appear
 * after notifyDataSetChanged.
 */
public class CustomAdapter extends BaseAdapter {

	private LayoutInflater lInflater;
	private List<ItemObject> listStorage;

	public CustomAdapter(Context context, List<ItemObject> customizedListView) {
		this.lInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		listStorage = customizedListView;
	}

	@Override
	public int getCount() {
		return listStorage.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position as an Integer, not the ItemObject, so a caller casting the result
		// to ItemObject gets a ClassCastException.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A ViewHolder keeps references to children views to avoid unneccessary
		// calls
		// to findViewById() on each row.
		ViewHolder holder;

		// When convertView is not null, we can reuse it directly, there is no
		// need
		// to re-inflate it. We only inflate a new View when the view supplied
		// by ListView is null.
		if (convertView == null) {
			holder = new ViewHolder();

			// Passing parent with false applies the parent's layout params without attaching the
			// view. The ListView attaches the row itself.
			convertView = lInflater.inflate(R.layout.listview_with_text_image,
					parent, false);

			// Creates a ViewHolder and store references to the two children
			// views
			// we want to bind data to.
			holder.textInListView = (TextView) convertView
					.findViewById(R.id.textView);
			holder.imageInListView = (ImageView) convertView
					.findViewById(R.id.imageView);

			convertView.setTag(holder);
		} else {
			// Get the ViewHolder back to get fast access to the TextView
			// and the ImageView.
			holder = (ViewHolder) convertView.getTag();
		}

		// Bind the data efficiently with the holder.

		holder.textInListView.setText(listStorage.get(position).getName());
		holder.imageInListView.setImageResource(listStorage.get(position)
				.getImageId());

		return convertView;
	}

	static class ViewHolder {
		TextView textInListView;
		ImageView imageInListView;
	}

}
