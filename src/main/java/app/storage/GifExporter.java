package app.storage;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import e.b.k_2;

import h.b.b.i_2;

import j.O;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

import k.h_2;
import k.s;

import n.u;

/**
 * Writes the downloaded body to the avatar file, registers it in MediaStore as a GIF, and returns
 * the file. An IOException becomes an error result instead of propagating.
 */
public final class GifExporter<T, R> implements e.b.d.d_2 {
    public final String fileName;
    public final GifRepository repository;

    GifExporter(GifRepository repository, String fileName) {
        this.repository = repository;
        this.fileName = fileName;
    }

    @Override
    public Object apply(Object t) {
        u response = (u) t;
        if (response == null) {
            i_2.a("it");
            throw null;
        }

        try {
            File avatarFile = new File(this.repository.fileManager.getAvatarPath());

            h_2 sink = s.a(s.a(avatarFile));
            Object body = response.a();
            if (body == null) {
                i_2.a();
                throw null;
            }

            // The whole body is written before close. A failure part-way leaves a partial avatar
            // file behind.
            sink.a(((O) body).k());

            sink.close();


            ContentValues values = new ContentValues();
            ContentResolver cr = repository.context.getContentResolver();
            // DATA points at the app's internal avatar path, and DISPLAY_NAME is the name cut from
            // the download path.
            values.put(MediaStore.Images.ImageColumns.DATA, avatarFile.getPath());
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName);

            // decodeFile returns null when the bytes are not a decodable image.
            Bitmap decodeFile = BitmapFactory.decodeFile(avatarFile.getPath());

            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/gif");
            i_2.a(decodeFile, "exportedBitmap");
            // Width and height come from the decoded bitmap, not from the file header.
            values.put(MediaStore.Images.ImageColumns.WIDTH, decodeFile.getWidth());
            values.put(MediaStore.Images.ImageColumns.HEIGHT, decodeFile.getHeight());


            cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            return k_2.b(avatarFile);
        } catch (IOException exception) {
            // Emit the failure as an error observable
            e.b.e.b.b_2.a(exception, "e is null");
            Callable errorSupplier = e.b.e.b.a_2.a(exception);
            e.b.e.b.b_2.a(errorSupplier, "errorSupplier is null");
            return e.b.b.c_2.a(new e.b.e.e.d.f_2(errorSupplier));
        }
    }
}
