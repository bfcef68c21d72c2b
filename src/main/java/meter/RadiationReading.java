/*
 * One process-wide float, replaced by each setValue call and read straight from the field.
 */
package meter;

/** The last magnetic field reading the meters show, capped at 200 µT by the caller. */
public final class RadiationReading {
    public static float value;

    public static void setValue(float reading) {
        value = reading;
    }
}
