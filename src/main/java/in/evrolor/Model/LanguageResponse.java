package in.evrolor.model;

import g9.a_2;
import g9.c_2;

import java.util.ArrayList;

public class LanguageResponse {
    /**
     * This is an Integer rather than an int, so it is null when nothing was stored. Unboxing it
     * without a check throws NullPointerException.
     */
    @c_2("ErrorCode")
    @a_2
    private Integer errorCode;
    @c_2("ErrorMsg")
    @a_2
    private String errorMsg;
    /**
     * This may be null rather than an empty list.
     */
    @c_2("Result")
    @a_2
    private ArrayList<LanguageItemNew> languageItems ;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public ArrayList<LanguageItemNew> getLanguageItems() {
        return languageItems;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setLanguageItems(ArrayList<LanguageItemNew> languageItems) {
        this.languageItems = languageItems;
    }
}
