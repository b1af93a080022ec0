package in.evrolor.models.instant_script;

import g9.a_2;
import g9.c_2;

public class ScriptData {
    @a_2
    @c_2("ScrollMessage")
    private String ScrollMessage;

    public String getScrollMessage() {
        return ScrollMessage;
    }

    /**
     * The parameter differs from the field only by case, so this assigns the field.
     */
    public void setScrollMessage(String scrollMessage) {
        ScrollMessage = scrollMessage;
    }
}
