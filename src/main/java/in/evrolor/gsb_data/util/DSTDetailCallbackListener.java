/*
 * Declares one callback that receives a single GetDstDetailResModel.DstDetailData record when a
 * DST detail is clicked.
 */
package in.evrolor.gsb_data.util;

import in.evrolor.gsb_data.data.model.dst.GetDstDetailResModel;

public interface DSTDetailCallbackListener {
    void onDstDetailClick(GetDstDetailResModel.DstDetailData arrayList);
}
