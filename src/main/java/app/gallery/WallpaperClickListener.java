/*
 * Handles a click on one of three apply choices in an AlertDialog: mode 0 for the home screen, 1
 * for the lock screen, and any other value for both. When the shared interstitial in MainActivity
 * exists and is ready, the ad is shown and a WallpaperAdListener with the matching mode is
 * installed to apply the wallpaper once the ad is hidden. Otherwise the wallpaper is applied at
 * once with a toast. Every path dismisses the dialog.
 */
package app.gallery;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.view.View;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appsnetic.VIVOY53sWALLS.MainActivity;
import com.appsnetic.VIVOY53sWALLS.ViewActivity;

import java.io.IOException;

public final class WallpaperClickListener implements View.OnClickListener {

    /**
     * 0 means home screen, 1 means lock screen, and any other value means both.
     */
    public final int mode;

    public final ViewActivity activity;

    /**
     * Dismissed on each path, after the ad is shown or after the wallpaper is set.
     */
    public final AlertDialog dialog;


    public WallpaperClickListener(ViewActivity activity, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                MaxInterstitialAd maxInterstitialAd = MainActivity.interstitialAd;
                if (maxInterstitialAd != null) {
                    activity.getClass();
                    if (maxInterstitialAd.isReady()) {
                        // The listener is installed just after showAd, with the mode of this
                        // branch, and its onAdHidden performs the wallpaper change.
                        MainActivity.interstitialAd.showAd();
                        MainActivity.interstitialAd.setListener(new WallpaperAdListener(activity, 0));
                        dialog.dismiss();
                        return;
                    }
                }
                Toast.makeText(activity.getApplicationContext(), "Home Screen Wallpaper Applied", Toast.LENGTH_SHORT).show();
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity.getApplicationContext());
                try {
                    // An IOException is swallowed, so the dialog is dismissed either way.
                    wallpaperManager.setResource(((Integer) CompatUtils.getWallpaperResourceIds().get(activity.position)).intValue(), WallpaperManager.FLAG_SYSTEM);
                } catch (IOException unused) {
                }
                dialog.dismiss();
                return;
            }
            case 1: {
                MaxInterstitialAd maxInterstitialAd = MainActivity.interstitialAd;
                if (maxInterstitialAd != null) {
                    activity.getClass();
                    if (maxInterstitialAd.isReady()) {
                        MainActivity.interstitialAd.showAd();
                        MainActivity.interstitialAd.setListener(new WallpaperAdListener(activity, 1));
                        dialog.dismiss();
                        return;
                    }
                }
                Toast.makeText(activity.getApplicationContext(), "Lock Screen Wallpaper Applied", Toast.LENGTH_SHORT).show();
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity.getApplicationContext());
                try {
                    wallpaperManager.setResource(((Integer) CompatUtils.getWallpaperResourceIds().get(activity.position)).intValue(), WallpaperManager.FLAG_LOCK);
                } catch (IOException unused) {
                }
                dialog.dismiss();
                return;
            }
            // Any mode other than 0 or 1 lands here and passes 2 to the ad listener. For example,
            // a mode of 5 still applies the wallpaper to both screens.
            default: {
                MaxInterstitialAd maxInterstitialAd = MainActivity.interstitialAd;
                if (maxInterstitialAd != null) {
                    activity.getClass();
                    if (maxInterstitialAd.isReady()) {
                        MainActivity.interstitialAd.showAd();
                        MainActivity.interstitialAd.setListener(new WallpaperAdListener(activity, 2));
                        dialog.dismiss();
                        return;
                    }
                }
                Toast.makeText(activity.getApplicationContext(), "Home & Lock Screen Wallpaper Applied", Toast.LENGTH_SHORT).show();
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity.getApplicationContext());
                try {
                    // Lock screen first, then home, using the same resource id both times.
                    wallpaperManager.setResource(((Integer) CompatUtils.getWallpaperResourceIds().get(activity.position)).intValue(), WallpaperManager.FLAG_LOCK);
                    wallpaperManager.setResource(((Integer) CompatUtils.getWallpaperResourceIds().get(activity.position)).intValue(), WallpaperManager.FLAG_SYSTEM);
                } catch (IOException unused) {
                }
                dialog.dismiss();
                return;
            }
        }
    }
}
