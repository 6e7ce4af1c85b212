package v2.di;

/**
 * Implemented by an activity that hands its built component to its fragments.
 */
public interface HasComponent<C> {
    C getComponent();
}
