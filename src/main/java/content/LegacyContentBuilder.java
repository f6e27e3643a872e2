/*
 * Mutable builder whose clip and source are set by assigning the public fields, as
 * ContentInfoHolder's constructor does; build reads the fields on each call, so any left unset
 * stay null or 0.
 */
package content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/**
 * Builds a payload from fields that the caller fills itself.
 */
public class LegacyContentBuilder implements ContentBuilder {

    public ClipData clip;

    public int source;

    public Uri linkUri;

    public Bundle extras;

    @Override
    public void setLinkUri(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public ContentPayload build() {
        return new ContentPayload(clip, source, linkUri, extras);
    }
}
