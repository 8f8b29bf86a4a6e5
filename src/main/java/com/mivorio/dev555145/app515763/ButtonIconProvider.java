/*
 * getIdentifier gives 0 for a name with no drawable, and that 0 is cached like any other id, so a
 * missing icon is looked up only once per provider.
 */
package com.mivorio.dev555145.app515763;

import android.content.Context;

import java.util.HashMap;

/**
 * Looks a drawable up by name once, then keeps its id.
 */
final class ButtonIconProvider {
	private final HashMap<String, Integer> ids = new HashMap<String, Integer>();

	final int getIcon(final Context context, final String name) {
		Integer id = ids.get(name);

		if(id == null) {
			id = Integer.valueOf(context.getResources().getIdentifier(name, "drawable",
					context.getPackageName()));
			ids.put(name, id);
		}
		return id.intValue();
	}
}
