package app.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import in.evrolor.model.FreeHDOfferPackageDetail;

/**
 * Only subclasses can construct this adapter.
 */
public class FreeHDPackageAdapter extends ArrayAdapter<FreeHDOfferPackageDetail> {
	
	/**
	 * Passes the subclass's context and row layout resource on to ArrayAdapter.
	 */
	protected FreeHDPackageAdapter(Context context, int resource) {
		super(context, resource);
	}
}
