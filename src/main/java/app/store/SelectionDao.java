/*
 * Declares single-row delete, batch insert and clear-all operations for SelectionModel.
 */
package app.store;

import in.evrolor.model.SelectionModel;

import java.util.List;

public interface SelectionDao {
    void delete(SelectionModel model);

    void insertAll(List<SelectionModel> modelList);

    void deleteAll();

}
