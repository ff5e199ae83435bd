/*
 * Wraps pinner objects so that two wrappers are equal, and hash alike, when five values read from
 * their pinners match. Sets and maps of wrappers therefore treat such pinners as one entry.
 */
package com.webank.mbank.pinning;

import com.webank.mbank.a.t;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PinnerWrapper {
    private t pinner;

    PinnerWrapper(t pinner) {
        this.pinner = pinner;
    }

    /**
     * Builds one wrapper per element, in the source's iteration order.
     */
    static List<PinnerWrapper> wrap(Collection<t> source) {
        List<PinnerWrapper> result = new ArrayList<>(source.size());
        for (t p : source) {
            result.add(new PinnerWrapper(p));
        }
        return result;
    }

    t getPinner() {
        return pinner;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PinnerWrapper)) {
            return false;
        }
        PinnerWrapper other = (PinnerWrapper) obj;
        return other.pinner.a().equals(pinner.a())
                && other.pinner.f().equals(pinner.f())
                && other.pinner.g().equals(pinner.g())
                && other.pinner.i() == pinner.i()
                && other.pinner.e() == pinner.e();
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + pinner.a().hashCode();
        result = 31 * result + pinner.f().hashCode();
        result = 31 * result + pinner.g().hashCode();
        // Maps each boolean to 0 for true and 1 for false, so the hash agrees with the == checks
        // in equals.
        result = 31 * result + (pinner.i() ? 0 : 1);
        result = 31 * result + (pinner.e() ? 0 : 1);
        return result;
    }
}
