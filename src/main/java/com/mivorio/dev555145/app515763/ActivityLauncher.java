package com.mivorio.dev555145.app515763;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Opens a screen by class or intent, going through ActivityLifecycleHelper when the target is an
 * Activity.
 */
public final class ActivityLauncher {

	/**
	 * Hands the intent to ActivityLifecycleHelper, which starts it.
	 * @param activity current Activity
	 * @param intent intent to be sent
	 */
	public static void launch(final Activity activity, final Intent intent) {		
		ActivityLifecycleHelper.beginAction();

		ActivityLifecycleHelper.performAction(activity, new LaunchIntentTask(activity, intent));
	}

	/**
	 * Starts the named class if it is an Activity, otherwise creates it and calls its runIntent methods.
	 * @param activity current Activity
	 * @param className class name relative to the application package
	 * @param title name of the activity, used in the message for an unknown class
	 */
	public static void launch(final Activity activity, final String className, final String title) {
		// className is joined to the package with a dot: "Foo" in package com.x becomes com.x.Foo.
		final String fullClassName = activity.getPackageName() + "."
				+ className;

		try {
			Class<?> loadedClass = Class.forName(fullClassName);

			// Activity subclasses are started by intent; any other class is instantiated through
			// its no-argument constructor instead.
			if(Activity.class.isAssignableFrom(loadedClass)) {
				// The call is activity
				Intent intent = new Intent(activity, loadedClass);
				// CLEAR_TOP makes an instance already in the task receive the intent, and the
				// activities above it are finished.
				intent.addFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP);

				ActivityLifecycleHelper.beginAction();

				ActivityLifecycleHelper.performAction(activity, new LaunchIntentTask(activity, intent));
			} else {
				// The call is runIntent method...
				Object object = loadedClass.newInstance ();
				// Only methods declared on the class itself are searched; each one named runIntent
				// is invoked with the activity as its single argument.
				for (Method method : loadedClass.getDeclaredMethods()) {
					if(method.getName().equals("runIntent")) {
						try {
							method.invoke(object, activity);
						} catch (InvocationTargetException itex) {
							//nothing we can do about this
						}
					}
				}
			}
		} catch (ClassNotFoundException cnf_e) {
			String message = "Unknown class '" + fullClassName + "' for '" + title + "' activity.";
			Log.e("ActivityLauncher", message);
		}
		catch (InstantiationException ix) {
		}
		catch (IllegalAccessException aix) {
		}
	}

}
