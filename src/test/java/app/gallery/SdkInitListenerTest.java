/*
 * Checks that SdkInitListener, built on a View, turns content committed by a keyboard into a
 * ContentInfo for that view's receive-content listener, and that, built on a ValueMapper, it
 * passes values through that mapper. Each content test installs a listener with receive, which
 * records the payload in received and then either takes it or hands it back. The test then checks
 * the boolean from commitContent together with the recorded payload.
 */
package app.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.View;

import com.applovin.impl.ql;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import function.ValueMapper;
import inputconnection.ContentInfoHolder;
import inputcontent.InputContentImpl;

@RunWith(RobolectricTestRunner.class)
public class SdkInitListenerTest {

    /**
     * Extras key under which the tests expect the committed content's info to be attached to the
     * payload.
     */
    private static final String INFO_KEY = "androidx.core.view.extra.INPUT_CONTENT_INFO";

    private static final Uri CONTENT = Uri.parse("content://com.example.keyboard/sticker.png");

    private static final Uri LINK = Uri.parse("https://example.com/sticker");

    private final View view = new View(RuntimeEnvironment.getApplication());

    /**
     * Holds the last payload the view's listener saw; null means the listener was never reached.
     */
    private final ContentInfo[] received = new ContentInfo[1];

    /**
     * The holder is built with null and 0 and only its impl field is set, so the tests depend on
     * that field alone.
     */
    private static ContentInfoHolder imeContent(InputContentImpl impl) {
        ContentInfoHolder holder = new ContentInfoHolder(null, 0);
        holder.impl = impl;
        return holder;
    }

    private static InputContentImpl content() {
        return new InputContentImpl(CONTENT, new ClipDescription("sticker", new String[]{"image/png"}), LINK);
    }

    /**
     * take true consumes the payload by returning null; false hands it back unchanged, which the
     * tests expect commitContent to report as false.
     */
    private void receive(boolean take) {
        view.setOnReceiveContentListener(new String[]{"image/*"}, (v, payload) -> {
            received[0] = payload;
            return take ? null : payload;
        });
    }

    @Test
    public void imeContentReachesTheViewsReceiver() {
        receive(true);
        Bundle opts = new Bundle();
        opts.putString("key", "value");
        // Flag 1 is InputConnection's read-permission grant. The test expects success and source
        // 2, ContentInfo's input-method source. It also expects the link and the bundle's key
        // carried over, the info added under INFO_KEY, and opts itself left without that key.
        assertTrue(new SdkInitListener(view).commitContent(imeContent(content()), 1, opts));

        ContentInfo payload = received[0];
        assertEquals(CONTENT, payload.getClip().getItemAt(0).getUri());
        assertEquals(2, payload.getSource());
        assertEquals(LINK, payload.getLinkUri());
        assertEquals("value", payload.getExtras().getString("key"));
        assertNotNull(payload.getExtras().getParcelable(INFO_KEY));
        assertFalse(opts.containsKey(INFO_KEY));
    }

    @Test
    public void contentNotTakenOrNotPermittedIsRefused() {
        receive(false);
        // With no grant flag and null opts the payload still reaches the listener, but it carries
        // no extras at all, not even the info.
        assertFalse(new SdkInitListener(view).commitContent(imeContent(content()), 0, null));
        assertNull(received[0].getExtras());

        received[0] = null;
        // A requestPermission that throws is the failed-grant case: false is expected and the
        // view's listener must never be called.
        InputContentImpl refused = new InputContentImpl(CONTENT, new ClipDescription("sticker", new String[]{"image/png"}), LINK) {
            @Override
            public void requestPermission() {
                throw new SecurityException("no grant");
            }
        };
        assertFalse(new SdkInitListener(view).commitContent(imeContent(refused), 1, null));
        assertNull(received[0]);
    }

    @Test
    public void applyMapsThroughTheHost() {
        ql value = new ql();
        // Returns "mapped" only for this exact instance, so a pass shows apply handed the very
        // same value to the host.
        ValueMapper host = v -> v == value ? "mapped" : null;
        assertEquals("mapped", new SdkInitListener(host).apply(value));
    }
}
