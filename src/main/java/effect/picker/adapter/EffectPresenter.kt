/*
 * Holds the effect picker's view listener and scheduler provider, a fixed table from effect
 * indices 0 to 5 to selected-state drawable ids, and a CompositeDisposable that subscriptions can
 * be added to. Only the companion's getIconMap exposes the private table.
 */
package effect.picker.adapter

import app.base.DrawableRes
import app.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class EffectPresenter(@JvmField val view: EffectListListener, @JvmField val schedulers: SchedulerProvider) {

    /* region Constants */
    /**
     * Selected-state icon for each effect index.
     */
    private val iconMap: Map<Int, Int> = mapOf(
            0 to DrawableRes.live_message_ic_selected_calligraphy,
            1 to DrawableRes.live_message_ic_selected_brush,
            2 to DrawableRes.live_message_ic_selected_particle,
            3 to DrawableRes.live_message_ic_selected_heart_brush,
            4 to DrawableRes.live_message_ic_selected_snowflake_brush,
            5 to DrawableRes.live_message_ic_selected_gradient_brush
    )
    /* endregion Constants */

    /* region Variables */
    @JvmField val disposables = CompositeDisposable()

    /* endregion Variables */

    companion object {
        // Static for Java callers; Map.get on the returned table yields null for any index outside
        // 0 to 5.
        @JvmStatic
        fun getIconMap(presenter: EffectPresenter): Map<Int, Int> = presenter.iconMap
    }
}
