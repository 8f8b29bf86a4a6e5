package com.mivorio.dev555145.app515763;

/**
 * The type of SlidePanel.host; nothing calls it.
 */
interface SlidePanelHost {
}
