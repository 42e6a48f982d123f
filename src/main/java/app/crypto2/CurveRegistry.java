/*
 * Builds, once at class load, a table from normalized curve names to curve identifiers and a table
 * from those identifiers to their parameter holders. It also parses hex text into non-negative big
 * integers.
 */
package app.crypto2;

import app.curveparams.CurveParametersHolder;
import app.encoding.HexDecoder;
import app.binding.adapters.EventPayload;
import app.text.AppBarCloseBinding;

import java.math.BigInteger;
import java.util.Hashtable;

public abstract class CurveRegistry {
    public static final Hashtable curvesByName;
    public static final Hashtable curveParameters;

    static {
        CurveParametersHolder sm2Parameters = new CurveParametersHolder(1);
        CurveParametersHolder wapiParameters = new CurveParametersHolder(2);
        Hashtable hashtable = new Hashtable();
        curvesByName = hashtable;
        curveParameters = new Hashtable();
        // Reverse name lookup; filled but not kept.
        Hashtable hashtable2 = new Hashtable();
        EventPayload eventPayload = BaseFragment.wapip192v1;
        // Keys are stored after normalize, so a lookup in curvesByName must normalize the name the
        // same way to match.
        hashtable.put(AppBarCloseBinding.normalize("wapip192v1"), eventPayload);
        hashtable2.put(eventPayload, "wapip192v1");
        curveParameters.put(eventPayload, wapiParameters);
        EventPayload eventPayload2 = BaseFragment.sm2p256v1;
        curvesByName.put(AppBarCloseBinding.normalize("sm2p256v1"), eventPayload2);
        hashtable2.put(eventPayload2, "sm2p256v1");
        curveParameters.put(eventPayload2, sm2Parameters);
    }

    /**
     * Signum 1 reads the decoded bytes as a big-endian magnitude, so a leading byte with its top
     * bit set still gives a positive result.
     */
    public static BigInteger parseUnsigned(String str) {
        return new BigInteger(1, HexDecoder.decode(str));
    }
}
