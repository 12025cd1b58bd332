/*
 * Holds navigation arguments for a web view screen with a header, built from a Bundle and stored
 * in a map keyed by string. fromBundle requires "pagetype" as a non-null string and also requires
 * "fromMenu", throwing IllegalArgumentException when either is missing. It defaults "showAppbar"
 * to false. The getters unbox the map values, and equals, hashCode and toString use all three
 * entries.
 */
package app.listeners;

import android.os.Bundle;

import java.util.HashMap;

public final class WebviewWithHeaderFragmentArgs {
    public final HashMap arguments = new HashMap();

    public static WebviewWithHeaderFragmentArgs fromBundle(Bundle bundle) {
        WebviewWithHeaderFragmentArgs webviewWithHeaderFragmentArgs = new WebviewWithHeaderFragmentArgs();
        // The class loader is set before any read, so the bundle unparcels its values with this
        // app's classes.
        bundle.setClassLoader(WebviewWithHeaderFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("pagetype")) {
            throw new IllegalArgumentException("Required argument \"pagetype\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("pagetype");
        // A key that is present but holds null is rejected with its own message, separate from the
        // missing-key case.
        if (string == null) {
            throw new IllegalArgumentException("Argument \"pagetype\" is marked as non-null but was passed a null value.");
        }
        webviewWithHeaderFragmentArgs.arguments.put("pagetype", string);
        if (bundle.containsKey("showAppbar")) {
            // Bundle.getBoolean returns false when the stored value is not a boolean.
            webviewWithHeaderFragmentArgs.arguments.put("showAppbar", Boolean.valueOf(bundle.getBoolean("showAppbar")));
        } else {
            webviewWithHeaderFragmentArgs.arguments.put("showAppbar", Boolean.FALSE);
        }
        // fromMenu is checked last, so a bundle missing both pagetype and fromMenu reports
        // pagetype.
        if (bundle.containsKey("fromMenu")) {
            webviewWithHeaderFragmentArgs.arguments.put("fromMenu", Boolean.valueOf(bundle.getBoolean("fromMenu")));
            return webviewWithHeaderFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"fromMenu\" is missing and does not have an android:defaultValue");
    }

    public final boolean getFromMenu() {
        // fromBundle always stores all three keys; on a map without them, unboxing the null value
        // would throw NullPointerException.
        return ((Boolean) this.arguments.get("fromMenu")).booleanValue();
    }

    public final String getPagetype() {
        return (String) this.arguments.get("pagetype");
    }

    public final boolean getShowAppbar() {
        return ((Boolean) this.arguments.get("showAppbar")).booleanValue();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        WebviewWithHeaderFragmentArgs webviewWithHeaderFragmentArgs = (WebviewWithHeaderFragmentArgs) obj;
        // Key presence is compared first, and then pagetype is compared with a null-aware equals.
        if (this.arguments.containsKey("pagetype") != webviewWithHeaderFragmentArgs.arguments.containsKey("pagetype")) {
            return false;
        }
        if (getPagetype() == null ? webviewWithHeaderFragmentArgs.getPagetype() != null : !getPagetype().equals(webviewWithHeaderFragmentArgs.getPagetype())) {
            return false;
        }
        // Each boolean is compared by key presence and then by value; the getters unbox, so both
        // objects must hold these keys.
        if (this.arguments.containsKey("showAppbar") != webviewWithHeaderFragmentArgs.arguments.containsKey("showAppbar") || getShowAppbar() != webviewWithHeaderFragmentArgs.getShowAppbar() || this.arguments.containsKey("fromMenu") != webviewWithHeaderFragmentArgs.arguments.containsKey("fromMenu") || getFromMenu() != webviewWithHeaderFragmentArgs.getFromMenu()) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: for a pagetype hash pagetypeHash, showAppbar true and fromMenu false, this is ((pagetypeHash + 31) *
        // 31 + 1) * 31 + 0.
        return (getFromMenu() ? 1 : 0) + (((getShowAppbar() ? 1 : 0) + (((getPagetype() != null ? getPagetype().hashCode() : 0) + 31) * 31)) * 31);
    }

    public final String toString() {
        // For example, pagetype "news" with showAppbar true and fromMenu false prints
        // WebviewWithHeaderFragmentArgs{pagetype=news, showAppbar=true, fromMenu=false}.
        return "WebviewWithHeaderFragmentArgs{pagetype=" + getPagetype() + ", showAppbar=" + getShowAppbar() + ", fromMenu=" + getFromMenu() + "}";
    }
}
