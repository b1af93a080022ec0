/*
 * Gson model for one competitor entry, with an Integer ID, a name and a remarks value. Result in
 * this package holds a list of these.
 */
package in.evrolor.models.GetCompetitorList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {
    @SerializedName("CompetitorID")
    @Expose
    private Integer competitorID;
    @SerializedName("CompetitorName")
    @Expose
    private String competitorName;
    /**
     * Declared as Object, so Gson fills it by the JSON type. A string gives a String, a number
     * gives a Double, an object gives a map, an array gives a list, and JSON null gives null.
     * Callers must check the runtime type before using it.
     */
    @SerializedName("CompetitorRemarks")
    @Expose
    private Object competitorRemarks;

    public Datum() {
    }

    /**
     *
     * @return
     * The competitorID
     */
    public Integer getCompetitorID() {
        return competitorID;
    }

    /**
     *
     * @param competitorID
     * The CompetitorID
     */
    public void setCompetitorID(Integer competitorID) {
        this.competitorID = competitorID;
    }

    /**
     *
     * @return
     * The competitorName
     */
    public String getCompetitorName() {
        return competitorName;
    }

    /**
     *
     * @param competitorName
     * The CompetitorName
     */
    public void setCompetitorName(String competitorName) {
        this.competitorName = competitorName;
    }

    /**
     *
     * @return
     * The competitorRemarks
     */
    public Object getCompetitorRemarks() {
        return competitorRemarks;
    }

    /**
     *
     * @param competitorRemarks
     * The CompetitorRemarks
     */
    public void setCompetitorRemarks(Object competitorRemarks) {
        this.competitorRemarks = competitorRemarks;
    }


}
