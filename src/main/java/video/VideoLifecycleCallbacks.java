/*
 * Defines the base for video event listeners: mute and play default to doing nothing, while end,
 * pause and start must be implemented.
 */
package video;

public abstract class VideoLifecycleCallbacks
{
    public void onVideoMute(boolean isMuted)
    {
    }

    public void onVideoPlay()
    {
    }

    public abstract void onVideoEnd();

    public abstract void onVideoPause();

    public abstract void onVideoStart();
}
