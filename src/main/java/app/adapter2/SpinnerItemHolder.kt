/*
 * Caches a spinner row's standard text1 TextView so that rows can be rebound without looking it up
 * again.
 */
package app.adapter2

import android.view.View
import android.widget.TextView

internal class SpinnerItemHolder(view: View?) {
    val textView: TextView = view?.findViewById<View>(android.R.id.text1) as TextView
}
