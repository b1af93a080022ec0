/*
 * Read-only record of one attendance day, which Gson builds from AttendanceDate, DayName, InTime
 * and OutTime. There are no setters, and each value stays the raw JSON string, or null when its
 * key is absent.
 */
package in.evrolor.models.attendance;

import com.google.gson.annotations.SerializedName;

public final class AttendanceResult {

    @SerializedName("AttendanceDate")
    private String date;
    @SerializedName("DayName")
    private String day;
    @SerializedName("InTime")
    private String inTime;
    @SerializedName("OutTime")
    private String outTime;

    public final String getDate() {
        return this.date;
    }

    public final String getDay() {
        return this.day;
    }

    public final String getInTime() {
        return this.inTime;
    }

    public final String getOutTime() {
        return this.outTime;
    }
}
