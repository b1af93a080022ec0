/*
 * Wraps one list of BONonStopPackage items. With no SerializedName, Gson's default naming reads
 * the JSON key spelled exactly like the field.
 */
package in.evrolor.model;

import java.util.ArrayList;

public class NonStopPackListResult {

    private ArrayList<BONonStopPackage> BONonStopPackage;

    public ArrayList<BONonStopPackage> getBONonStopPackage() {
        return BONonStopPackage;
    }

    public void setBONonStopPackage(ArrayList<BONonStopPackage> BONonStopPackage) {
        this.BONonStopPackage = BONonStopPackage;
    }

}
