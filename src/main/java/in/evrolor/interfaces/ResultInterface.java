/*
 * Callback that hands a listener the list of Result objects from the Zones model.
 */
package in.evrolor.interfaces;

import in.evrolor.Model.Zones.Result;

import java.util.List;

public interface ResultInterface {
    void result(List<Result> results);
}
