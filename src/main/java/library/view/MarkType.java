package library.view;

/**
 * Shapes of the marks set on a wheel path. getValue() is what MarkModel stores as its shape and
 * what the drawing code compares.
 */
public enum MarkType {
    WheelMarkStyleCircle(0),
    WheelMarkStyleTriangle(1),
    WheelMarkStyleSquare(2),
    WheelMarkStylePentagon(3),
    WheelMarkStyleStar(4);

    private final int value;

    MarkType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
