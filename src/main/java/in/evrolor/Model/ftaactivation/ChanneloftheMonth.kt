/*
 * Holds a header name with a list of channel entries, each carrying its own header name,
 * identifiers, type, several price amounts and a selection flag.
 */
package `in`.evrolor.Model.ftaactivation

import java.util.ArrayList

data class ChanneloftheMonth(
    var HeaderName: String,
    var packList: ArrayList<HeaderChannelList>
) {
    /**
     * Entries built without isSelected start unselected because it defaults to false.
     */
    data class HeaderChannelList(
        var HeaderName: String,
        var AlacartePrice: Double,
        var ChannelId: String,
        var ConaxPkgId: String,
        var ChannelName: String,
        var ChannelType: String,
        var Ncf: Double,
        var PriceWithNcfwithTax: Double,
        var SixMonthPriceWithTax: Double,
        var UppAmount: Double,
        var isSelected:Boolean =false

    )
}
