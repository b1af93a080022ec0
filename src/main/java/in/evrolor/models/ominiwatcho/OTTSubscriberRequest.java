package in.evrolor.models.ominiwatcho;

import g9.a_2;
import g9.c_2;

/**
 * Public fields only. Any field not assigned stays null.
 */
public class OTTSubscriberRequest {

    @c_2("SearchBy")
    @a_2
    public String searchBy;
    @c_2("SearchValue")
    @a_2
    public String searchValue;
    @c_2("UserID")
    @a_2
    public String userId;
    @c_2("UserType")
    @a_2
    public String userType;
    @c_2("organization")
    @a_2
    public String organization;

}
