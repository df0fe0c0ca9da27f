/*
 * Builds objects reflectively in three steps that must run in order. on loads the class,
 * constructor picks the constructor and opens it, and newInstance calls it.
 */
package com.bytedance.pangrowth.reward.utils;

import java.lang.reflect.Constructor;

/**
 * Loads a class by name and creates it through the chosen constructor. A missing class or
 * constructor ends in an exception for the caller to catch.
 */
public class Reflector {
    private final Class<?> type;
    private Constructor<?> constructor;

    private Reflector(Class<?> type) {
        this.type = type;
    }

    public static Reflector on(String className, boolean initialize) throws ClassNotFoundException {
        // Uses Reflector's own class loader. With initialize false the class is loaded without
        // running its static initialisers.
        return new Reflector(Class.forName(className, initialize, Reflector.class.getClassLoader()));
    }

    public Reflector constructor(Class<?>... parameterTypes) throws NoSuchMethodException {
        constructor = type.getDeclaredConstructor(parameterTypes);
        // setAccessible lets private and package-private constructors be called as well.
        constructor.setAccessible(true);
        return this;
    }

    public Object newInstance(Object... args) throws ReflectiveOperationException {
        // Any exception thrown by the constructor arrives wrapped in InvocationTargetException,
        // which is a ReflectiveOperationException.
        return constructor.newInstance(args);
    }
}
