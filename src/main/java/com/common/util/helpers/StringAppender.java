/*
 * Joins text with an int or a class's canonical name, fetches a view's resources with a null check
 * at each step, and subscribes an RxJava Single, Observable or Flowable, handing the returned
 * Disposable to a CompositeDisposable. The subscribe and subscribeInto overloads forward to
 * subscribeTo, which subscribes with the two consumers and passes the result to the private add,
 * where it is null-checked with the given text and then added. The class keeps no state of its
 * own: the builder and the CompositeDisposable belong to the caller.
 */
package com.common.util.helpers;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * The app's shared helpers for text, a view's resources and subscriptions, called from many
 * packages.
 */
public final class StringAppender {
    private StringAppender() {
    }

    /** The resources of the view's context, each step checked the way Kotlin's `!!` does. */
    public static Resources resourcesOf(View view, String viewText, String contextText, String resourcesText) {
        // Each check fails with its own text as the message, so the message tells whether the
        // view, its context or the resources was null.
        Intrinsics.checkExpressionValueIsNotNull(view, viewText);
        Context context = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, contextText);
        Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, resourcesText);
        return resources;
    }

    /** The text followed by the number. */
    public static String append(String text, int value) {
        // Plain Java concatenation: ("x=", 5) gives "x=5", and a null text gives "null5".
        return text + value;
    }

    /** The text followed by the number. */
    public static String concat(String text, int value) {
        return append(text, value);
    }

    /** The class name followed by the text, built in the given builder. */
    public static String appendTypeName(Class<?> type, StringBuilder sb, String text) {
        // The builder is not cleared first, so anything already in it stays in front; String.class
        // with an empty builder and ".key" gives "java.lang.String.key". getCanonicalName is null
        // for anonymous and local classes, which appends "null".
        sb.append(type.getCanonicalName());
        sb.append(text);
        return sb.toString();
    }

    /** Subscribes, checks the subscription and adds it to the disposables. */
    public static void subscribeTo(Single source, Consumer onSuccess, Consumer onError, String text, CompositeDisposable disposables) {
        // The subscription starts before it is added to the container; if the CompositeDisposable
        // is already disposed, RxJava disposes the new subscription at once.
        add(source.subscribe(onSuccess, onError), text, disposables);
    }

    public static void subscribeTo(Observable source, Consumer onNext, Consumer onError, String text, CompositeDisposable disposables) {
        add(source.subscribe(onNext, onError), text, disposables);
    }

    public static void subscribeTo(Flowable source, Consumer onNext, Consumer onError, String text, CompositeDisposable disposables) {
        add(source.subscribe(onNext, onError), text, disposables);
    }

    public static void subscribe(Single source, Consumer onSuccess, Consumer onError, String text, CompositeDisposable disposables) {
        subscribeTo(source, onSuccess, onError, text, disposables);
    }

    public static void subscribe(Observable source, Consumer onNext, Consumer onError, String text, CompositeDisposable disposables) {
        subscribeTo(source, onNext, onError, text, disposables);
    }

    public static void subscribe(Flowable source, Consumer onNext, Consumer onError, String text, CompositeDisposable disposables) {
        subscribeTo(source, onNext, onError, text, disposables);
    }

    public static void subscribeInto(Single source, Consumer onSuccess, Consumer onError, String text, CompositeDisposable disposables) {
        subscribeTo(source, onSuccess, onError, text, disposables);
    }

    public static void subscribeInto(Observable source, Consumer onNext, Consumer onError, String text, CompositeDisposable disposables) {
        subscribeTo(source, onNext, onError, text, disposables);
    }

    /**
     * The check runs before the add, so a null subscription fails here and never reaches the
     * container.
     */
    private static void add(Disposable disposable, String text, CompositeDisposable disposables) {
        Intrinsics.checkExpressionValueIsNotNull(disposable, text);
        disposables.add(disposable);
    }
}
