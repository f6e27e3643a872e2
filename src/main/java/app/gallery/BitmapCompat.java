/*
 * Thin static wrappers that forward to platform calls for audio focus, canvas clipping and the
 * color and config fields of BitmapFactory.Options. Each method does a single call or field write,
 * so callers reach these newer APIs through one class.
 */
package app.gallery;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.RectF;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

public abstract class BitmapCompat {

    public static void abandonAudioFocus(AudioManager audioManager,
                                         AudioFocusRequest focusRequest) {
        audioManager.abandonAudioFocusRequest(focusRequest);
    }

    /**
     * Clears the color space recorded by a decode, so a reused Options object carries no value
     * from an earlier decode into the next one.
     */
    public static void clearOutColorSpace(BitmapFactory.Options opts) {
        opts.outColorSpace = null;
    }

    public static void clearOutConfig(BitmapFactory.Options opts) {
        opts.outConfig = null;
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options opts) {
        opts.inPreferredColorSpace = null;
    }

    public static void clipOutRect(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }

    public static AudioFocusRequest.Builder newAudioFocusBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }


    /**
     * The builder starts as a copy of the given request's settings, so only the fields that differ
     * need to be set afterwards.
     */
    public static AudioFocusRequest.Builder newAudioFocusBuilderFrom(final AudioFocusRequest audioFocusRequest) {
        return new AudioFocusRequest.Builder(audioFocusRequest);
    }

    public static void setPreferredColorSpace(BitmapFactory.Options opts, ColorSpace colorSpace) {
        opts.inPreferredColorSpace = colorSpace;
    }
}
