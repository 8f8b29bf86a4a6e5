/*
 * In the tests UP slides to a y value of -1 and DOWN to 1.
 */
package com.mivorio.dev555145.app515763;

/**
 * Where a SlidePanel slides out to; NONE leaves it in place.
 */
public enum AdPosition {
	UP,
	DOWN,
	NONE
}
