package inputconnection;

import android.content.ClipData;

import content.LegacyContentBuilder;

/**
 * Holds content that a keyboard commits (impl, an inputcontent.InputContentImpl), and builds the
 * payload of a clip from a source.
 */
public final class ContentInfoHolder extends LegacyContentBuilder {

    public Object impl;

    public ContentInfoHolder(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }
}
