/*
 * Builds two ordered lists of pin strings, a main list and an extra list, through chained calls.
 * Byte arrays and hashes become "sha1/" plus base64 text. Each add method puts its batch in source
 * order at the front of its list, ahead of earlier entries, and skips null entries.
 */
package com.webank.mbank.pinning;

import com.webank.mbank.okio.ByteString;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class PinnerBuilder {
    private List<String> pins = new ArrayList<>();
    private List<String> extraPins = new ArrayList<>();

    public PinnerBuilder addPinBytes(List<byte[]> source) {
        if (source == null) {
            return this;
        }
        // Walking backwards while inserting at index 0 keeps the source order: with pins [X] and
        // source [A, B], B goes in first to give [B, X], then A gives [A, B, X].
        for (int i = source.size() - 1; i >= 0; --i) {
            byte[] pinBytes = source.get(i);
            if (pinBytes != null) {
                pins.add(0, "sha1/" + ByteString.of(pinBytes).base64());
            }
        }
        return this;
    }

    public PinnerBuilder setExtraPins(String... extraPins) {
        this.extraPins.clear();
        if (extraPins == null) {
            return this;
        }
        return addExtraPins(extraPins);
    }

    /**
     * Read-only view of the live list, so later builder calls show through it.
     */
    public List<String> getPins() {
        return Collections.unmodifiableList(pins);
    }

    /**
     * Replaces the main list; a null array leaves it empty.
     */
    public PinnerBuilder setPins(String... pins) {
        this.pins.clear();
        return addPinStrings(pins);
    }

    public List<String> getExtraPins() {
        return Collections.unmodifiableList(extraPins);
    }

    public PinnerBuilder addPinHashes(String... hashes) {
        List<String> newPins = new LinkedList<>();
        if (hashes != null) {
            for (int i = 0; i < hashes.length; ++i) {
                String hash = hashes[i];
                if (hash != null) {
                    // Null and empty hashes are dropped before decoding.
                    if (!hash.isEmpty()) {
                        // converted to hex, then re-encoded as base64
                        newPins.add("sha1/" + ByteString.decodeHex(PinCodec.toHex(PinCodec.decode(hash))).base64());
                    }
                }
            }
        }
        // Inserting the gathered batch in one step puts it ahead of the existing pins, in array
        // order.
        pins.addAll(0, newPins);
        return this;
    }

    public PinnerBuilder addPinStrings(String... source) {
        if (source == null) {
            return this;
        }
        for (int i = source.length - 1; i >= 0; --i) {
            String pin = source[i];
            if (pin != null) {
                pins.add(0, pin);
            }
        }
        return this;
    }

    public PinnerBuilder addExtraPins(String... source) {
        for (int i = source.length - 1; i >= 0; --i) {
            String pin = source[i];
            if (pin != null) {
                extraPins.add(0, pin);
            }
        }
        return this;
    }
}
