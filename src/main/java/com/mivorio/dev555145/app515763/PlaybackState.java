/*
 * Enumerates the four playback states: stopped, preparing, playing and paused.
 */
package com.mivorio.dev555145.app515763;

enum PlaybackState {
    Stopped,
    Preparing,
    Playing,
    Paused
}
