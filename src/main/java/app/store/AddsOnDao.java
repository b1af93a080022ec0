/*
 * Declares the two bulk operations on AddsONModel rows: batch insert and clear-all.
 */
package app.store;

import in.evrolor.Model.AddsONModel;

import java.util.List;

public interface AddsOnDao {
    void insertAll(List<AddsONModel> modelList);

    void deleteAll();
}
