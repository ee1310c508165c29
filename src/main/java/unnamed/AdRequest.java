/*
 * Builder seeds its options builder with DEFAULT_KEY, and build() then turns those params into the
 * request's settings.
 */
package unnamed;

public final class AdRequest
{
    public static final String DEFAULT_KEY = AdRequestOptions.DEFAULT_KEY;
    public final AdRequestOptions settings;

    private AdRequest(final Builder builder) {
        this.settings = new AdRequestOptions(builder.params);
    }

    public static final class Builder
    {
        /**
         * Public, so callers can add further options before build().
         */
        public final AdRequestOptions.OptionsBuilder params;

        public Builder() {
            this.params = new AdRequestOptions.OptionsBuilder();
            this.params.addKey(AdRequest.DEFAULT_KEY);
        }

        public final AdRequest build() {
            return new AdRequest(this);
        }
    }
}
