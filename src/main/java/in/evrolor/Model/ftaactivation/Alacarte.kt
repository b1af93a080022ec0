/*
 * Groups a list of AlacarteChannel entries under one HeaderName; both classes are marked @Keep so
 * code shrinking does not remove or rename them.
 */
package `in`.evrolor.Model.ftaactivation

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class Alacarte(
    var HeaderName: String,
    var alacartepackList: ArrayList<AlacarteChannel>
) {

        /**
         * One channel with its price fields; every property is var, so isSelected can be toggled
         * in place.
         */
        @Keep
        data class AlacarteChannel(
            var ChannelType: String,
            var AlacarteName : String,
            var AlacarteId: String,
            var ConaxPkgId: Int ,
            var AlacartePrice: Double,
            var UppAmount: Double,
            var ncf: Double,
            var SixMonthPriceWithTax: Double,
            var PriceWithNcfwithTax: Double,
            var isSelected: Boolean
        )

}
