/*
 * Runs export of the current drawing and shows its progress on screen. startExport builds a
 * RenderSession and runs an ExportEmitter-backed Completable that is retried through
 * ExportRetryMapper. For sample actions it then schedules a stop; otherwise it looks up the
 * "app_premium" purchase and passes it to setRecording. The session reports back through the
 * ExportListener callbacks (setPreviewBitmap, onExportFinish, onExportStop), and failures reach
 * handleExportError. These paths share exporter, exportAction, exportPath and resetPending, and
 * exporter must be assigned by startExport before handleExportStop runs.
 */
package app.export

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import app.export.encode.ExportListener
import app.export.encode.R
import app.export.encode.RenderSession
import app.export.error.EngineException
import app.export.error.ExportFailure
import app.files.EventBus
import app.base.ScreenNavigator
import app.model2.UriHolder
import app.navigation.RenderStateMachine
import app.purchase.db.PurchaseRepository
import app.rx.SchedulerProvider
import app.rx.UnitFunctions
import app.share.MediaExportAction
import app.share.SampleExportAction
import app.storage.AppPreferences
import system.broadcast.SystemEventMonitor
import drawing.stroke.StrokeManager
import app.encoder.EncoderOptions
import ui.palette.PalettePicker
import com.gartenex.livemessage.business.purchase.view.PurchaseActivity

class ExportController(context: Activity, uriHolder: UriHolder?, stateManager: RenderStateMachine, @JvmField val threadScheduler: SchedulerProvider, private val purchaseRepository: PurchaseRepository, @JvmField val appSettings: AppPreferences, themeManager: PalettePicker, private val homeController: LiveDrawingScreen, @JvmField val homeRouter: ScreenNavigator, strokeManager: StrokeManager, bus: EventBus) : DrawingPresenter(context, uriHolder, stateManager, themeManager, strokeManager, bus), ExportListener {
    /**
     * Pending output of the current export: onExportFinish executes it, resetExportUi discards its
     * file, and onExportStop executes it on a close request; each path then sets it to null.
     */
    @JvmField var exportAction: MediaExportAction? = null
    /**
     * Replaced on every startExport; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var exporter: RenderSession

    private var preStopTask: SystemEventMonitor? = null
    private val exportListener: BitmapCallback = BitmapCallback(this)
    private val stopListener: ExternalEventListener = ExternalEventListener(this)


    fun startExport(action: MediaExportAction) {
        val exporterInfo = RenderSession(purchaseRepository)
        exporter = exporterInfo
        if (action is SampleExportAction) {
            // Sample path: the export Completable runs first, then scheduleStop; results are
            // observed on the main thread and errors go to ExportErrorHandler.
            disposables.add(io.reactivex.Completable.wrap(createExportCompletable(action)).andThen(exporterInfo.scheduleStop()).observeOn(threadScheduler.mainThread()).subscribe(UnitFunctions.getUnitFunction(), ResultConsumer(ExportErrorHandler(this))))
            return
        }
        // The purchase lookup runs on io and its result is handled on main. defer postpones the
        // setRecording call until the export Completable has completed, so it receives the
        // looked-up purchase only after a successful export.
        disposables.add(exporterInfo.host.getPurchaseByProductId("app_premium").subscribeOn(threadScheduler.io()).observeOn(threadScheduler.mainThread()).flatMapCompletable { io.reactivex.Completable.wrap(createExportCompletable(action)).andThen(io.reactivex.Completable.defer { exporterInfo.setRecording(it) }) }.subscribe(RenderEngineReporter(this), ResultConsumer(ExportFailureHandler(this))))
    }

    /**
     * CompletableCreate emits through ExportEmitter, and onAssembly applies any global RxJava
     * hooks. On each error, retryWhen lets ExportRetryMapper decide whether to resubscribe, which
     * restarts the emitter.
     */
    private fun createExportCompletable(action: MediaExportAction): io.reactivex.CompletableSource = io.reactivex.plugins.RxJavaPlugins.onAssembly(io.reactivex.internal.operators.completable.CompletableCreate(ExportEmitter(this, action))).retryWhen(ExportRetryMapper<Any, Any>(this) as io.reactivex.functions.Function<io.reactivex.Flowable<Throwable>, org.reactivestreams.Publisher<*>>)


