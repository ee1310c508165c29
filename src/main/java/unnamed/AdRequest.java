package unnamed;

public final class AdRequest
{
    public static final String DEFAULT_KEY = ShaderOptions.DEFAULT_KEY;
    public final ShaderOptions settings;

    /**
     * The options are built from the builder's params at the moment build() is called.
     */
    private AdRequest(final Builder builder) {
        this.settings = new ShaderOptions(builder.params);
    }

    public static final class Builder
    {
        public final ShaderOptions.OptionsBuilder params;

        public Builder() {
            this.params = new ShaderOptions.OptionsBuilder();
            // Every request built here starts with DEFAULT_KEY already added to its options.
            this.params.addKey(AdRequest.DEFAULT_KEY);
        }

        public final AdRequest build() {
            return new AdRequest(this);
        }
    }
}
