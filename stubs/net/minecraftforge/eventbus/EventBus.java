// Stand-in for Forge's event bus: @SubscribeEvent methods (instances and static classes), lambda listeners, generic filtering, priorities and cancelation.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Object owner, Class<?> eventType, Class<?> genericFilter, EventPriority priority,
                            boolean receiveCanceled, Consumer<Event> call, long order) {
    }

    private final List<Listener> listeners = new ArrayList<>();
    private volatile Listener[] snapshot = new Listener[0];
    private long counter;

    @Override
    public synchronized void register(Object target) {
        for (Listener l : listeners) {
            if (l.owner == target) return;
        }
        boolean isClass = target instanceof Class<?>;
        Class<?> clazz = isClass ? (Class<?>) target : target.getClass();
        for (Method m : clazz.getMethods()) {
            if (Modifier.isStatic(m.getModifiers()) != isClass) continue;
            SubscribeEvent ann = findAnnotation(m);
            if (ann == null) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent annotation, but requires " + m.getParameterCount()
                        + " arguments. Event handler methods must require a single argument which is an Event subtype.");
            }
            Class<?> eventType = m.getParameterTypes()[0];
            Class<?> filter = null;
            if (GenericEvent.class.isAssignableFrom(eventType)) {
                filter = genericArgument(m.getGenericParameterTypes()[0]);
            }
            m.setAccessible(true);
            Object receiver = isClass ? null : target;
            add(new Listener(target, eventType, filter, ann.priority(), ann.receiveCanceled(), e -> invoke(m, receiver, e), 0));
        }
    }

    @Override
    public synchronized void unregister(Object target) {
        if (listeners.removeIf(l -> l.owner == target)) refresh();
    }

    private static SubscribeEvent findAnnotation(Method m) {
        for (Class<?> c = m.getDeclaringClass(); c != null; c = c.getSuperclass()) {
            try {
                SubscribeEvent ann = c.getDeclaredMethod(m.getName(), m.getParameterTypes()).getAnnotation(SubscribeEvent.class);
                if (ann != null) return ann;
            } catch (NoSuchMethodException ignored) {
            }
            if (Modifier.isStatic(m.getModifiers())) break;
        }
        return null;
    }

    private static Class<?> genericArgument(Type type) {
        if (type instanceof ParameterizedType p) {
            Type arg = p.getActualTypeArguments()[0];
            if (arg instanceof Class<?> c) return c;
            if (arg instanceof ParameterizedType pa) return (Class<?>) pa.getRawType();
        }
        return null;
    }

    private static void invoke(Method m, Object receiver, Event event) {
        try {
            m.invoke(receiver, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException r) throw r;
            if (cause instanceof Error err) throw err;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        addListener(EventPriority.NORMAL, false, resolve(consumer), consumer);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Event> Class<T> resolve(Consumer<T> consumer) {
        Class<?> type = TypeResolver.resolveRawArguments(Consumer.class, consumer.getClass())[0];
        if (type == TypeResolver.Unknown.class || !Event.class.isAssignableFrom(type)) {
            throw new IllegalStateException("Failed to resolve consumer event type: " + consumer);
        }
        return (Class<T>) type;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
        // Forge rejects a GenericEvent type here and points to addGenericListener; this stub
        // accepts it, and with no filter such a listener gets every generic type.
        add(new Listener(consumer, eventType, null, priority, receiveCanceled, e -> consumer.accept((T) e), 0));
    }

    private void add(Listener l) {
        listeners.add(new Listener(l.owner, l.eventType, l.genericFilter, l.priority, l.receiveCanceled, l.call, counter++));
        refresh();
    }

    private void refresh() {
        List<Listener> sorted = new ArrayList<>(listeners);
        sorted.sort(Comparator.comparing(Listener::priority).thenComparingLong(Listener::order));
        snapshot = sorted.toArray(new Listener[0]);
    }

    @Override
    public boolean post(Event event) {
        Type generic = event instanceof GenericEvent<?> g ? g.getGenericType() : null;
        for (Listener l : snapshot) {
            if (!l.eventType.isInstance(event)) continue;
            if (l.genericFilter != null && l.genericFilter != generic) continue;
            if (event.isCanceled() && !l.receiveCanceled) continue;
            l.call.accept(event);
        }
        return event.isCanceled();
    }
}