    /**
     * Reason 0 is a plain stop. Any other value also requests a close: for reason 3 the state
     * becomes 100, the bundle carries finish_after_stop_export=true and close_reason=3, and
     * onExportStop reads these keys to call onCloseRequested(3).
     */
    fun handleExportStop(reason: Int) {
        timber.log.Timber.d("exportStop, close reason= %s", reason)
        if (reason != 0) {
            stateManager.setState(100)
        }
        val finishExtras = Bundle()
        finishExtras.putBoolean("finish_after_stop_export", reason != 0)
        finishExtras.putInt("close_reason", reason)
        exporter.stop2(finishExtras)
    }

    /**
     * Quality is 0 only when backgroundType is not 1 and the overlay renderer has active items;
     * otherwise it is 2. For example, backgroundType 0 with activeCount 2 gives 0, and
     * backgroundType 1 always gives 2.
     */
    fun computeAnimationMode(): EncoderOptions {
        val settings = EncoderOptions()
        val drawingPadController = drawingPadController
        settings.quality = if (drawingPadController.backgroundType != 1) {
            if (mEffectRenderer.overlayRenderer.activeCount != 0) 0 else 2
        } else {
            2
        }

        return settings
    }

    /**
     * State 2 goes through handleExportStop. In states 4 and 5, an existing intro is interrupted
     * and no close is requested. Every other case calls onCloseRequested directly.
     */
    override fun smoothClose(reason: Int) {
        if (stateManager.state != 2) {
            val state = stateManager.state
            if (state == 4 || state == 5) {
                val introManager = introController
                if (introManager != null) {
                    // Cancels the pending intro step and stops whatever intro playback is still running
                    introManager.handler.removeCallbacks(introManager.advanceTask)
                    introManager.interrupted = true
                    val listener = introManager.callback
                    if (listener != null) {
                        (listener as DrawingPresenter).introAnimator?.cancel()
                    }
                    val drawingPad = introManager.sceneView
                    if (drawingPad != null && !introManager.introFinished) {
                        drawingPad.drawingController?.stopPlayback()
                    }
                    // Returning here means interrupting the intro replaces the close request.
                    return
                }
                // Without an intro controller, the close request goes ahead normally.
                timber.log.Timber.w("IntroManager is null, smooth close disabled")
            }
            onCloseRequested(reason)
            return
        }
        handleExportStop(reason)
    }

    /**
     * Restores the editing screen after a stopped or failed export and finally returns the state
     * machine to 0.
     */
    fun resetExportUi() {
        mEffectRenderer.requestSceneUpdate()
        // 4 is View.INVISIBLE, so the button keeps its layout space.
        mStopExportButton.visibility = 4
        val drawingExporter = exportAction
        if (drawingExporter != null) {
            // A stopped export leaves a partial file, so it is discarded here rather than
            // executed.
            drawingExporter.discardFile()
            exportAction = null
        }
        // resetPending is consumed here: when set, only the action menus are hidden; otherwise
        // onDestroyView runs.
        if (resetPending) {
            resetPending = false
            hideActionMenus()
        } else {
            onDestroyView()
        }
        drawingPadController.toolbar?.showToolbar(300)
        mEffectRenderer.releaseRenderers()
        // The last scene is restored only if there are strokes to show.
        if (strokeManager.strokeCount > 0) {
            mEffectRenderer.restoreLastScene(-1)
        }
        postDelayedAction(500)
        drawingPadController.showGuide()
        handler.postDelayed(RefreshRunnable(this), 100L)
        stateManager.setState(0)
    }

    /**
     * Completes a successful export by handing the file to exportAction, then resets the UI and
     * the state.
     */
    override fun onExportFinish() {
        timber.log.Timber.d("onExportFinish()")
        mEffectRenderer.requestSceneUpdate()
        mStopExportButton.visibility = 4
        // The path is read before exportAction is cleared two lines below.
        exportPath = exportAction?.filePath
        exportAction?.execute()
        exportAction = null
        postDelayedAction(500)
        // onFileSaved is skipped when a reset is pending, and the flag is cleared afterwards.
        if (!resetPending) {
            drawingPadController.onFileSaved(savePath)
        }
        handler.postDelayed(RedrawRunnable(this), 500L)
        resetPending = false
        stateManager.setState(0)
    }

