/*
 * Keeps one process-wide map from an interface class to its implementation: register stores an
 * entry, and get looks it up and casts it.
 */
package com.bytedance.pangrowth.reward.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide registry of service implementations, keyed by their interface.
 */
public class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();

    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public static ServiceLocator instance() {
        return INSTANCE;
    }

    public <T> void register(Class<T> type, T service) {
        // A second register for the same type replaces the first. ConcurrentHashMap rejects null
        // keys and values, so a null type or service throws NullPointerException.
        services.put(type, service);
    }

    /**
     * Returns null when nothing is registered for the type.
     */
    public <T> T get(Class<T> type) {
        // type.cast returns the stored Object as T, and a missing entry comes back as null.
        return type.cast(services.get(type));
    }
}
