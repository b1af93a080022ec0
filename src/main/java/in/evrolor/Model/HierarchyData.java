/*
 * Wraps the list of HierarchyDetails that Gson reads from the Data key. The list is stored and
 * returned as is, with no copy.
 */
package in.evrolor.Model;

import com.google.gson.annotations.SerializedName;

import in.evrolor.model.HierarchyDetails;

import java.util.ArrayList;

public class HierarchyData {
    @SerializedName("Data")
    private ArrayList<HierarchyDetails> result;

    public ArrayList<HierarchyDetails> getResult() {
        return result;
    }

    public void setResult(ArrayList<HierarchyDetails> result) {
        this.result = result;
    }
}
