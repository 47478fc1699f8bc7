/* Stand-in for the Capacitor Google sign-in plugin (see README): the bridge only registers it. */
package com.codetrixstudio.capacitor.GoogleAuth;

public class GoogleAuth {
}
