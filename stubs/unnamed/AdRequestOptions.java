package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the mobile ads SDK's request parameters (renamed form): the keys a request was
 * built with.
 */
public final class AdRequestOptions {

	public static final String DEFAULT_KEY = "default";

	final Set<String> keys;

	public AdRequestOptions(OptionsBuilder builder) {
		this.keys = new HashSet<String>(builder.keys);
	}

	public static final class OptionsBuilder {

		final Set<String> keys = new HashSet<String>();

		public void addKey(String key) {
			keys.add(key);
		}
	}
}
