/*
 * Forwards analytics events to one of two message listeners, with the behavior picked by the kind
 * given at construction. With kind 0 the target is a fragment holder: an event whose name is in
 * the holder's name set is mapped back through the EventNames key and value tables and sent as
 * message 2 with an "events" string. Any other kind treats the target as a listener holder and
 * sends each event that carries a date and is not excluded as message 3, with its name, timestamp
 * and parameter bundle.
 */
package analytics;

import common.NameSet;

import holders.NemozFragmentHolder;

import connector.EventNames;
import connector.OnEventListener;

import core.MessageListener;

import registration.ListenerHolder;

import android.os.Bundle;

import java.util.HashSet;

public final class AnalyticsEventListener implements OnEventListener {
    /**
     * Selects the branch in onEvent: 0 means the fragment-holder path, and every other value means
     * the listener-holder path.
     */
    public final int kind;
    public final Object target;

    public AnalyticsEventListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onEvent(long timestampInMillis, Bundle params, String date, String name) {
        switch (kind) {
            case 0:
                NemozFragmentHolder zenderenFragmentHolder = (NemozFragmentHolder) target;
                if (((HashSet) zenderenFragmentHolder.eventNames).contains(name)) {
                    Bundle bundle = new Bundle();
                    NameSet excluded = EventFilters.excludedEvents;
                    String originalEvent = EventNames.lookup(name, EventNames.keys, EventNames.values);
                    // When the lookup finds no entry for the name, the raw name is sent instead,
                    // so the bundle always carries a non-null string.
                    if (originalEvent == null) {
                        originalEvent = name;
                    }
                    bundle.putString("events", originalEvent);
                    ((MessageListener) zenderenFragmentHolder.listener).onMessage(2, bundle);
                    return;
                }
                return;
            default:
                ListenerHolder holder = (ListenerHolder) target;
                // Both conditions must hold: an event with a null date, or one in the excluded
                // set, is dropped without a message.
                if (date != null && !EventFilters.excludedEvents.contains(name)) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("name", name);
                    bundle2.putLong("timestampInMillis", timestampInMillis);
                    bundle2.putBundle("params", params);
                    ((MessageListener) holder.listener).onMessage(3, bundle2);
                }
                return;
        }
    }
}
