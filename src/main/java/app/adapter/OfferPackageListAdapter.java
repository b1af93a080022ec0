package app.adapter;

import android.widget.ArrayAdapter;

import in.evrolor.model.OfferPackageDetail;

import java.util.ArrayList;

public class OfferPackageListAdapter extends ArrayAdapter<OfferPackageDetail> {
	
	/**
	 * Protected constructor that gives the superclass no context or layout.
	 */
	protected OfferPackageListAdapter() {
		super(null, 0);
	}

	public String[] getCheckedIds() {
		throw null;
	}

	public ArrayList<OfferPackageDetail> getPackages() {
		throw null;
	}

}
