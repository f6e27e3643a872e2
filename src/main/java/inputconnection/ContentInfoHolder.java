/*
 * A LegacyContentBuilder that takes clip and source at construction; impl is assigned separately
 * and never goes into the built payload.
 */
package inputconnection;

import android.content.ClipData;

import content.LegacyContentBuilder;
import inputcontent.InputContentImpl;

/**
 * Holds content that a keyboard commits (impl), and builds the payload of a clip from a source.
 */
public final class ContentInfoHolder extends LegacyContentBuilder {

    public InputContentImpl impl;

    public ContentInfoHolder(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }
}
