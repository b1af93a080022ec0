package in.evrolor.models.getzingalacartechannels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Pick rules of the Zing pack: how many channels in all and per genre.
 */
public class ZingAlaCarteRulesList {

    @SerializedName("MaxNoOfAlaCarteAllowed")
    @Expose
    private int maxNoOfAlaCarteAllowed;

    @SerializedName("MaxNoAllowedFromKidsGenre")
    @Expose
    private int maxNoAllowedFromKidsGenre;

    @SerializedName("MaxNoAllowFromAnyGenre")
    @Expose
    private int maxNoAllowFromAnyGenre;

    public int getMaxNoOfAlaCarteAllowed() {
        return maxNoOfAlaCarteAllowed;
    }

    public int getMaxNoAllowedFromKidsGenre() {
        return maxNoAllowedFromKidsGenre;
    }

    public int getMaxNoAllowFromAnyGenre() {
        return maxNoAllowFromAnyGenre;
    }

}
