package org.jaldelia.app.util;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Collection of generic utility functions
 */
public final class JaldeliaUtils {

    public static String tshirtQrPath = "/tshirt/qr";
    public static String prQrPath = "/pr/qr";

    public static String eventsParcelableKey = "events_parcelable";
    public static String eventParcelableKey = "event_parcelable";

    /**
     * This is mutable. After switchToHttp, every later getBaseUrl call returns the http address
     * for the rest of the process.
     */
    public static String baseUrl = "https://api.events-app.example";

    private JaldeliaUtils() {
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Switches the base url to http.
     */
    public static void switchToHttp() {
        baseUrl = "http://api.events-app.example";
    }


    /**
     * @param email the email address
     * @return the part of the email before the first @
     */
    public static String removeAtSuffix(String email){
        // Splits before each '@' while keeping it: "a@b@c" gives "a". Input with no '@' is
        // returned whole. A null email throws NullPointerException.
        return email.split("(?=@)")[0];
    }

    /**
     * @brief Loads the image at url to ImageView, initially
     * Then saves it to a file
     * @param context The context
     * @param url Url of image
     * @param imageView Loads the image here
     * @param file File to save the image to
     */
    public static void loadImageToFile(Context context, String url, final ImageView imageView, final File file) {
        Picasso picasso = Picasso.with(context);
        // A null url throws at trim. A blank url is rejected before Picasso is asked to load it.
        if (url.trim().length() == 0) {
            throw new IllegalArgumentException("Path must not be empty.");
        }
        // On success the file is written on a new thread. On failure, only a log line is written
        // and no file is created.
        picasso.load(Uri.parse(url)).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                (new Thread(new BitmapSaver(imageView, file))).start();
            }

            @Override
            public void onError() {
                Log.e("EventApp", "Picasso failed to load image");
            }
        });
    }

    public static float getTwentyDpInPixels(Context context) {
        // Converts 20 dp using the density bucket: 480 dpi gives 480 / 160 * 20 = 60 px.
        return context.getResources().getDisplayMetrics().densityDpi / 160.0f * 20.0f;
    }
}
