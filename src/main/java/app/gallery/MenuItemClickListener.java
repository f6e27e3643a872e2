/*
 * Handles the main screen's menu buttons by the action code given to the constructor. 0 opens the
 * wallpaper grid, 1 opens this app's store listing, 2 opens the developer's store page, 3 opens a
 * fixed web page, and any other value shares the store link as text. Each intent that starts from
 * the application context adds FLAG_ACTIVITY_NEW_TASK.
 */
package app.gallery;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.appsnetic.VIVOY53sWALLS.GridWallpaper;
import com.appsnetic.VIVOY53sWALLS.MainActivity;

public final class MenuItemClickListener implements View.OnClickListener {

    public final int action;

    public final MainActivity activity;

    public MenuItemClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Arrow cases do not fall through, so case 1 ends after its try and catch even without a
        // return.
        switch (this.action) {
            case 0 -> {
                Intent intent = new Intent(activity, GridWallpaper.class);
                activity.startActivity(intent);
                return;
            }

            case 1 -> {
                // Starting an activity from the application context rather than from the activity
                // needs FLAG_ACTIVITY_NEW_TASK, which is why each intent below adds it.
                Context appContext = activity.getApplicationContext();
                try {

                    // The market scheme is handled by an installed store app, and appending the
                    // package name points the link at this app's own listing.
                    appContext.startActivity(
                            new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + appContext.getPackageName()))
                                    .addFlags(
                                            Intent.FLAG_ACTIVITY_NEW_TASK));

                } catch (ActivityNotFoundException e) {

                    // No market app installed: open the store page in a browser instead
                    appContext.startActivity(
                            new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + appContext.getPackageName()))
                                    .addFlags(
                                            Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }

            case 2 -> {
                Context appContext = activity.getApplicationContext();
                String myAppDetail = "https://play.google.com/store/apps/dev?id=DEVELOPER_ID";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(myAppDetail));
                // If nothing can open the link, a toast is shown rather than letting the exception
                // escape the click handler.
                try {

                    appContext.startActivity(intent
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (ActivityNotFoundException e) {

                    Toast.makeText(appContext,
                            "Couldn't launch the market", Toast.LENGTH_LONG).show();
                }
            }

            case 3 -> {
                Context appContext = activity.getApplicationContext();
                String myAppDetail = "https://wallpapers.example/privacypolicy";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(myAppDetail));
                try {

                    appContext.startActivity(intent
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (ActivityNotFoundException e) {

                    Toast.makeText(appContext,
                            "Couldn't launch the market", Toast.LENGTH_LONG).show();
                }
            }
            default -> {
                // Shares the store link as plain text, used as both the subject and the body.
                Context appContext = activity.getApplicationContext();
                String packageName = appContext.getPackageName();

                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setType("text/plain");
                String shareBody = "https://play.google.com/store/apps/details?id=" + packageName;
                intent.putExtra(Intent.EXTRA_SUBJECT, "https://play.google.com/store/apps/details?id=" + packageName);
                intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                // The chooser is copied into a new Intent so that NEW_TASK can be added before it
                // is started from the application context.
                Intent chooser = new Intent(Intent.createChooser(intent, "Share via..."));
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appContext.startActivity(chooser);
            }
        }


    }

}
