/*
 * Casts a key object to y9.c_2 and builds a d_2 from it with O7_2.b() and L7_2.a(f_2.c().b()).
 */
package registry;

import C9.L7_2;
import C9.O7_2;

import com.google.crypto.tink.internal.g_2;

import app.security.f_2;

public final class DescriptorFactory extends g_2 {
    @Override
    public final Object a(Object keyProto) {
        y9.c_2 key = (y9.c_2) keyProto;
        return new d_2(key, O7_2.b(), L7_2.a(f_2.c().b()));
    }
}
