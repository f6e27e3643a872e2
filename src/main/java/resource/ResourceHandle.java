/*
 * Contract for a loaded resource: read it with get, free it with release.
 */
package resource;

/**
 * A loaded resource. release() gives up what it holds; get() is not to be called after it.
 */
public interface ResourceHandle {

    Object get();

    void release();
}
