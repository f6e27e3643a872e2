package transcode;

import options.LoadOptions;
import resource.ResourceHandle;

/**
 * Turns a resource of one kind into another.
 */
public interface ResourceConverter {

    ResourceHandle compress2(ResourceHandle resource, LoadOptions options);
}
