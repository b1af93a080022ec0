/*
 * Models a reply whose JSON keys are the single letters H, M and A: a header string, a message
 * string and a list of bid results. Each bid result has an integer code, a text message and a
 * nested data object holding one integer amount. The getters are named after the JSON keys, not
 * the fields, so getA returns the bid list and getH the header.
 */
package in.evrolor.models.hubresponses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class HubResponse {
    @SerializedName("H")
    private String header;
    @SerializedName("M")
    private String message;
    /**
     * Gson leaves this null, not an empty list, when the A key is missing, so callers of getA
     * should check before iterating.
     */
    @SerializedName("A")
    private List<BidResponse> bidResponse;


    public final List<BidResponse> getA() {
        return bidResponse;
    }

    public final String getH() {
        return header;
    }

    public final String getM() {
        return message;
    }

    public final void setA( List<BidResponse> bidResponse) {
        this.bidResponse = bidResponse;
    }

    public final void setH( String header) {
        this.header = header;
    }

    public final void setM( String message) {
        this.message = message;
    }

    /**
     * BidResponse is a non-static inner class, so code outside Gson can only create one through an
     * enclosing instance, as in hub.new BidResponse(). Data, inside it, works the same way.
     */
    public final class BidResponse {
        @SerializedName("code")
        private Integer code;
        @SerializedName("data")
        private Data data;
        @SerializedName("message")
        private String message;


        public final class Data{

            public Data() {
            }
            /**
             * The field is boxed, so a missing newAmount key leaves null rather than 0.
             */
            @SerializedName("newAmount")
            private Integer newAmount;


            public final Integer getNewAmount() {
                return newAmount;
            }

            public final void setNewAmount(Integer newAmount) {
                this.newAmount = newAmount;
            }
        }


        public BidResponse() {
        }


        public final Integer getCode() {
            return this.code;
        }

        public final Data getData() {
            return this.data;
        }

        public final String getMessage() {
            return this.message;
        }

        public final void setCode( Integer code) {
            this.code = code;
        }

        public final void setData( Data data) {
            this.data = data;
        }

        public final void setMessage( String message) {
            this.message = message;
        }
    }
}
