package com.mivorio.dev555145.app515763;

/**
 * Instances come only from the package-private byte constructor, which MarkerHolder calls.
 */
public final class ConstructorMarker {
	private ConstructorMarker() {
	}

	// Used by MarkerHolder to create the single instance.
	ConstructorMarker(final byte b) {
		this();
	}
}
