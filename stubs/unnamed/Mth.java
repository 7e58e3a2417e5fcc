// Stand-in for the host engine's Mth class: the maths helpers the fox calls.
package unnamed;

public final class Mth {
	public static int ceil(float value) {
		return (int) Math.ceil(value);
	}

	public static float sqrt(double value) {
		return (float) Math.sqrt(value);
	}

	public static double atan2(double y, double x) {
		return Math.atan2(y, x);
	}

	public static float abs(float value) {
		return Math.abs(value);
	}
}
