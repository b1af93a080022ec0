/*
 * Wraps one scroll-message string read from the ScrollMessage key; ScriptResult keeps a list of
 * these under its Data key.
 */
package in.evrolor.models.instant_script;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScriptData {
    @Expose
    @SerializedName("ScrollMessage")
    private String ScrollMessage;

    public String getScrollMessage() {
        return ScrollMessage;
    }

    public void setScrollMessage(String scrollMessage) {
        ScrollMessage = scrollMessage;
    }
}
