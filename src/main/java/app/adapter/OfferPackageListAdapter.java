package app.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import in.evrolor.model.OfferPackageDetail;

import java.util.ArrayList;

public class OfferPackageListAdapter extends ArrayAdapter<OfferPackageDetail> {
	
	/**
	 * Protected constructor that gives the superclass the subclass's context and row layout.
	 */
	protected OfferPackageListAdapter(Context context, int resource) {
		super(context, resource);
	}

	public String[] getCheckedIds() {
		throw null;
	}

	public ArrayList<OfferPackageDetail> getPackages() {
		throw null;
	}

}
