/* Stand-in for the OPPO ad SDK (not served by any registry here): the splash's title and description. */
package com.heytap.msp.mobad.api.params;

public class SplashAdParams {
    /**
     * No code in SplashAd reads this value, while in the OPPO SDK it bounds the splash ad fetch.
     */
    public final long fetchTimeout;
    public final String title;
    public final String desc;

    private SplashAdParams(long fetchTimeout, String title, String desc) {
        this.fetchTimeout = fetchTimeout;
        this.title = title;
        this.desc = desc;
    }

    public static class Builder {
        private long fetchTimeout;
        private String title;
        private String desc;

        public Builder setFetchTimeout(long fetchTimeout) {
            this.fetchTimeout = fetchTimeout;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams(fetchTimeout, title, desc);
        }
    }
}
