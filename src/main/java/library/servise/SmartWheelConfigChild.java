/*
 * Subclasses SmartWheelConfig and overrides smartWheelStart only to return the parent's result
 * unchanged.
 */
package library.servise;

public class SmartWheelConfigChild extends SmartWheelConfig {
    @Override
    public boolean smartWheelStart(){
        return super.smartWheelStart();
    }

}
