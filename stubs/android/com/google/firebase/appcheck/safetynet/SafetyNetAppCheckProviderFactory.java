/* Stand-in for Firebase App Check's SafetyNet provider (see README). */
package com.google.firebase.appcheck.safetynet;

import com.google.firebase.appcheck.AppCheckProviderFactory;

public class SafetyNetAppCheckProviderFactory implements AppCheckProviderFactory {

    public static SafetyNetAppCheckProviderFactory getInstance() {
        return new SafetyNetAppCheckProviderFactory();
    }
}
