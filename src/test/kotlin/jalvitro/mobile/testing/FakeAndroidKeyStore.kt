/*
 * Registers a security provider named "AndroidKeyStore" that serves a key store and an AES key
 * generator, both backed by one PKCS12 store held in memory by this object. A key made by
 * AesGenerator is put into that store under the spec's alias, and Store hands it back by that
 * alias, ignoring any password. install must run before the app first asks for the provider.
 */
package jalvitro.mobile.testing

import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Robolectric has no "AndroidKeyStore": this test provider keeps AES keys in memory under the alias
 * that KeyGenParameterSpec names, so androidx.security's MasterKey and encrypted preferences work.
 */
object FakeAndroidKeyStore {
    /**
     * load(null) initialises the store empty, which a KeyStore needs before any entry can be read
     * or written.
     */
    private val keys: KeyStore = KeyStore.getInstance("PKCS12").apply { load(null) }

    fun install() {
        // Checking by name keeps repeated calls (one per runner instance) from adding a second
        // provider.
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "test key store") {
                init {
                    // The provider names classes by string, so they are created by reflection and
                    // need public no-argument constructors, as these nested classes have.
                    put("KeyStore.AndroidKeyStore", Store::class.java.name)
                    put("KeyGenerator.AES", AesGenerator::class.java.name)
                }
            })
        }
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys.getKey(alias, null)
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = keys.getCreationDate(alias)
        /**
         * Entries are kept without a password, matching engineGetKey, which reads with null.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) =
            keys.setKeyEntry(alias, key, null, chain)
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) = keys.deleteEntry(alias)
        override fun engineAliases(): Enumeration<String> = keys.aliases()
        override fun engineContainsAlias(alias: String): Boolean = keys.containsAlias(alias)
        override fun engineSize(): Int = keys.size()
        override fun engineIsKeyEntry(alias: String): Boolean = keys.isKeyEntry(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Nothing is written or read: a stream given here is ignored.
         */
        override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) = Unit
    }

    class AesGenerator : KeyGeneratorSpi() {
        // the KeyGenParameterSpec, read by reflection: the caller's class loader may not be this one's
        private var spec: AlgorithmParameterSpec? = null
        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException()
        /**
         * The spec is only kept here; it is read when the key is generated.
         */
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            spec = params
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException()
        override fun engineGenerateKey(): SecretKey {
            val read = { name: String -> spec!!.javaClass.getMethod(name).invoke(spec) }
            // addProvider appends this provider last, so "AES" resolves to an earlier provider's
            // generator, not back to this one.
            val key = KeyGenerator.getInstance("AES").apply { init(read("getKeySize") as Int) }.generateKey()
            keys.setKeyEntry(read("getKeystoreAlias") as String, key, null, null)
            return key
        }
    }
}
