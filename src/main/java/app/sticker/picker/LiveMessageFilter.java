/*
 * RxJava map step placed between GifCursorSource and PickerListConsumer. It builds a fresh list
 * and leaves the input untouched. Each path is split on "/" by an inlined single-delimiter split,
 * and only its final part is tested against the prefix.
 */
package app.sticker.picker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

public final class LiveMessageFilter implements Function {
    public static final LiveMessageFilter INSTANCE = new LiveMessageFilter();

    @Override
    public final Object apply(Object o) {
        Iterable paths = (List) o;
        if (paths == null) {
            Intrinsics.checkParameterIsNotNull(paths, "list");
            throw null;
        } else {
            Collection destination = new ArrayList();
            Iterator iterator = paths.iterator();

            // keeps every path whose last segment does not start with "LiveMessage"
            while (iterator.hasNext()) {
                Object element = iterator.next();

                CharSequence path = (String) element;
                String[] delimiters = new String[]{"/"};
                if (path == null) {
                    Intrinsics.checkParameterIsNotNull(path, "receiver$0");
                    throw null;
                }

                List parts;
                split:
                {
                    if (delimiters.length == 1) {
                        String delimiter = delimiters[0];
                        if (delimiter.length() != 0) {
                            // Fast path for one non-empty delimiter: each slash ends a part, so a
                            // path with k slashes gives k+1 parts. A leading slash gives an empty
                            // first part; for example, "/a/b" gives "", "a", "b".
                            int index = StringsKt.indexOf(path, delimiter, 0, false);
                            if (index != -1) {
                                ArrayList result = new ArrayList(10);
                                parts = result;
                                int startIndex = 0;

                                do {
                                    result.add(path.subSequence(startIndex, index).toString());
                                    startIndex = delimiter.length() + index;
                                    index = StringsKt.indexOf(path, delimiter, startIndex, false);
                                } while (index != -1);

                                // The text after the last slash becomes the final part. It is
                                // empty for a trailing slash, and an empty part never starts with
                                // the prefix, so such a path is kept.
                                result.add(path.subSequence(startIndex, path.length()).toString());
                                break split;
                            }
                            // With no slash, the whole path is the single part, so the prefix test
                            // applies to all of it.
                            parts = CollectionsKt.listOf((Object) path.toString());
                            break split;
                        }
                    }

                    parts = StringsKt.split(path, delimiters, false, 0);
                }

                // The match is case-sensitive. For example, "/sdcard/DCIM/LiveMessage_1.gif" ends
                // in "LiveMessage_1.gif" and is dropped, while "/sdcard/a/b.gif" ends in "b.gif"
                // and is kept.
                if (!StringsKt.startsWith((String) CollectionsKt.last(parts), "LiveMessage", false)) {
                    destination.add(element);
                }
            }

            return destination;
        }
    }

    public LiveMessageFilter() {
    }
}
