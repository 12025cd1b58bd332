/*
 * Holds the four navigation arguments for JoinFragment02 in a map and rebuilds them from a Bundle.
 * fromBundle requires email, privatekey, frompage and no, and checks them in that order. It throws
 * IllegalArgumentException for the first key that is missing or holds a null string. The getters
 * read the map back, and equals, hashCode and toString compare, hash and print all four values.
 */
package app.listeners;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

public final class JoinFragment02Args {
    /**
     * Keys are the argument names; the values are Strings except no, which is stored as a boxed
     * Integer. The raw map is why the methods suppress unchecked warnings.
     */
    public final HashMap values;

    @SuppressWarnings("unchecked")
    public JoinFragment02Args() {
        // A new instance starts with an empty map, so getNo, hashCode and toString need the no key
        // that fromBundle fills in.
        values = new HashMap();
    }

    @SuppressWarnings("unchecked")
    public static JoinFragment02Args fromBundle(@NonNull Bundle bundle) {
        JoinFragment02Args args = new JoinFragment02Args();
        // The Bundle is given this class's loader before any get call, so its contents are
        // unparcelled with it.
        bundle.setClassLoader(JoinFragment02Args.class.getClassLoader());
        if (bundle.containsKey("email")) {
            String value = bundle.getString("email");
            // A key that is present with a null value is rejected just like a missing key, but
            // with a different message.
            if (value == null) {
                throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
            } else {
                args.values.put("email", value);
                if (bundle.containsKey("privatekey")) {
                    value = bundle.getString("privatekey");
                    if (value == null) {
                        throw new IllegalArgumentException("Argument \"privatekey\" is marked as non-null but was passed a null value.");
                    } else {
                        args.values.put("privatekey", value);
                        if (bundle.containsKey("frompage")) {
                            value = bundle.getString("frompage");
                            if (value == null) {
                                throw new IllegalArgumentException("Argument \"frompage\" is marked as non-null but was passed a null value.");
                            } else {
                                args.values.put("frompage", value);
                                if (bundle.containsKey("no")) {
                                    // getInt is reached only after containsKey succeeds, so a
                                    // missing no never silently becomes getInt's default of 0.
                                    args.values.put("no", bundle.getInt("no"));
                                    // Only this path returns, and every other branch throws, so a
                                    // returned instance always holds all four keys.
                                    return args;
                                } else {
                                    throw new IllegalArgumentException("Required argument \"no\" is missing and does not have an android:defaultValue");
                                }
                            }
                        } else {
                            throw new IllegalArgumentException("Required argument \"frompage\" is missing and does not have an android:defaultValue");
                        }
                    }
                } else {
                    throw new IllegalArgumentException("Required argument \"privatekey\" is missing and does not have an android:defaultValue");
                }
            }
        } else {
            throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
        }
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getEmail() {
        return (String)this.values.get("email");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getPrivatekey() {
        return (String)this.values.get("privatekey");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getFrompage() {
        return (String)this.values.get("frompage");
    }

    @SuppressWarnings("unchecked")
    public final int getNo() {
        // The Integer is unboxed here, so this throws NullPointerException when no has never been
        // put in the map.
        return (Integer) this.values.get("no");
    }

    @SuppressWarnings("unchecked")
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (null == object) {
            return false;
        } else if (this.getClass() != object.getClass()) {
            return false;
        } else {
            JoinFragment02Args that = (JoinFragment02Args)object;
            // For each key, presence is compared first and then the value, with two nulls counted
            // as equal.
            if (this.values.containsKey("email") != that.values.containsKey("email")) {
                return false;
            } else if (!(null != this.getEmail() ? this.getEmail().equals(that.getEmail()) : null == that.getEmail())) {
                return false;
            } else if (this.values.containsKey("privatekey") != that.values.containsKey("privatekey")) {
                return false;
            } else if (!(null != this.getPrivatekey() ? this.getPrivatekey().equals(that.getPrivatekey()) : null == that.getPrivatekey())) {
                return false;
            } else if (this.values.containsKey("frompage") != that.values.containsKey("frompage")) {
                return false;
            } else if (!(null != this.getFrompage() ? this.getFrompage().equals(that.getFrompage()) : null == that.getFrompage())) {
                return false;
            } else if (this.values.containsKey("no") != that.values.containsKey("no")) {
                return false;
            } else {
                return this.getNo() == that.getNo();
            }
        }
    }

    @SuppressWarnings("unchecked")
    public int hashCode() {
        int result = 1;
        // Uses the usual 31-multiplier hash over the same four values that equals compares, and a
        // null string adds 0. For example, with all strings null and no = 5, the result goes 1,
        // 31, 961, 29791, then 31*29791 + 5 = 923526.
        result = 31 * result + (null != this.getEmail() ? this.getEmail().hashCode() : 0);
        result = 31 * result + (null != this.getPrivatekey() ? this.getPrivatekey().hashCode() : 0);
        result = 31 * result + (null != this.getFrompage() ? this.getFrompage().hashCode() : 0);
        return 31 * result + this.getNo();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String toString() {
        // Every getter is called, so this also throws when no is absent from the map.
        return "JoinFragment02Args{email=" + this.getEmail() + ", privatekey=" + this.getPrivatekey() + ", frompage=" + this.getFrompage() + ", no=" + this.getNo() + "}";
    }
}
