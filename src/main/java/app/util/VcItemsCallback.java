/*
 * Callback that delivers a list of VCItem objects together with a Boolean flag.
 */
package app.util;

import in.evrolor.model.VCItem;

import java.util.ArrayList;

public interface VcItemsCallback {
        void onVcItemsLoaded(ArrayList<VCItem> result, Boolean isapproval);
}
