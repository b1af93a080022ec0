/*
 * Shows each OfferPackageDetail as a checkbox labelled with its package name and a la carte type.
 * The checked state is kept in the model objects rather than in the views, so ticks survive row
 * recycling while the list scrolls.
 */
package in.evrolor.component;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import in.evrolor.activity.R;
import in.evrolor.model.OfferPackageDetail;

import java.util.ArrayList;

public class TobeFeeChannelAdapter extends BaseAdapter {
	private Activity mContext;
	private ArrayList<OfferPackageDetail> offerPackageList;
	private int baseAmnt = 0;

	public TobeFeeChannelAdapter(Activity context,
			ArrayList<OfferPackageDetail> offerList) {
		mContext = context;
		offerPackageList = offerList;
		baseAmnt = 0;	
	}

	@Override
	public int getCount() {

		return offerPackageList.size();
	}

	@Override
	public Object getItem(int arg0) {

		return offerPackageList.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {

		return 0;
	}

	@Override
	public View getView(final int pos, View convertView, ViewGroup parent) {

		ViewHolder holder;
		LayoutInflater inflater = mContext.getLayoutInflater();

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.pick_channel, null);
			holder = new ViewHolder();
			holder.channelChckBox = (CheckBox) convertView
					.findViewById(R.id.channelChckBox);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The listener is replaced before the setChecked call below. Otherwise setChecked on a
		// recycled box would fire the old listener, still bound to an earlier position, and
		// overwrite that other package's checked state.
		holder.channelChckBox.setOnCheckedChangeListener (new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    offerPackageList.get(pos).setChecked(true);
                } else {
                    offerPackageList.get(pos).setChecked(false);
                }
            }
         });
		
		// The view id is replaced with the package code after the lookup, so the box can no longer
		// be found by R.id.channelChckBox; the holder keeps the reference instead.
		holder.channelChckBox.setId(offerPackageList.get(pos).getSwPackageCodeZT());
		// The name is trimmed before " - " and the a la carte type are appended.
		holder.channelChckBox.setText(offerPackageList.get(pos).getOfferPackageName().trim()+" - "+offerPackageList.get(pos).getAlaCarteType());
		if (offerPackageList.get(pos).isChecked())
			holder.channelChckBox.setChecked(true);
		else
			holder.channelChckBox.setChecked(false);
		return convertView;
	}

	static class ViewHolder {

		public CheckBox channelChckBox;
	}
	private String getTotalAmnt()
	{
		double amount = baseAmnt;
		for(int i=0; i < offerPackageList.size(); i++)
		{
			if(offerPackageList.get(i).isChecked())
				amount = amount + offerPackageList.get(i).getPrice();
		}
		return (amount+"");
	}
}
