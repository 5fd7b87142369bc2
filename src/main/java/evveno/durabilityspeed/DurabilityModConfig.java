/*
 * Holds one on/off flag plus a maximum and a minimum speed value, all public and set together by
 * the constructor.
 */
package evveno.durabilityspeed;

public class DurabilityModConfig {
	public boolean modEnabled;
	public float maximumSpeed;
	public float minimumSpeed;

	/**
	 * Copies each argument into its field unchanged, with no check of order or range between the
	 * two speeds.
	 */
	public DurabilityModConfig(boolean modEnabled, float maximumSpeed, float minimumSpeed) {
		this.modEnabled = modEnabled;
		this.maximumSpeed = maximumSpeed;
		this.minimumSpeed = minimumSpeed;
	}
}
