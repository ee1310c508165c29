package unnamed;

/**
 * Stand-in for the mobile ads SDK's banner sizes (renamed form): the two sizes the app asks for.
 */
public final class AdSize {

	public static final AdSize a = new AdSize();
	public static final AdSize g = new AdSize();

	private AdSize() {
	}
}
