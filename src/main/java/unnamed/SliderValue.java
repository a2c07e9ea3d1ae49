package unnamed;

/** The stored value of a slider. */
public final class SliderValue {
    public final float value;

    public SliderValue(float value) {
        this.value = value;
    }
}
