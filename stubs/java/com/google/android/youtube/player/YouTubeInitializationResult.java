// Stand-in for com.google.android.youtube.player.YouTubeInitializationResult (YouTube Android Player API, never
// published on a registry): why a player could not be initialised. The stand-in player always reports
// SERVICE_MISSING.
package com.google.android.youtube.player;

/**
 * Declaration order fixes each constant's ordinal, so reordering changes ordinal() results.
 */
public enum YouTubeInitializationResult {
    SUCCESS,
    INTERNAL_ERROR,
    UNKNOWN_ERROR,
    SERVICE_MISSING,
    SERVICE_VERSION_UPDATE_REQUIRED,
    SERVICE_DISABLED,
    SERVICE_INVALID,
    ERROR_CONNECTING_TO_SERVICE,
    CLIENT_LIBRARY_UPDATE_REQUIRED,
    NETWORK_ERROR,
    DEVELOPER_KEY_INVALID,
    INVALID_APPLICATION_SIGNATURE
}
