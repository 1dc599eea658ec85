/*
 * Downloads a GIF by path and routes progress events for that download to the caller. downloadGif
 * derives a file name from the path and subscribes a BusEventObserver keyed by that name, so
 * matching DownloadInfo bus events reach the caller's subject. It then returns the download
 * Observable chained into GifExporter, which saves the file and registers it with MediaStore.
 */
package app.storage;

import android.content.Context;

import app.download.DownloadMarker;
import app.download.DownloadService;
import app.files.EventBus;
import app.model2.DownloadInfo;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import java.io.File;

public final class GifRepository {
    public final DownloadService giphyApi;

    public final com.giphy.sdk.core.network.api.GPHApiClient giphyApi2;
    public final Context context;
    public final EventBus bus;
    public final AvatarStorage fileManager;

    public final Observable<File> downloadGif(String path, io.reactivex.subjects.PublishSubject<DownloadInfo> emitter) {
        if (path == null) {
            Intrinsics.checkParameterIsNotNull(path, "path");
            throw null;
        } else if (emitter == null) {
            Intrinsics.checkParameterIsNotNull(emitter, "emitter");
            throw null;
        } else {
            // Takes the text after the last "/": "media/abc/giphy.gif" gives "giphy.gif". With no
            // slash, lastIndexOf returns -1 and the whole path is used. A trailing slash yields an
            // empty name.
            String fileName = path.substring(StringsKt.lastIndexOf(path, "/", StringsKt.getLastIndex(path), false) + 1);
            Intrinsics.checkExpressionValueIsNotNull(fileName, "(this as java.lang.String).substring(startIndex)");
            Observable busEvents = this.bus.subject.ofType(DownloadInfo.class);
            Intrinsics.checkExpressionValueIsNotNull(busEvents, "busSubject.ofType(eventClass)");
            // The bus subscription starts as soon as downloadGif is called, before the returned
            // Observable is subscribed, and each call adds another subscriber.
            busEvents.subscribe(new BusEventObserver(emitter, fileName));
            // The same file name keys the download request, the bus filter and the MediaStore
            // display name.
            Observable download = this.giphyApi.fetchDownload(path, fileName).flatMap(new GifExporter(this, fileName));
            Intrinsics.checkExpressionValueIsNotNull(download, "giphyApi.download(path, \u2026      }\n                }");
            return download;
        }
    }

    /**
     * Every argument is null-checked in order, and the first null one throws before any field is
     * assigned.
     */
    public GifRepository(Context context, DownloadMarker xpressoApi, DownloadService giphyApi, com.giphy.sdk.core.network.api.GPHApiClient giphyApi2, EventBus bus, AvatarStorage fileManager) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        } else if (xpressoApi == null) {
            Intrinsics.checkParameterIsNotNull(xpressoApi, "xpressoApi");
            throw null;
        } else if (giphyApi == null) {
            Intrinsics.checkParameterIsNotNull(giphyApi, "giphyApi");
            throw null;
        } else if (giphyApi2 == null) {
            Intrinsics.checkParameterIsNotNull(giphyApi2, "giphyApi2");
            throw null;
        } else if (bus == null) {
            Intrinsics.checkParameterIsNotNull(bus, "bus");

            throw null;
        } else if (fileManager == null) {
            Intrinsics.checkParameterIsNotNull(fileManager, "fileManager");
            throw null;
        } else {
            this.context = context;
            this.giphyApi = giphyApi;
            this.giphyApi2 = giphyApi2;
            this.bus = bus;
            this.fileManager = fileManager;
        }
    }
}
