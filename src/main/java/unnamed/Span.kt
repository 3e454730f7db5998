/*
 * Builders over SpannableStringBuilder. span {} runs a block on a fresh builder and returns it as
 * text. The extensions append plain, clickable or styled pieces, and SpanHelper.Builder chains
 * styled appends. A style covers the range from where its piece began to the builder's length at
 * the moment the style is applied.
 */
package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.ColorInt

/**
 * Builds styled text: span { appendText(...); appendClickable(...) { } }.
 */
fun span(block: SpannableStringBuilder.() -> Unit): CharSequence = SpannableStringBuilder().apply(block)

fun SpannableStringBuilder.appendText(text: CharSequence) {
    append(text)
}

/**
 * Appends [text] as a link that runs [onClick]; the text view needs LinkMovementMethod.
 */
fun SpannableStringBuilder.appendClickable(text: CharSequence, onClick: () -> Unit) {
    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later from joining the link.
    append(text, object : ClickableSpan() {
        override fun onClick(widget: View) = onClick()
    }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * Appends [text] styled by [style].
 */
fun SpannableStringBuilder.span(text: CharSequence, style: SpanStyle.() -> Unit) {
    // Recorded before appending, so the style starts at the new text. After "ab", span("cd") {
    // color(c) } gives start 2 and end 4.
    val start = length
    append(text)
    SpanStyle(this, start).style()
}

/**
 * The style of one appended piece of text.
 */
class SpanStyle(private val builder: SpannableStringBuilder, private val start: Int) {
    fun color(@ColorInt color: Int) {
        // The end is taken when color runs, so calling it after more text has been appended would
        // stretch the colour over that text too.
        builder.setSpan(ForegroundColorSpan(color), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

object SpanHelper {

    fun buildSpan(block: Builder.() -> Unit): CharSequence = Builder().apply(block)

    class Builder : SpannableStringBuilder() {
        // Returns this Builder so calls chain. The inner span call resolves to the styled-append
        // extension, with this Builder as receiver.
        fun append(text: CharSequence, style: SpanStyle.() -> Unit): Builder = apply { span(text, style) }
    }
}
