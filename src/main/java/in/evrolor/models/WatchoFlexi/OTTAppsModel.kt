/*
 * Maps a JSON app package entry with Gson: its ID, name, type, category, icon URL and a selection
 * flag. The @Keep annotation stops shrinking tools from removing or renaming the class.
 */
package `in`.evrolor.models.WatchoFlexi

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OTTAppsModel(

    @SerializedName("PackageID")
    var packageId: Int = 0,
    @SerializedName("PackageName")
    var packageName: String = "",
    @SerializedName("PackType")
    var packType: String = "",
    @SerializedName("AppIconUrl")
    var AppIconUrl: String = "",
    @SerializedName("PackageCategory")
    var packageCategory: String = "",

@SerializedName("selected")
var ottSelected: Boolean

){

      /**
       * Both this method and setSelected use ottSelected, the property that maps to the JSON field
       * "selected".
       */
      fun isSelected(): Boolean {
          return ottSelected
      }

      fun setSelected(ottSelected: Boolean) {
          this.ottSelected = ottSelected
      }


}
