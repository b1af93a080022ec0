package listener;

import in.evrolor.Model.HdSamplerAddon.Data;

/**
 * Told by the add-on list when a row's name is tapped and when its switch is turned on or off.
 */
public interface InstallationListener {
    void onItemClick(Data item);

    void onItemChecked(Data item, boolean checked);
}
