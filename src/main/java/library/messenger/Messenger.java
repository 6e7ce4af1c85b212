package library.messenger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * In-process message bus. A recipient registers a handler under a token; a sender names the token.
 * <ul>
 * <li>{@link #sendNoMsg(Object)} runs the handlers registered without a payload class
 * ({@link #register(Object, Object, Action)}).</li>
 * <li>{@link #send(Object, Object)} runs the handlers registered with a payload class
 * ({@link #register(Object, Object, Class, Consumer)}) whose class accepts the message.</li>
 * </ul>
 * Tokens are compared with equals. Handlers run synchronously on the sender's thread, in the order
 * they were registered; registering twice runs the handler twice. Registrations are held until
 * {@link #unregister(Object)} removes the recipient's ones.
 */
public class Messenger {

    private static final Messenger DEFAULT = new Messenger();

    private final List<Registration> registrations = new CopyOnWriteArrayList<>();

    public static Messenger getDefault() {
        return DEFAULT;
    }

    /**
     * Registers an action run by {@link #sendNoMsg(Object)} with this token.
     */
    public void register(Object recipient, Object token, Action action) {
        registrations.add(new Registration(recipient, token, null, action, null));
    }

    /**
     * Registers a consumer run by {@link #send(Object, Object)} with this token and a message of
     * this class (or a subclass).
     */
    public <T> void register(Object recipient, Object token, Class<T> tClass, Consumer<T> consumer) {
        registrations.add(new Registration(recipient, token, tClass, null, consumer));
    }

    /**
     * Sends a message that carries no token: it reaches only consumers registered with a null
     * token.
     */
    public void send(Object message) {
        send(message, null);
    }

    /**
     * Delivers the message to every consumer registered under the token whose payload class
     * accepts it. A null message reaches all of them.
     */
    @SuppressWarnings("unchecked")
    public void send(Object message, Object token) {
        for (Registration registration : registrations) {
            if (registration.consumer == null || !equal(registration.token, token)) {
                continue;
            }
            if (message != null && !registration.tClass.isInstance(message)) {
                continue;
            }
            // skip a handler that an earlier handler of this send unregistered
            if (!registrations.contains(registration)) {
                continue;
            }
            try {
                ((Consumer<Object>) registration.consumer).accept(message);
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Runs every action registered under the token.
     */
    public void sendNoMsg(Object token) {
        for (Registration registration : registrations) {
            if (registration.action == null || !equal(registration.token, token)
                    || !registrations.contains(registration)) {
                continue;
            }
            try {
                registration.action.run();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Removes every registration of this recipient, under any token.
     */
    public void unregister(Object recipient) {
        for (Registration registration : registrations) {
            if (registration.recipient == recipient) {
                registrations.remove(registration);
            }
        }
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    private static final class Registration {
        final Object recipient;
        final Object token;
        final Class<?> tClass;
        final Action action;
        final Consumer<?> consumer;

        Registration(Object recipient, Object token, Class<?> tClass, Action action, Consumer<?> consumer) {
            this.recipient = recipient;
            this.token = token;
            this.tClass = tClass;
            this.action = action;
            this.consumer = consumer;
        }
    }
}
