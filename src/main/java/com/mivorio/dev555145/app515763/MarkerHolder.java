/*
 * Holds the single shared ConstructorMarker, created when this class is initialized.
 */
package com.mivorio.dev555145.app515763;

final class MarkerHolder {
	public static final ConstructorMarker marker = new ConstructorMarker((byte) 0);
}
