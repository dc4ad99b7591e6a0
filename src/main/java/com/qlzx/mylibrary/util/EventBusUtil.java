/*
 * Thin wrapper over the default EventBus: register checks isRegistered first; unregister and post
 * pass straight through.
 */
package com.qlzx.mylibrary.util;

import org.greenrobot.eventbus.EventBus;

/**
 * The default EventBus; registering twice is ignored.
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
