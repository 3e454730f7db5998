/*
 * Adapts an SDK image to ImageInfo, giving a null URL when no image was passed in.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTImage;

/**
 * An SDK image as an ImageInfo.
 */
public class AdImageWrapper implements AdListeners.ImageInfo {
    public final TTImage image;

    public AdImageWrapper(TTImage image) {
        this.image = image;
    }

    @Override
    public String getImageUrl() {
        return image == null ? null : image.getImageUrl();
    }
}
