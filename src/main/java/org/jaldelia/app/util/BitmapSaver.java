/*
 * Runs on its own thread, takes the bitmap the image view currently shows and writes it to the
 * given file as a JPEG. An IOException is printed and otherwise ignored.
 */
package org.jaldelia.app.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves the bitmap shown in an ImageView to a file as JPEG
 */
final class BitmapSaver implements Runnable {
    private final ImageView imageView;
    private final File file;

    BitmapSaver(ImageView imageView, File file) {
        this.imageView = imageView;
        this.file = file;
    }

    @Override
    public void run() {
        Bitmap bitmap;
        FileOutputStream stream;
        try {
            // The drawable must be a BitmapDrawable for this cast to succeed.
            bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
            stream = new FileOutputStream(file);
            // A quality of 100 is the top of JPEG's 0–100 range.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }
}
