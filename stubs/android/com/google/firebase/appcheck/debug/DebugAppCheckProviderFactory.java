/* Stand-in for Firebase App Check's debug provider (see README). */
package com.google.firebase.appcheck.debug;

import com.google.firebase.appcheck.AppCheckProviderFactory;

public class DebugAppCheckProviderFactory implements AppCheckProviderFactory {

    public static DebugAppCheckProviderFactory getInstance() {
        return new DebugAppCheckProviderFactory();
    }
}
