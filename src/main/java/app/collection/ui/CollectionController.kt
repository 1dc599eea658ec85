/*
 * Shows the collection of saved files as a Conductor controller: it wires the layout's buttons and
 * popup to a CollectionPresenter and carries out that presenter's view callbacks. Each emission of
 * presenter.itemsSubject drives three subscriptions, which update the selected count, the send
 * button and the select-all state. Row actions (delete, share, open) look up files on the io
 * scheduler and deliver the result on the main thread. A picked sample goes to the target
 * controller, and then this controller pops itself. onViewCreated must run first, because it
 * injects the presenter and theme manager and sets presenter.view.
 */
package app.collection.ui

import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import seldalin.popup.SeldaLinPopup
import app.base.BaseController
import app.collection.view.CollectionView2
import app.collection.model.CollectionItemViewModel
import app.di.Injector
import app.export.R
import app.export.LiveDrawingScreen
import app.sample.Sample
import ui.palette.ColorSource
import ui.palette.PalettePicker
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.ControllerChangeType
import com.gartenex.livemessage.drawingpad.collection.CollectionView
import io.reactivex.Single
import app.share.SendToAppAction
import timber.log.Timber
import java.io.File
import java.util.ArrayList

/**
 * T must be both a Controller and an OnSampleSelectedListener, because onImageSelected casts
 * targetController to that listener.
 */
