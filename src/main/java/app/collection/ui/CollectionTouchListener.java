/*
 * Adapts a three-argument Kotlin function call (view, position, motion event) into
 * CollectionPresenter.onItemTouch and returns Unit. It reaches the presenter through the
 * CollectionView given at construction.
 */
package app.collection.ui;

import android.view.MotionEvent;
import android.view.View;

import com.gartenex.livemessage.drawingpad.collection.CollectionView;

public final class CollectionTouchListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final CollectionView collectionView;

    public CollectionTouchListener(CollectionView view) {
        // 3 is the arity given to Lambda, matching invoke's three parameters.
        super(3);
        this.collectionView = view;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        View v = (View) p1;
        int position = ((Number) p2).intValue();
        MotionEvent motionEvent = (MotionEvent) p3;

        // Only the event's action code is passed on, so the presenter never sees coordinates.
        this.collectionView.getPresenter$export_release().onItemTouch(v,position,motionEvent.getAction());

        return kotlin.Unit.INSTANCE;
    }
}
