/*
 * Connects a MultiVCSelectionAdapter row holder to its radio button. The constructor finds the
 * button by id in the row, failing if it is missing or of the wrong type, and unbind nulls it.
 */
package in.evrolor.Adapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.evrolor.activity.R;

public class MultiVCSelectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MultiVCSelectionAdapter.ViewHolder target;

  public MultiVCSelectionAdapter$ViewHolder_ViewBinding(MultiVCSelectionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mRadioButton_MultiVCSelection = Utils.findRequiredViewAsType(source, R.id.RadioButton_MultiVCSelection, "field 'mRadioButton_MultiVCSelection'", RadioButton.class);
  }

  @Override
  public void unbind() {
    MultiVCSelectionAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRadioButton_MultiVCSelection = null;
  }
}
