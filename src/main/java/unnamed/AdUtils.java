/*
 * Reads a feed ad's source and media extra info so call sites need no null checks.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.Collections;
import java.util.Map;

/**
 * Null-safe reads of a feed ad's source and extra information.
 */
public final class AdUtils {

    private AdUtils() {
    }

    public static String getSource(TTFeedAd feedAd) {
        if (feedAd == null || feedAd.getSource() == null) {
            // A missing ad or source becomes an empty string, never null.
            return "";
        }
        return feedAd.getSource();
    }

    public static Map<String, Object> getExtraInfo(TTFeedAd feedAd) {
        if (feedAd == null || feedAd.getMediaExtraInfo() == null) {
            // Here callers get Collections.emptyMap, which rejects writes.
            return Collections.emptyMap();
        }
        return feedAd.getMediaExtraInfo();
    }
}
