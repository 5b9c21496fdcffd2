/*
 * A contract for resource storage: loads a resource from assets by id and returns it directly,
 * loads and saves a resource with metadata in the background with the outcome going to the set
 * callback, and closes.
 */
package unnamed;

import com.google.analytics.containertag.proto.Serving$Resource;
import com.google.tagmanager.LoadCallback;
import com.google.tagmanager.ResourceUtil$ExpandedResource;
import com.google.tagmanager.proto.Resource$ResourceWithMetadata;

public interface ResourceStore {
    Serving$Resource loadResourceFromContainerAsset(final String resourceId);
    ResourceUtil$ExpandedResource loadExpandedResourceFromJsonAsset(final String resourceId);
    void loadResourceFromDiskInBackground();
    void saveResourceToDiskInBackground(final Resource$ResourceWithMetadata resourceWithMetadata);
    void setLoadCallback(final LoadCallback<Resource$ResourceWithMetadata> loadCallback);
    void close();
}
