package in.evrolor.models.quicklinks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One quick link: its title and address.
 */
public class Datum {

    @SerializedName("Name")
    @Expose
    private String name;

    @SerializedName("Link")
    @Expose
    private String link;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return link;
    }

}
