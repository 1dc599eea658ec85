/*
 * flatMap step for a download response. It streams the body into the avatar file, registers that
 * file with MediaStore as a GIF with its display name and decoded size, and emits the file. An
 * IOException during this work becomes an error Observable instead of a thrown exception, so it
 * travels down the stream.
 */
package app.storage;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

import okio.BufferedSink;
import okio.Okio;

import retrofit2.Response;

public final class GifExporter<T, R> implements io.reactivex.functions.Function {
    public final String fileName;
    public final GifRepository repository;

    GifExporter(GifRepository repository, String fileName) {
        this.repository = repository;
        this.fileName = fileName;
    }

    @Override
    public Object apply(Object t) {
        Response response = (Response) t;
        if (response == null) {
            Intrinsics.checkParameterIsNotNull(response, "it");
            throw null;
        }

        try {
            // The path comes from AvatarStorage, so every download overwrites the same "avatar"
            // file.
            File avatarFile = new File(this.repository.fileManager.getAvatarPath());

            // The sink is closed in finally, so the file handle is released even when the body is
            // null or writeAll fails.
            BufferedSink sink = Okio.buffer(Okio.sink(avatarFile));
            try {
            Object body = response.body();
            if (body == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            sink.writeAll(((ResponseBody) body).source());

            } finally {
                sink.close();
            }


            ContentValues values = new ContentValues();
            ContentResolver cr = repository.context.getContentResolver();
            values.put(MediaStore.Images.ImageColumns.DATA, avatarFile.getPath());
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName);

            // Decoding a GIF yields its first frame, whose width and height are stored. If the
            // file cannot be decoded, decodeFile returns null and the check below throws
            // IllegalStateException, which the IOException handler does not catch.
            Bitmap decodeFile = BitmapFactory.decodeFile(avatarFile.getPath());

            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/gif");
            Intrinsics.checkExpressionValueIsNotNull(decodeFile, "exportedBitmap");
            values.put(MediaStore.Images.ImageColumns.WIDTH, decodeFile.getWidth());
            values.put(MediaStore.Images.ImageColumns.HEIGHT, decodeFile.getHeight());


            try {
            cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } catch (IllegalArgumentException refused) {
                // Scoped-storage MediaStore (sdk 29+) refuses a path among the app's own files;
                // the downloaded GIF is still handed on.
                timber.log.Timber.w(refused);
            }

            // flatMap needs an Observable, so the file is wrapped in a single-item Observable.
            return Observable.just(avatarFile);
        } catch (IOException exception) {
            // Emit the failure as an error observable
            io.reactivex.internal.functions.ObjectHelper.requireNonNull(exception, "e is null");
            // Builds what Observable.error(exception) would: a supplier returning the exception,
            // wrapped in ObservableError and passed through the RxJavaPlugins assembly hook.
            Callable errorSupplier = io.reactivex.internal.functions.Functions.justCallable(exception);
            io.reactivex.internal.functions.ObjectHelper.requireNonNull(errorSupplier, "errorSupplier is null");
            return io.reactivex.plugins.RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.observable.ObservableError(errorSupplier));
        }
    }
}
