/*
 * Extension converting an integer dp value to whole pixels using system display density.
 */
package app.ads

import android.content.res.Resources

fun Int.dpToPx(): Int {
    val displayMetrics = Resources.getSystem().displayMetrics
    return (this * displayMetrics.density).toInt()
}
