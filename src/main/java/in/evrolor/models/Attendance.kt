package `in`.evrolor.models

import g9.c_2

/**
 * All fields default to null, so a no-argument instance is allowed.
 */
data class Attendance(
    @c_2("Name") var name: String? = null,
    @c_2("AttendanceDate") var attendanceDate: String? = null,
    @c_2("Attendance") var attendance: String? = null,
    @c_2("ImageName") var imageName: String? = null,
    @c_2("ImageData") var imageData: String? = null
)
