package in.evrolor.Model.GetSubscriberInfoForPackageChange;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The address of a subscriber's communication details; callers read its state.
 */
public class Address implements Parcelable {

    @SerializedName("State")
    @Expose
    private State state;

    public Address() {
    }

    protected Address(Parcel in) {
        this.state = (State) in.readValue(Address.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.state);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public static class State implements Parcelable {

        @SerializedName("StateID")
        @Expose
        private Integer stateID;

        public State() {
        }

        protected State(Parcel in) {
            this.stateID = (Integer) in.readValue(State.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.stateID);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<State> CREATOR = new Creator<State>() {
            @Override
            public State createFromParcel(Parcel in) {
                return new State(in);
            }

            @Override
            public State[] newArray(int size) {
                return new State[size];
            }
        };

        public Integer getStateID() {
            return stateID;
        }

        public void setStateID(Integer stateID) {
            this.stateID = stateID;
        }
    }
}
