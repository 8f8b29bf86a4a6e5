/*
 * Parcelable creator that ignores the parcel's contents and returns a fresh AudioItem for each
 * read, plus arrays of AudioItem.
 */
package com.mivorio.dev555145.app515763;

import android.os.Parcel;
import android.os.Parcelable;

final class AudioItemCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(final Parcel p) {
		return new AudioItem((byte) 0);
	}

	@Override
	public final Object[] newArray(final int size) {
		return new AudioItem[size];
	}
	
	
}
