/*
 * Carries an event name and its value map to PageTracker. The map is stored as passed, not copied,
 * so later changes to it show in the event.
 */
package com.garrolia.analytics;

import java.util.HashMap;

/**
 * a named event with its values.
 */
public class PageEvent {

    public final String name;
    public final HashMap<String, String> values;

    public PageEvent(String name, HashMap<String, String> values) {
        this.name = name;
        this.values = values;
    }
}
