/*
 * Holds the body found under the reply's Result key: a list of Datum rows under Data, plus a
 * response code, a message and two loosely typed Object fields. Gson builds the ArrayList and
 * parses each element as a Datum, because it can read the declared generic type ArrayList<Datum>
 * from the field.
 */
package in.evrolor.model.GetNoSaleReason;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Result {
        /**
         * If the Data key is absent or null, this stays null rather than empty, so code that
         * iterates getData() needs a null check. An empty JSON array gives an empty list.
         */
        @SerializedName("Data")
        @Expose
        private ArrayList<Datum> data;

        @SerializedName("EPRSOTPList")
        @Expose
        private Object ePRSOTPList;
        /**
         * Boxed Integer that stays null when the key is missing, so a comparison such as
         * getResponseCode() == 0 unboxes it and throws NullPointerException on null.
         */
        @SerializedName("ResponseCode")
        @Expose
        private Integer responseCode;
        @SerializedName("ResponseHeader")
        @Expose
        private Object responseHeader;
        @SerializedName("ResponseMessage")
        @Expose
        private String responseMessage;

        /**
         *
         * @return
         * The data
         */
        public ArrayList<Datum> getData() {
            // Returns the list itself, so adding or removing rows through the returned reference
            // changes this object's data.
            return data;
        }

        /**
         *
         * @param data
         * The Data
         */
        public void setData(ArrayList<Datum> data) {
            this.data = data;
        }

        /**
         *
         * @return
         * The ePRSOTPList
         */
        public Object getEPRSOTPList() {
            return ePRSOTPList;
        }

        /**
         *
         * @param ePRSOTPList
         * The EPRSOTPList
         */
        public void setEPRSOTPList(Object ePRSOTPList) {
            this.ePRSOTPList = ePRSOTPList;
        }

        /**
         *
         * @return
         * The responseCode
         */
        public Integer getResponseCode() {
            return responseCode;
        }

        /**
         *
         * @param responseCode
         * The ResponseCode
         */
        public void setResponseCode(Integer responseCode) {
            this.responseCode = responseCode;
        }

        /**
         *
         * @return
         * The responseHeader
         */
        public Object getResponseHeader() {
            return responseHeader;
        }

        /**
         *
         * @param responseHeader
         * The ResponseHeader
         */
        public void setResponseHeader(Object responseHeader) {
            this.responseHeader = responseHeader;
        }

        /**
         *
         * @return
         * The responseMessage
         */
        public String getResponseMessage() {
            return responseMessage;
        }

        /**
         *
         * @param responseMessage
         * The ResponseMessage
         */
        public void setResponseMessage(String responseMessage) {
            this.responseMessage = responseMessage;
        }

    }
