/*
 * Builder contract: set the optional link URI and extras, then build a ContentPayload.
 */
package content;

import android.net.Uri;
import android.os.Bundle;

/**
 * Builds the payload that a view receives, from a clip and its source.
 */
public interface ContentBuilder {

    void setLinkUri(Uri linkUri);

    void setExtras(Bundle extras);

    ContentPayload build();
}
