package listener;

import in.evrolor.Model.ftaactivation.UtsavData;

/**
 * Told by the utsav list each time a row is toggled, with the item (its new selected state set)
 * and its position.
 */
public interface OnUtsavSelectedListener {
    void onUtsavSelected(UtsavData data, int position);
}
