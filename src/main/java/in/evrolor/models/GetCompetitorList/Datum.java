package in.evrolor.models.GetCompetitorList;

import g9.a_2;
import g9.c_2;

/**
 * One competitor entry, with every field null until it is set.
 */
public class Datum {
    /**
     * The ID is an Integer, not an int, so a missing value stays null and unboxing it throws.
     */
    @c_2("CompetitorID")
    @a_2
    private Integer competitorID;
    @c_2("CompetitorName")
    @a_2
    private String competitorName;
    /**
     * This field is typed as Object, so callers must check the runtime type before casting.
     */
    @c_2("CompetitorRemarks")
    @a_2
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
