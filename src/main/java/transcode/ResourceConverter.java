/*
 * Single-method contract: compress takes a source handle and options and returns another handle.
 */
package transcode;

import options.LoadOptions;
import resource.ResourceHandle;

/**
 * Turns a resource of one kind into another.
 */
public interface ResourceConverter {

    ResourceHandle compress(ResourceHandle resource, LoadOptions options);
}
