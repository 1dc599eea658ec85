/*
 * Reports an intro playback failure as a number; the intro code sends -1, -2 or -3.
 */
package app.intro;

public interface IntroCallback {
    void onPlaybackError(int errorCode);
}
