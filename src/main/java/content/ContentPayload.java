/*
 * Value holder for received content: the four fields are final, but the ClipData and Bundle are
 * kept as passed rather than copied, and linkUri and extras may be null.
 */
package content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/**
 * Content handed to a view: a clip, where it came from (2 is the keyboard), and an optional link
 * URI and extras.
 */
public final class ContentPayload {

    public final ClipData clip;

    public final int source;

    public final Uri linkUri;

    public final Bundle extras;

    public ContentPayload(ClipData clip, int source, Uri linkUri, Bundle extras) {
        this.clip = clip;
        this.source = source;
        this.linkUri = linkUri;
        this.extras = extras;
    }
}
