/*
 * Initializes BelriZa with the application context and a new LoggerImpl when the provider is
 * created, skipping init if no context exists.
 */
package io.belriza;

import android.content.Context;

public class InitializerContentProvider extends EmptyContentProvider {

    @Override
    public boolean onCreate() {
        final Context context = getContext();
        if (context != null) {
            BelriZa.init(context.getApplicationContext(), new LoggerImpl());
        }
        return true;
    }
}
