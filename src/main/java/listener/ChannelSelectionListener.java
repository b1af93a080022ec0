package listener;

import in.evrolor.Model.ftaactivation.ChanneloftheMonth;
import in.evrolor.Model.ftaactivation.SagunData;

/**
 * Told by the channel lists when a channel of the month is toggled (with its new state) and by
 * the shagun list when a row is tapped.
 */
public interface ChannelSelectionListener {
    void onChannelSelected(ChanneloftheMonth.HeaderChannelList channel, int position, Boolean selected);

    void onSagunDataSelected(SagunData item, int position);
}
