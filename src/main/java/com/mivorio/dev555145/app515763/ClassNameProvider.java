/*
 * Contract for supplying an array of class names from a context.
 */
package com.mivorio.dev555145.app515763;

import android.content.Context;

public interface ClassNameProvider {
	String[] getClassNamesArray(Context context);
}