class CollectionController<T> :
	BaseController, CollectionView2, SeldaLinPopup.PopupListener, DeleteFilesTask.Callback
		where T : Controller, T : CollectionController.OnSampleSelectedListener {

	protected lateinit var shareButton: Button
	protected lateinit var sendButton: Button
	protected lateinit var deleteButton: Button
	lateinit var themeManager: PalettePicker
	private var parentListener: DeleteFilesTask.Callback? = null
	lateinit var presenter: CollectionPresenter
	private lateinit var collectionView: CollectionView
	private lateinit var backButton: ImageView
	private lateinit var seldaLinPopup: SeldaLinPopup
	// Kept in a field so onDetach can dismiss a dialog that is still showing.
	var deleteDialog: AlertDialog? = null


	constructor(args: Bundle) : super(args)

	// targetController is the receiver that onImageSelected later hands the sample to.
	constructor(parentController: T, args: Bundle) : super(args) {
		targetController = parentController
	}

	// Asks before deleting. For example, 3 files use the delete_items text formatted with 3, while
	// 1 file (or none) uses delete_item. Confirming runs DeleteFilesTask with this controller as
	// its callback.
	override fun showFiles(position: Int, files: List<File>) {
		val numberOfFiles = files.size
		val message: String = if (numberOfFiles > 1) {
			String.format(requireContext().resources.getString(R.string.delete_items), numberOfFiles)
		} else {
			requireContext().resources.getString(R.string.delete_item)
		}
		val builder = AlertDialog.Builder(requireContext())
		builder.setTitle(null)
		builder.setMessage(message)
		builder.setNegativeButton(requireContext().getText(R.string.cancel), null)
		builder.setPositiveButton(
			requireContext().getText(R.string.delete),
			{ _, _ -> DeleteFilesTask(requireContext(), numberOfFiles, files).also { it.callback = this }.execute(numberOfFiles) })
		deleteDialog = builder.create()
		deleteDialog!!.show()
	}


	override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
		return inflater.inflate(R.layout.collection_layout, container, false)
	}


	override fun onChangeStarted(
		changeHandler: ControllerChangeHandler,
		changeType: ControllerChangeType
	) {
		// Because && binds tighter than ||, a push loads items only if create set requestLoad to
		// true, while a pop back onto this controller always reloads.
		if (changeType == ControllerChangeType.PUSH_ENTER && args.getBoolean(KEY_REQUEST_LOAD)
			|| changeType == ControllerChangeType.POP_ENTER
		) {
			presenter.loadItems()

		}
	}

	override fun onDetach(view: View) {
		// Detaches the presenter and closes any open delete dialog so neither outlives the view.
		presenter.detach()
		if (deleteDialog != null && deleteDialog!!.isShowing) {
			deleteDialog!!.dismiss()
		}
	}

	override fun onViewCreated(view: View) {
		// Must run before any use of presenter or themeManager, which are lateinit and are filled
		// here.
		Injector.inject(this)
		// The inflated collection_layout root must be a CollectionView, or this cast throws.
		collectionView = view as CollectionView
		backButton = view.findViewById(R.id.ivBack)

		shareButton = view.findViewById(R.id.share_button)
		sendButton = view.findViewById(R.id.send_button)
		deleteButton = view.findViewById(R.id.delete_button)
		shareButton.setOnClickListener { presenter.shareSelected() }
		sendButton.setOnClickListener { presenter.sendSelected() }
		deleteButton.setOnClickListener { presenter.deleteSelected() }
		backButton.setOnClickListener { router.popController(this) }
		// The popup fills the collection view and is added as its last child, so it draws over the
		// list.
		seldaLinPopup = SeldaLinPopup(requireContext())
		seldaLinPopup.layoutParams = FrameLayout.LayoutParams(
			FrameLayout.LayoutParams.MATCH_PARENT,
			FrameLayout.LayoutParams.MATCH_PARENT
		)
		seldaLinPopup.init()
		seldaLinPopup.setSeldaLinPopupEventListener(this)
		collectionView.addView(seldaLinPopup)

		// Set before the subscriptions below, whose subscribers reach the view through
		// presenter.view.
		presenter.view = this
		collectionView.presenter = presenter
		// Counts selected items on each emission; for example, [selected, unselected, selected]
		// gives 2.
		presenter.disposables
			.add(
				presenter.itemsSubject
					.subscribeOn(presenter.threadScheduler.io())
					.observeOn(presenter.threadScheduler.mainThread())
					.map { items -> items.count { it.isSelected } }
					.subscribe {
						presenter.view?.setSelectedCount(it)
					}
			)
		// Emits only when something is selected, and the value is true exactly when one item is
		// selected; setLoading passes it on to enable or disable the send button. For example, 2
		// selected gives false, and 0 selected emits nothing, so the last state stays.
		presenter.disposables
			.add(
				presenter.itemsSubject
					.map { items -> presenter.selectedItems(items) }
					.filter { selected -> selected.isNotEmpty() }
					.map { selected -> selected.size }
					.map { count -> count == 1 }
					.subscribeOn(presenter.threadScheduler.io())
					.observeOn(presenter.threadScheduler.mainThread())
					.subscribe(
						{ single -> presenter.view?.setLoading(single) },
						Timber::e
					)
			)
		// Skips empty lists and is true only when every item is selected while selection mode is
		// on; for example, 4 of 4 selected in selection mode gives true, and 3 of 4 gives false.
		presenter.disposables
			.add(
				presenter.itemsSubject
					.map { items -> items to presenter.selectedItems(items) }
					.map { (items, selected) -> items.size to selected.size }
					.filter { (total, _) -> total > 0 }
					.map { (total, selected) -> total == selected }
					.map { allSelected -> allSelected && presenter.isSelectionMode }
					.subscribeOn(presenter.threadScheduler.io())
					.observeOn(presenter.threadScheduler.mainThread())
					.subscribe(
						{ allSelected -> presenter.view?.setRefreshing(allSelected) },
						Timber::e
					)
			)
		// The !! throws if the theme manager has no palette yet.
		val palette = themeManager.palette!!
		collectionView.setBackgroundColor(palette.mainColor)
		// the title colour is fixed for the default palette
		palette as ColorSource
		collectionView.setTitleTextColor(-328966)
	}

	// The first back press leaves selection mode and consumes the event; otherwise returning false
	// lets the router pop.
	override fun handleBack(): Boolean {
		if (presenter.isSelectionMode) {
			presenter.isSelectionMode(false)
			return true
		}
		return false
	}

	override fun onDelete(view: View) {
		// The row view's tag must hold an Int position, or the cast throws.
		val position = view.tag as Int

		// The file lookup and its expansion into files through filesOf run off the main thread;
		// the dialog then opens on the main thread.
		presenter.disposables.add(
			Single.fromCallable { presenter.fileAt(position) }
				.map { file -> presenter.filesOf(file) }
				.subscribeOn(presenter.threadScheduler.io())
				.observeOn(presenter.threadScheduler.mainThread())
				.subscribe(
					{ files -> presenter.view?.showFiles(position, files) },
					Timber::e
				)
		)
	}

	override fun onShare(view: View) {
		val position = view.tag as Int
		presenter.share(position)
	}

	override fun onOpen(view: View) {
		val position = view.tag as Int
		// The file is turned into a Sample off the main thread, and the result is then passed to
		// onImageSelected.
		presenter.disposables.add(
			Single.fromCallable { presenter.fileAt(position) }
				.map { file -> presenter.toSample(file) }
				.subscribeOn(presenter.threadScheduler.io())
				.observeOn(presenter.threadScheduler.mainThread())
				.subscribe(
					{ sample -> presenter.view?.onImageSelected(sample) },
					Timber::e
				)
		)
	}

	override fun onStickerSelected(path: String) {}
	// Without a target controller nothing happens and this controller stays open.
	override fun onImageSelected(sample: app.sample.Sample) {
		val target = targetController
		if (target != null) {
			(target as OnSampleSelectedListener).onImageSelected(sample)
			router.popController(this)
		}
	}

	override fun showUris(ir: ArrayList<Uri>) {
		val shareIntent = Intent()
		shareIntent.action = Intent.ACTION_SEND_MULTIPLE
		shareIntent.type = ir.filterNotNull().map { requireContext().contentResolver.getType(it) ?: "image/gif" }.distinct().singleOrNull() ?: "*/*"
		shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ir)
		try {
			// The chooser gets the IntentSender of an immutable broadcast PendingIntent for
			// ACTION_SHARE_CHOSEN_COMPONENT, so the picked component is reported to that
			// broadcast.
			requireContext().startActivity(
				Intent.createChooser(
					shareIntent,
					null,
					PendingIntent.getBroadcast(
						requireContext(),
						0,
						Intent(ACTION_SHARE_CHOSEN_COMPONENT),
						PendingIntent.FLAG_IMMUTABLE
					).intentSender
				)
			)
		} catch (e: ActivityNotFoundException) {
			// A missing share handler is only logged, and the user sees no error.
			Timber.e("Failed to start%s", e.message)
		}
	}

	override fun showMenu(view: View, path: String, idx: Int) {
		seldaLinPopup.show(view, path, idx)
	}

	override fun showItems(items: MutableList<CollectionItemViewModel>) {
		collectionView.collectionAdapter.setItems(items)
	}

	override fun setLoading(loading: Boolean) {
		// The value from the single-selection subscription enables or disables the send button.
		collectionView.setSendButtonEnable(loading)
	}

	override fun setSelectedCount(count: Int) {
		collectionView.setMultiSelectedItemCount(count)
	}

	override fun setMultiSelectionMode(selectionMode: Boolean) {
		collectionView.setMultiSelectionMode(selectionMode)
	}

	override fun isEditing(): Boolean {
		// True while the popup is on screen.
		return seldaLinPopup.isShown
	}

	override fun setSelectionMode(enable: Boolean) {
		collectionView.setShareButtonEnable(enable)
		collectionView.setDeleteButtonEnable(enable)
	}

	override fun isAllSelected(): Boolean {
		// Reports the popup's hovering state.
		return seldaLinPopup.isHovering
	}

	override fun setRefreshing(refreshing: Boolean) {
		collectionView.setSelectAll(refreshing)
	}

	override fun refresh() {

		// Hides the popup with a delay instead of at once.
		seldaLinPopup.hideLater()
	}

	override fun getCollectionPresenter(): CollectionPresenter = presenter

	/**
	 * A sample that was never exported opens on the drawing screen, which exports it.
	 */
	override fun showAsset(sample: Sample) {
		onImageSelected(sample)
	}

	/**
	 * Sends the file at path back to the app that asked for an image, then closes.
	 */
	override fun showTitle(title: String) {
		// Does nothing when the controller has no activity, and finishes the activity only if the
		// send action reports success.
		val host = activity ?: return
		val action = SendToAppAction(host, null)
		action.exportPath = title
		if (action.execute()) {
			host.finish()
		}
	}

	interface OnSampleSelectedListener {
		fun onImageSelected(sample: app.sample.Sample)
	}

	companion object {

		/**
		 * Read in onChangeStarted to decide whether a push loads items.
		 */
		private const val KEY_REQUEST_LOAD = "key_request_load"
		private const val ACTION_SHARE_CHOSEN_COMPONENT = "action_share_chosen_component"

		@JvmStatic
		fun create(homeController: LiveDrawingScreen, requestLoad: Boolean): CollectionController<LiveDrawingScreen> {
			val args = Bundle()
			args.putBoolean(KEY_REQUEST_LOAD, requestLoad)
			return CollectionController(homeController, args)
		}
	}
}
