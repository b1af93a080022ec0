// Stand-in for the YouTube Android Player API (com.google.android.youtube.player, never published on a
// registry). The YouTube service cannot run here: initialising a player view always reports
// SERVICE_MISSING through the listener, so no video is played.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
