/*
 * Builds a peek overlay from a Builder by inflating the Builder's layout into a background
 * FrameLayout. That layout is attached at the top of the activity's view hierarchy, hidden and
 * transparent. The init block attaches both views before handing them to the drag helper and the
 * global layout listener. computeOffsets derives a resting position from the measured sizes, and
 * resetPeek hides the overlay, restores that position when known and shrinks the peek view. The
 * companion functions expose these methods and the peek and pop callbacks as statics.
 */
package app.onboarding.peek

import android.app.Activity
import android.content.res.Configuration
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.files.OutlineUtil
import app.onboarding.R
import kotlin.jvm.internal.DefaultConstructorMarker

class PeekPopup private constructor(val builder: Builder) {

    @JvmField
    var cancelable: Boolean

    var orientation: Int
    @JvmField
    var onPeek: (() -> Unit)? = null
    @JvmField
    var onPop: (() -> Unit)? = null
    @JvmField
    var onDismiss: (() -> Unit)? = null
    /**
     * Stays null until computeOffsets runs, and until then resetPeek leaves the peek view where it
     * is.
     */
    var offset: FloatArray? = null
    lateinit var contentView: ViewGroup
    lateinit var peekLayout: ViewGroup
    lateinit var peekView: View
    private var margin: Int
    lateinit var dragHelper: PeekLayoutConfig

    init {
        cancelable = builder.cancelable

        val resources = builder.activity.resources
        orientation = resources.configuration.orientation
        // Twelve dp converted to pixels; it shifts the centred view down in computeOffsets and
        // becomes the top margin in landscape.
        margin = OutlineUtil.dpToPx(builder.activity.applicationContext, 12)

        val inflater = LayoutInflater.from(builder.activity)
        contentView = builder.activity.findViewById<View>(android.R.id.content)
            .rootView as ViewGroup
        // With attachToRoot false, contentView only supplies layout params, and the view is added
        // explicitly below.
        peekLayout = inflater.inflate(
            R.layout.peek_background,
            contentView,
            false
        ) as FrameLayout

        peekView = inflater.inflate(builder.layoutId, peekLayout, false)
        peekView.id = R.id.peek_view
        // The cast holds because peekView was inflated with a FrameLayout parent.
        val lp = peekView.layoutParams as FrameLayout.LayoutParams
        lp.gravity = Gravity.CENTER
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.topMargin = margin
        }
        peekLayout!!.addView(peekView, lp)
        contentView.addView(peekLayout)
        // Starts gone and fully transparent, and resetPeek at the end of init hides it again.
        peekLayout.setVisibility(View.GONE)
        peekLayout.setAlpha(0f)
        peekLayout.requestLayout()

        dragHelper = PeekLayoutConfig(builder.activity.applicationContext, peekLayout, peekView)

        peekLayout.elevation = 10.toFloat()
        peekView.elevation = 10.toFloat()

        val peekViewTreeObserver = peekView.viewTreeObserver
        peekViewTreeObserver.addOnGlobalLayoutListener(
            PeekGlobalLayoutListener(
                this
            )
        )

        resetPeek()
    }

    /**
     * The form Java callers build the popup with; the marker is unused.
     */
    constructor(builder: Builder, marker: DefaultConstructorMarker?) : this(builder)

    // Position that centres the peek view in the peek layout, shifted down by the margin
    fun computeOffsets() {
        offset = FloatArray(2)
        // Example: a 1080 by 1920 layout, a 600 by 800 peek view and a 36 px margin give 240 and
        // 596.
        offset!![0] = peekLayout.width / 2f - peekView.width / 2f
        offset!![1] =
            peekLayout.height / 2f - peekView.height / 2f + margin.toFloat()
    }

    fun resetPeek() {
        peekLayout.visibility = View.GONE
        if (offset != null) {
            peekView.x = offset!![0]
            peekView.y = offset!![1]
        }
        // Every reset returns the view to this reduced resting scale.
        peekView.scaleX = 0.85f
        peekView.scaleY = 0.85f
    }

    class Builder {
        val activity: Activity
        @JvmField
        var cancelable: Boolean = false
        @JvmField
        var layoutId = -1

        constructor(activity: Activity) {
            this.activity = activity
        }
    }

    /**
     * Static accessors for the Java listeners.
     */
    companion object {
        @JvmStatic
        fun resetPeek(peek: PeekPopup) = peek.resetPeek()

        @JvmStatic
        fun computeOffsets(peek: PeekPopup) = peek.computeOffsets()

        @JvmStatic
        fun getOnPeek(peek: PeekPopup) = peek.onPeek

        @JvmStatic
        fun getOnPop(peek: PeekPopup) = peek.onPop
    }

}
