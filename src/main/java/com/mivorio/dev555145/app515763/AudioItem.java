/*
 * A Parcelable with no state: writeToParcel adds nothing and describeContents reports no file
 * descriptors, so a round trip only needs a fresh instance. The constructor's byte is not kept.
 */
package com.mivorio.dev555145.app515763;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries no fields, so nothing is written to the Parcel; AudioItemCreator reads it back.
 */
public final class AudioItem implements Parcelable {
	public static final Parcelable.Creator CREATOR = new AudioItemCreator();

	AudioItem(final byte b) {
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(final Parcel p, final int flags) {
	}
}
