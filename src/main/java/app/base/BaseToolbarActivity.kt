/*
 * Wraps every layout a subclass sets inside a shared base frame that holds a background image, a
 * title and a back button. setContentView inflates the subclass layout, nests it in that frame and
 * then styles the frame from themeManager's palette, so themeManager must be assigned before that
 * call or the lateinit access throws.
 */
package app.base

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import ui.palette.ImageColors
import ui.palette.PalettePicker

open class BaseToolbarActivity : AppCompatActivity() {
    /**
     * Must be set before setContentView runs, and its palette must be non-null by then or the !!
     * there throws.
     */
    lateinit var themeManager: PalettePicker;

    override fun setContentView(layoutResID: Int) {
        val contentView = layoutInflater.inflate(layoutResID, null)
        val activityBaseContent = layoutInflater.inflate(R.layout.activity_base, null) as FrameLayout

        // The subclass view becomes a child of the base frame, so ids from both layouts resolve
        // through findViewById once the frame is set below.
        activityBaseContent.addView(contentView)

        setContentView(activityBaseContent)

        val palette = themeManager.palette!!

        findViewById<ImageView>(R.id.ivBackground).setImageDrawable(palette.image)
        val ivClose = findViewById<ImageButton>(R.id.ivBack);
        palette as ImageColors
        ivClose.setColorFilter(0xfffafafa.toInt())
        findViewById<TextView>(R.id.tvTitle).setTextColor(0xfffafafa.toInt())
        findViewById<ImageButton>(R.id.ivBack).setOnClickListener(View.OnClickListener {
            finish()
        })
    }

    /**
     * Looks a view of the screen up by id; subclasses cache the lookups.
     */
    open fun findCachedViewById(id: Int): View? {
        return findViewById(id)
    }

    open fun findCachedView(id: Int): View? {
        return findViewById(id)
    }

    /**
     * Writes into the base frame's title view, so it works only after setContentView has run.
     */
    override fun setTitle(title: CharSequence) {
        findViewById<TextView>(R.id.tvTitle).setText(title)
    }
}
