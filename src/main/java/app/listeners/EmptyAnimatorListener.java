/*
 * Animator listener whose callbacks all stay as the adapter's empty defaults.
 */
package app.listeners;

import android.animation.AnimatorListenerAdapter;

public final class EmptyAnimatorListener extends AnimatorListenerAdapter {
}
