/*
 * Hosts the login screen. It injects and attaches the presenter, asks for storage permission so
 * the QR image can be saved, and adds LoginFragment as the form. The login button calls login,
 * which shows a blocking dialog and passes the fields to the presenter. The presenter answers
 * through showError or showLoadedEvents, and each of these dismisses that dialog. On success the
 * window is captured into BurnEffectState before MainActivity opens, and onDestroy detaches the
 * activity from the presenter.
 */
package org.jaldelia.app.login;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.festember17.app.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jaldelia.app.MainActivity;
import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.events.Event;
import org.jaldelia.app.events.EventView;
import org.jaldelia.app.register.RegisterActivity;
import org.jaldelia.app.util.JaldeliaUtils;

public class LoginActivity extends AppCompatActivity implements EventView
{
    @Inject
    LoginPresenter presenter;

    /**
     * Created anew by each login call before the presenter runs, then dismissed by whichever
     * callback answers that login.
     */
    Dialog loadingDialog;

    @BindView(R.id.progressBarLoadingLayout)
    RelativeLayout progressBarLoadingLayout;

    @BindView(R.id.progress_image_view)
    ImageView progressImageView;

    /**
     * The fragment seen only through LoginView; set in onCreate right after the fragment is added,
     * and used by login and both callbacks.
     */
    LoginView loginView;
    /**
     * Set true in onCreate when storage is already granted, and updated from the result of request
     * code 1.
     */
    private boolean hasStoragePermission = false;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call and the fullscreen
        // flags come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login);

        ((JaldeliaApplication) getApplication()).component.injectLoginActivity(this);

        // Attaching right after injection gives the presenter a view before any login can call it;
        // onDestroy undoes this by passing null.
        presenter.attachView(this);


        // Without the permission, a dialog explains the need first. Both OK and cancel lead to the
        // same system request with code 1, which onRequestPermissionsResult reads.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //give a dialog box to ask permission
            AlertDialog.Builder askDialog = new AlertDialog.Builder(this);

            askDialog.setTitle("Please enable External Storage permissions");
            askDialog.setMessage("This is needed to save QR image to your gallery");
            askDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ActivityCompat.requestPermissions(LoginActivity.this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
                }
            });
            askDialog.getContext();
            // Closing the dialog with back or an outside touch still triggers the system request
            // through PermissionCancelListener.
            askDialog.setOnCancelListener(new PermissionCancelListener(this));
            askDialog.create().show();
        } else {
            hasStoragePermission = true;
        }
        // Add the login fragment
        LoginFragment loginFragment = new LoginFragment();
       // The commit runs later, and the fragment's holder is only filled when its onCreateView
       // runs, so LoginView calls must wait until then.
       getSupportFragmentManager().beginTransaction().add(R.id.frameLayout,loginFragment).commit();
        loginView = loginFragment;
    }

        @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled, the storage request made from the dialog or the cancel
        // listener. An empty result array, as when the request is interrupted, counts as denied.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    hasStoragePermission = true;
                } else {
                    hasStoragePermission = false;
                }
                break;
        }
    }

    /**
     * Called once events are loaded after login. It re-enables the form, captures the window and
     * seeds BurnEffectState for BurningView. Then it opens MainActivity without a transition and
     * finishes.
     */
    @Override
    public final void showLoadedEvents(List<Event> events)
    {
        Toast.makeText(this, "Login Complete!", Toast.LENGTH_SHORT).show();
        // The form is restored and the dialog dismissed before the window is captured below.
        loginView.setLoginEnabled(true);
        loginView.hideProgress();

        loadingDialog.dismiss();

        /** Get screenshot */
        View rootView = getWindow().getDecorView().getRootView();
        // The drawing cache is turned on just for this capture and turned off right after the copy
        // is made.
        rootView.setDrawingCacheEnabled(true);
        BurnEffectState.screenshot = Bitmap.createBitmap(rootView.getDrawingCache());
        rootView.setDrawingCacheEnabled(false);
        final Context context=getApplicationContext();

        // Converts the capture to a mutable ARGB_4444 bitmap; BurningView draws this bitmap and
        // clears a circle in it on each frame.
        BurnEffectState.screenshot = BurnEffectState.screenshot.copy(Bitmap.Config.ARGB_4444, true);
        BurnEffectState.width = BurnEffectState.screenshot.getWidth();
        BurnEffectState.ringBitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.burning_ring);
        BurnEffectState.height = BurnEffectState.screenshot.getHeight();
        // Covers the whole ring bitmap, so BurningView scales all of it into the bounds rectangle.
        BurnEffectState.ringSrcRect = new Rect(0, 0, BurnEffectState.ringBitmap.getWidth(), BurnEffectState.ringBitmap.getHeight());
        // Seeds a 2 px band around the centre: a 1920 px tall capture gives top 959 and bottom
        // 961, so BurningView's circle has radius 0 until the band grows.
        BurnEffectState.top = (BurnEffectState.height /2)-1;
        BurnEffectState.bottom = (BurnEffectState.height /2)+1;
        // The same for width: a 1080 px wide capture gives left 539 and right 541.
        BurnEffectState.left= (BurnEffectState.width/2)-1;
        BurnEffectState.right=(BurnEffectState.width/2)+1;

        Intent intent = new Intent(this, MainActivity.class);

    // The events travel as a parcelable list; they are copied into an ArrayList because
    // putParcelableArrayListExtra takes only that type.
    intent.putParcelableArrayListExtra(JaldeliaUtils.eventsParcelableKey, new ArrayList<>(events));
    intent.putExtra("login", false);
        startActivity(intent);
        // Zero animations, so MainActivity replaces the captured screen at once.
        overridePendingTransition(0,0);
        finish();
    }

    @Override
    public final void showError(final String message)
    {
        loginView.hideProgress();
        loginView.setLoginEnabled(true);
        // The presenter sends exactly this text for bad input, and it shows the inline error view
        // instead of a toast, so both strings must match.
        if("Validation error".equals(message))
        {
            loginView.setErrorVisibility(View.VISIBLE);
        }
        else
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        loadingDialog.dismiss();
    }

    /**
     * Hides the old error, disables the button and shows a non-cancelable dialog. The dialog stays
     * until showLoadedEvents or showError dismisses it.
     */
    public void login(View view)
    {
        // Clears any earlier inline error and disables the button, which blocks double submits
        // until a callback enables it again.
        loginView.setErrorVisibility(View.INVISIBLE);
        loginView.setLoginEnabled(false);
        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.loading_dialog);
        // Not cancelable, so the user can't close it while the request runs.
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.show();

        EditText emailInput = loginView.getEmailField();
        EditText passwordInput = loginView.getPasswordField();


        // The presenter validates these strings, and bad input comes back at once through
        // showError.
        presenter.login(emailInput.getText().toString(), passwordInput.getText().toString());

    }

    /**
     * Opens RegisterActivity without finishing this one, so back returns to the login screen.
     */
    public void register(View view)
    {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Clears the presenter's reference to this activity and cancels the login's pending
        // requests, so no callback reaches it.
        presenter.attachView(null);
    }

    /**
     * What the activity needs from the form; LoginFragment implements it, and each method goes
     * through the fragment's ViewHolder, so calls must come after its view is created.
     */
    interface LoginView
    {
        void setErrorVisibility(int visibility);

        void setLoginEnabled(boolean enable);

        EditText getEmailField();

        EditText getPasswordField();

        void hideProgress();
    }
}
