/*
 * Binds a list of offer packages to rows that each hold a name label and a check box, and keeps a
 * running list of the packages picked so far. Each bind in getView first derives a row's checked
 * flag from its à la carte and mandatory flags, then attaches a fresh check listener, then sets
 * the box state while isBinding is true so that the listener only records the row. User taps go
 * through the same listener, which applies rules for VAS packages and for four packages picked out
 * by id, writes flags back onto the model, updates selectedItems, and reports kept changes to the
 * SelectionListener. The model objects in items are held by reference and mutated in place.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.util.NullSafe;
import com.github.florent37.viewtooltip.ViewTooltip;
import in.evrolor.activity.R;
import in.evrolor.model.GDInstallation;
import in.evrolor.model.OfferPackageDetail;

import java.util.ArrayList;

public class PackageSelectionAdapter2 extends BaseAdapter {

	/**
	 * The list passed to the constructor; getCount, getItem and every bind index into it by
	 * position, and the listener writes checked and à la carte flags back onto its entries.
	 */
	protected ArrayList<OfferPackageDetail> items = null;
	/**
	 * Packages picked so far, returned as the live list by getSelectedItems; entries are added on
	 * a checked bind or an accepted tap and removed on any unchecked event.
	 */
	ArrayList<OfferPackageDetail> selectedItems = new ArrayList<OfferPackageDetail>();
	Context context;
	GDInstallation installation = null;
	int selectionCount = 0;

	public SelectionListener selectionListener;
	public ArrayList<OfferPackageDetail> getSelectedItems() {
		return selectedItems;
	}

	private ArrayList<OfferPackageDetail> filteredItems = null;
	private Activity activity;
	private int lastPosition = 0;
	/**
	 * True only while getView sets the box state, so a checked event fired by that setChecked call
	 * records an existing selection instead of running the tap rules.
	 */
	private boolean isBinding = false;

	/**
	 * Must be set before any box changes state, because the check listener calls it without a null
	 * test, and a bind alone can fire it.
	 */
	public void setSelectionListener(SelectionListener selectionListener) {
		this.selectionListener = selectionListener;
	}

	public PackageSelectionAdapter2(Activity activity, ArrayList<OfferPackageDetail> items, Context context,
			GDInstallation gdInstallation, int selectionCount) {
		this.activity = activity;
		this.items = items;
		lastPosition = 0;
		this.context = context;
		installation = gdInstallation;
		this.selectionCount = selectionCount;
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
		// The position doubles as the item id.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final ViewHolder holder;
		// A new row inflates the layout and caches its four views in a ViewHolder stored as the
		// view tag; a recycled row reuses that holder.
		if (convertView == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			convertView = inflater.inflate(R.layout.pick_channel_inst_paid, null);
			holder = new ViewHolder();
			holder.lockingText = (TextView) convertView.findViewById(R.id.channelLockingTxt);
			holder.nameText = (TextView) convertView.findViewById(R.id.channelName);

			holder.checkBox = (CheckBox) convertView.findViewById(R.id.channelChckBox);
			holder.headerLayout = (LinearLayout) convertView.findViewById(R.id.alacarte_head);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();

		}

		// The plain tag holds the position; the keyed tag set later under R.id.linkurlclick is
		// stored separately.
		holder.checkBox.setTag(Integer.valueOf(position));

		// The checked flag is rebuilt on every bind from the à la carte and mandatory flags, so it
		// follows those two flags rather than any earlier value.
		if (items.get(position).isAlaCarteExists() || items.get(position).getIsMandatoryFlag() == 1) {

			items.get(position).setChecked(true);

		} else {

			items.get(position).setChecked(false);
		}

		// A new listener replaces the one from the box's previous row and captures this position,
		// so events on a recycled box act on the current item.
		holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean newAlacartstatus) {

				OfferPackageDetail item = items.get(position);

				selectionCount += selectedItems.size();

				// An unchecked bind does not stop here: it falls through to the removal branch at
				// the end, since isBinding is only tested for checked events.
				if (newAlacartstatus && isBinding) {
					// A bind only adds a row that is checked as à la carte or mandatory.
					if (!selectedItems.contains(item)) {
						selectedItems.add(item);
					}
				} else if (newAlacartstatus) {
					// A null lockin value counts as zero, so the tooltip shows only for a positive
					// count, e.g. 1 gives "1 Lockin Day" and 3 gives "3 Lockin Days".
					int lockInDays = NullSafe.intOrZero(item.getLockinDays());
					if (lockInDays > 0) {

						ViewTooltip.on(activity, buttonView).autoHide(true, 1000L).corner(30)
								.color(activity.getResources().getColor(R.color.background_color_Dish))
								.position(ViewTooltip.Position.RIGHT).align(ViewTooltip.ALIGN.START)
								.text((lockInDays == 1 ? lockInDays + " Lockin Day" : lockInDays + " Lockin Days")).show();
					}

					// if all in one> case
					if (item.getOfferPackageDetailId() == 30944) {

						// The tap is refused when any VAS row has the mandatory flag; unchecking
						// the box re-enters this listener with false, which removes the item
						// again.
						boolean isVasCheckchk = false;

						for (OfferPackageDetail _o : items) {

							if (_o.getPackageCategory().equalsIgnoreCase("VAS")) {
								if (_o.getIsMandatoryFlag() == 1) {
									isVasCheckchk = true;
									break;
								}
							}
						}

						if (isVasCheckchk) {
							buttonView.setChecked(false);
							Toast.makeText(activity, "You can't select this VAS ", Toast.LENGTH_SHORT).show();

						} else {

							// Otherwise every VAS row loses its checked and à la carte flags, and
							// selectedItems keeps only non-VAS entries and the four listed ids
							// before this item is added, e.g. selected VAS entries 30952 and any
							// other id leave only 30952, then 30944 joins it.
							for (OfferPackageDetail tempOfferItem : items) {
								if (tempOfferItem.getPackageCategory().equalsIgnoreCase("VAS")) {
									tempOfferItem.setChecked(false);
									tempOfferItem.setAlaCarteExists(false);
								}
							}

							if (selectedItems.size() > 0) {
								// drop the other selected VAS packs, keeping the special packs
								ArrayList<OfferPackageDetail> vasToRemove = new ArrayList<OfferPackageDetail>();
								for (OfferPackageDetail selected : selectedItems) {
									if (selected.getPackageCategory().equalsIgnoreCase("VAS")
											&& selected.getOfferPackageDetailId() != 30944
											&& selected.getOfferPackageDetailId() != 30952
											&& selected.getOfferPackageDetailId() != 30943
											&& selected.getOfferPackageDetailId() != 30956) {
										vasToRemove.add(selected);
									}
								}
								selectedItems.removeAll(vasToRemove);
								if (!selectedItems.contains(item)) {
									selectedItems.add(item);
								}
							} else if (!selectedItems.contains(item)) {
								selectedItems.add(item);
							}

							// The loop above also cleared this row's own flags, so they are set
							// again before the list is redrawn.
							items.get(position).setChecked(true);
							items.get(position).setAlaCarteExists(true);
							notifyDataSetChanged();
						}

					}

					else if (item.getOfferPackageDetailId() == 30952) {

						boolean isVasCheckchk = false;

						for (OfferPackageDetail _o : items) {

							if (_o.getPackageCategory().equalsIgnoreCase("VAS")) {
								if (_o.getIsMandatoryFlag() == 1) {
									isVasCheckchk = true;
									break;
								}
							}
						}

						if (isVasCheckchk) {
							buttonView.setChecked(false);
							Toast.makeText(activity, "You can't select this VAS ", Toast.LENGTH_SHORT).show();

						} else {
							// When accepted, a first tap adds the item and marks it, while a tap
							// on an item already in selectedItems only clears its flags and
							// redraws.
							if (!selectedItems.contains(item)) {
								selectedItems.add(item);

								items.get(position).setChecked(true);
								items.get(position).setAlaCarteExists(true);
								notifyDataSetChanged();

							} else {
								items.get(position).setChecked(false);
								items.get(position).setAlaCarteExists(false);
								notifyDataSetChanged();
							}
						}

					}

					else if (item.getOfferPackageDetailId() == 30956) {

						// Same mandatory VAS test and add-or-clear toggle as for id 30952.
						boolean isVasCheckchk = false;

						for (OfferPackageDetail _o : items) {

							if (_o.getPackageCategory().equalsIgnoreCase("VAS")) {
								if (_o.getIsMandatoryFlag() == 1) {
									isVasCheckchk = true;
									break;
								}
							}
						}

						if (isVasCheckchk) {
							buttonView.setChecked(false);
							Toast.makeText(activity, "You can't select this VAS ", Toast.LENGTH_SHORT).show();

						} else {

							if (!selectedItems.contains(item)) {
								selectedItems.add(item);

								items.get(position).setChecked(true);
								items.get(position).setAlaCarteExists(true);
								notifyDataSetChanged();

							} else {
								items.get(position).setChecked(false);
								items.get(position).setAlaCarteExists(false);
								notifyDataSetChanged();
							}
						}

					}

					else if (item.getOfferPackageDetailId() == 30943) {

						// Same mandatory VAS test and add-or-clear toggle as for id 30952.
						boolean isVasCheckchk = false;

						for (OfferPackageDetail _o : items) {

							if (_o.getPackageCategory().equalsIgnoreCase("VAS")) {
								if (_o.getIsMandatoryFlag() == 1) {
									isVasCheckchk = true;
									break;
								}
							}
						}

						if (isVasCheckchk) {
							buttonView.setChecked(false);
							Toast.makeText(activity, "You can't select this VAS ", Toast.LENGTH_SHORT).show();

						} else {

							if (!selectedItems.contains(item)) {
								selectedItems.add(item);

								items.get(position).setChecked(true);
								items.get(position).setAlaCarteExists(true);
								notifyDataSetChanged();

							} else {
								items.get(position).setChecked(false);
								items.get(position).setAlaCarteExists(false);
								notifyDataSetChanged();
							}
						}

					}

					else if (item.getPackageCategory().equalsIgnoreCase("VAS")) {
						// looking for if all in one is selected

						boolean isAllPackExist = false;

						// Looks for the row with id 30944 checked in the model; that decides below
						// whether this tap is undone.
						for (OfferPackageDetail _o : items) {

							if (_o.getOfferPackageDetailId() == 30944) {
								if (_o.isChecked()) {
									isAllPackExist = true;
									break;
								}
							}
						}

						// looking for if all in one is among the selected items
						boolean isAllPackExistInSelectedItems = false;

						for (OfferPackageDetail _o : selectedItems) {

							if (_o.getOfferPackageDetailId() == 30944) {
								isAllPackExistInSelectedItems = true;
								break;
							}

						}

						// The item is recorded only while id 30944 is not among the selections.
						if (!isAllPackExistInSelectedItems) {
							if (!selectedItems.contains(item)) {
								selectedItems.add(item);

							}
						}

						// if all in one is checked
						if (isAllPackExist) {

							// When the 30944 row is checked, the tap is undone: the flags are
							// cleared and the box unchecked, which re-enters the listener with
							// false and removes the item from selectedItems.
							items.get(position).setChecked(false);
							items.get(position).setAlaCarteExists(false);

							buttonView.setChecked(false);

							Toast.makeText(activity, "You already have selection ALLIN ONE ACTIVE PACK",
									Toast.LENGTH_SHORT).show();

						} else {
							items.get(position).setChecked(true);
							items.get(position).setAlaCarteExists(true);
						}

					} else {

						// Any other package toggles on membership in selectedItems: absent means
						// add and mark, present means only clear the flags.
						if (!selectedItems.contains(item)) {
							selectedItems.add(item);
							items.get(position).setChecked(true);
							items.get(position).setAlaCarteExists(true);

						} else {
							items.get(position).setChecked(false);
							items.get(position).setAlaCarteExists(false);
						}

					}

				} else {

					// Reached for every unchecked event, including one raised by a bind or by a
					// refused tap above.
					selectedItems.remove(item);

					items.get(position).setChecked(false);
					items.get(position).setAlaCarteExists(false);

				}

				// The listener is told only when the box still holds the new state. Example: a
				// refused VAS tap calls setChecked(false) inside this handler, so the box reads
				// false against a new status of true and this outer call stays silent, while the
				// nested false event has already reported the removal.
				if (buttonView.isChecked() == newAlacartstatus) {
					selectionListener.onSelectionChanged(items.get(position), newAlacartstatus);
				}

			}

		});

		// The box's view id becomes the package code; later lookups go through the holder, not
		// findViewById.
		holder.checkBox.setId(items.get(position).getSwPackageCodeZT());

		// Section header rows hide the box and use a different name background from ordinary rows.
		if (items.get(position).getIsSectionHeader() == 1) {

			holder.checkBox.setVisibility(View.GONE);
			holder.nameText.setBackgroundColor(Color.parseColor("#F34A22"));

		} else {

			holder.checkBox.setVisibility(View.VISIBLE);
			holder.nameText.setBackgroundColor(Color.parseColor("#e7e7e8"));

		}

		// Names are shown in upper case, and the lock text is hidden on every bind.
		holder.nameText.setText(items.get(position).getOfferPackageName().toUpperCase());
		holder.lockingText.setVisibility(View.GONE);

		// Every row but a checked mandatory one is reset to enabled and white, since a recycled
		// box may come from a mandatory row, and shows its own checked flag.
		isBinding = true;
		// Only a row that is both checked and mandatory takes the second branch.
		if (!items.get(position).isChecked() || items.get(position).getIsMandatoryFlag() != 1) {

			holder.checkBox.setSelected(true);
			holder.checkBox.setClickable(true);
			holder.checkBox.setEnabled(true);
			holder.checkBox.setChecked(items.get(position).isChecked());
			holder.checkBox.setTag(R.id.linkurlclick, false);
			holder.checkBox.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.MULTIPLY);

			holder.checkBox.setBackgroundColor(Color.parseColor("#ffffff"));
			holder.lockingText.setBackgroundColor(Color.parseColor("#ffffff"));
			holder.headerLayout.setBackgroundColor(Color.parseColor("#ffffff"));

		} else {
			// Inside this branch the row is checked and mandatory, so the box ends up checked,
			// disabled and on a black background.
			if (items.get(position).isAlaCarteExists()) {
				holder.checkBox.setChecked(true);
			}

			// Mandatory rows are forced checked and disabled, and tagged true under
			// R.id.linkurlclick.
			if (items.get(position).getIsMandatoryFlag() == 1) {

				holder.checkBox.setSelected(false);
				holder.checkBox.setClickable(false);
				holder.checkBox.setEnabled(false);
				holder.checkBox.setChecked(true);
				holder.checkBox.setTag(R.id.linkurlclick, true);
				holder.checkBox.getBackground().setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.MULTIPLY);

				holder.checkBox.setBackgroundColor(Color.parseColor("#000000"));
				holder.lockingText.setBackgroundColor(Color.parseColor("#000000"));
				holder.headerLayout.setBackgroundColor(Color.parseColor("#000000"));
			}

		}

		// Reset after the state is set, so later events take the tap rules.
		isBinding = false;
		return convertView;
	}

	/**
	 * Caches a row's views so a recycled row skips findViewById.
	 */
	public static class ViewHolder {
		public TextView lockingText;
		public CheckBox checkBox;
		public TextView nameText;
		public LinearLayout headerLayout;
	}

	/**
	 * Receives the item and its new checked state after a change the adapter kept.
	 */
	public interface SelectionListener {
		public void onSelectionChanged(OfferPackageDetail item, boolean on);
	}

}
