/*
 * Popup with a horizontal list of drawing effects, placed over the toolbar. show inflates the
 * layout into rootView and positions it at the anchor view. It wires item clicks to
 * EffectSelectListener and asks the lazily built EffectPresenter to load the effects on the io
 * scheduler, minus excludedEffects and with selectedType. The loaded effects are delivered on the
 * main thread. A click goes through applyEffectType, which reaches ToolbarManager and the
 * DrawingPad via the presenter field, a SliderCallback, and hide removes the layout and clears the
 * EffectPresenter's subscriptions.
 */
package app.drawing.toolbar.chooser;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.drawing.pad.DrawingPad;
import app.drawing.pad.PenColorCallback;
import drawing.stroke.StrokeColor;
import app.drawing.pad.ui.DrawingCallback;
import app.drawing.pad.ui.SliderCallback;
import app.drawing.pad.ui.ToolbarManager;
import effect.picker.adapter.EffectAdapter;
import effect.picker.adapter.EffectColorMapper;
import effect.picker.adapter.EffectListCallable;
import effect.picker.adapter.EffectListConsumer;
import effect.picker.adapter.EffectListListener;
import effect.picker.adapter.EffectPresenter;
import effect.picker.adapter.FunctionConsumer;
import effect.picker.adapter.ErrorLogger;
import app.rx.RxSchedulers;
import com.common.util.helpers.StringAppender;
import b.v.Q;
import com.gartenex.livemessage.drawingpad.toolbar.chooser.ChooserBackground;
import kotlin.collections.EmptyList;
import kotlin.Lazy;

import java.util.List;

public final class EffectChooser extends ChooserPopup implements View.OnTouchListener, EffectListListener {
    public static final kotlin.reflect.KProperty[] properties;

    /**
     * Created once and reused across shows; each show sets it on the list and hooks up its click
     * listener.
     */
    public final EffectAdapter adapter;
    /**
     * Starts empty and is read on each show; a null list makes show fail before any loading.
     */
    public List<Integer> excludedEffects;
    public final Context context;
    /**
     * Stays -1 until showChooser(101, index) or a list click sets it; it is passed to
     * EffectColorMapper when the effects load.
     */
    public int selectedType;
    public final View parentView;
    public final ViewGroup rootView;
    /**
     * Runs PresenterProvider once, on the first getValue from show or hide, and returns the same
     * EffectPresenter after that.
     */
    public final Lazy presenterLazy;
    /**
     * These views exist only after show; before that, the null checks in show throw.
     */
    public FrameLayout baseLayout;
    public FrameLayout chooserLayout;
    public ChooserBackground chooserBackground;
    public RecyclerView rvEffects;

    /**
     * Assigned from outside. applyEffectType needs it to be a SliderCallback and does nothing
     * while it is null.
     */
    public ChooserPresenter presenter;

    /**
     * No views are built here; show inflates them anew each time.
     */
    public EffectChooser(Context context, View view, ViewGroup rootView) {
        this.context = context;
        this.parentView = view;
        this.rootView = rootView;
        this.selectedType = -1;
        this.excludedEffects = EmptyList.INSTANCE;
        this.presenterLazy = kotlin.LazyKt.lazy(new PresenterProvider(this));
        this.adapter = new EffectAdapter(EffectAdapter.DIFF_CALLBACK);
    }

