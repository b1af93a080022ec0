/*
 * Receives the position and TargerResultData item of a long-pressed row.
 */
package ui.targetlist;

import in.evrolor.target_vs_actual.model.TargerResultData;

public interface OnItemLongClickListener {

	 void onItemLongClick(int position, TargerResultData targetResult);
}
