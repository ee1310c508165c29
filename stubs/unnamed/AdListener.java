package unnamed;

/**
 * Stand-in for the mobile ads SDK's ad listener (renamed form). No stand-in ever reports a loaded
 * ad.
 */
public abstract class AdListener {

	public void onAdLoaded() {
	}
}
