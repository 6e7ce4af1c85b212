package library.listener;

/**
 * Slot for a listener of the wheel's angle readings: SmartWheelConfig keeps one (set and
 * cleared through setSmartAngelDelegate) but reports nothing to it yet, so it has no methods.
 */
public interface SmartAngelDelegate {
}
