package app.storage;

import android.content.Context;

import app.download.DownloadMarker;
import app.download.DownloadService;
import app.files.EventBus;
import app.model2.DownloadInfo;

import e.b.k_2;

import h.b.b.i_2;

import h.f.j_2;

import java.io.File;

/**
 * Downloads a GIF, saves it through GifExporter, and relays matching progress events from the bus
 * to the caller's emitter.
 */
public final class GifRepository {
    public final DownloadService giphyApi;

    public final c.j.a.a.b.a.c_2 giphyApi2;
    public final Context context;
    public final EventBus bus;
    public final AvatarStorage fileManager;

    public final k_2<File> downloadGif(String path, e.b.i.b_2<DownloadInfo> emitter) {
        if (path == null) {
            i_2.a("path");
            throw null;
        } else if (emitter == null) {
            i_2.a("emitter");
            throw null;
        } else {
            // fileName is cut from path after the position found for "/". The same name filters
            // bus progress events and names the MediaStore entry.
            String fileName = path.substring(j_2.b(path, "/", 0, false, 6) + 1);
            i_2.a(fileName, "(this as java.lang.String).substring(startIndex)");
            k_2 busEvents = this.bus.subject.b(DownloadInfo.class);
            i_2.a(busEvents, "busSubject.ofType(eventClass)");
            // The bus subscription is made before the download is built. Events tagged with
            // fileName are then forwarded to emitter.
            busEvents.a(new BusEventObserver(emitter, fileName));
            k_2 download = this.giphyApi.fetchDownload(path, fileName).b(new GifExporter(this, fileName));
            i_2.a(download, "giphyApi.download(path, \u2026      }\n                }");
            return download;
        }
    }

    /**
     * Every dependency must be non-null. The first null one found raises an exception, and no
     * field is set.
     */
    public GifRepository(Context context, DownloadMarker xpressoApi, DownloadService giphyApi, c.j.a.a.b.a.c_2 giphyApi2, EventBus bus, AvatarStorage fileManager) {
        if (context == null) {
            i_2.a("context");
            throw null;
        } else if (xpressoApi == null) {
            i_2.a("xpressoApi");
            throw null;
        } else if (giphyApi == null) {
            i_2.a("giphyApi");
            throw null;
        } else if (giphyApi2 == null) {
            i_2.a("giphyApi2");
            throw null;
        } else if (bus == null) {
            i_2.a("bus");

            throw null;
        } else if (fileManager == null) {
            i_2.a("fileManager");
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