    static {
        kotlin.jvm.internal.PropertyReference1Impl reference = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EffectChooser.class), "presenter", "getPresenter()Lcom/gartenex/livemessage/drawingpad/toolbar/chooser/effect/EffectPresenter;");
        kotlin.jvm.internal.Reflection.property1(reference);
        properties = new kotlin.reflect.KProperty[]{reference};
    }

    public static final void setSelectedType(EffectChooser chooser, int type) {
        chooser.selectedType = type;
    }

    public static final int getSelectedType(EffectChooser chooser) {
        return chooser.selectedType;
    }

    /**
     * With a presenter set, it always queues message 0 on the manager 100 ms later. The rest runs
     * only when index differs from manager.toolbarType, so picking the current effect again
     * changes nothing else. The pad is updated only if a drawingCallback is set, and that callback
     * must be a PenColorCallback.
     */
    public static final void applyEffectType(EffectChooser chooser, int index){
        ChooserPresenter presenter = chooser.presenter;
        if(presenter != null) {
            SliderCallback callback = (SliderCallback) presenter;
            callback.owner.scheduleHandlerMessage(100);
            ToolbarManager manager = callback.owner;
            if (manager.toolbarType != index) {
                // toolbarType is set before setToolbarValue below, so that call already takes the
                // branch for the new type; for index 5 it uses setPenColorFromStyle.
                manager.toolbarType = index;
                manager.toolbar.setEffectType(manager.toolbarType);
                DrawingCallback drawingCallback = callback.owner.drawingCallback;
                if (drawingCallback != null) {
                    PenColorCallback padCallback = (PenColorCallback) drawingCallback;
                    DrawingPad pad = padCallback.host;
                    // The effect, its pen colour index and the brush are switched as initRenderer
                    // sets them up, and the effect is kept.
                    pad.pageId = index;
                    pad.settings.setEffectType(index);
                    pad.penColor = pad.settings.getPenColorIndex(index);
                    pad.drawingController.setBrush(index);
                    // Type 5 draws with the gradient row of the pen colour. Other types shade the
                    // custom colour.
                    if (index == 5) {
                        pad.drawingController.brushSettings = new StrokeColor(pad.copyColorRow(pad.penColor));
                    } else {
                        pad.drawingController.brushSettings = StrokeColor.shade(index, pad.settings.getCustomPenColor());
                    }
                    // The toolbar then shows the pen colour index loaded for this effect, together
                    // with the custom colour.
                    manager.setToolbarValue(pad.penColor, pad.settings.getCustomPenColor());
                }
            }
        }
    }

    @Override
    public void show() {
        // Inflated with no parent; it is attached when baseLayout is added to rootView below.
        View view = LayoutInflater.from(context).inflate(R.layout.effect_chooser_layout, null);

        View baseView = view.findViewById(R.id.effect_base_layout);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(baseView, "chooserLayout.findViewBy…(R.id.effect_base_layout)");

        this.baseLayout = (FrameLayout) baseView;
        View backgroundView = view.findViewById(R.id.chooser_background);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(backgroundView, "chooserLayout.findViewBy…(R.id.chooser_background)");

        this.chooserBackground = (ChooserBackground) backgroundView;
        View layoutView = view.findViewById(R.id.effect_chooser_layout);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(layoutView, "chooserLayout.findViewBy…id.effect_chooser_layout)");

        this.chooserLayout = (FrameLayout) layoutView;
        this.rootView.addView(this.baseLayout);

        // Both positions are in window coordinates, so their difference places the list relative
        // to rootView: an anchor y of 400 and a root y of 100 put the list at y 300.
        int[] location = new int[2];
        int[] rootLocation = new int[2];
        int width = this.context.getResources().getDimensionPixelSize(R.dimen.effect_chooser_layout_width);
        int maxWidth = this.rootView.getWidth() - this.context.getResources().getDimensionPixelSize(R.dimen.effect_chooser_layout_list_margin_start) * 2;
        this.parentView.getLocationInWindow(location);
        this.rootView.getLocationInWindow(rootLocation);

        FrameLayout layout = this.chooserLayout;
        if (layout == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("chooserLayout");
            throw null;
        } else {
            layout.setY((float) (location[1] - rootLocation[1]));
            location[0] -= rootLocation[0];
            Resources resources = this.context.getResources();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");

            Configuration configuration = resources.getConfiguration();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(configuration, "context.resources.configuration");
            // Only right-to-left layouts recompute the x offset; left-to-right keeps the
            // root-relative value.
            if (configuration.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                location[0] = Q.a(this.context).x - location[0] - this.context.getResources().getDimensionPixelSize(R.dimen.drawing_pad_toolbar_icon_size_with_ripple) - this.context.getResources().getDimensionPixelSize(R.dimen.drawing_pad_toolbar_chooser_popup_center_width);
            }

            // The width is capped at rootView's width minus the start margin on both sides: with a
            // 1000 px root and 24 px margins, a 1200 px width becomes 952.
            if(width > maxWidth){
                width = maxWidth;
            }

            ChooserBackground background = this.chooserBackground;
            if (background == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("chooserBackground");
                throw null;
            } else {
                // The first value is the anchor x plus half the icon, less the side margin and
                // half the centre width: x 300, icon 48, margin 16 and centre 20 give 300 + 24 -
                // 16 - 10 = 298. The second value is the capped width.
                background.setChildWidths(location[0] + this.context.getResources().getDimensionPixelSize(R.dimen.drawing_pad_toolbar_icon_size_with_ripple) / 2 - this.context.getResources().getDimensionPixelSize(R.dimen.effect_chooser_layout_margin_side) - this.context.getResources().getDimensionPixelSize(R.dimen.drawing_pad_toolbar_chooser_popup_center_width) / 2, width);
                FrameLayout listLayout = this.chooserLayout;
                if (listLayout == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("chooserLayout");
                    throw null;
                } else {
                    View listView = listLayout.findViewById(R.id.rvEffects);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(listView, "this.chooserLayout.findViewById(R.id.rvEffects)");
                    this.rvEffects = (RecyclerView) listView;

                    FrameLayout base = this.baseLayout;
                    if (base == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("baseLayout");
                        throw null;
                    } else {
                        // Touches on the backdrop go to onTouch, which reports a selection on
                        // touch down.
                        base.setOnTouchListener(this);
                        RecyclerView effectsView = this.rvEffects;
                        if (effectsView == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rvEffects");
                            throw null;
                        } else {
                            effectsView.setAdapter(adapter);
                            RecyclerView effectsList = this.rvEffects;
                            if (effectsList == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rvEffects");
                                throw null;
                            } else {
                                // Orientation 0 is horizontal, and the list is not reversed.
                                effectsList.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(this.context, 0, false)));

                                this.adapter.itemClickListener = new EffectSelectListener(this);
                                // The first show builds the EffectPresenter here.
                                EffectPresenter effectPresenter = (EffectPresenter) ((Lazy) this.presenterLazy).getValue();
                                int type = this.selectedType;
                                List<Integer> exclude = this.excludedEffects;
                                // A null exclusion list fails here, before anything is subscribed.
                                if (exclude == null) {
                                    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(exclude, "exclude");
                                    throw null;
                                }
                                io.reactivex.disposables.CompositeDisposable disposables = effectPresenter.disposables;
                                // The list is built on the io scheduler and handed to
                                // EffectListConsumer on the main thread, with errors going to
                                // ErrorLogger. The subscription is passed along with the
                                // presenter's CompositeDisposable, which hide clears.
                                io.reactivex.Single single = io.reactivex.Single.fromCallable(new EffectListCallable(exclude));
                                io.reactivex.Single effects = single.map(new EffectColorMapper<>(effectPresenter, type)).subscribeOn(((RxSchedulers) effectPresenter.schedulers).io()).observeOn(((RxSchedulers) effectPresenter.schedulers).mainThread());
                                StringAppender.subscribe(effects, new EffectListConsumer<>(effectPresenter), new FunctionConsumer(ErrorLogger.INSTANCE),
                                        "getAvailableEffects(excl…            }, Timber::e)", disposables);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void hide() {
        // Removing the view and clearing the presenter's disposables ends a load that is still in
        // flight. The view fields keep their old values until the next show replaces them.
        this.rootView.removeView(this.baseLayout);
        ((EffectPresenter) ((Lazy) this.presenterLazy).getValue()).disposables.clear();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // A null view or event throws before any handling.
        if (view == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        } else if (event == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(event, "event");
            throw null;
        } else {
            // Action 0 is ACTION_DOWN, and only a down on the backdrop itself notifies. false is
            // returned in every case, so the touch is not consumed.
            if (event.getAction() == 0) {
                int id = view.getId();
                FrameLayout base = this.baseLayout;
                if (base == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("baseLayout");
                    throw null;
                }

                if (id == base.getId()) {
                    this.notifySelected();
                }
            }

            return false;
        }
    }

    @Override
    public int getType() {
        // Matches case 101 in ToolbarManager.showChooser, which is how a repeated request closes
        // this chooser.
        return 101;
    }
}
