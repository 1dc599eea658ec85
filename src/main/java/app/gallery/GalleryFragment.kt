/*
 * Hosts the gallery as a Conductor controller, with a SeldaLinPopup preview layered inside the
 * gallery view. onViewCreated injects dependencies, builds and adds the popup, themes the gallery
 * and wires the back button and a GuideEventHolder listener. onGalleryEvent keeps lastScrollTime
 * between calls, so the popup only opens on action 7 after an action 9 more than 300 ms earlier.
 * Action 10 hides it unless it is hovered. Tabs are set up only when this controller is pushed in.
 */
package app.gallery

import seldalin.popup.SeldaLinPopup
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity as BaseActivity
import app.base.BaseController
import app.di.Injector
import app.export.encode.R
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.ControllerChangeType
import com.gartenex.livemessage.ui.gallery.GalleryView
import ui.palette.PalettePicker

/**
 * T must be both a Conductor Controller and a GalleryListener.
 */
class GalleryFragment<T> : BaseController() where T : Controller, T : GalleryFragment.GalleryListener {

    lateinit var galleryView: GalleryView
    private lateinit var ivBack: View
    /**
     * Millisecond timestamp of the last action 9; it is 0 until one arrives.
     */
    private var lastScrollTime: Long = 0
    private lateinit var seldaLinPopup: SeldaLinPopup
    lateinit var themeManager: PalettePicker


    override fun onChangeStarted(changeHandler: ControllerChangeHandler, changeType: ControllerChangeType) {
        // Pop and other transitions leave the tabs untouched.
        if (changeType === ControllerChangeType.PUSH_ENTER) {
            galleryView.setupTabs()
        }

    }


    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.gallery_view_layout, container, false)
    }


    override fun onViewCreated(view: View) {
        // Injection must come before applyTheme, which reads themeManager.
        Injector.inject(this)
        galleryView = view.findViewById(R.id.gallery_view_layout)
        ivBack = view.findViewById(R.id.ivBack)
        // Requires an attached activity; a null activity throws here.
        seldaLinPopup = SeldaLinPopup(activity!!)
        seldaLinPopup.layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        seldaLinPopup.init()
        galleryView!!.addView(seldaLinPopup)
        galleryView!!.initViews()
        galleryView!!.applyTheme(themeManager.palette)
        ivBack!!.setOnClickListener { v ->
            val context: Context? = getActivity()
            // The back press is forwarded only when the host activity is an AppCompatActivity.
            if (context is BaseActivity) {
                (context as BaseActivity?)?.onBackPressed()
            }
        }
        galleryView!!.setGalleryListViewListener(GuideEventHolder(this))
    }

    fun onGalleryEvent(view: View, action: Int) {
        // Hiding is deferred, and skipped while the pointer hovers over the popup.
        if (action == 10 && !seldaLinPopup.isHovering()) {
            seldaLinPopup.hideLater()
            return
        }
        // Action 9 records the start time; action 7 shows the preview popup once more than 300 ms have passed
        if (action == 9) {
            lastScrollTime = System.currentTimeMillis()
        } else if (action == 7 && 300 < System.currentTimeMillis() - lastScrollTime) {
            if (!seldaLinPopup.isShown()) {
                // The view's tag must hold a String path; a missing or non-String tag makes this
                // cast throw.
                val imagePath = view.getTag(R.id.INSERT_BG_IMAGE_CHANGE) as String
                seldaLinPopup.show(view, imagePath, 0)
            }

        }
    }


    /**
     * Callback contract required of T, receiving the chosen image path and a processing option.
     */
    interface GalleryListener {
        fun onImageSelected(imagePath: String, processingOption: Int)
    }
}
