/*
 * Request body in which callers set only OTTSMSID and userID. The other three fields are private
 * with no accessors, so they keep the fixed defaults from their initializers whenever Gson
 * serializes the object.
 */
package in.evrolor.models.ominiwatcho;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetFlexiPlansRequest {

    @SerializedName("OTTSMSID")
    @Expose
    public String OTTSMSID;
    @SerializedName("userID")
    @Expose
    public String userID;
    @SerializedName("IsDisplayflexiPack")
    @Expose
    private String IsDisplayflexiPack = "1";
    @SerializedName("Source")
    @Expose
    private String source = "MT";
    @SerializedName("organization")
    @Expose
    private String organization = "DISH";
}
