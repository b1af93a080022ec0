/*
 * Shows each competitor as a checkbox with a remarks field that is visible only while the box is
 * ticked, and writes ticks and typed remarks back into the CompetitorList objects. getView
 * restores the stored state with both listeners detached, then attaches a fresh checked-change
 * listener and a text watcher bound to the row's position. Those listeners write through the
 * static competitors field, which each constructor call points at its own list, so they update the
 * list of the most recently constructed adapter.
 */
package app.adapter;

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

	private Activity activity;
	private ArrayList<CompetitorList> items;
	public static ArrayList<CompetitorList> competitors;

	public CompetitorAdapter(Activity a, ArrayList<CompetitorList> items) {
		activity = a;
		this.items = items;
		CompetitorAdapter.competitors = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View child, ViewGroup parent) {
		CompetitorViewHolder holder;
		if (child == null) {
			child = activity.getLayoutInflater().inflate(R.layout.competitors_item, null);
			holder = new CompetitorViewHolder();
			holder.remarksEdit = (EditText) child.findViewById(R.id.compitetorRemarks);
			holder.competitorCheckBox = (CheckBox) child.findViewById(R.id.competitior);
			child.setTag(holder);
		} else {
			holder = (CompetitorViewHolder) child.getTag();
		}
		
		if(position == items.size()) {
			holder.competitorCheckBox.setVisibility(View.INVISIBLE);
		}
		holder.competitorCheckBox.setText(items.get(position).getCompName());
		// Every bind shows the competitor's stored state, with remarks only while it is checked.
		holder.competitorCheckBox.setOnCheckedChangeListener(null);
		holder.competitorCheckBox.setChecked(items.get(position).isChecked());
		// The old watcher still refers to the position this recycled row showed before; removing
		// it first stops the setText below from overwriting that other competitor's remarks.
		if (holder.remarksWatcher != null) {
			holder.remarksEdit.removeTextChangedListener(holder.remarksWatcher);
		}
		holder.remarksEdit.setText(items.get(position).getCompRemarks());
		holder.remarksEdit.setVisibility(items.get(position).isChecked() ? View.VISIBLE : View.GONE);

		final CompetitorViewHolder captured = holder;
	       holder.competitorCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
	           public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	              if (isChecked) {
	            	   captured.remarksEdit.setVisibility(View.VISIBLE);
	            	   // Ticking copies the field's current text into the model. Unticking hides
	            	   // the field and clears the stored remarks but leaves the field's text, so
	            	   // ticking again without a rebind stores that text once more.
	            	   competitors.get(position).setCompRemarks(captured.remarksEdit.getText().toString());
	            	   competitors.get(position).setChecked(true);
	            	   
	               } else {
	            	   captured.remarksEdit.setVisibility(View.GONE);
	            	   competitors.get(position).setCompRemarks("");
	            	   competitors.get(position).setChecked(false);
	               }
	           }
	       });

	       
	       // Kept in the holder so the next bind of this row can detach it; each keystroke
	       // overwrites the competitor's remarks with the full text.
	       holder.remarksWatcher = new TextWatcher() {
	           public void afterTextChanged(Editable s) {
	           	competitors.get(position).setCompRemarks(s.toString());
	           }

	           public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	           }

	           public void onTextChanged(CharSequence s, int start, int before, int count) {
	           }
	       };
	       holder.remarksEdit.addTextChangedListener(holder.remarksWatcher);
		
		return child;

	}

	private class CompetitorViewHolder {
		public EditText remarksEdit;
		public CheckBox competitorCheckBox;
		public TextWatcher remarksWatcher;
	}

}
