/*
 * Request body with two strings, SearchedVCNo and Source, which Gson writes under those keys. A
 * field left unset is null, and Gson's default settings leave null fields out of the output.
 */
package in.evrolor.Model.Model180;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Request180Offers {

    @SerializedName("SearchedVCNo")
    @Expose
    private String searchedVCNo;
    @SerializedName("Source")
    @Expose
    private String source;

    /**
     *
     * @return
     * The searchedVCNo
     */
    public String getSearchedVCNo() {
        return searchedVCNo;
    }

    /**
     *
     * @param searchedVCNo
     * The SearchedVCNo
     */
    public void setSearchedVCNo(String searchedVCNo) {
        this.searchedVCNo = searchedVCNo;
    }

    /**
     *
     * @return
     * The source
     */
    public String getSource() {
        return source;
    }

    /**
     *
     * @param source
     * The Source
     */
    public void setSource(String source) {
        this.source = source;
    }

}
