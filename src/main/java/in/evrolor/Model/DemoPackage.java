package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Response listing the demo regional packages.
 */
public class DemoPackage {

    @SerializedName("Result")
    @Expose
    private ArrayList<DemoPackageDetails> result;

    public ArrayList<DemoPackageDetails> getResult() {
        return result;
    }

    public void setResult(ArrayList<DemoPackageDetails> result) {
        this.result = result;
    }
}
