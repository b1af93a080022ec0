/*
 * Describes one attendance record for Gson: name, date, status and an image name with its data,
 * all nullable strings defaulting to null.
 */
package `in`.evrolor.models

import com.google.gson.annotations.SerializedName

data class Attendance(
    @SerializedName("Name") var name: String? = null,
    @SerializedName("AttendanceDate") var attendanceDate: String? = null,
    @SerializedName("Attendance") var attendance: String? = null,
    @SerializedName("ImageName") var imageName: String? = null,
    @SerializedName("ImageData") var imageData: String? = null
)
