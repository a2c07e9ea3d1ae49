package unnamed;

/** A bound reference to a settings view model method (BoundMethodRef, BoundActionRef). */
public interface CallableRef {
}
