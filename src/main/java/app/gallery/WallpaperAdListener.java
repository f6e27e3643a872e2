/*
 * Runs the action that waits behind an interstitial ad. When the ad is hidden, it applies the
 * wallpaper at the activity's current position to the home screen, the lock screen or both, or
 * saves it to the media store, chosen by mode. The position is read when the ad is hidden, so it
 * reflects the page-selection updates that ActivityHolder writes into the activity. The interface
 * callbacks other than onAdHidden have empty bodies.
 */
package app.gallery;

import android.app.WallpaperManager;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.appsnetic.VIVOY53sWALLS.MainActivity;
import com.appsnetic.VIVOY53sWALLS.R;
import com.appsnetic.VIVOY53sWALLS.ViewActivity;

import java.io.IOException;

import compat.ContextHelper;

public final class WallpaperAdListener implements MaxAdListener {

    /**
     * 0 means home, 1 means lock, 2 means both, and any other value means saving the image as a
     * download.
     */
    public final int mode;

    /**
     * Supplies the page position, the contexts for toasts and the wallpaper manager, and the
     * permission checks and requests.
     */
    public final ViewActivity activity;

    public WallpaperAdListener(ViewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private final void onAdClickedHome(MaxAd maxAd) {
    }

    private final void onAdClickedLock(MaxAd maxAd) {
    }

    private final void onAdClickedBoth(MaxAd maxAd) {
    }

    private final void onAdClickedDownload(MaxAd maxAd) {
    }

    private final void onAdDisplayFailedHome(MaxAd maxAd, MaxError maxError) {
    }

    private final void onAdDisplayFailedLock(MaxAd maxAd, MaxError maxError) {
    }

    private final void onAdDisplayFailedBoth(MaxAd maxAd, MaxError maxError) {
    }

    private final void onAdDisplayFailedDownload(MaxAd maxAd, MaxError maxError) {
    }

    private final void onAdDisplayedHome(MaxAd maxAd) {
    }

    private final void onAdDisplayedLock(MaxAd maxAd) {
    }

    private final void onAdDisplayedBoth(MaxAd maxAd) {
    }

    private final void onAdDisplayedDownload(MaxAd maxAd) {
    }

    private final void onAdLoadFailedHome(String adUnitId, MaxError maxError) {
    }

    private final void onAdLoadFailedLock(String adUnitId, MaxError maxError) {
    }

    private final void onAdLoadFailedBoth(String adUnitId, MaxError maxError) {
    }

    private final void onAdLoadFailedDownload(String adUnitId, MaxError maxError) {
    }

    private final void onAdLoadedHome(MaxAd maxAd) {
    }

    private final void onAdLoadedLock(MaxAd maxAd) {
    }

    private final void onAdLoadedBoth(MaxAd maxAd) {
    }

    private final void onAdLoadedDownload(MaxAd maxAd) {
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        // Each branch reads activity.position again through getWallpaperResourceIds, which
        // rebuilds the id list on every call.
        switch (this.mode) {
            case 0: {
                ViewActivity viewActivity = this.activity;
                Toast.makeText(viewActivity.getApplicationContext(), "Home Screen Wallpaper Applied", Toast.LENGTH_SHORT).show();
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(viewActivity.getApplicationContext());
                try {
                    // An IOException is ignored and the toast has already been shown.
                    wallpaperManager.setResource(((Integer) CompatUtils.getWallpaperResourceIds().get(viewActivity.position)).intValue(), WallpaperManager.FLAG_SYSTEM);
                } catch (IOException unused) {
                }
                return;
            }
            case 1: {
                ViewActivity viewActivity = this.activity;
                Toast.makeText(viewActivity.getApplicationContext(), "Lock Screen Wallpaper Applied", Toast.LENGTH_SHORT).show();
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(viewActivity.getApplicationContext());
                try {
                    wallpaperManager.setResource(((Integer) CompatUtils.getWallpaperResourceIds().get(viewActivity.position)).intValue(), WallpaperManager.FLAG_LOCK);
                } catch (IOException unused) {
                }
                return;
            }
            case 2: {
                ViewActivity viewActivity = this.activity;
                Toast.makeText(viewActivity.getApplicationContext(), "Home & Lock Screen Wallpaper Applied", Toast.LENGTH_SHORT).show();
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(viewActivity.getApplicationContext());
                try {
                    // Lock screen first, then home.
                    wallpaperManager.setResource(((Integer) CompatUtils.getWallpaperResourceIds().get(viewActivity.position)).intValue(), WallpaperManager.FLAG_LOCK);
                    wallpaperManager.setResource(((Integer) CompatUtils.getWallpaperResourceIds().get(viewActivity.position)).intValue(), WallpaperManager.FLAG_SYSTEM);
                } catch (IOException unused) {
                }
                return;
            }
            default: {
                // In the download branch, MainActivity.downloadInterstitialAd is reloaded first,
                // whatever the permission outcome below.
                MainActivity.downloadInterstitialAd.loadAd();
                ViewActivity viewActivity = this.activity;
                // On R and older, WRITE_EXTERNAL_STORAGE gates the save. Newer releases save
                // without checking it.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                    if (ContextHelper.checkSelfPermission(viewActivity.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                        // Decodes the whole drawable into a bitmap and inserts it with the app
                        // name followed by "0" as its title and an empty description. The toast
                        // follows the insert.
                        MediaStore.Images.Media.insertImage(viewActivity.getContentResolver(), BitmapFactory.decodeResource(viewActivity.getResources(), ((Integer) CompatUtils.getWallpaperResourceIds().get(viewActivity.position)).intValue()), viewActivity.getString(R.string.app_name) + "0", "");
                        Toast.makeText(viewActivity.getApplicationContext(), "Wallpaper Downloaded", Toast.LENGTH_SHORT).show();
                    } else if (viewActivity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                        Log.v(viewActivity.tag, "Permission is granted");
                    } else {
                        Log.v(viewActivity.tag, "Permission is revoked");
                        // The answer arrives through the activity's permission-result callback
                        // with request code 1.
                        ContextHelper.requestPermissions(viewActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                    }
                } else {
                    MediaStore.Images.Media.insertImage(viewActivity.getContentResolver(), BitmapFactory.decodeResource(viewActivity.getResources(), ((Integer) CompatUtils.getWallpaperResourceIds().get(viewActivity.position)).intValue()), viewActivity.getString(R.string.app_name) + "0", "");
                    Toast.makeText(viewActivity.getApplicationContext(), "Wallpaper Downloaded", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
    }
}
