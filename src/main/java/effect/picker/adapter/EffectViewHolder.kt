/*
 * Wraps one item view, inflated from item_effect, as a RecyclerView holder for an effect icon and
 * forwards each tap to an optional lambda. The lambda gets the tapped view and the holder's
 * adapter position at the moment of the click.
 */
package effect.picker.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.base.LayoutRes

/**
 * The item_effect root must be an ImageView, or the cast of itemView throws ClassCastException
 * when the holder is built.
 */
class EffectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    /* region Variables */
    @JvmField
    val image = itemView as ImageView

    /**
     * While this stays null, taps are ignored.
     */
    @JvmField
    var clickListener: ((View, Int) -> Unit)? = null

    /* endregion Variables */

    /* region Initialization block */
    init {
        itemView.setOnClickListener(this)
    }
    /* endregion Initialization block */

    /* region Behaviour override functions */
    override fun onClick(view: View) {
        // adapterPosition is read at click time, so it can be RecyclerView.NO_POSITION (-1) if the
        // item was removed before the tap.
        clickListener?.invoke(view, adapterPosition)
    }
    /* endregion Behaviour override functions */

    companion object {
        @JvmStatic
        fun create(viewParent: ViewGroup): EffectViewHolder {
            // attachToRoot is false because RecyclerView attaches the view itself; the parent
            // still supplies layout params.
            val itemViewLayout = LayoutInflater.from(viewParent.context).inflate(LayoutRes.item_effect, viewParent, false)
            return EffectViewHolder(itemViewLayout)
        }
    }
}
