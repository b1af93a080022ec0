/*
 * Holds a search number and a search type as strings under the JSON keys searchNo and type. The
 * accessors add no checks or conversion.
 */
package in.evrolor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetSearchCompRequest{

    @Expose
    @SerializedName("searchNo")
    String searchNo;

    @Expose
    @SerializedName("type")
    String type;

    public String getSearchNo(){
        return searchNo;
    }

    public String getType(){
        return type;
    }

    public void setSearchNo(String searchNo){
        this.searchNo = searchNo;
    }

    public void setType(String type){
        this.type = type;
    }
}
