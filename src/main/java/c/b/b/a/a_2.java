package c.b.b.a;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import com.common.util.helpers.StringAppender;

/**
 * The app's shared string-building and subscribe helpers, called from many packages.
 */
public final class a_2 {
    private a_2() {
    }

    /** A new builder that starts with the text. */
    public static StringBuilder a(String text) {
        StringBuilder sb = new StringBuilder();
        sb.append(text);
        return sb;
    }

    /** The text followed by the number. */
    public static String a(String text, int value) {
        return StringAppender.append(text, value);
    }

    /** The text followed by the value. */
    public static String a(String text, Object value) {
        return text + value;
    }

    /** Appends the value and the closing text, and returns the whole string. */
    public static String a(StringBuilder sb, Object value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** The class name followed by the text, built in the given builder. */
    public static String a(Class<?> type, StringBuilder sb, String text) {
        return StringAppender.appendTypeName(type, sb, text);
    }

    /** Subscribes and adds the subscription to the disposables (StringAppender's subscribe). */
    public static void a(Observable source, Consumer onNext, Consumer onError, String text, CompositeDisposable disposables) {
        StringAppender.subscribeTo(source, onNext, onError, text, disposables);
    }

    public static void a(Single source, Consumer onSuccess, Consumer onError, String text, CompositeDisposable disposables) {
        StringAppender.subscribeTo(source, onSuccess, onError, text, disposables);
    }

    public static void a(Flowable source, Consumer onNext, Consumer onError, String text, CompositeDisposable disposables) {
        StringAppender.subscribeTo(source, onNext, onError, text, disposables);
    }

    /** The resources of a view's context (StringAppender's resourcesOf). */
    public static android.content.res.Resources a(android.view.View view, String viewText, String contextText, String resourcesText) {
        return StringAppender.resourcesOf(view, viewText, contextText, resourcesText);
    }
}
