/*
 * Holds the logged-in user's name and loads that user's QR image from external storage.
 * ProfilePresenterImpl sets username before calling loadQrBitmap, and it also reads prefs and
 * eventRepository from here.
 */
package org.jaldelia.app.profile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.database.EventStore;

public final class Profile {

    @Inject
    SharedPreferences prefs;
    @Inject
    EventStore eventRepository;

    private Context context;
    String username;

    public Profile()
    {
    }

    /**
     * Injection runs only here, so an instance built with the no-argument constructor keeps prefs
     * and eventRepository null. The context must be the application object for the cast to
     * succeed.
     */
    public Profile(Context context){
        this.context = context;
        ((JaldeliaApplication)context).component.injectProfile(this);
    }

    public final Bitmap loadQrBitmap() {

        try{
            String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Festember/";
            File projDir = new File(dirPath);

            if(!projDir.exists())
                projDir.mkdir();
            // With username "user1", the file read is "<external
            // storage>/Festember//user1_f17.png".
            String imagePath = dirPath+"/"+username+"_f17.png";
            File imageFile = new File(imagePath);
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File file = new File(imagePath);
            Uri contentUri = Uri.fromFile(file);
            mediaScanIntent.setData(contentUri);
            context.sendBroadcast(mediaScanIntent);

            BitmapFactory.Options options = new BitmapFactory.Options();
            return BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        }
        catch (Exception e){
            return null;
        }
    }
}
