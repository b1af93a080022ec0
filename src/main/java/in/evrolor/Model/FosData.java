package in.evrolor.model;

import g9.a_2;
import g9.c_2;

import java.util.ArrayList;

/**
 * Holder for a FosSummaryData list; the list stays null until set, with no default.
 */
public class FosData {


    @a_2
    @c_2("Data")
    private ArrayList<FosSummaryData> fosSummaryData;


    public ArrayList<FosSummaryData> getFosSummaryData() {
        return fosSummaryData;
    }

    public void setFosSummaryData(ArrayList<FosSummaryData> fosSummaryData) {
        this.fosSummaryData = fosSummaryData;
    }
}
