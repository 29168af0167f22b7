/*
 * Stand-in for the app's secret decoder, which hides the content archives' passwords. No
 * password is decoded here: it hands back its input unchanged, and the archives shipped with
 * this build are not encrypted.
 */
package app.config;

import java.nio.charset.StandardCharsets;

abstract class SecretDecoder {

    static byte[] decode(String value) {
        return value.getBytes(StandardCharsets.UTF_8);
    }
}
