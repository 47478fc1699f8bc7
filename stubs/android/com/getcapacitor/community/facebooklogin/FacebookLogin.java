/* Stand-in for the Capacitor Facebook login plugin (see README): the bridge only registers it. */
package com.getcapacitor.community.facebooklogin;

public class FacebookLogin {
}
