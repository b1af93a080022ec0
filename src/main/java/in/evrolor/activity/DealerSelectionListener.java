/*
 * Spinner listener that copies the chosen Company's entity id and type into
 * RMTCustomerStatusActivity; dealers must line up index for index with the spinner's items, so a
 * spinner position picks the matching Company.
 */
package in.evrolor.activity;

import android.view.View;
import android.widget.AdapterView;

import in.evrolor.models.Company;

import java.util.List;

public final class DealerSelectionListener implements AdapterView.OnItemSelectedListener {

    final RMTCustomerStatusActivity activity;
    final List<Company> dealers;

    DealerSelectionListener(RMTCustomerStatusActivity activity, List<Company> dealers) {

        this.activity = activity;
        this.dealers = dealers;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.setSelectedEntityId(dealers.get(position).getEntityId());
        activity.setSelectedEntityType(dealers.get(position).getEntityType());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
