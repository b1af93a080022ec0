package in.evrolor.models.ominiwatcho;

import g9.a_2;
import g9.c_2;

public class GetFlexiPlansRequest {

    @c_2("OTTSMSID")
    @a_2
    public String OTTSMSID;
    @c_2("userID")
    @a_2
    public String userID;
    /**
     * These three fields start with fixed values, and the class offers no way to change them.
     */
    @c_2("IsDisplayflexiPack")
    @a_2
    private String IsDisplayflexiPack = "1";
    @c_2("Source")
    @a_2
    private String source = "MT";
    @c_2("organization")
    @a_2
    private String organization = "DISH";
}
