/*
 * Wraps a platform InputContentInfo created from the content URI, description and optional link
 * URI; the getters read it back, and unwrap returns the wrapped object itself.
 */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Content that a keyboard commits, on the platform's InputContentInfo (API 25+).
 */
public class InputContentImpl {

    private final InputContentInfo info;

    public InputContentImpl(Uri contentUri, ClipDescription description, Uri linkUri) {
        // The platform constructor validates its arguments and throws when contentUri does not use
        // the content scheme.
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }

    public Uri getContentUri() {
        return info.getContentUri();
    }

    public ClipDescription getDescription() {
        return info.getDescription();
    }

    public Uri getLinkUri() {
        return info.getLinkUri();
    }

    /** Asks for a temporary read permission on the content URI. */
    public void requestPermission() {
        info.requestPermission();
    }

    public Object unwrap() {
        return info;
    }
}
