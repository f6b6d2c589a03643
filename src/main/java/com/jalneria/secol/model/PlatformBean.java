package com.jalneria.secol.model;

/**
 * Platform info (app.txt): the platforms whose ads are configured, and Close 1 to close them.
 */
public class PlatformBean extends BaseBean {

    private String Platforms;
    /**
     * Only 1 closes the ads. Any other value, including 0 when the key is absent, leaves them.
     */
    private int Close;

    public String getPlatforms() {
        return Platforms;
    }

    public int getClose() {
        return Close;
    }
}
