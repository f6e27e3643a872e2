/*
 * Robolectric test that the BitmapCompat wrappers reach the platform. The preferred color space is
 * set on and then cleared from BitmapFactory.Options, and audio focus builders, whether fresh or
 * copied from an existing request, keep the requested focus gain.
 */
package app.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapCompatTest {

    @Test
    public void wrappersReachThePlatformCalls() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        ColorSpace sRgb = ColorSpace.get(ColorSpace.Named.SRGB);
        BitmapCompat.setPreferredColorSpace(options, sRgb);
        assertEquals(sRgb, options.inPreferredColorSpace);
        BitmapCompat.clearPreferredColorSpace(options);
        assertNull(options.inPreferredColorSpace);

        AudioFocusRequest request = BitmapCompat.newAudioFocusBuilder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).build();
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, request.getFocusGain());
        // Copying from request must carry the gain over without being told it again.
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, BitmapCompat.newAudioFocusBuilderFrom(request).build().getFocusGain());
    }
}
