/*
 * Writes an AudioItem with writeParcelable, rewinds and reads it back. The instanceof check shows
 * that CREATOR is found and rebuilds the right type from the empty contents.
 */
package com.mivorio.dev555145.app515763;

import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioItemTest {

    @Test
    public void comesBackFromParcelThroughCreator() {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(new AudioItem((byte) 0), 0);
        // Without rewinding, the read would start past the written data.
        parcel.setDataPosition(0);
        Object item = parcel.readParcelable(AudioItem.class.getClassLoader());
        parcel.recycle();
        assertTrue(item instanceof AudioItem);
    }
}
