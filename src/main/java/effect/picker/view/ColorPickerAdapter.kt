/*
 * Shows one tappable swatch per color pair from ColorPalettes.pairPalettes, each drawn as a
 * diagonal two-color gradient. onBindViewHolder gives every holder a spoken description, a
 * position tag, a fresh gradient background, an elevation and the adapter's listener. On a tap,
 * the holder casts that listener to TouchCallback and follows owner.callback to a
 * PickerTypeCallback host. It passes the position to setBackgroundColor, makes drawingView
 * visible, calls setActive(false) and then plays a click animation.
 */
package effect.picker.view

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.base.AnimRes
import app.base.BaseStringIds
import app.base.DimenRes
import app.base.DrawableRes
import app.base.IdRes
import app.drawing.pad.PickerTypeCallback
import app.files.ColorPalettes
import app.drawing.pad.ui.TouchCallback

class ColorPickerAdapter : RecyclerView.Adapter<ColorPickerAdapter.ColorViewHolder>() {

    /* region Variables */
    /** The Picker Item selection Listener */
    @JvmField
    var listener: ColorSelectListener? = null

    /**
     * One less than the number of pairs, so the last pair is never shown: 13 pairs give 12 items,
     * positions 0 to 11.
     */
    val paletteCount = ColorPalettes.pairPalettes.size - 1

    /* endregion Variables */

    /* region Behaviour override functions */
    override fun getItemCount() = paletteCount

    /** Create picker item views */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ColorViewHolder.create(parent)

    /** Sets listener, and content description for Left / Right color pair */
    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val resources = holder.itemView.context.resources

        // Two-color swatches read as two localized names joined by a hyphen, so position 0 becomes
        // the blue string, then "-", then the violet string. Positions 10 and 11 use a single
        // name, and any other position falls back to white.
        val contentDescription: String = when (position) {
            0 -> "${resources.getString(BaseStringIds.blue)}-${resources.getString(BaseStringIds.violet)}"
            1 -> "${resources.getString(BaseStringIds.light_blue)}-${resources.getString(BaseStringIds.blue)}"
            2 -> "${resources.getString(BaseStringIds.lime)}-${resources.getString(BaseStringIds.lemon)}"
            3 -> "${resources.getString(BaseStringIds.pink)}-${resources.getString(BaseStringIds.magenta)}"
            4 -> "${resources.getString(BaseStringIds.orange)}-${resources.getString(BaseStringIds.magenta)}"
            5 -> "${resources.getString(BaseStringIds.fuchsia)}-${resources.getString(BaseStringIds.purple)}"
            6 -> "${resources.getString(BaseStringIds.light_pink)}-${resources.getString(BaseStringIds.light_blue)}"
            7 -> "${resources.getString(BaseStringIds.dark_blue)}-${resources.getString(BaseStringIds.navy)}"
            8 -> "${resources.getString(BaseStringIds.dark_blue)}-${resources.getString(BaseStringIds.gray)}"
            9 -> "${resources.getString(BaseStringIds.light_gray)}-${resources.getString(BaseStringIds.gray)}"
            10 -> resources.getString(BaseStringIds.white)
            11 -> resources.getString(BaseStringIds.black)
            else -> resources.getString(BaseStringIds.white)
        }

        holder.image.contentDescription = contentDescription
        holder.image.tag = position
        // A new mutated drawable is built on every bind, so recycled views never keep an earlier
        // palette.
        holder.image.background = setGradient(resources, position)
        holder.image.elevation = resources.getDimensionPixelSize(DimenRes.picker_item_elevation).toFloat()

        // Throws NullPointerException if listener is unset when a row binds, and each bind
        // overwrites the holder's listener.
        holder.mListener = listener!!
    }

    /* endregion Behaviour override functions */

    /* region Custom functions */
    /** Builds the gradient background for the given palette position */
    private fun setGradient(resources: Resources, curPosition: Int): Drawable {
        // mutate() on the layer drawable and on its palette_bg layer gives this swatch its own
        // state, so setting colors does not change other drawables loaded from the same resource.
        val bgGradient =
                resources.getDrawable(DrawableRes.shape_picker_item_background_rectangle, null).mutate() as LayerDrawable

        (bgGradient.findDrawableByLayerId(IdRes.palette_bg).mutate() as GradientDrawable).apply {
            setOrientation(GradientDrawable.Orientation.TL_BR)
            // Uses entries 0 and 1 of the pair as start and end colors from top-left to
            // bottom-right, so every pair needs at least two entries.
            colors = intArrayOf(ColorPalettes.pairPalettes[curPosition][0], ColorPalettes.pairPalettes[curPosition][1])
        }

        return bgGradient
    }
    /* endregion Custom functions */

    /* region Support classes */
    class ColorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        /* region Variables */
        val image = itemView as ImageView

        /**
         * Reading this before the first bind throws UninitializedPropertyAccessException, so a tap
         * on an unbound holder fails.
         */
        lateinit var mListener: ColorSelectListener

        /* endregion Variables */

        /* region Initialization block */
        init {
            itemView.setOnClickListener(this)
        }
        /* endregion Initialization block */

        /* region Behaviour override functions */
        override fun onClick(view: View) {
            (mListener as TouchCallback).let {
                // The listener must be a TouchCallback whose owner.callback is a
                // PickerTypeCallback, or these casts throw ClassCastException.
                it.owner.callback.let { caller ->
                    val pickerTypeCallback = (caller as PickerTypeCallback)
                    pickerTypeCallback.host.apply {
                        // Passes the holder's current position, which is the palette index it was
                        // bound with unless the list changed.
                        setBackgroundColor(adapterPosition)
                        // Make the view visible
                        drawingView.visibility = View.VISIBLE
                        // Inside apply, listener resolves against host, because ColorViewHolder is
                        // a nested class and cannot reach the adapter's listener.
                        listener.setActive(false)
                    }
                }
            }

            // Button click animation
            view.startAnimation(
                    AnimationUtils.loadAnimation(itemView.context, AnimRes.picker_item_click)
            )
        }
        /* endregion Behaviour override functions */

        /* region Custom functions */
        companion object {
            /**
             * Builds the ImageView in code as a square, with both sides set to the
             * picker_color_item_size dimension in pixels.
             */
            fun create(viewGroup: ViewGroup): ColorViewHolder {
                val viewLayout = ImageView(viewGroup.context)
                val tp =
                        viewGroup.context.resources.getDimensionPixelSize(DimenRes.picker_color_item_size).let {
                            LinearLayout.LayoutParams(it, it)
                        }
                viewLayout.layoutParams = tp

                return ColorViewHolder(viewLayout)
            }
        }
        /* endregion Custom functions */
    }
    /* endregion Support classes */
}
