/*
 * Opens the viewer for a tapped grid cell, and shows the image interstitial first when one is
 * loaded.
 */
package app.gallery;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appsnetic.VIVOY53sWALLS.MainActivity;
import com.appsnetic.VIVOY53sWALLS.ViewActivity;

public final class ImageClickListener implements View.OnClickListener {

    public final WallpaperAdapter adapter;

    public final int position;

    public ImageClickListener(WallpaperAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        MaxInterstitialAd interstitialAd = MainActivity.imageInterstitialAd;
        // When an ad is shown, a listener carrying the adapter and position opens the viewer from
        // onAdHidden once the ad closes; otherwise the viewer opens at once with the position as
        // the image extra.
        if (interstitialAd != null && interstitialAd.isReady()) {
            MainActivity.imageInterstitialAd.showAd();
            MainActivity.imageInterstitialAd.setListener(new DialogActionListener(adapter, position));
        } else {
            Context context = adapter.context;
            Intent intent = new Intent(context, ViewActivity.class);
            intent.putExtra("image", position);
            context.startActivity(intent);
        }
    }
}
