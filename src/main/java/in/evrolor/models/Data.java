package in.evrolor.models;

import g9.c_2;

/**
 * Holds one Message string with no default, so it is null until set.
 */
public class Data {

    @c_2("Message")
    private String Message;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

}
