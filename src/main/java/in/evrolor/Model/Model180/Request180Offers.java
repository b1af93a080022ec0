package in.evrolor.Model.Model180;

import g9.a_2;
import g9.c_2;

/**
 * Both fields are Strings and stay null until set. The keys are capitalized ("Source"), unlike
 * "source" in RequsetGenerateOtp.
 */
public class Request180Offers {

    @c_2("SearchedVCNo")
    @a_2
    private String searchedVCNo;
    @c_2("Source")
    @a_2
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
