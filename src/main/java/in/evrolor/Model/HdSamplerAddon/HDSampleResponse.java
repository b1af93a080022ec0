/*
 * Wraps an HD sampler reply: an error code and message plus package entries of type Data, held
 * either as one object or as a list.
 */
package in.evrolor.Model.HdSamplerAddon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class HDSampleResponse implements Serializable {
    /**
     * Mapped from the DataNew key, while dataNew below is mapped from Data; getData returns the
     * single object and getDataNew returns the list.
     */
    @Expose
    @SerializedName("DataNew")
    private Data  data;
    @Expose
    @SerializedName("Data")
    private ArrayList<Data> dataNew;
    /**
     * An Integer, so it is null when the reply omits ErrorCode.
     */
    @Expose
    @SerializedName("ErrorCode")
    private Integer errorCode;
    @Expose
    @SerializedName("ErrorMsg")
    private String errorMsg;

    public Data getData() {
        return data;
    }

    public ArrayList<Data> getDataNew() {
        return dataNew;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setDataNew(ArrayList<Data> dataNew) {
        this.dataNew = dataNew;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
