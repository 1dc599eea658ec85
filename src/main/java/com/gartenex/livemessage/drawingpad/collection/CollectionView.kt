/*
 * Hosts the collection screen. After inflation it binds the toolbar, the multi-select controls and
 * a grid list, and forwards taps to a presenter. onFinishInflate wires the adapter, the grid
 * layout and the click listeners. Those listeners read the lateinit presenter only when they fire,
 * so it must be assigned before the first tap. The presenter then drives the screen through the
 * setters: one switches between browse and selection chrome, one updates the selected count and
 * the select-all icon, and one animates the select-all check.
 */
package com.gartenex.livemessage.drawingpad.collection

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.collection.ui.CollectionPresenter
import app.collection.ui.CollectionTouchListener
import app.collection.ui.FileAdapter
import app.export.encode.res.Dimens
import app.export.encode.res.Drawables
import app.export.encode.Ids
import app.export.encode.res.ViewIds
import app.paging.GridSpacingItemDecoration
import java.util.Locale

class CollectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

   lateinit var mBackButton: ImageView
   lateinit var mCollectionTitleView: TextView
   lateinit var mEditButton: Button
   lateinit var mMultiSelectToolbarLayout: View
   lateinit var mShareButton: Button
   lateinit var mSendButton: Button
   lateinit var mDeleteButton: Button
   lateinit var mCollectionListView: RecyclerView
   lateinit var mSelectAllLayout: View
   lateinit var mSelectAllButton: FrameLayout
   lateinit var mSelectAllImage: ImageView
   lateinit var mSelectAllText: TextView
   lateinit var mSelectItemCount: TextView

    /**
     * This is never assigned in this class, so the owner must set it before any listener below
     * fires.
     */
    internal lateinit var presenter: CollectionPresenter
    internal lateinit var collectionAdapter: FileAdapter

    override fun onFinishInflate() {
        super.onFinishInflate()

        mBackButton = findViewById<ImageView>(ViewIds.ivBack)
        mEditButton = findViewById<Button>(ViewIds.edit_button)
        mMultiSelectToolbarLayout = findViewById<View>(ViewIds.multi_select_option_layout)
        mShareButton = findViewById<Button>(ViewIds.share_button)
        mSendButton = findViewById<Button>(ViewIds.send_button)
        mDeleteButton = findViewById<Button>(ViewIds.delete_button)
        mCollectionListView = findViewById<RecyclerView>(ViewIds.collection_list)
        mCollectionTitleView = findViewById<TextView>(ViewIds.collection_title)

        // Mirrors the back arrow in right-to-left layouts so it points toward the leading edge.
        val isRTL = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        if (isRTL) {
            mBackButton.rotationY = 180f
        }
        mSelectAllLayout = findViewById<View>(ViewIds.select_all_layout)
        mSelectAllButton = findViewById<FrameLayout>(ViewIds.select_all_button)
        mSelectAllImage = findViewById<ImageView>(ViewIds.select_all_image)
        mSelectAllText = findViewById<TextView>(ViewIds.select_all_text)
        mSelectItemCount = findViewById<TextView>(ViewIds.select_item_count)

        // Hidden while browsing; setMultiSelectionMode(true) reveals it.
        mSelectAllLayout.visibility = View.GONE
        mSelectAllButton.setOnClickListener { presenter.selectAll() }

        (mCollectionListView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Item clicks and long clicks are passed straight to the presenter with the item argument,
        // so the presenter decides selection behavior.
        collectionAdapter = FileAdapter(FileAdapter.DIFF_CALLBACK)
        collectionAdapter.setClickAction { presenter.onItemClick(it) }
        collectionAdapter.setLongClickAction { presenter.onItemLongClick(it) }
        collectionAdapter.setTouchAction(CollectionTouchListener(this))

        mCollectionListView.adapter = collectionAdapter

        // handle grid view offset and span count
        val offset = resources.getDimensionPixelSize(Dimens.collection_grid_view_space)
        // Uses 4 columns in portrait and 8 in any other orientation. The spacing decoration
        // receives the same count so its spacing lines up with the columns.
        var spanCount = 8
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            spanCount = 4
        }
        mCollectionListView.layoutManager = GridLayoutManager(context, spanCount)
        mCollectionListView.addItemDecoration(GridSpacingItemDecoration(spanCount, offset, false))

        // The edit button is the entry point into multi-selection.
        mEditButton.setOnClickListener { presenter.enterInMultiSelectionMode() }
    }

    fun setDeleteButtonEnable(enable: Boolean) {
        mDeleteButton.visibility = if (enable) View.VISIBLE else View.GONE
    }

    /**
     * With zero items selected, the action toolbar is hidden and the prompt text is shown.
     * Otherwise the toolbar appears, edit is hidden, and the count is shown as digits for the
     * default locale.
     */
    fun setMultiSelectedItemCount(itemCount: Int) {
        val imageRes: Int
        if (itemCount == 0) {
            mMultiSelectToolbarLayout.visibility = View.GONE
            mShareButton.visibility = View.VISIBLE
            mSelectItemCount.setText(Ids.select_livemessages)
        } else {
            mMultiSelectToolbarLayout.visibility = View.VISIBLE
            mEditButton.visibility = View.INVISIBLE
            mSelectItemCount.text = String.format(Locale.getDefault(), "%d", itemCount)
        }
        // Chooses the select-all icon frame. With 5 of 5 selected it shows the checked frame, and
        // with 3 of 5 the unchecked frame. Zero of an empty list also counts as all selected. A
        // count above the adapter size returns early and leaves the icon unchanged.
        if (itemCount == collectionAdapter.itemCount) {
            imageRes = Drawables.sem_checkedtextview_check_to_on_mtrl_027
        } else if (itemCount < collectionAdapter.itemCount) {
            imageRes = Drawables.sem_checkedtextview_check_to_on_mtrl_000
        } else {
            return
        }
        mSelectAllImage.setImageResource(imageRes)
    }

    /**
     * Entering hides the back button, the edit button and the title, and shows the select-all row.
     * The action toolbar stays hidden until setMultiSelectedItemCount reports a nonzero count.
     * Leaving restores the browse chrome and resets the select-all icon to its unchecked frame.
     */
    internal fun setMultiSelectionMode(state: Boolean) {
        if (state) {
            mBackButton.visibility = View.GONE
            mEditButton.visibility = View.GONE
            mCollectionTitleView.visibility = View.GONE
            mSelectAllLayout.visibility = View.VISIBLE
            mSelectItemCount.setText(Ids.select_livemessages)
        } else {
            mEditButton.visibility = View.VISIBLE
            mBackButton.visibility = View.VISIBLE
            mMultiSelectToolbarLayout.visibility = View.GONE
            mShareButton.visibility = View.VISIBLE
            mCollectionTitleView.visibility = View.VISIBLE
            mSelectAllLayout.visibility = View.GONE
            mSelectAllImage.setImageResource(Drawables.sem_checkedtextview_check_to_on_mtrl_000)
        }
    }

    internal fun setSelectAll(selectAll: Boolean) {
        val imageRes: Int
        if (selectAll) {
            imageRes = Drawables.collection_list_check_on
        } else {
            imageRes = Drawables.collection_list_check_off
        }
        // The next line casts the drawable to AnimationDrawable, so both resources must be
        // animation lists or the cast throws.
        mSelectAllImage.setImageResource(imageRes)
        (mSelectAllImage.drawable as AnimationDrawable).start()
    }

    /**
     * GONE removes the delete and send buttons from the layout.
     */
    fun setSendButtonEnable(enable: Boolean) {
        mSendButton.visibility = if (enable) View.VISIBLE else View.GONE
    }

    /**
     * Unlike send and delete, share uses INVISIBLE, so it keeps its space in the toolbar layout
     * when disabled.
     */
    fun setShareButtonEnable(enable: Boolean) {
        mShareButton.visibility = if (enable) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Image views are tinted with a color filter and text views get a text color, so every toolbar
     * element shares one color.
     */
    fun setTitleTextColor(color: Int) {
        mBackButton.setColorFilter(color)
        mCollectionTitleView.setTextColor(color)
        mEditButton.setTextColor(color)
        mShareButton.setTextColor(color)
        mSendButton.setTextColor(color)
        mDeleteButton.setTextColor(color)
        mSelectAllText.setTextColor(color)
        mSelectAllImage.setColorFilter(color)
        mSelectItemCount.setTextColor(color)
    }
}
