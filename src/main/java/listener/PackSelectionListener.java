package listener;

import in.evrolor.Model.ftaactivation.ChanneloftheMonth;

import java.util.ArrayList;

/**
 * Told by the pack list when a header is tapped, with the channels under it, its name and
 * position.
 */
public interface PackSelectionListener {
    void onHeaderSelected(ArrayList<ChanneloftheMonth.HeaderChannelList> channels, String headerName, int position);
}
