/*
 * Shows each competitor as a checkbox with a remarks field that is visible only while the box is
 * checked, and stores the tick and the remarks back into the list items. getView restores a row
 * from its item with the old listener and watcher detached, then attaches new ones tied to the
 * current position. The handlers write through the static mList, which each constructor points at
 * its own list.
 */
package in.evrolor.component;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import in.evrolor.activity.R;
import in.evrolor.model.CompetitorList;

import java.util.ArrayList;

public class CompetitorAdapter extends BaseAdapter {

	private Activity mContext;
	private ArrayList<CompetitorList> mDetailsList;
	/**
	 * Every constructor overwrites this, so the handlers of all instances write into the list of
	 * the adapter built last.
	 */
	public static ArrayList<CompetitorList> mList;

	public CompetitorAdapter(Activity activity,
			ArrayList<CompetitorList> mDetailsList) {
		mContext = activity;
		this.mDetailsList = mDetailsList;
		CompetitorAdapter.mList = this.mDetailsList;

	}

	@Override
	public int getCount() {

		return mDetailsList.size();
	}

	@Override
	public Object getItem(int position) {

		return mDetailsList.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		final ViewHolder holder;

		if (view == null) {
			view = mContext.getLayoutInflater().inflate(
					R.layout.competitors_item, null);
			holder = new ViewHolder();

			holder.competitorRemarks = (EditText) view
					.findViewById(R.id.compitetorRemarks);
			holder.competitorName = (CheckBox) view
					.findViewById(R.id.competitior);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();

		}

		if (position == mDetailsList.size()) {
			holder.competitorName.setVisibility(View.INVISIBLE);
		}

		holder.competitorName.setText(mDetailsList.get(position).getCompName());
		// The old listener and watcher are taken off first, so showing this row's stored state
		// writes nothing into the row the view showed before.
		holder.competitorName.setOnCheckedChangeListener(null);
		holder.competitorRemarks.removeTextChangedListener(holder.remarksWatcher);
		holder.competitorName.setChecked(mDetailsList.get(position).isChecked());
		holder.competitorRemarks.setText(mDetailsList.get(position).getCompRemarks());
		holder.competitorRemarks.setVisibility(mDetailsList.get(position).isChecked() ? View.VISIBLE : View.GONE);

		holder.competitorName
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {

						// Ticking stores whatever the field shows, either the remarks restored at
						// bind or text typed since; unticking clears the stored remarks to "" but
						// leaves the text in the field, so ticking again stores that text back.
						if (isChecked) {
							holder.competitorRemarks.setVisibility(View.VISIBLE);
							mList.get(position).setCompRemarks(
									holder.competitorRemarks.getText()
											.toString());
							mList.get(position).setChecked(true);
						} else {
							holder.competitorRemarks.setVisibility(View.GONE);
							mList.get(position).setCompRemarks("");
							mList.get(position).setChecked(false);
						}
					}
				});

		// The watcher is kept in the holder so the next bind can take it off again.
		holder.remarksWatcher = new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {

				// Each edit is stored at once, so the remarks survive this view being recycled for
				// another row.
				mList.get(position).setCompRemarks(s.toString());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
		};
		holder.competitorRemarks.addTextChangedListener(holder.remarksWatcher);

		return view;
	}

	private class ViewHolder {
		public EditText competitorRemarks;
		public CheckBox competitorName;
		public TextWatcher remarksWatcher;
	}

}
