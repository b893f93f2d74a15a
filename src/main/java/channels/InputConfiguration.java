/*
 * Input setup carrying the autofill channel record, fixed at construction.
 */
package channels;

import messaging.ChannelRecord;

public class InputConfiguration {
    public final ChannelRecord autofill;

    public InputConfiguration(ChannelRecord autofill) {
        this.autofill = autofill;
    }
}
