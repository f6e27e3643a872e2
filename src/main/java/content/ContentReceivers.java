/*
 * Bridges ContentPayload to the platform content receiving API: on API 31 and later it converts
 * the payload to a ContentInfo, lets the view consume what it accepts, and converts any remainder
 * back.
 */
package content;

import android.os.Build;
import android.view.ContentInfo;
import android.view.View;

/**
 * Hands content to a view's OnReceiveContentListener (API 31+).
 */
public final class ContentReceivers {

    /**
     * Returns what the view did not take, or null when it took everything. Below API 31 views
     * have no receiver, so all of it comes back.
     */
    public static ContentPayload performReceiveContent(View view, ContentPayload payload) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return payload;
        }
        ContentInfo info = new ContentInfo.Builder(payload.clip, payload.source)
                .setLinkUri(payload.linkUri)
                .setExtras(payload.extras)
                .build();
        ContentInfo rest = view.performReceiveContent(info);
        // Example: a view that accepts the whole clip gives null, while one that accepts nothing
        // gives back a payload equal to its input.
        return rest == null ? null
                : new ContentPayload(rest.getClip(), rest.getSource(), rest.getLinkUri(), rest.getExtras());
    }
}
