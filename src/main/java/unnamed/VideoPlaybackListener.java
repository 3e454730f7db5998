/*
 * Gives every AdListeners.CustomVideo method an empty body, so a subclass overrides only the
 * events it needs. getVideoUrl returns null until it is overridden.
 */
package unnamed;

/**
 * A CustomVideo that ignores every event and has no video URL; subclasses report what they need.
 */
public abstract class VideoPlaybackListener implements AdListeners.CustomVideo {

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public void onAutoStart() {
    }

    @Override
    public void onVideoFinish() {
    }

    @Override
    public void onVideoContinue(long currentPosition) {
    }

    @Override
    public void onVideoBreak(long currentPosition) {
    }

    @Override
    public void onVideoPause(long currentPosition) {
    }

    @Override
    public void reportError(long currentPosition, int errorCode, int extra) {
    }

    @Override
    public void onStartError(int errorCode, int extra) {
    }
}
