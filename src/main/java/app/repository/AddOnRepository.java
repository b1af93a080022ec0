package app.repository;

import in.evrolor.Model.AdvancedRequset.AdvReqAddOnResult;

/**
 * Receives the add-on check and uncheck events of the add-on lists: type tells the list
 * (0 SD, 1 HD), action is 1 for checked and 0 for unchecked.
 */
public interface AddOnRepository {

    void onAddOnSelectionChanged(AdvReqAddOnResult dataModel, int type, int action);

    default void updateSelection(AdvReqAddOnResult dataModel, int type, int action) {
        onAddOnSelectionChanged(dataModel, type, action);
    }
}