    /**
     * A null bundle, or one without the close flag, resets the UI and discards the file. A close
     * request executes the action instead of discarding it.
     */
    override fun onExportStop(exitExtras: Bundle?) {
        timber.log.Timber.d("onExportStop()")
        exportPath = null
        if (exitExtras == null || !exitExtras.getBoolean("finish_after_stop_export", false)) {
            resetExportUi()
        } else {
            timber.log.Timber.d("Close requested during exporting!")
            onCloseRequested(exitExtras.getInt("close_reason"))
            exportAction?.execute()
            exportAction = null
        }
    }

    /**
     * Posts ExportStopper on the handler; both onExportFinish and resetExportUi use a 500 ms
     * delay.
     */
    private fun postDelayedAction(time: Long) {
        handler.postDelayed(ExportStopper(this), time)
    }


    /**
     * A null bitmap is ignored. Otherwise the saving animation starts at "0%", and the per-step
     * delay is frames divided by points: 120 frames over 60 points gives 2.0.
     */
    override fun setPreviewBitmap(bitmap: Bitmap?) {
        if (bitmap != null) {
            drawingPadController.showBackgroundBitmap(bitmap)
            drawingPadController.savingProgress.addAnimatorListener(drawingPadController.animatorListener)
            drawingPadController.savingProgress.playAnimation()
            drawingPadController.setAnimating(true)
            drawingPadController.setSavingText("0%")
            drawingPadController.setTotalSteps(drawingPadController.pageHistory.pointCount)
            drawingPadController.setDelayOffset(drawingPadController.renderer.frameCount().toFloat() / drawingPadController.totalSteps)
            // 0 is View.VISIBLE, so the stop control appears once the preview is shown.
            mStopExportButton.visibility = 0
        }
    }

    companion object {
        @JvmStatic
        fun handleExportError(controller: ExportController, e: Throwable) {
            controller.exportPath = null
            controller.resetExportUi()
            if (e is EngineException) {
                Toast.makeText(controller.context, R.string.unsupported_device, 0).show()
                timber.log.Timber.e(e)
            } else {
                if (e is ExportFailure) {
                    controller.context.startActivity(PurchaseActivity.createIntent(controller.context, e.detail))
                }
            }
            val message = e.message
            if (message != null && !message.isEmpty()) {
                Toast.makeText(controller.context, message, 0).show()
            }
        }

        @JvmStatic
        fun updateScreenOrientation(controller: ExportController, shouldLock: Boolean) {
            if (!controller.window.decorView.isAttachedToWindow) {
                return
            }
            val windowManager = controller.context.getSystemService("window") as WindowManager
            val windowParams = controller.window.attributes
            if (shouldLock) {
                val orientation = controller.context.resources.configuration.orientation
                val display = (controller.context.getSystemService("window") as WindowManager).defaultDisplay
                val rotation = display.rotation
                // True on natural-portrait devices (portrait at rotation 0/2, landscape at 1/3).
                // For example, orientation 2 with rotation 1 gives 0, which is landscape.
                val suggestedOrientation = if (orientation == 1 && (rotation == 0 || rotation == 2) || orientation == 2 && (rotation == 1 || rotation == 3)) {
                    if (rotation == 1) {
                        0
                    } else {
                        if (rotation == 2) 9 else if (rotation == 3) 8 else 1
                    }
                } else {
                    // Natural-landscape devices: rotation 0 gives landscape (0), and rotation 1
                    // gives reverse portrait (9).
                    if (rotation == 1) 9 else if (rotation == 2) 8 else if (rotation == 3) 1 else 0
                }
                windowParams.screenOrientation = suggestedOrientation
            } else {
                // -1 is SCREEN_ORIENTATION_UNSPECIFIED, which releases the lock.
                windowParams.screenOrientation = -1
            }
            windowManager.updateViewLayout(controller.window.decorView, windowParams)
        }
    }
}
