package in.evrolor.models.ominiwatcho;

import g9.a_2;
import g9.c_2;

/**
 * Public fields with no accessors. Any field not assigned stays null.
 */
public class ActiveSubscriptionsPlanRequest {

    @c_2("Source")
    @a_2
    public String source;
    @c_2("organization")
    @a_2
    public String organization;
    @c_2("OTTSMSID")
    @a_2
    public String OTTSMSID;
    @c_2("UserID")
    @a_2
    public String userID;
    @c_2("UserType")
    @a_2
    public String userType;

}
