/*
 * Turns a consent JSON body into a value and a timestamp for the owner's ConsentStore: npa_reset
 * set to true gives -1 whatever npa says, and otherwise npa gives 1 or 0.
 */
package app.di;

import org.json.JSONObject;

public final class ConsentUpdateHandler implements ConsentListener {
    public final ConsentController owner;

    public ConsentUpdateHandler(ConsentController owner) {
        this.owner = owner;
    }

    @Override
    public final void onConsentUpdate(JSONObject body) {

        long timestamp = body.optLong("timestamp");
        boolean npaReset = body.optBoolean("npa_reset");
        // Missing keys read as false and 0, so an empty body stores 0 with timestamp 0.
        int optIn = npaReset ? -1
                : (body.optBoolean("npa") ? 1 : 0);

        ConsentStore store = (ConsentStore) owner.consentListener;
        store.update(optIn, timestamp);
    }
}
