/*
 * Wraps a JSON response whose "Data" array Gson turns into a list of FosSummaryData rows; the list
 * stays null when that key is absent.
 */
package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FosData {


    @Expose
    @SerializedName("Data")
    private ArrayList<FosSummaryData> fosSummaryData;


    public ArrayList<FosSummaryData> getFosSummaryData() {
        return fosSummaryData;
    }

    public void setFosSummaryData(ArrayList<FosSummaryData> fosSummaryData) {
        this.fosSummaryData = fosSummaryData;
    }
}
