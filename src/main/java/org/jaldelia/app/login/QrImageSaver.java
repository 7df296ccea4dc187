package org.jaldelia.app.login;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;

/**
 * Decodes a base64 QR image, writes it as a PNG into a fixed folder on external storage, and
 * registers the file with the media store so it shows in the gallery. The result is a boolean: any
 * exception along the way, such as a file that can't be opened without storage permission, gives
 * false.
 */
public final class QrImageSaver
{
    @Inject
    SharedPreferences preferences;
    /**
     * Set only by the context constructor; the no-argument constructor leaves it and preferences
     * null.
     */
    Context context;

    public QrImageSaver() {
    }

    /**
     * The context is cast to JaldeliaApplication, so passing an Activity throws ClassCastException.
     */
    public QrImageSaver(Context context) {
        this.context = context;
        ((JaldeliaApplication) context).component.injectQrImageSaver(this);
    }

    public final boolean saveQrImage(final String name, final String mybase64) {
        try {
            byte[] decodedString = Base64.decode(mybase64.getBytes(), Base64.DEFAULT);
            Bitmap image = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Festember/";
            File dir = new File(path);
            if (!dir.exists()) {
                // mkdir creates only the last folder and its result isn't checked, so a failure
                // shows up as an exception when the file is opened.
                dir.mkdir();
            }
            // A name of abc gives abc_f17.png in that folder.
            path = path + "/" + name + "_f17.png";
            try (FileOutputStream fOut = new FileOutputStream(path)) {
                // The quality 100 has no effect, because PNG is lossless.
                image.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
            }

            //add image to gallery
            ContentValues values=new ContentValues();

            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());

            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");

            // DATA holds the absolute file path, which is how the media store entry points to the
            // written file.
            values.put(MediaStore.MediaColumns.DATA, path);

            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            return true;

        } catch (Exception e) {
        }

        return false;
    }

}
