package app.adapter;

import android.widget.ArrayAdapter;

import in.evrolor.model.FreeHDOfferPackageDetail;

/**
 * Only subclasses can construct this adapter.
 */
public class FreeHDPackageAdapter extends ArrayAdapter<FreeHDOfferPackageDetail> {
	
	/**
	 * Passes no context or layout resource to ArrayAdapter.
	 */
	protected FreeHDPackageAdapter() {
		super(null, 0);
	}
}
