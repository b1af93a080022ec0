/*
 * Wraps a list of selections that starts empty. The getter hands back the live list, and the
 * setter swaps in the caller's own list object.
 */
package in.evrolor.model;

import java.util.ArrayList;
import java.util.List;

public class SelectionModellist {

    List<SelectionModel> mListSelectionModel = new ArrayList<>();

    public List<SelectionModel> getmListSelectionModel() {
        return mListSelectionModel;
    }

    public void setmListSelectionModel(List<SelectionModel> mListSelectionModel) {
        this.mListSelectionModel = mListSelectionModel;
    }
}
