// Stand-in for the AwesomeDialog library (served only outside the registries reached here), with the members
// ZeeplesActivity calls: build(activity) makes an AlertDialog whose view holds an icon, a title, a body and one
// button; the extension functions fill them in, and onPositive adds the button and shows the dialog.
package com.example.awesomedialog

import android.app.Activity
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import java.util.WeakHashMap

object AwesomeDialog {
    internal val views = WeakHashMap<AlertDialog, LinearLayout>()

    @JvmStatic
    fun build(activity: Activity): AlertDialog {
        val pad = (16 * activity.resources.displayMetrics.density).toInt()
        val root = LinearLayout(activity)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER_HORIZONTAL
        root.setPadding(pad, pad, pad, pad)
        root.addView(ImageView(activity).apply { visibility = View.GONE })
        root.addView(TextView(activity).apply { textSize = 20f; gravity = Gravity.CENTER })
        root.addView(TextView(activity).apply { textSize = 16f; gravity = Gravity.CENTER })
        root.addView(Button(activity).apply { visibility = View.GONE })
        val dialog = AlertDialog.Builder(activity).setView(root).create()
        views[dialog] = root
        return dialog
    }
}

private fun AlertDialog.part(index: Int): View = AwesomeDialog.views.getValue(this).getChildAt(index)

private fun TextView.style(value: String, typeface: Typeface?, color: Int) {
    text = value
    typeface?.let { setTypeface(it) }
    if (color != 0) setTextColor(color)
}

fun AlertDialog.title(title: String, typeface: Typeface? = null, color: Int = 0): AlertDialog {
    (part(1) as TextView).style(title, typeface, color)
    return this
}

fun AlertDialog.body(body: String, typeface: Typeface? = null, color: Int = 0): AlertDialog {
    (part(2) as TextView).style(body, typeface, color)
    return this
}

fun AlertDialog.icon(icon: Int, animateIcon: Boolean = false): AlertDialog {
    (part(0) as ImageView).apply { setImageResource(icon); visibility = View.VISIBLE }
    return this
}

fun AlertDialog.background(background: Int? = null): AlertDialog {
    background?.let { AwesomeDialog.views.getValue(this).setBackgroundResource(it) }
    return this
}

fun AlertDialog.onPositive(text: String, buttonBackgroundColor: Int? = null, textColor: Int? = null, action: (() -> Unit)? = null): AlertDialog {
    (part(3) as Button).apply {
        this.text = text
        buttonBackgroundColor?.let { setBackgroundResource(it) }
        textColor?.let { setTextColor(it) }
        visibility = View.VISIBLE
        setOnClickListener {
            dismiss()
            action?.invoke()
        }
    }
    show()
    return this
}
