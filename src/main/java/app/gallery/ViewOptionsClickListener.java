/*
 * Handles the viewer's buttons for the image at activity.position. Setting a wallpaper goes
 * through a dialog whose three rows each get a WallpaperClickListener with its own code.
 * Downloading depends on a loaded interstitial. Sharing writes the image to a PNG in the app's
 * files directory, maps that file to a content URI through the provider's roots, and sends it
 * through a share chooser.
 */
package app.gallery;

import provider.RootPathResolver;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.appsnetic.VIVOY53sWALLS.MainActivity;
import com.appsnetic.VIVOY53sWALLS.R;
import com.appsnetic.VIVOY53sWALLS.ViewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Viewer buttons. Action 0 opens the set-wallpaper dialog, 1 shows the download interstitial with
 * WallpaperAdListener variant 3, and any other value shares the current image.
 */
public final class ViewOptionsClickListener implements View.OnClickListener {

    public final int action;

    public final ViewActivity activity;

    public ViewOptionsClickListener(ViewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0 -> {
                // The dialog is created before the row listeners so that each gets the same dialog
                // instance; the codes 0, 1 and 2 go to the home, lock and lock-plus-home rows.
                View view = LayoutInflater.from(activity)
                        .inflate(R.layout.dialog_layout,
                                null);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setView(view);

                LinearLayout homeScreen = view.findViewById(R.id.home_screen);
                LinearLayout lockScreen = view.findViewById(R.id.lock_screen);
                LinearLayout homeLockScreen = view.findViewById(R.id.lock_home_screen);

                AlertDialog dialog = builder.create();
                homeScreen.setOnClickListener(new WallpaperClickListener(activity, dialog, 0));
                lockScreen.setOnClickListener(new WallpaperClickListener(activity, dialog, 1));
                homeLockScreen.setOnClickListener(new WallpaperClickListener(activity, dialog, 2));

                // requireNonNull throws right away if the dialog has no window; the transparent
                // background leaves only the inflated layout's drawing visible.
                Window window = dialog.getWindow();
                Objects.requireNonNull(window);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                dialog.show();

            }

            case 1 -> {
                // Without a ready ad, nothing is downloaded and the user sees a toast instead.
                if (MainActivity.downloadInterstitialAd != null &&
                        MainActivity.downloadInterstitialAd.isReady()) {
                    MainActivity.downloadInterstitialAd.showAd();
                    MainActivity.downloadInterstitialAd.setListener(
                            new WallpaperAdListener(activity, 3));
                    return;
                }

                Toast.makeText(activity.getApplicationContext(),
                        "Internet not available", Toast.LENGTH_SHORT).show();
            }
            default -> {
                // The position indexes the same resource list the grid uses, so it must be within
                // that list's size.
                int resourceId = (Integer) CompatUtils.getWallpaperResourceIds().get(activity.position);
                Context context = activity.getApplicationContext();

                // Extract Bitmap from ImageResource
                Bitmap bitmap = BitmapFactory.decodeResource(
                        context.getResources(),
                        resourceId);

                // Store image in the app's internal files directory
                String timeStamp = "" + Calendar.getInstance().getTimeInMillis();
                System.out.println("CurrentTimeInMills: " + timeStamp);
                // The file is named by the current time in milliseconds, e.g. 12345.png; two
                // shares in the same millisecond write the same file.
                File newFile = new File(context.getFilesDir(), timeStamp + ".png");
                try {
                    OutputStream outputStream = null;
                    // Files.newOutputStream comes from java.nio.file, which needs API 26. Older
                    // versions write through FileOutputStream.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        outputStream = Files.newOutputStream(newFile.toPath());
                    } else {
                        outputStream = new FileOutputStream(newFile);
                    }
                    // PNG is lossless, so the quality value of 100 does not change the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    outputStream.flush();
                    outputStream.close();
                } catch (Exception e) {
                    // Write errors are logged and nothing is shared.
                    Log.e(context.getClass().getSimpleName(), "Error writing bitmap", e);
                    return;
                }

                // Build a content:// URI for the file from the provider's configured roots
                RootPathResolver resolver = RootPathResolver.forAuthority(context, "com.appsnetic.VIVOY53sWALLS");

                // The canonical form resolves links and dot segments, so the prefix test against
                // root paths compares like with like.
                String path;
                try {
                    path = newFile.getCanonicalPath();
                } catch (IOException e) {
                    throw new IllegalArgumentException("Failed to resolve canonical path for " + newFile);
                }


                // Picks the root with the longest path that contains the file, so a nested root
                // takes precedence over its parent.
                Map.Entry<String, File> matchedRoot = null;
                Set<Map.Entry<String, File>> rootEntries = resolver.roots.entrySet();
                for (Map.Entry<String, File> rootEntry : rootEntries) {
                    String rootPath = rootEntry.getValue().getPath();
                    if (RootPathResolver.isUnderRoot(path, rootPath) &&
                            (matchedRoot == null || rootPath.length() > matchedRoot.getValue().getPath().length())) {
                        matchedRoot = rootEntry;
                    }
                }

                // A file outside every configured root cannot be shared, and the click ends with
                // this exception.
                if (matchedRoot == null) {
                    throw new IllegalArgumentException("Failed to find configured root that contains " + path);
                }


                // Drops the root prefix plus its separator, unless the root already ends with one:
                // root /data/files and file /data/files/12345.png give 12345.png.
                String rootPath = matchedRoot.getValue().getPath();
                if (rootPath.endsWith("/")) {
                    path = path.substring(rootPath.length());
                } else {
                    path = path.substring(rootPath.length() + 1);
                }

                // The root name and the relative path are percent-encoded with slashes kept, so a
                // root named images gives images/12345.png, which becomes the path of a content
                // URI under the resolver's authority.
                path = Uri.encode(matchedRoot.getKey()) + '/' + Uri.encode(path, "/");


                Uri uri =
                        (new Uri.Builder())
                                .scheme("content")
                                .authority(resolver.authority)
                                .encodedPath(path).build();


                Intent intent = new Intent();
                // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI.
                // setFlags replaces any flags set earlier.
                intent.setType("image/*")
                        .setAction("android.intent.action.SEND")
                        .putExtra(Intent.EXTRA_STREAM, uri)
                        .setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                // The chooser is copied into a new Intent so that NEW_TASK can be added, which
                // starting from the application context needs.
                Intent chooserIntent = Intent.createChooser(intent, "Share via...");
                Intent shareIntent = new Intent(chooserIntent);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(shareIntent);
            }
        }
    }
}
