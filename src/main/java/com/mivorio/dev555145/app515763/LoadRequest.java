/*
 * A queued thumbnail job: the row position, its target and the owning loader.
 */
package com.mivorio.dev555145.app515763;

final class LoadRequest {
	LoadRequest(final ThumbnailLoader o) {
		owner = o;
	}
	
	public int position;
	public DrawableTarget target;
	final ThumbnailLoader owner;
	
}
