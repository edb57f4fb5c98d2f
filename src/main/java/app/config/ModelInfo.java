/*
 * Holds a name, an int kind and two purchase configurations, storing them exactly as passed, with
 * no parsing or checks.
 */
package app.config;

public final class ModelInfo {

    public String name;

    public int kind;

    public PurchasePageConfig purchaseConfig;

    public PurchaseConfig reconfirmConfig;

    public ModelInfo(String name, int kind, PurchasePageConfig purchaseConfig, PurchaseConfig reconfirmConfig) {
        this.name = name;
        this.kind = kind;
        this.purchaseConfig = purchaseConfig;
        this.reconfirmConfig = reconfirmConfig;
    }

    /**
     * Prints only the name: name "pro" gives SubInfo{name='pro'}, and the other fields are left
     * out.
     */
    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder("SubInfo{name='");
        builder.append(this.name);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }
}
