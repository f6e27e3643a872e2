/*
 * Wraps an already encoded byte array as a ResourceHandle: get hands back that same array each
 * time, never a copy, and release does nothing.
 */
package bytes;

import resource.ResourceHandle;

/**
 * Encoded bytes as a resource. They live on the heap, so releasing them frees nothing.
 */
public final class ByteArrayHandle implements ResourceHandle {

    private final byte[] bytes;

    public ByteArrayHandle(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public Object get() {
        return bytes;
    }

    @Override
    public void release() {
    }
}
